package N1;

/**
 * Stand-in for Play services' Preconditions: i(reference, message) checks it is not null.
 */
public final class B_2 {
    public static Object i(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
