/*
 * Orders subscription ProductDetails by the price, in micros, of the first pricing phase of their
 * first offer, giving ascending order when sorted.
 */
package com.mg.yurao.utils;

import com.android.billingclient.api.ProductDetails;

import java.util.Comparator;

public class ProductPriceComparator implements Comparator<ProductDetails> {

    @Override
    public int compare(ProductDetails productDetails, ProductDetails pd2) {
        // If either product lacks an offer or a pricing phase, the first argument is ranked before
        // the second.
        if (productDetails.getSubscriptionOfferDetails() == null
                || productDetails.getSubscriptionOfferDetails().size() == 0
                || productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() == null
                || productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() == null
                || productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() == 0
                || pd2.getSubscriptionOfferDetails() == null
                || pd2.getSubscriptionOfferDetails().size() == 0
                || pd2.getSubscriptionOfferDetails().get(0).getPricingPhases() == null
                || pd2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() == null
                || pd2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() == 0) {
            return -1;
        }
        // Never returns 0: a higher price gives 1, and an equal or lower price gives -1. For
        // example, 990000 against 990000 micros gives -1.
        return productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()
                > pd2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() ? 1 : -1;
    }
}
