// Stand-in for Play Billing's PurchasesResponseListener.
package l1;

import java.util.List;

public interface q_2 {
    void a(h_2 result, List purchases);
}
