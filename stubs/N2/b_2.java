package N2;

/**
 * Stand-in for Firebase Database's PriorityUtilities: v(path, priority) makes the priority node
 * (empty for null; a string or number otherwise).
 */
public final class b_2 {
    public static i3.m_2 v(b3.d_2 path, Object priority) {
        if (priority == null) {
            return i3.m_2.EMPTY;
        }
        if (!(priority instanceof String) && !(priority instanceof Number)) {
            throw new W2.b_2("Invalid Firebase Database priority at " + path + " (must be a string, double or null)");
        }
        return new i3.m_2(priority, null);
    }
}
