// Stand-in for Play Billing's product-details answer (minified l1.n_2).
package l1;

import java.util.List;

public final class n_2 {
    public final List<k_2> a;

    public n_2(List<k_2> productDetails) {
        a = productDetails;
    }
}
