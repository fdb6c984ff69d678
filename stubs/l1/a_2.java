// Stand-in for Play Billing's AcknowledgePurchaseParams (minified l1.a_2).
package l1;

public final class a_2 {
    public String b;
}
