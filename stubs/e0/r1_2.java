// Stand-in for AndroidX's insets controller from API 30 (minified e0.r1_2).
package e0;

import android.view.Window;

public class r1_2 extends a.a_2 {
    public r1_2(Window window) {
        super(window);
    }
}
