// Stand-in for AndroidX's insets controller from API 26 (minified e0.q1_2).
package e0;

import android.view.Window;

public class q1_2 extends p1_2 {
    public q1_2(Window window) {
        super(window);
    }
}
