package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.HashMap;
import java.util.List;

import app.config.RemoteConfig;
import billing.BillingListener;
import billing.PurchaseCallback;
import billing.PurchaseState;
import listeners.ListenerRegistry;

/**
 * The premium manager: talks to Play Billing, keeps whether the user holds the premium
 * subscription, and tells the screen that listens (listener, or purchaseCallback for the upgrade
 * screen) about the connection and purchase changes. Premium comes only from a purchase the store
 * reports as purchased.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public BillingClient billingClient;
    /** Told when billing connects or drops (the screen that asked checkPremium). */
    public BillingListener listener;
    /** The screen that set itself with setPurchaseListener (the upgrade screen). */
    public BillingListener purchaseCallback;
    /** Listeners waiting for billing to be ready. */
    public final ListenerRegistry readyListeners = new ListenerRegistry();
    /** Running product-detail queries by product id (ProductDetailsResponseListener values). */
    public final HashMap<String, Object> pendingRequests = new HashMap<>();
    public final HashMap<String, ProductDetails> productDetails = new HashMap<>();
    /** Purchase state of each product the store reported. */
    public final HashMap<String, Integer> purchaseStates = new HashMap<>();
    public final HashMap<String, Object> keyStrategies = new HashMap<>();
    public Object taskQueue;
    public final PurchaseState purchaseState = new PurchaseState();
    /**
     * Field initialisers run before the constructor body, so purchasesListener is already this
     * when the client is built.
     */
    public PurchasesUpdatedListener purchasesListener = this;
    public BillingClientStateListener stateListener = this;
    /** Hands each answered product to the query waiting for it in pendingRequests. */
    public final ProductDetailsResponseListener productDetailsListener = this::onProductDetails;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * This flag stops a second startConnection while one is in flight. Both the setup and
     * disconnect callbacks clear it.
     */
    private boolean connecting;

    public BillingManager(Context context) {
        billingClient = BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build();
        // Connecting at construction means billing is often ready by the time a screen asks.
        connect();
    }

    /** The billing client under the name initBilling (app.common2.CommonHelpers) sets it by. */
    public BillingClient getClient() {
        return billingClient;
    }

    public void setClient(BillingClient client) {
        billingClient = client;
    }

    public boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    public boolean isProUnlocked() {
        return purchaseState.entitlement.isActive();
    }

    /** Connects if needed; events hears onBillingReady once billing can be asked. */
    public void checkPremium(BillingListener events) {
        listener = events;
        if (isBillingReady()) {
            events.onBillingReady();
        } else {
            connect();
        }
    }

    public void setPurchaseListener(BillingListener callback) {
        purchaseCallback = callback;
        if (isBillingReady()) {
            callback.onBillingReady();
        } else {
            connect();
        }
    }

    private void connect() {
        if (connecting || billingClient == null) return;
        connecting = true;
        billingClient.startConnection(stateListener);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("Bill", "onBillingSetupFinished" + result);
        connecting = false;
        // Product details from an earlier connection are dropped and must be fetched again.
        productDetails.clear();
        // This runs on any setup result, success or not. isBillingReady tells which.
        readyListeners.fire();
        if (listener != null) listener.onBillingReady();
        // A screen set as both listener and purchaseCallback is told only once.
        if (purchaseCallback != null && purchaseCallback != listener) purchaseCallback.onBillingReady();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("Bill", "onBillingServiceDisconnected");
        connecting = false;
        if (listener != null) listener.onBillingDisconnected();
        if (purchaseCallback != null && purchaseCallback != listener) purchaseCallback.onBillingDisconnected();
    }

    /** Asks the store for the user's subscriptions, then runs done on the main thread. */
    public void queryPurchases(Runnable done) {
        refreshPurchases(premium -> done.run());
    }

    /** Asks the store for the user's subscriptions; callback gets whether premium is held. */
    public void refreshPurchases(PurchaseCallback callback) {
        if (!isBillingReady()) {
            // When not connected, the answer comes from the last known state. It is posted, so the
            // callback never runs before this method returns.
            main.post(() -> callback.onResult(isProUnlocked()));
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    // On a failed query, the previous premium state stands.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) updatePurchases(purchases);
                    callback.onResult(isProUnlocked());
                });
    }

    /** Asks the store again for the purchases the user already made. */
    public void restorePurchases(PurchaseCallback callback) {
        refreshPurchases(callback);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Log.d("Bill", "onPurchasesUpdated " + result);
        // A cancelled or failed purchase leaves the state unchanged, but the screens are still
        // told.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            updatePurchases(purchases);
        }
        if (purchaseCallback != null) purchaseCallback.onPurchasesUpdated();
        if (listener != null && listener != purchaseCallback) listener.onPurchasesUpdated();
    }

    /**
     * Premium is held while the store reports the app's own product (the remote "dialer_pro_id",
     * "pro" when unset, as the upgrade screen asks for it) as purchased.
     */
    void updatePurchases(List<Purchase> purchases) {
        // States are rebuilt from scratch each time, so a product no longer reported drops out.
        purchaseStates.clear();
        String proId = RemoteConfig.getInstance().getString("dialer_pro_id");
        // An empty remote value falls back to "pro".
        if (proId.isEmpty()) proId = "pro";
        boolean premium = false;
        for (Purchase purchase : purchases) {
            for (String product : purchase.getProducts()) purchaseStates.put(product, purchase.getPurchaseState());
            // Pending purchases are recorded in purchaseStates but do not grant premium.
            premium |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(proId);
        }
        // An OK answer with no purchases sets premium to false, revoking it.
        purchaseState.entitlement.active = premium;
    }

    void onProductDetails(BillingResult result, List<ProductDetails> details) {
        // A null list leaves every query in pendingRequests waiting.
        if (details == null) return;
        for (ProductDetails detail : details) {
            productDetails.put(detail.getProductId(), detail);
            Object waiting = pendingRequests.remove(detail.getProductId());
            // The waiting query receives the whole answered list, not only its own product.
            if (waiting instanceof ProductDetailsResponseListener) {
                ((ProductDetailsResponseListener) waiting).onProductDetailsResponse(result, details);
            }
        }
    }

    /**
     * The plan of the given base plan id ("monthly", "yearly") without a promotion: its offer
     * token and first price. Invalid when the product has no such plan.
     */
    public FlatProduct buildFlatProduct(ProductDetails details, String type) {
        FlatProduct product = new FlatProduct();
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) return product;
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            // Only the bare base plan counts. Promotional offers carry an offer id and are
            // skipped.
            if (!type.equals(offer.getBasePlanId()) || offer.getOfferId() != null) continue;
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (phases.isEmpty()) continue;
            ProductDetails.PricingPhase phase = phases.get(0);
            product.offerToken = offer.getOfferToken();
            product.formattedPrice = phase.getFormattedPrice();
            // Micros become units: 4990000 gives 4.99. If several offers match, the last one wins.
            product.priceAmount = phase.getPriceAmountMicros() / 1_000_000.0;
            product.currencyCode = phase.getPriceCurrencyCode();
        }
        return product;
    }
}
