package W2;

/**
 * Stand-in for Firebase Database's DatabaseException.
 */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
