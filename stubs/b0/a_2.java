// Stand-in for Play Billing's purchases-query time-out (minified b0.a_2): answers the listener
// with a time-out and no purchases.
package b0;

public final class a_2 implements Runnable {
    private final l1.q_2 listener;

    public a_2(int kind, l1.c_2 client, l1.q_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new l1.h_2(-3), com.google.android.gms.internal.play_billing.y.i);
    }
}
