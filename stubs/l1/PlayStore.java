// Stand-in for the Google Play service behind Play Billing. Billing is not rebuilt: this holds
// a small catalogue, this user's purchases (none at first) and how the next purchase sheet
// ends, and every answer is computed from them. A sheet ends as if the user cancelled; only a
// test's own call (nextSheetEnds, buy, failConnection) changes that, or the user's purchases.
package l1;

import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public final class PlayStore {
    /** Subscriptions by product id, each with its base plans in the catalogue's order. */
    private static final Map<String, List<String>> CATALOGUE =
            Map.of("britedex_all_access_monthly", List.of("yearly-199usd", "monthly-19usd"));
    private static final List<Map<String, Object>> purchases = new ArrayList<>();
    private static int connectionCode;
    private static int sheetCode = 1;
    private static int connectedClients;
    private static int orders;
    private static String launchedOfferToken;

    /** The store as on a new install: no purchases, sheets cancelled, connections working. */
    public static synchronized void reset() {
        purchases.clear();
        connectionCode = 0;
        sheetCode = 1;
        connectedClients = 0;
        launchedOfferToken = null;
    }

    /** Connection attempts answer this response code from now on (0 connects). */
    public static synchronized void failConnection(int responseCode) {
        connectionCode = responseCode;
    }

    /** The next sheet ends with this response code; 0 makes a purchase. */
    public static synchronized void nextSheetEnds(int responseCode) {
        sheetCode = responseCode;
    }

    /** Records a purchase of this user's, unacknowledged, in the given purchaseState. */
    public static synchronized Purchase buy(String packageName, String productId, int purchaseState) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("orderId", "GPA.0000-" + ++orders);
        json.put("packageName", packageName);
        json.put("productId", productId);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", purchaseState);
        json.put("purchaseToken", UUID.randomUUID().toString());
        json.put("acknowledged", false);
        purchases.add(json);
        return purchase(json);
    }

    public static synchronized List<Purchase> purchases() {
        List<Purchase> list = new ArrayList<>();
        for (Map<String, Object> json : purchases) {
            list.add(purchase(json));
        }
        return list;
    }

    public static synchronized int connectedClients() {
        return connectedClients;
    }

    public static synchronized String launchedOfferToken() {
        return launchedOfferToken;
    }

    /** The signature is a digest of the JSON: the stand-in has no signing key. */
    private static Purchase purchase(Map<String, Object> json) {
        String originalJson = new JSONObject(json).toString();
        return new Purchase(originalJson, UUID.nameUUIDFromBytes(originalJson.getBytes()).toString());
    }

    static synchronized int connect() {
        if (connectionCode == 0) {
            connectedClients++;
        }
        return connectionCode;
    }

    static synchronized void disconnect() {
        connectedClients--;
    }

    /** A subscription's details from the catalogue, or null for a product it lacks. */
    static k_2 details(String productId, String productType) {
        List<String> basePlans = CATALOGUE.get(productId);
        if (basePlans == null || !"subs".equals(productType)) {
            return null;
        }
        List<j_2> offers = new ArrayList<>();
        for (String basePlanId : basePlans) {
            offers.add(new j_2(basePlanId, productId + "/" + basePlanId));
        }
        return new k_2(productId, offers);
    }

    /** Shows the sheet for that offer: 0, or 5 (developer error) for an offer not on sale. */
    static synchronized int launch(String productId, String offerToken) {
        k_2 details = details(productId, "subs");
        for (j_2 offer : details != null ? details.h : List.<j_2>of()) {
            if (offer.b.equals(offerToken)) {
                launchedOfferToken = offerToken;
                return 0;
            }
        }
        return 5;
    }

    /** Ends the sheet: its response code, with the purchase made added to made. */
    static synchronized int endSheet(String packageName, String productId, List<Purchase> made) {
        int code = sheetCode;
        sheetCode = 1;
        if (code == 0) {
            made.add(buy(packageName, productId, 0));
        }
        return code;
    }

    static synchronized int acknowledge(String purchaseToken) {
        for (Map<String, Object> json : purchases) {
            if (json.get("purchaseToken").equals(purchaseToken)) {
                json.put("acknowledged", true);
                return 0;
            }
        }
        return 8;
    }
}
