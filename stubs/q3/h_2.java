// Stand-in for Kotlin's Unit (minified q3.h_2).
package q3;

public final class h_2 {
    public static final h_2 a = new h_2();
}
