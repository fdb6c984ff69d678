// Stand-in for a minified builder of Play Billing's params (androidx.fragment.app.i0_2). Its
// kind says what it builds: 29 a product (f id, g type), 28 product-details params (f details,
// g offer token), 27 launch params (f products, g subscription update).
package androidx.fragment.app;

import java.util.List;

public final class i0_2 {
    public Object f;
    public Object g;

    public i0_2(int kind, boolean unused) {
    }

    /** The launch params. */
    public l1.f_2 A() {
        return new l1.f_2((List<l1.d_2>) f, (l1.e_2) g);
    }
}
