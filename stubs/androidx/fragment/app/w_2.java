// Stand-in for the minified require() helper androidx.fragment.app.w_2.
package androidx.fragment.app;

public final class w_2 {
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }
}
