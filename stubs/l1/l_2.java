// Stand-in for Play Billing's QueryProductDetailsParams (minified l1.l_2).
package l1;

import java.util.List;

public final class l_2 {
    public List<m_2> a;
}
