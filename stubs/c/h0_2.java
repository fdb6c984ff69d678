// Stand-in for AndroidX's dark-mode detection of SystemBarStyle (minified c.h0_2).
package c;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class h0_2 implements z3.l_2 {
    public static final h0_2 f = new h0_2();

    /** Whether the resources' configuration is in night mode. */
    @Override
    public Object f(Object resources) {
        int nightMode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
