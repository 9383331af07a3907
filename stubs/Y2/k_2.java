package Y2;

import java.util.Iterator;

/**
 * Stand-in for Firebase Database's Path iterator: the path's keys from the root, as i3.c_2.
 */
public final class k_2 implements Iterator<Object> {
    private final Iterator<String> keys;

    public k_2(b3.d_2 path) {
        this.keys = path.keys.iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        return new i3.c_2(keys.next());
    }
}
