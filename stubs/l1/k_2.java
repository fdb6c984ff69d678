// Stand-in for Play Billing's ProductDetails (minified l1.k_2): a subscription's, as the
// catalogue holds no one-time products.
package l1;

import java.util.List;

public final class k_2 {
    public final String c;
    public final List<j_2> h;

    public k_2(String productId, List<j_2> offers) {
        c = productId;
        h = offers;
    }

    /** The one-time offer: none for a subscription. */
    public OneTimeOffer a() {
        return null;
    }

    public static final class OneTimeOffer {
        public String a;
    }
}
