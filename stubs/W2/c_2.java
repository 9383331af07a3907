package W2;

/**
 * Stand-in for Firebase Database's DatabaseReference: a location b in repo a (the repo's
 * getValue(path) reads back what is stored there).
 */
public final class c_2 {
    public final b3.f_2 a;
    public final b3.d_2 b;

    public c_2(b3.f_2 repo, b3.d_2 path) {
        this.a = repo;
        this.b = path;
    }
}
