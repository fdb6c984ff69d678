// Stand-in for Play Billing's subscriptions query task (minified c3.b_2).
package c3;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Void> {
    private final l1.c_2 client;
    private final l1.q_2 listener;

    public b_2(l1.c_2 client, l1.q_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.queryPurchases(listener);
        return null;
    }
}
