// Stand-in for AndroidX's insets controller from API 35 (minified e0.s1_2).
package e0;

import android.view.Window;

public final class s1_2 extends r1_2 {
    public s1_2(Window window) {
        super(window);
    }
}
