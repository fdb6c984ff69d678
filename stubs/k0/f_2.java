// Stand-in for Play Billing's BillingClient.Builder (minified k0.f_2).
package k0;

import android.content.Context;

public final class f_2 {
    public l1.o_2 c;
    public c2.h_2 a;

    public f_2(Context context) {
    }

    /** Whether the other client, l1.z_2, is asked for: nothing here asks for it. */
    public boolean a() {
        return false;
    }
}
