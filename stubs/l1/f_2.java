// Stand-in for Play Billing's BillingFlowParams (what i0_2.A() builds for a launch).
package l1;

import java.util.List;

public final class f_2 {
    public final List<d_2> a;
    public final e_2 b;

    public f_2(List<d_2> products, e_2 subscriptionUpdate) {
        a = products;
        b = subscriptionUpdate;
    }
}
