package store;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the store's (com.farsitel.bazaar) books of in-app purchases, kept by the store
 * billing stand-in StoreBillingStub and read by the service stand-in. Nothing is paid unless a
 * test calls pay(sku) itself: then the next purchase of that sku is paid, signed with the store's
 * own key pair (made here; the service stand-in hands its public half to the app as market_rsa),
 * and owned until consumed. Plain Java, no Android types, so the service stand-in can use it.
 */
public final class StoreLedger {
    private static StoreLedger instance;

    private final KeyPair keys;
    private final Set<String> paidNext = new HashSet<>();
    /** purchase token -> {purchase data JSON, signature} of owned, unconsumed purchases. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    /** order id -> {productId, purchaseToken} of every paid purchase. */
    private final Map<String, String[]> paid = new HashMap<>();
    private int orders;

    private StoreLedger() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized StoreLedger get() {
        if (instance == null) {
            instance = new StoreLedger();
        }
        return instance;
    }

    /** The store's public key, Base64 of its X.509 form, as the app checks signatures with. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** A test's own call: the next purchase of this sku is paid. */
    public synchronized void pay(String sku) {
        paidNext.add(sku);
    }

    /** Forgets everything but the key pair. */
    public synchronized void reset() {
        orders = 0;
        paidNext.clear();
        owned.clear();
        paid.clear();
    }

    /**
     * A purchase attempt: {response code} when unpaid (1, the buyer left without paying) or when
     * the sku is still owned (7), else {0, purchase data, signature}.
     */
    public synchronized String[] buy(String packageName, String sku, String payload) {
        for (String[] purchase : owned.values()) {
            if (purchase[0].contains("\"productId\":\"" + sku + "\"")) {
                return new String[]{"7"};
            }
        }
        if (!paidNext.remove(sku)) {
            return new String[]{"1"};
        }
        orders++;
        String orderId = "BZ-" + (100000 + orders);
        String token = "tok-" + Long.toHexString(Double.doubleToLongBits(Math.random())) + "-" + orders;
        String data = "{\"orderId\":\"" + orderId + "\",\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"developerPayload\":\""
                + (payload == null ? "" : payload) + "\",\"purchaseToken\":\"" + token + "\"}";
        String signature = sign(data);
        owned.put(token, new String[]{data, signature});
        paid.put(orderId, new String[]{sku, token});
        return new String[]{"0", data, signature};
    }

    /** The owned, unconsumed purchases: {data, signature} each. */
    public synchronized String[][] ownedPurchases() {
        return owned.values().toArray(new String[0][]);
    }

    /** Uses up an owned purchase: 0, or 8 when the token is not owned. */
    public synchronized int consume(String token) {
        return owned.remove(token) != null ? 0 : 8;
    }

    /** Whether this order was paid at the store for this product with this token. */
    public synchronized boolean isPaid(String orderId, String productId, String token) {
        String[] purchase = paid.get(orderId);
        return purchase != null && purchase[0].equals(productId) && purchase[1].equals(token);
    }

    private String sign(String data) {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
