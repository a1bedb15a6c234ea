/*
 * Runs one in-app purchase through Google Play Billing and verifies it with the app's server. init
 * connects the billing client, and on a successful connection getOrderID asks the server for a
 * top-up id. recharge then looks up the product and launches the purchase flow, tagging it with
 * that id. Completed purchases arrive in mPurchasesUpdatedListener; uploadToServer verifies each
 * with the server, then consumes it and reports success. An "already owned" result starts a repair
 * path through queryHistory, uploadToServer2 and consume2 that clears old purchases and tries
 * recharge again.
 */
package com.calsavan.book.pay.google;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ReadActivity;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.reader.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GooglePlayHelper {

    /**
     * mSku is the id that recharge matches against the returned product details, while productId
     * is sent to the order endpoint; both constructors that set them use the same value.
     */
    private String mSku = "";
    private String productId = "";
    private String amount = "";
    private String bookId = "";
    private String chapterId = "";
    private static final int GAME_ORDER_ID = 1;
    private static final String mUserID = "431408101174443589";
    private BillingClient mBillingClient;
    /**
     * get() returns null once the activity has been collected, and that null is passed straight to
     * the listener and to finish() below.
     */
    private WeakReference<Activity> mActivityRef;
    private OnRechargeStateListener mListener;
    /**
     * Holds "0" until a callback sets it: "2" after a purchased result and "1" after
     * ITEM_ALREADY_OWNED; only "1" is checked, in uploadToServer2, to decide whether to relaunch
     * recharge.
     */
    private String mConsume = "0";

    private static final String TAG = "GooglePlayHelper";

    public GooglePlayHelper(Activity activity, int type) {
        this.mActivityRef = new WeakReference<>(activity);
    }

    /**
     * Static, so every helper instance shares the last top-up id fetched; it is sent as the
     * profile id in recharge and as topUpId in uploadToServer.
     */
    private static String mOrderID = "";

    public GooglePlayHelper(Activity activity, String productId, String amount, String bookId, String chapterId, OnRechargeStateListener listener) {
        this.mActivityRef = new WeakReference<>(activity);
        this.productId = productId;
        this.mSku = productId;
        this.amount = amount;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.mListener = listener;
    }

    /**
     * Set only from the billing setup callbacks, so it can lag behind a connection that is still
     * starting.
     */
    private boolean mIsServiceConnected = false;
    /**
     * Receives every purchase update from the billing client because the client is built with this
     * listener in executeServiceRequest.
     */
    private final PurchasesUpdatedListener mPurchasesUpdatedListener = (responseCode, purchases) -> {
        if (purchases != null && purchases.size() > 0 && responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                // Purchases in any state other than PURCHASED, such as pending, are skipped and
                // never reach the server here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    mConsume = "2";
                    uploadToServer(purchase.getPurchaseToken(), mOrderID);
                }
            }
        } else {
            // Also reached on OK with a null or empty purchase list; OK has no case, so it falls
            // to default and reports "<debug message>,code=0".
            switch (responseCode.getResponseCode()) {
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    mListener.onState(mActivityRef.get(), "FEATURE_NOT_SUPPORTED");
                    // Most failures close the host activity, but a ReadActivity stays open; for
                    // example a cancel inside ReadActivity only reports "PAYMENT_CANCELLATION".
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    mListener.onState(mActivityRef.get(), "SERVICE_NOT_CONNECTED");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    // Not reported to the listener; it switches to repair mode and re-reads owned
                    // purchases so they can be verified or consumed before buying again.
                    mConsume = "1";
                    queryHistory();
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    mListener.onState(mActivityRef.get(), "PAYMENT_CANCELLATION");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    mListener.onState(mActivityRef.get(), "SERVICE_IS_NOT_AVAILABLE");
                    // The only case that finishes the activity whatever its type, ReadActivity
                    // included.
                    mActivityRef.get().finish();
                    break;
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    mListener.onState(mActivityRef.get(), "NOT_AVAILABLE_FOR_PURCHASE");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    mListener.onState(mActivityRef.get(), "PRODUCT_DOES_NOT_EXIST");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    mListener.onState(mActivityRef.get(), "INVALID_PARAMETER_SUPPLIED_TO_API");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.ERROR:
                    mListener.onState(mActivityRef.get(), "ERROR");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                    mListener.onState(mActivityRef.get(), "NOT_AVAILABLE_FOR_PURCHASE");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                    mListener.onState(mActivityRef.get(), "SERVICE_CONNECTION_TIMED_OUT");
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;
                default:
                    // For unlisted codes the state is the debug message plus the code, for example
                    // a message "X" with code N gives "X,code=N".
                    mListener.onState(mActivityRef.get(), responseCode.getDebugMessage() + ",code=" + responseCode.getResponseCode());
                    if (!(mActivityRef.get() instanceof ReadActivity)) {
                        mActivityRef.get().finish();
                    }
                    break;

            }
        }
    };

    /**
     * type 0 fetches an order id once connected, 1 and 2 consume purchaseToken, and any other
     * value (recharge passes -1) only connects.
     */
    private void executeServiceRequest(final int type, final String purchaseToken) {
        // The client is built once and reused; later calls only reconnect it.
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(mActivityRef.get())
                    .setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
        }

        // When already connected the type is ignored, so calling init a second time on a connected
        // helper does nothing.
        if (!mIsServiceConnected) {
            try {
                mBillingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            mIsServiceConnected = true;
                            if (type == 0) {
                                getOrderID();
                            } else if (type == 1) {
                                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                // The consume callback is empty, so nothing waits on or reacts to
                                // the consume result.
                                mBillingClient.consumeAsync(params, (consumeResult, s) -> {
                                });
                            } else if (type == 2) {
                                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                mBillingClient.consumeAsync(params, (consumeResult, s) -> {
                                });
                            }
                        } else {
                            mIsServiceConnected = false;
                            // A failed setup leaves the flag false, so the next call tries to
                            // connect again.
                            mListener.onState(mActivityRef.get(), ReaderApplication.getInstance().getResources()
                                    .getString(R.string.recharge_no_service));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Clearing the flag makes the next executeServiceRequest call start a
                        // fresh connection.
                        mIsServiceConnected = false;
                    }
                });
            } catch (Exception e) {
                // A thrown exception is absorbed here and the listener is not told.
                mIsServiceConnected = false;
            }
        }
    }

    /**
     * Entry point of the purchase: connecting with type 0 leads to getOrderID, which on success
     * calls recharge.
     */
    public void init() {
        executeServiceRequest(0, "");
    }

    private void recharge() {
        // With -1 this only builds the client or starts a connection, so the product query below
        // runs only if the client was already connected and ready at this moment.
        executeServiceRequest(-1, "");
        if (mIsServiceConnected && mBillingClient.isReady()) {
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(mSku).setProductType(BillingClient.ProductType.INAPP).build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                    // An empty or null product list is reported before the response code is
                    // checked, so it masks any error code.
                    if (ListUtils.isEmpty(list)) {
                        mListener.onState(mActivityRef.get(), ReaderApplication.getInstance().getResources().getString(R.string.recharge_no_list));
                        return;
                    }
                    LogUtil.loge("code=" + billingResult.getResponseCode() + ",msz=" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !ListUtils.isEmpty(list)) {
                        for (ProductDetails sd : list) {
                            String sku = sd.getProductId();
                            if (mSku.equals(sku)) {
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                // Remains empty unless the product carries subscription offers, in
                                // which case the first offer's token is used.
                                String offerToken = "";
                                if (!ListUtils.isEmpty(sd.getSubscriptionOfferDetails())) {
                                    ProductDetails.SubscriptionOfferDetails offerDetails = sd.getSubscriptionOfferDetails().get(0);
                                    offerToken = offerDetails.getOfferToken();
                                }
                                BillingFlowParams.ProductDetailsParams productDetailsParams =
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(sd)
                                                .setOfferToken(offerToken)
                                                .build();

                                productDetailsParamsList.add(productDetailsParams);
                                BillingFlowParams params = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .setObfuscatedAccountId(mUserID)
                                        .setObfuscatedProfileId(mOrderID)
                                        .build();
                                mBillingClient.launchBillingFlow(mActivityRef.get(), params);
                                // Only the first product whose id matches mSku starts a flow.
                                break;
                            }
                        }
                    } else {
                        mListener.onState(mActivityRef.get(), ReaderApplication.getInstance().getResources().getString(R.string.QUERY_SKU_FAILED));
                    }
                }
            });
        }
    }

    /**
     * Consumes at once when connected and ready; otherwise the consume runs inside the connection
     * callback with type 1.
     */
    private void consume(String purchaseToken) {
        if (mIsServiceConnected && mBillingClient.isReady()) {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            mBillingClient.consumeAsync(params, (consumeResult, s1) -> {
            });
        } else {
            executeServiceRequest(1, purchaseToken);
        }
    }

    /**
     * Same as consume but always followed by recharge, so clearing an owned item retries the
     * purchase; in the reconnect branch recharge runs before the consume has happened.
     */
    private void consume2(String purchaseToken) {
        if (mIsServiceConnected && mBillingClient.isReady()) {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                }
            });
            recharge();
        } else {
            executeServiceRequest(2, purchaseToken);
            recharge();
        }
    }

    /**
     * Called only after ITEM_ALREADY_OWNED, when mBillingClient has been built; every owned in-app
     * purchase is handled, so several owned items each trigger their own retry.
     */
    private void queryHistory() {
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, list) -> {
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                // An acknowledged purchase is consumed right away, while an unacknowledged one is
                // first verified by the server with its stored top-up id.
                if (purchase.isAcknowledged()) {
                    consume2(purchase.getPurchaseToken());
                } else {
                    uploadToServer2(purchase.getPurchaseToken(), purchase.getAccountIdentifiers().getObfuscatedProfileId());
                }
            }
        });
    }

    /**
     * Posts the product id and stores data.topUpId from a successful response; an empty id or an
     * unsuccessful response reports a failure and stops before recharge.
     */
    private void getOrderID() {
        Map<String, Object> params = new HashMap<>(16);
        params.put("productId", productId);
        NetModel model = new NetModel();
        model.doPost(NetApi.ANDROID_URL_PAY_ORDER_GOOGLE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean success = JsonUtil.getBoolean(response, "success");
                String message = JsonUtil.getString(response, "message");
                JSONObject object = JsonUtil.getJSONObject(response, "data");

                if (success) {
                    mOrderID = JsonUtil.getString(object, "topUpId");
                    if (!StringUtil.isNull(mOrderID)) {
                        recharge();
                    } else {
                        mListener.onState(mActivityRef.get(), RechargeResult.failOf("创建订单接口失败:" + "topUpId" + "=null"));
                    }
                } else {
                    mListener.onState(mActivityRef.get(), RechargeResult.failOf("创建订单接口失败:" + message));
                }
            }

            @Override
            public void onFail(String msg) {
                mListener.onState(mActivityRef.get(), RechargeResult.failOf("创建订单接口报错:" + msg));
            }
        });
    }

    /**
     * Sends the token and top-up id to the verification endpoint and logs the id first.
     */
    private void uploadToServer(final String purchaseToken, final String topUpId) {
        Map<String, Object> params = new HashMap<>(16);
        Log.i(TAG, "uploadToServer: topUpId=" + topUpId);
        params.put("purchaseToken", purchaseToken);
        params.put("topUpId", topUpId);
        NetModel model = new NetModel();
        model.doPost(NetApi.ANDROID_URL_PAY_CALL_GOOGLE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean success = JsonUtil.getBoolean(response, "success");
                String message = JsonUtil.getString(response, "message");
                if (success) {
                    // The purchase is consumed only after the server accepts it, so a rejected
                    // token stays owned and leads to ITEM_ALREADY_OWNED and the repair path on a
                    // later attempt.
                    consume(purchaseToken);
                    AppsFlyerPoint.purchaseSuccess(amount, bookId, chapterId);
                    mListener.onState(mActivityRef.get(), ReaderApplication.getInstance().getResources().getString(R.string.recharge_success));
                    // Two events, codes 1005 and 11000, go to the EventBus with no payload so
                    // subscribers can refresh after a successful top-up.
                    EventBus.getDefault().post(new MessageEvent(1005, null));
                    EventBus.getDefault().post(new MessageEvent(11000, null));
                } else {
                    mListener.onState(mActivityRef.get(), RechargeResult.failOf("验单接口失败:" + message));
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Repair variant of uploadToServer that uses the same endpoint with the top-up id read from
     * the purchase.
     */
    private void uploadToServer2(final String purchaseToken, final String topUpId) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("purchaseToken", purchaseToken);
        params.put("topUpId", topUpId);
        // retroactiveDay is added only when AppConstants.getH5Day() is non-null.
        if (!StringUtil.isNull(AppConstants.getH5Day())) {
            params.put("retroactiveDay", AppConstants.getH5Day());
        }
        NetModel model = new NetModel();
        model.doPost(NetApi.ANDROID_URL_PAY_CALL_GOOGLE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean success = JsonUtil.getBoolean(response, "success");
                String message = JsonUtil.getString(response, "message");
                JsonUtil.getJSONObject(response, "data");

                if (success) {
                    // consume2 already calls recharge; when mConsume is "1", recharge is called
                    // once more.
                    consume2(purchaseToken);
                    if (mConsume.equals("1")) {
                        recharge();
                    }
                } else {
                    mListener.onState(mActivityRef.get(), RechargeResult.failOf("验单接口补单失败:" + message));
                }
            }

            @Override
            public void onFail(String msg) {
                mListener.onState(mActivityRef.get(), RechargeResult.failOf("验单接口补单报错:" + msg));
            }
        });
    }

    /**
     * Ends the connection only when the client exists and is ready; mIsServiceConnected is left as
     * it was.
     */
    public void release() {
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }
}
