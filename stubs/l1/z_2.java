// Stand-in for Play Billing's other client (minified l1.z_2), built when the builder asks for
// it; it works as l1.c_2.
package l1;

import android.content.Context;

public final class z_2 extends c_2 {
    public z_2(c2.h_2 pendingPurchasesParams, Context context, o_2 purchasesListener, k0.f_2 builder) {
        super(pendingPurchasesParams, context, purchasesListener, builder);
    }

    public z_2(c2.h_2 pendingPurchasesParams, Context context, k0.f_2 builder) {
        super(pendingPurchasesParams, context, builder);
    }
}
