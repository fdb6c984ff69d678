// Stand-in for Kotlin's collection functions (minified kotlin.collections.a_2).
package kotlin.collections;

import java.util.List;

public final class a_2 {
    /** firstOrNull. */
    public static Object U(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
