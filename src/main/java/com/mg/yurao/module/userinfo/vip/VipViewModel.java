/*
 * Loads the products offered on the VIP screen from the billing library and starts a purchase for
 * one of them. loadProducts takes the billing client from the application and queries three
 * subscription ids. If that succeeds, it queries the one-time product and posts the combined list
 * to one LiveData, which every call returns. launchPurchase uses the client stored by
 * loadProducts, so loadProducts has to be called first.
 */
package com.mg.yurao.module.userinfo.vip;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.mg.yurao.BasicApp;
import com.mg.yurao.utils.ProductPriceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipViewModel extends ViewModel {
    /**
     * Set by loadProducts on each call and read by launchPurchase.
     */
    private BillingClient billingClient;
    private MutableLiveData<List<ProductDetails>> productsLiveData = new MutableLiveData<>(); //列表数据
    /**
     * Never filled, so posting it delivers an empty list.
     */
    private List<ProductDetails> defaultProducts = new ArrayList<>();

    //购买
    public void launchPurchase(Activity activity, ProductDetails selectedProduct) {
        // Returns without starting a flow while the client is not ready.
        if (!billingClient.isReady()) {
            return;
        }

        //使用billingFlowParams启动购买，应用内商品不需要 offerToken
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(selectedProduct);
        // A subscription needs an offer token, taken from its first offer; one-time products have
        // no subscription offers, so no token is set for them.
        if (selectedProduct.getSubscriptionOfferDetails() != null&&selectedProduct.getSubscriptionOfferDetails().size()>0) {
            builder.setOfferToken(selectedProduct.getSubscriptionOfferDetails().get(0).getOfferToken());
        }

        // Each flow buys exactly one product.
        ImmutableList productDetailsParamsListInApp2 = ImmutableList.of(builder.build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsListInApp2)
                .build();
        // 启动购买流程
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    //获得所有商品
    public MutableLiveData<List<ProductDetails>> loadProducts() {
        billingClient = BasicApp.getInstance2().getBillingClient();

        // Without a ready client, an empty list is posted at once, which the fragment treats as a
        // load failure.
        if (billingClient == null||!billingClient.isReady()) {
            productsLiveData.postValue(defaultProducts);
            return productsLiveData;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("infinite_gas_week")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());

        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("infinite_gas_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());

        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("infinite_gas_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());


        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build();

        // The results arrive in a callback, and postValue is used because it can be called from
        // any thread.
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                // Only a successful subscription query goes on to query the one-time product; any
                // other response code posts null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    //获取永久的商品信息
                    billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                            .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("permanent_01")
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build())).build(), new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list1) {
                            // The subscriptions are sorted by ProductPriceComparator and the
                            // one-time product is appended after them, so it is always last; if
                            // both queries return nothing, an empty list is posted.
                            List<ProductDetails> allList = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                allList.addAll(list);
                                Collections.sort(allList, new ProductPriceComparator());
                            }

                            if (list1 != null && list1.size() > 0) {
                                allList.addAll(list1);
                            }

                            productsLiveData.postValue(allList);
                        }
                    });
                } else {
                    productsLiveData.postValue(null);
                }
            }
        });

        // Returned right away; the results come later through postValue, and repeated calls reuse
        // the same LiveData.
        return productsLiveData;
    }
}
