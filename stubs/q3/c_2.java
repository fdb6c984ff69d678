// Stand-in for Kotlin's Pair (minified q3.c_2).
package q3;

public final class c_2 {
    public final Object e;
    public final Object f;

    public c_2(Object first, Object second) {
        e = first;
        f = second;
    }
}
