// Stand-in for minified AndroidX code (o4.b_2): the base of the edge-to-edge implementations
// of each API range, and static helpers that hand on to androidx.core.
package o4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.Arrays;
import java.util.List;

public abstract class b_2 {
    /** Lays the content out behind the system bars, with the styles' scrims and icon colours. */
    public abstract void A(c.i0_2 statusBarStyle, c.i0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Sets the display-cutout mode: the default below API 28. */
    public void a(Window window) {
    }

    public static int e(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void w(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** listOf. */
    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return Arrays.asList(elements);
    }
}
