// Stand-in for Play Billing's BillingClientStateListener: how a connection attempt ended.
package l1;

public interface p_2 {
    void a(h_2 result);
}
