// Stand-in for Play Billing's QueryProductDetailsParams.Product (minified l1.m_2).
package l1;

import androidx.fragment.app.i0_2;

public final class m_2 {
    public final String a;
    public final String b;

    public m_2(i0_2 builder) {
        a = (String) builder.f;
        b = (String) builder.g;
    }
}
