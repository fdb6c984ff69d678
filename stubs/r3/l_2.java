// Stand-in for Kotlin's empty list (minified r3.l_2).
package r3;

import java.util.Collections;
import java.util.List;

public final class l_2 {
    public static final List e = Collections.emptyList();
}
