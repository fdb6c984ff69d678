// Stand-in for Play Billing's BillingClient type (minified l1.b_2).
package l1;

import android.app.Activity;

public abstract class b_2 {
    /** Acknowledges a purchase. */
    public abstract void a(a_2 params, g_2 listener);

    /** Ends the connection. */
    public abstract void b();

    /** Launches the purchase sheet. */
    public abstract h_2 c(Activity activity, f_2 params);

    /** Queries product details. */
    public abstract void d(l_2 params, i_2 listener);
}
