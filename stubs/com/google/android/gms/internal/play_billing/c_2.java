package com.google.android.gms.internal.play_billing;

import java.util.List;

import sequence.SequenceIterator;

/**
 * Stand-in for the billing library's read-only list iterator (the iterator of e).
 */
public class c_2 extends SequenceIterator {
    public c_2(List list, int index) {
        super(list, index);
    }
}
