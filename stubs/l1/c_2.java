// Stand-in for Play Billing's client (minified l1.c_2): it talks to the PlayStore stand-in in
// place of the Play service. Purchases queries run on its own executor, and a launched sheet
// ends later, on the main thread, through the purchases-updated listener.
package l1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class c_2 extends b_2 {
    private static final int SERVICE_DISCONNECTED = -1;
    private final Context context;
    private final o_2 purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean ready;

    /**
     * The pending-purchases params and the builder are not used, so nothing they set changes how
     * this client behaves.
     */
    public c_2(c2.h_2 pendingPurchasesParams, Context context, o_2 purchasesListener, k0.f_2 builder) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public c_2(c2.h_2 pendingPurchasesParams, Context context, k0.f_2 builder) {
        this(pendingPurchasesParams, context, null, builder);
    }

    /** Whether the client is connected. */
    public boolean w() {
        return ready;
    }

    /** Starts the connection. */
    public void e(p_2 listener) {
        int code = PlayStore.connect();
        ready = code == 0;
        // The listener is called at once on the caller's thread, where Play Billing's client
        // reports the connection later, asynchronously.
        listener.a(new h_2(code));
    }

    @Override
    public void b() {
        if (ready) {
            PlayStore.disconnect();
        }
        ready = false;
        executor.shutdownNow();
    }

    @Override
    public void a(a_2 params, g_2 listener) {
        listener.a(new h_2(ready ? PlayStore.acknowledge(params.b) : SERVICE_DISCONNECTED));
    }

    @Override
    public h_2 c(Activity activity, f_2 params) {
        if (!ready) {
            return new h_2(SERVICE_DISCONNECTED);
        }
        d_2 product = params.a.get(0);
        int code = PlayStore.launch(product.a.c, product.b);
        if (code == 0) {
            handler.post(() -> {
                List<Purchase> made = new ArrayList<>();
                int sheetCode = PlayStore.endSheet(context.getPackageName(), product.a.c, made);
                purchasesListener.onPurchasesUpdated(new h_2(sheetCode), made.isEmpty() ? null : made);
            });
        }
        return new h_2(code);
    }

    @Override
    public void d(l_2 params, i_2 listener) {
        if (!ready) {
            listener.a(new h_2(SERVICE_DISCONNECTED), new n_2(Collections.emptyList()));
            return;
        }
        List<k_2> details = new ArrayList<>();
        for (m_2 product : params.a) {
            k_2 productDetails = PlayStore.details(product.a, product.b);
            if (productDetails != null) {
                details.add(productDetails);
            }
        }
        // The details are answered synchronously on the caller's thread, where Play Billing's
        // query answers asynchronously.
        listener.a(new h_2(0), new n_2(details));
    }

    /** Answers the listener with this user's purchases. */
    public void queryPurchases(q_2 listener) {
        if (ready) {
            // The purchases are answered synchronously on the caller's thread, where Play
            // Billing's query answers asynchronously.
            listener.a(new h_2(0), PlayStore.purchases());
        } else {
            listener.a(new h_2(SERVICE_DISCONNECTED), Collections.emptyList());
        }
    }

    /** Runs the task on the executor, and onTimeout when it hasn't ended in time; null when it can't. */
    public static Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    public Handler l() {
        return handler;
    }

    public ExecutorService f() {
        return executor;
    }

    /** The result of a query that can't run. */
    public h_2 o() {
        return new h_2(SERVICE_DISCONNECTED);
    }

    /** Logs a billing event. */
    public void z(int event, int reason, h_2 result) {
        Log.w("BillingClient", "event " + event + ", reason " + reason + ": code " + result.a);
    }
}
