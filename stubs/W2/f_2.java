package W2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Database's component: a(databaseUrl) gives the one database instance for
 * that URL.
 */
public final class f_2 {
    private final Map<String, e> instances = new HashMap<>();

    public final synchronized e a(String databaseUrl) {
        e database = instances.get(databaseUrl);
        if (database == null) {
            database = new e(new b3.c_2(), databaseUrl);
            instances.put(databaseUrl, database);
        }
        return database;
    }
}
