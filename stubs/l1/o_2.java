// Stand-in for Play Billing's PurchasesUpdatedListener: how a purchase sheet ended.
package l1;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface o_2 {
    void onPurchasesUpdated(h_2 result, List<Purchase> purchases);
}
