package sequence;

import java.util.AbstractList;
import java.util.Collections;

/**
 * Stand-in for Guava's ImmutableList as shaded in a library (L2.d_2 in the decompiled callers): a
 * read-only list whose iterators are SequenceIterators.
 */
public abstract class ImmutableSequence extends AbstractList {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator(Collections.emptyList(), 0);

    @Override
    public SequenceIterator iterator() {
        return listIterator(0);
    }

    @Override
    public SequenceIterator listIterator(int index) {
        // This stub does not check index, unlike Guava, which throws IndexOutOfBoundsException.
        return new SequenceIterator(this, index);
    }
}
