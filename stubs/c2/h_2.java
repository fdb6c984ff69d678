// Stand-in for Play Billing's PendingPurchasesParams (minified c2.h_2).
package c2;

public final class h_2 {
    public h_2(int flags) {
    }
}
