/*
 * Holds two callbacks and a client captured at construction, and on each setup result picks which
 * callback fires.
 */
package androidx.lifecycle;

import a1.d0_2;
import l1.c_2;
import l1.h_2;
import l1.p_2;
import z3.l_2;

/**
 * The connection listener of MainActivity.ensureBillingConnected: setup code 0 hands the
 * client to onReady, any other code gives onError the reason "billing_code_" + code.
 */
public final class w0_2 implements p_2 {
    private final l_2 onReady;
    private final c_2 client;
    private final l_2 onError;

    public w0_2(l_2 onReady, c_2 client, l_2 onError, int kind) {
        this.onReady = onReady;
        this.client = client;
        this.onError = onError;
    }

    @Override
    public void a(h_2 billingResult) {
        // Any value other than exactly 0, negative ones included, takes the error branch, so
        // exactly one callback runs per result.
        if (billingResult.a == 0) {
            onReady.f(client);
        } else {
            onError.f(d0_2.i(billingResult.a, "billing_code_"));
        }
    }
}
