// Stand-in for Play Billing's Purchase: one purchase, as the Play service's JSON and signature.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) {
        a = originalJson;
        b = signature;
        try {
            c = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Bad JSON throws IllegalArgumentException here; Play Billing's Purchase constructor
            // throws JSONException instead.
            throw new IllegalArgumentException(e);
        }
    }

    /** The product ids. */
    public List<String> a() {
        String productId = c.optString("productId");
        return productId.isEmpty() ? Collections.emptyList() : List.of(productId);
    }

    /** The purchase token. */
    public String b() {
        return c.optString("purchaseToken");
    }
}
