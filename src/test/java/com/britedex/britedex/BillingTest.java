/*
 * Exercises MainActivity's billing methods through the Dart helper and checks both the reply maps
 * and the state PlayStore records. PlayStore is reset and a new activity is set up before each
 * test, so purchases, scripted outcomes and connections never carry over from one test to the
 * next.
 */
package com.britedex.britedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import l1.PlayStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String PRODUCT = "britedex_all_access_monthly";
    private static final String PACKAGE = "com.britedex.britedex";
    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        PlayStore.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private Object call(String method, Map<String, ?> arguments) {
        // Only the value is kept, so outcomes are told apart by the status inside the reply map.
        return Dart.call(controller.get(), method, arguments).value;
    }

    private Object startBilling(String productId, String basePlanId) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("productId", productId);
        arguments.put("basePlanId", basePlanId);
        return call("startGooglePlayBilling", arguments);
    }

    private List<?> queryPurchases() {
        return (List<?>) ((Map<?, ?>) call("queryGooglePlaySubscriptions", Map.of())).get("purchases");
    }

    @Test
    public void aPurchaseIsReportedAndAcknowledged() {
        // Unscripted, the sheet ends as cancelled, as the next test shows.
        PlayStore.nextSheetEnds(0);
        // Null ids still buy PRODUCT: null falls back to the default product.
        Map<?, ?> reply = (Map<?, ?>) startBilling(null, null);
        Purchase purchase = PlayStore.purchases().get(0);
        assertEquals("purchased", reply.get("status"));
        assertEquals(purchase.b(), reply.get("purchaseToken"));
        assertEquals(purchase.c.optString("orderId"), reply.get("orderId"));
        assertEquals(PRODUCT, reply.get("productId"));
        assertEquals(PACKAGE, reply.get("packageName"));
        assertTrue(((String) reply.get("originalJson")).contains(purchase.b()));
        assertTrue(!((String) reply.get("signature")).isEmpty());
        // Acknowledgement is done by the time the reply is back and the queue has idled.
        assertTrue(purchase.c.optBoolean("acknowledged"));
    }

    @Test
    public void theSheetEndsUnpaidAsTheStoreSays() {
        assertEquals(Map.of("status", "cancelled"), startBilling(PRODUCT, null));
        PlayStore.nextSheetEnds(7);
        // Other end codes become the reason billing_code_<code>, with the product id that was
        // asked for.
        assertEquals(Map.of("status", "unavailable", "reason", "billing_code_7", "productId", PRODUCT),
                startBilling(PRODUCT, null));
        // The id is trimmed first; one the store doesn't offer gives product_not_configured.
        assertEquals(Map.of("status", "unavailable", "reason", "product_not_configured", "productId", "gold"),
                startBilling(" gold ", null));
        assertEquals(List.of(), PlayStore.purchases());
    }

    @Test
    public void theOfferOfTheRequestedBasePlanIsLaunched() {
        startBilling(PRODUCT, "monthly-19usd");
        assertEquals(PRODUCT + "/monthly-19usd", PlayStore.launchedOfferToken());
        startBilling(PRODUCT, "");
        // An empty base plan id is not read as null: it launches the yearly offer, while null gets
        // the monthly one.
        assertEquals(PRODUCT + "/yearly-199usd", PlayStore.launchedOfferToken());
        startBilling(PRODUCT, null);
        assertEquals(PRODUCT + "/monthly-19usd", PlayStore.launchedOfferToken());
    }

    @Test
    public void subscriptionsLeaveOutPendingPurchasesAndAcknowledgeTheRest() {
        assertEquals(List.of(), queryPurchases());
        Purchase bought = PlayStore.buy(PACKAGE, PRODUCT, 0);
        // Bought with 4, not 0, this is the purchase expected to be left out as pending.
        PlayStore.buy(PACKAGE, PRODUCT, 4);
        List<?> purchases = queryPurchases();
        assertEquals(1, purchases.size());
        assertEquals(bought.b(), ((Map<?, ?>) purchases.get(0)).get("purchaseToken"));
        assertEquals(bought.a, ((Map<?, ?>) purchases.get(0)).get("originalJson"));
        assertTrue(PlayStore.purchases().get(0).c.optBoolean("acknowledged"));
        // The left-out purchase is not acknowledged either.
        assertTrue(!PlayStore.purchases().get(1).c.optBoolean("acknowledged"));
    }

    @Test
    public void aFailedConnectionIsAnsweredForEachMethod() {
        PlayStore.buy(PACKAGE, PRODUCT, 0);
        PlayStore.failConnection(3);
        assertEquals(Map.of("status", "unavailable", "reason", "billing_code_3", "productId", PRODUCT),
                startBilling("", null));
        // A failed connection gives the query an empty list, not an error.
        assertEquals(List.of(), queryPurchases());
    }

    @Test
    public void destroyEndsTheConnectionAndTheNextCallConnectsAgain() {
        queryPurchases();
        queryPurchases();
        // The second query reused the open connection.
        assertEquals(1, PlayStore.connectedClients());
        controller.pause().stop().destroy();
        assertEquals(0, PlayStore.connectedClients());
        queryPurchases();
        // A call after destroy opens a new connection.
        assertEquals(1, PlayStore.connectedClients());
    }
}
