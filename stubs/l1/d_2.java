// Stand-in for Play Billing's ProductDetailsParams of a launch (minified l1.d_2).
package l1;

import androidx.fragment.app.i0_2;

public final class d_2 {
    public final k_2 a;
    public final String b;

    public d_2(i0_2 builder) {
        a = (k_2) builder.f;
        b = (String) builder.g;
    }
}
