/*
 * Keeps the activity, billing client and reply from the moment a subscriptions query starts, so
 * the query's answer reaches them later.
 */
package nativebridge;

import com.britedex.britedex.MainActivity;
import i3.m_2;
import java.util.List;
import l1.b_2;
import l1.h_2;
import l1.q_2;

/** Answers a subscriptions query through MainActivity.handlePurchasesQueried. */
public final class PurchasesQueryListener implements q_2 {
    private final MainActivity activity;
    private final b_2 billingClient;
    private final m_2 result;

    public PurchasesQueryListener(MainActivity activity, b_2 billingClient, m_2 result, int kind) {
        this.activity = activity;
        this.billingClient = billingClient;
        this.result = result;
    }

    @Override
    public void a(h_2 billingResult, List purchases) {
        // Passes the captured state and both query results on unchanged, so any filtering or
        // acknowledging happens inside the static handler.
        MainActivity.handlePurchasesQueried(activity, billingClient, result, billingResult, purchases);
    }
}
