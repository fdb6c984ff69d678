// Stand-in for Play Billing's shaded empty list holder (minified y).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class y {
    public static final List i = Collections.emptyList();
}
