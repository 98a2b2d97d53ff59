/*
 * Binds Play Billing ProductDetails to vip_item_view cards. The product passed to setSelectIndex
 * gets the highlighted background and text colors. Each card shows a label chosen by product ID
 * and a formatted price. The price comes from the one-time offer or, for subscriptions, from the
 * first offer's first pricing phase. A product with no usable offer stops binding before any text
 * is set.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.Logger;
import com.mg.yurao.R;

import java.util.List;


public class VipItemAdapter extends BaseQuickAdapter<ProductDetails, BaseViewHolder> {

    private final Context mContext;
    private ProductDetails mSelectProductDetails = null;
    /**
     * These dimensions are read from resources in the constructor, in pixels.
     */
    private float mPaddingRight = 0;
    private float mPaddingRightEnd = 0;

    public VipItemAdapter(Context mContext, List<ProductDetails> mData, int index) {
        super(R.layout.vip_item_view,mData);

        this.mContext = mContext;
        mPaddingRight = mContext.getResources().getDimension(R.dimen.my_item_space);
        mPaddingRightEnd = mContext.getResources().getDimension(R.dimen.activity_horizontal_margin);
    }

    /**
     * Setting a new selection doesn't rebind; rows change only on the next notify.
     */
    public void setSelectIndex(ProductDetails mSelectIndex) {
        this.mSelectProductDetails = mSelectIndex;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetails vipCur) {

        if(vipCur == null){
            Logger.log("======null");
            return;
        }

        // Registers item_view so that its clicks reach the adapter's child click listener.
        addChildClickViewIds(R.id.item_view);
        // Selection is by reference: only the same ProductDetails instance is highlighted, not an
        // equal one from another query.
        if(mSelectProductDetails == vipCur){
            baseViewHolder.getView(R.id.item_view).setBackgroundResource(R.drawable.vip_item_sub_bg);
            baseViewHolder.setTextColor(R.id.tips_name,mContext.getResources().getColor(R.color.clolor_4a2e1e));
            baseViewHolder.setTextColor(R.id.price_name,mContext.getResources().getColor(R.color.clolor_4c2f1f));

            baseViewHolder.setTextColor(R.id.tip_textviews,mContext.getResources().getColor(R.color.clolor_a6876f));
        }else {
            baseViewHolder.getView(R.id.item_view).setBackgroundResource(R.drawable.vip_item_bg);
            baseViewHolder.setTextColor(R.id.tips_name,mContext.getResources().getColor(R.color.clolor_f9ddc5));
            baseViewHolder.setTextColor(R.id.price_name,mContext.getResources().getColor(R.color.clolor_f9ddc5));
            baseViewHolder.setTextColor(R.id.tip_textviews,mContext.getResources().getColor(R.color.clolor_aaabaf));
        }

        String productId = vipCur.getProductId();

        String formattedPrice;

        // INAPP products carry a one-time offer; every other product type is read as a
        // subscription.
        if(BillingClient.ProductType.INAPP.equals(vipCur.getProductType())){
            ProductDetails.OneTimePurchaseOfferDetails inAppOffer = vipCur.getOneTimePurchaseOfferDetails();
            if(inAppOffer == null){
                return;
            }
            formattedPrice = inAppOffer.getFormattedPrice();
        }else{
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = vipCur.getSubscriptionOfferDetails();
            // Without an offer the method returns after the colors are set, so the name and price
            // views keep their recycled text.
            if(offerDetails == null || offerDetails.size() == 0){
                return;
            }

            // Only the first offer and its first pricing phase supply the price shown.
            ProductDetails.PricingPhases pricingPhases = offerDetails.get(0).getPricingPhases();
            ProductDetails.PricingPhase pricingPhase = pricingPhases.getPricingPhaseList().get(0);
            formattedPrice = pricingPhase.getFormattedPrice();
        }

        // Known product IDs map to their label strings; any other ID, including null, gets an
        // empty label.
        baseViewHolder.setText(R.id.tips_name,
                "infinite_gas_week".equals(productId) ? getContext().getString(R.string.vip_buy_week) :
                        "infinite_gas_monthly".equals(productId) ? getContext().getString(R.string.vip_buy_month) :
                                "infinite_gas_yearly".equals(productId) ? getContext().getString(R.string.vip_buy_year) :
                                        "infinite_gas_ban_yearly".equals(productId) ? getContext().getString(R.string.vip_buy_ban_year) :
                                                "permanent_01".equals(productId) ? getContext().getString(R.string.buy_permanent) :
                                                    "test".equals(productId) ? getContext().getString(R.string.compensate_year) : "");

        baseViewHolder.setText(R.id.price_name,formattedPrice );
    }
}
