// Stand-in for AndroidX's SystemBarStyle (minified c.i0_2), of the automatic kind: a scrim for
// light mode and one for dark mode.
package c;

public final class i0_2 {
    final int lightScrim;
    final int darkScrim;

    public i0_2(int lightScrim, int darkScrim, h0_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
