// Stand-in for Play Billing's shaded immutable list (minified r_2): the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class r_2 extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
