// Stand-in for Kotlin's mapOf(pairs) (minified r3.o_2).
package r3;

import java.util.LinkedHashMap;
import java.util.Map;
import q3.c_2;

public final class o_2 {
    /** A map of the pairs, in order. */
    public static Map j0(c_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (c_2 pair : pairs) {
            map.put(pair.e, pair.f);
        }
        return map;
    }
}
