// Stand-in for the minified string helper a1.d0_2.
package a1;

public final class d0_2 {
    public static String i(int number, String prefix) {
        return prefix + number;
    }
}
