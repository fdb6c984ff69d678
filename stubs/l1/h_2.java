// Stand-in for Play Billing's BillingResult (minified l1.h_2): its response code (0 ok,
// 1 user cancelled, -3 time-out, -1 disconnected, others errors).
package l1;

public final class h_2 {
    public final int a;

    public h_2(int responseCode) {
        a = responseCode;
    }
}
