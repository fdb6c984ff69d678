// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package l1;

public interface g_2 {
    void a(h_2 result);
}
