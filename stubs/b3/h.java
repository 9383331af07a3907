package b3;

/**
 * Stand-in for Firebase Database's RepoManager: a(databaseUrl, context) makes the repo.
 */
public final class h {
    public static f_2 a(String databaseUrl, c_2 context) {
        return new f_2(databaseUrl, context);
    }
}
