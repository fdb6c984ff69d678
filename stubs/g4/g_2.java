// Stand-in for Kotlin's string functions (minified g4.g_2).
package g4;

public final class g_2 {
    /** isBlank. */
    public static boolean i0(CharSequence text) {
        return text.toString().isBlank();
    }

    /** replace: every occurrence of oldValue. */
    public static String j0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** trim. */
    public static CharSequence l0(String text) {
        return text.strip();
    }
}
