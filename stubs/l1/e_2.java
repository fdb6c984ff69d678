// Stand-in for Play Billing's SubscriptionUpdateParams of a launch (minified l1.e_2).
package l1;

public final class e_2 {
    public boolean a;
}
