// Stand-in for Kotlin's Intrinsics (minified a4.h_2).
package a4;

import java.util.Objects;

public final class h_2 {
    /** Null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
