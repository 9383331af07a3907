package G2;

/**
 * Stand-in for Firebase Database's NodeFromJSON (a(value, priority)).
 */
public final class b_2 {

    // Node holding a plain Java value (as the class mapper makes it) and its priority
    public static i3.m_2 a(Object value, i3.m_2 priority) {
        return new i3.m_2(value, priority);
    }
}
