/*
 * Wraps the Play Billing client behind a lazily created singleton. initSelling stores the activity
 * and the ISelling callback, loads product id arrays from resources and connects. Once connected,
 * it queries subscription and in-app product details, turns them into price strings for the
 * callback, and checks purchase history and active subscriptions. buyItem and subscribe start
 * purchases and record the chosen index and whether the product is consumed; the purchase listener
 * reads that shared state to consume or acknowledge the purchase and report revenue. Product
 * positions everywhere are indexes into the resource id arrays.
 */
package com.belnoro.selling;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.common.collect.ImmutableList;
import com.belnoro.R;
import com.belnoro.utils.Constant;
import com.singular.sdk.Singular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SellingManager {
    /**
     * Created on the first getInstance call; initSelling must run before any billing method, since
     * billingClient and the id arrays are null until then.
     */
    private static SellingManager singleton;
    private ISelling iSelling;
    private Activity mActivity;
    BillingClient billingClient;

    /**
     * Holds only the subscription ids; getDetails reads its first three entries.
     */
    List<String> productIds;
    /**
     * In-app ids in resource order; an id's index is the position used in price strings and in
     * sortedSkuDetailsListForAnalitic.
     */
    String[] skuList;
    String[] skuSubsList;
    /**
     * Index chosen by the last buyItem or subscribe call, -1 before any. The asynchronous purchase
     * callbacks read it later, so it must still refer to the item being bought when they run.
     */
    int currentItem = -1;
    int currentItemSub = -1;
    /**
     * Tells handlePurchase whether a completed purchase is consumed (true) or acknowledged
     * (false).
     */
    boolean isConsumable = true;
    boolean isSubscribe = false;
    /**
     * Starts empty and is only ever appended to, by getDetailsForINN, in 'price*position_'
     * segments.
     */
    String allPRices = "";


    public static SellingManager getInstance() {
        if (singleton == null) {
            singleton = new SellingManager();
        }
        return singleton;
    }

    /**
     * The isNewShop flag picks which pair of resource arrays supplies the in-app and subscription
     * ids; only the subscription ids go into productIds.
     */
    public void initSelling(Activity mActivity, ISelling ISelling) {
        this.mActivity = mActivity;
        this.iSelling = ISelling;
        //list of in app purchases
        productIds = new ArrayList<String>();
        if(!Constant.isNewShop) {
            skuList = mActivity.getResources().getStringArray(R.array.sellingIds);
            skuSubsList = mActivity.getResources().getStringArray(R.array.subsIds);
        }else {
            skuList = mActivity.getResources().getStringArray(R.array.sellingIdsNew);
            skuSubsList = mActivity.getResources().getStringArray(R.array.subsIdsNew);
        }
        Collections.addAll(productIds, skuSubsList);
        //setup billing client
        SetupBillingClient();

    }
    String subPRices = "";

    /**
     * Product details kept in id-array order for revenue reporting; the detail queries fill the
     * sorted lists, and the unsorted ones are copies of them.
     */
    List<ProductDetails> skuDetailsListForAnalitic = new ArrayList<>();
    List<ProductDetails> skuSubDetailsListForAnalitic = new ArrayList<>();
    List<ProductDetails> sortedSkuSubDetailsListForAnalitic = new ArrayList<>();
    List<ProductDetails> sortedSkuDetailsListForAnalitic = new ArrayList<>();

    private void SetupBillingClient() {
        //initialize billing client
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            // Receives the results of every billing flow launched through this client; on OK, each
            // purchase in the list goes through handlePurchase, and any other result is dropped.
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                //callback for purchase updates
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                } else {
                    billingResult.getResponseCode();
                }
            }
        }).build();
        //call start connection on billing client
        billingClient.startConnection(new BillingClientStateListener() {
            // Product and purchase queries start only after a successful connection; for any other
            // response code no queries are made.
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                //startconnection callback response
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //query product details and purchases
                    getDetails();
                    getDetailsForINN();
                    whatIsPurchased();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Looks up the single id with the older SkuDetails API and opens the purchase screen for each
     * returned detail; the outcome arrives later in onPurchasesUpdated, not here.
     */
    public void buy(String BUY_ID, String BUY_TYPE) {
        List<String> skuList = new ArrayList<>();
        skuList.add(BUY_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BUY_TYPE);
        billingClient.querySkuDetailsAsync(params.build(),  new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails skuDetail : skuDetailsList) {
                        BillingFlowParams receiver = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
                        BillingResult response = billingClient.launchBillingFlow(mActivity, receiver);
                        int responseCode = response.getResponseCode();
                    }
                }
            }
        });
    }
    /**
     * item must be a decimal integer string, or parseInt throws. It only sets currentItem for the
     * consume callback; the product bought is the fixed id for the current shop variant.
     */
    public void buyItem(final String item, boolean c) {
        //select the id you are buying
        currentItem = Integer.parseInt(item);
        isConsumable = c;
        isSubscribe = false;
        if(!Constant.isNewShop) {
            buy("buy_full_app1", BillingClient.SkuType.INAPP);
        } else {
            buy("buy_full_app1_b", BillingClient.SkuType.INAPP);
        }
    }

    /**
     * item indexes skuSubsList, so it must lie between 0 and the array length minus one; marking
     * the purchase non-consumable makes handlePurchase acknowledge it.
     */
    public void subscribe(String item) {
        //select the id you are buying
        currentItem = Integer.parseInt(item);
        currentItemSub = Integer.parseInt(item);
        //product id type
        isConsumable = false;
        isSubscribe = true;
        //launch purchase
        buy(skuSubsList[currentItem], BillingClient.SkuType.SUBS);
    }

    public void cancelSubscribe(String item) {
        // Opens the store's subscription management page for this package, passing the id at the
        // given index of skuList.
        String url = "https://play.google.com/store/account/subscriptions?sku=" + skuList[Integer.parseInt(item)] + "&package=" + mActivity.getApplicationContext().getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mActivity.startActivity(i);
    }

    public void getDetailsForINN(){
        String[] productIdsINN;

        if(!Constant.isNewShop) {
            productIdsINN = mActivity.getResources().getStringArray(R.array.sellingIds);
        }else {
            productIdsINN = mActivity.getResources().getStringArray(R.array.sellingIdsNew);
        }

        List<QueryProductDetailsParams.Product> productListINN = new ArrayList<>();
        // One INAPP product entry per configured id, in array order.
        for (int i = 0; i < productIdsINN.length; i++) {
            QueryProductDetailsParams.Product.Builder currentItemINN = QueryProductDetailsParams.Product.newBuilder();
            currentItemINN.setProductId(productIdsINN[i]);
            currentItemINN.setProductType(BillingClient.ProductType.INAPP);
            productListINN.add(currentItemINN.build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productListINN)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    //  handleitemlist
                    for (ProductDetails skuDetail : skuDetailsList) {
                        Log.e("inAppSellingTest", "onProductDetailsResponse: " + skuDetail.getProductId() + "  " + skuDetail.getName() + "  " + skuDetail.getTitle() + "  " + skuDetail.getDescription() + "  ");
                        Log.e("inAppSellingTest", "onSkuDetailsResponseSS: " + skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +"  -  "+ skuDetail.getProductId() + "Position: " + getItemPosition(skuDetail.getProductId()) + " Description: " + skuDetail.getDescription() + "Type" + skuDetail.getProductType());
                        // Each product adds 'formattedPrice*position_'; for example, products
                        // priced 0.99 and 4.99 at positions 0 and 1 give '0.99*0_4.99*1_'. Results
                        // may arrive in any order, and the position lets the receiver match each
                        // price to its item.
                        allPRices = allPRices + skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() + "*" + getItemPosition(skuDetail.getProductId()) + "_";

                        String skuDetailsId = skuDetail.getProductId();
                        int itemPosition = getItemPosition(skuDetailsId);
                        // Inserts at the product's array index when the list is long enough, and
                        // otherwise appends: results for positions 2 then 0 produce [p2] and then
                        // [p0, p2].
                        if (itemPosition < sortedSkuDetailsListForAnalitic.size()) {
                            sortedSkuDetailsListForAnalitic.add(itemPosition, skuDetail);
                        } else {
                            sortedSkuDetailsListForAnalitic.add(skuDetail);
                        }
                    }
                    skuDetailsListForAnalitic.clear();
                    skuDetailsListForAnalitic.addAll(sortedSkuDetailsListForAnalitic);
                    // Passes the whole accumulated string, so the receiver gets every segment
                    // appended so far.
                    iSelling.setPrices(allPRices);



                } else {
                    //handle null
                    Log.e("inAppSellingTest", "no response code");
                }
            }
        });
    }

    public void getDetails(){
        // Exactly three subscription ids are queried; productIds must hold at least three entries,
        // or get throws IndexOutOfBoundsException before any query is sent.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIds.get(0))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIds.get(1))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIds.get(2))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            BillingResult billingResult,
                            List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK && productDetailsList != null) {

                                for (ProductDetails skuDetail : productDetailsList) {
                                    // Uses the first pricing phase of the first offer and appends
                                    // 'price*position_', in the same format as the in-app string.
                                    subPRices = subPRices + skuDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "*";
                                    subPRices = subPRices + getItemPositionSub(skuDetail.getProductId()) + "_";

                                    String skuDetailsId = skuDetail.getProductId();
                                    int itemPosition = getItemPositionSub(skuDetailsId);
                                    // Same position-ordered insertion as in getDetailsForINN,
                                    // using the subscription id array.
                                    if (itemPosition < sortedSkuSubDetailsListForAnalitic.size()) {
                                        sortedSkuSubDetailsListForAnalitic.add(itemPosition, skuDetail);
                                    } else {
                                        sortedSkuSubDetailsListForAnalitic.add(skuDetail);
                                    }
                                }
                                Log.e("inAppSellingTest", "xxx5 " + subPRices);
                            skuSubDetailsListForAnalitic.clear();
                            skuSubDetailsListForAnalitic.addAll(sortedSkuSubDetailsListForAnalitic);
                            iSelling.setSubPrices(subPRices);

                        } else {
                            Log.e("initSubsSelling927", "xxx6");
                            //handle null
                        }
                        Log.e("initSubsSelling927", "xxx7");
                        // Runs whether or not the subscription query succeeded, so in-app details
                        // are requested again after it.
                        getDetailsForINN();
                    }
                });
    }
    /**
     * Linear scan over skuList; an unknown id returns 0, so it cannot be told apart from the first
     * item.
     */
    public int getItemPosition(String id) {
        for(int i = 0; i < skuList.length; i++) {
            Log.e("inAppSellingTest", "getItemPosition: " +id + "   -   " + skuList[i]);
            if(skuList[i].equals(id)) return i;
        }
        return 0;
    }

    /**
     * Same as getItemPosition but over skuSubsList, including 0 for an id that is not found.
     */
    public int getItemPositionSub(String id) {
        for(int i = 0; i < skuSubsList.length; i++) {
            Log.e("inAppSellingTest", "getItemPosition: " +id + "   -   " + skuSubsList[i]);
            if(skuSubsList[i].equals(id)) return i;
        }
        return 0;
    }

    /**
     * Purchases that are not in the PURCHASED state return early and are neither consumed nor
     * acknowledged. The isConsumable flag from the last buyItem or subscribe call chooses the path
     * for every purchase in a batch.
     */
    private void handlePurchase(Purchase purchase) {
        //only completed purchases are granted
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        //consumable products should be consumed
        if(isConsumable) {
            consumePurchase(purchase);
        } else {
            acknowledgePurchase(purchase);
        }
    }

    void consumePurchase(Purchase purchaseToConsume) {
        // Consumes by purchase token, which lets the item be bought again; the result arrives
        // asynchronously in the listener.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToConsume.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                //Do not check for null outToken
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //notify the listener about the bought item
                    iSelling.itemBuyed(currentItem+"");
                    //for analitics
                    if(!sortedSkuDetailsListForAnalitic.isEmpty()) {
                        // Looks up the price by currentItem, so it must be a valid index into the
                        // sorted in-app list. The formatted price is split into letters as
                        // currency and digits as amount: '12 USD' becomes '12USD', giving currency
                        // 'USD' and price 12.0.
                        String originalPrice = sortedSkuDetailsListForAnalitic.get(currentItem).getOneTimePurchaseOfferDetails().getFormattedPrice();

// Remove any spaces in the original price string
                        originalPrice = originalPrice.replaceAll("\\s+", "");

                        String currency = originalPrice.replaceAll("[^A-Za-z]", "");

// Keep only the digits of the price
                        double price = Double.parseDouble(originalPrice.replaceAll("\\D+", ""));

// Print the values
                        Log.e("inAppSellingTest", "Singular - Currency: " + currency + "\nPrice: " + price);

// Call the Singular revenue method with the extracted values
                        Singular.revenue(currency, price, purchaseToConsume);
                    }
                    Log.e("inAppSellingTest", "onconsumePurchase: " + currentItem);
                }
            }
        };

        // Starts the consume call; this method returns before the listener runs.
        billingClient.consumeAsync(params, listener);
    }

    void acknowledgePurchase(Purchase purchase) {
        // Only purchased, not yet acknowledged purchases send a request, so subPurchased fires
        // only after a new acknowledgement.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // The host notification is posted to the UI thread; the revenue report
                            // below runs on whatever thread delivered this callback.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    iSelling.subPurchased("0");
                                }
                            });
                            if(!sortedSkuSubDetailsListForAnalitic.isEmpty()) {
                                // Uses currentItemSub both to pick the product and to pick the
                                // offer inside it, then extracts currency letters and price digits
                                // the same way as consumePurchase.
                                String originalPrice = sortedSkuSubDetailsListForAnalitic.get(currentItemSub).getSubscriptionOfferDetails().get(currentItemSub).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

// Remove any spaces in the original price string
                                originalPrice = originalPrice.replaceAll("\\s+", "");

                                String currency = originalPrice.replaceAll("[^A-Za-z]", "");

// Keep only the digits of the price
                                double price = Double.parseDouble(originalPrice.replaceAll("\\D+", ""));

// Print the values
                                Log.e("inAppSellingTest", "Singular - Currency: " + currency + "\nPrice: " + price);

// Call the Singular revenue method with the extracted values
                                Singular.revenue(currency, price, purchase);
                            }
                            Log.e("inAppSellingTest", "onAcknowledgePurchaseResponse: " + currentItem);
                        }
                    }
                });
            }
        }
    }

    /**
     * Issues two independent queries, each wrapped so that an exception while issuing one does not
     * stop the other.
     */
    void whatIsPurchased() {
        try {
            PurchaseHistoryResponseListener listenerINA = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                    // Handles the history whatever the response code, as long as a non-empty list
                    // came back.
                    if (purchaseHistoryRecordList != null && !purchaseHistoryRecordList.isEmpty()) {
                        for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                            // Only the last id of skuList counts here; a record whose first id
                            // matches it reports noAdsBuyed(true), and each record is compared by
                            // its first id alone.
                            if(skuList[skuList.length - 1].equals(record.getSkus().get(0))) {
                                iSelling.noAdsBuyed(true);
                                Log.e("inAppSellingTest", "onPurchaseHistoryResponse: " + record.getSkus().get(0) + "   -  ");
                            }
                            Log.e("inAppSellingTest", "onPurchaseHistoryResponse: " + record.getSkus().get(0) + "   -  ");
                        }
                    }
                }
            };
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, listenerINA);
        } catch (Exception e) {
            Log.e("inAppSellingTest", "onPurchaseHistoryResponse: catch");
        }

        try {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                    // Any non-empty OK list of subscription purchases reports subscribed with
                    // index 0; an error or an empty list reports notSubscribed.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                        iSelling.subscribed("0");
                    }else {
                        iSelling.notSubscribed();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("inAppSellingTest", "onPurchaseHistoryResponse: catch");
        }
    }

}
