package G2;

/**
 * Stand-in, two parts under one short name: Play Core's update component holder (a, the one
 * G2.d_2 component of the process) and Firebase Database's NodeFromJSON (a(value, priority)).
 */
public final class b_2 {
    public static d_2 a;

    // Node holding a plain Java value (as the class mapper makes it) and its priority
    public static i3.m_2 a(Object value, i3.m_2 priority) {
        return new i3.m_2(value, priority);
    }
}
