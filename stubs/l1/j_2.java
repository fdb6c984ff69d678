// Stand-in for Play Billing's SubscriptionOfferDetails (minified l1.j_2).
package l1;

public final class j_2 {
    public final String a;
    public final String b;

    public j_2(String basePlanId, String offerToken) {
        a = basePlanId;
        b = offerToken;
    }
}
