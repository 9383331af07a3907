package N2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp (the app has no google-services config): c() is the default app, made
 * on first use; its options c point at a database that does not exist (the in-memory database
 * never connects anywhere); its components d hold the database component.
 */
public final class h {
    private static h defaultApp;
    public final Options c = new Options();
    public final Components d = new Components();

    private h() {
        d.components.put(W2.f_2.class, new W2.f_2());
    }

    /**
     * Made on first use here; FirebaseApp.getInstance() throws IllegalStateException when the
     * default app was never initialized.
     */
    public static synchronized h c() {
        if (defaultApp == null) {
            defaultApp = new h();
        }
        return defaultApp;
    }

    // Checks the app is not deleted; this stand-in is never deleted
    public final void b() {
    }

    /** FirebaseOptions: c the database URL, g the project id. */
    public static final class Options {
        public final String c = "https://hugedigitalalarmclock-local.invalid";
        public final String g = "hugedigitalalarmclock-local";
    }

    /** The app's components, by type. */
    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public final Object a(Class<?> type) {
            return components.get(type);
        }
    }
}
