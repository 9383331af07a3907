package sequence;

/**
 * Stand-in for Guava's RegularImmutableList (L2.g_2 in the decompiled callers): a read-only list of
 * the first size items of an array.
 */
public class ArraySequence extends ImmutableSequence {
    public final int size;
    public final Object[] items;

    public ArraySequence(int size, Object[] items) {
        this.size = size;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
