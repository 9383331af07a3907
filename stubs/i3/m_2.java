package i3;

/**
 * Stand-in for Firebase Database's Node: a plain Java value (null for the empty node) and its
 * priority node.
 */
public final class m_2 {
    /**
     * Its priority is null in this stub, unlike Firebase, whose empty node is its own priority.
     */
    public static final m_2 EMPTY = new m_2(null, null);
    public final Object value;
    public final m_2 priority;

    public m_2(Object value, m_2 priority) {
        this.value = value;
        this.priority = priority;
    }
}
