// Stand-in for AndroidX's insets controller below API 26 (minified e0.p1_2).
package e0;

import android.view.Window;

public class p1_2 extends a.a_2 {
    public p1_2(Window window) {
        super(window);
    }
}
