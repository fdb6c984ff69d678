// Stand-in for Play Billing's shaded immutable-list helpers (minified t_2).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class t_2 {
    /** An unmodifiable copy of the list. */
    public static List j(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
