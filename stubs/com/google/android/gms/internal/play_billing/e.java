package com.google.android.gms.internal.play_billing;

import java.util.Collection;
import java.util.Collections;

import sequence.ArraySequence;

/**
 * Stand-in for the billing library's own copy of Guava's ImmutableList, the same read-only list as
 * sequence.ArraySequence: y copies a collection, q is the empty iterator (h.t the empty list).
 */
public class e extends ArraySequence {
    public static final c_2 q = new c_2(Collections.emptyList(), 0);

    public e(int size, Object[] items) {
        super(size, items);
    }

    public static e y(Collection items) {
        Object[] copy = items.toArray();
        return new e(copy.length, copy);
    }

    @Override
    public c_2 listIterator(int index) {
        return new c_2(this, index);
    }
}
