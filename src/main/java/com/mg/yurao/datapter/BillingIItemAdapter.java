/*
 * Binds each SkuDetails row to buy_item_view, showing its price with a period suffix chosen by SKU
 * id and a label that depends on whether the list sells subscriptions or ad removal. setSubList
 * supplies the owned SKU ids and redraws every row, so rows for those SKUs switch to the success
 * text.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.yurao.R;

import java.util.List;

public class BillingIItemAdapter extends BaseQuickAdapter<SkuDetails, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; picks between the subscription strings and the remove-ad
     * strings for the label.
     */
    private final boolean mIsSub;
    /**
     * Owned SKU ids; null until setSubList is called, which every row treats as owning nothing.
     */
    List<String> mSubList;

    public BillingIItemAdapter(List<SkuDetails> data, boolean isSub) {
        super(R.layout.buy_item_view, data);
        this.mIsSub = isSub;
    }

    @Override
    protected void convert(BaseViewHolder holder, SkuDetails details) {
        String id = details.getSku();
        String price = details.getPrice();
        // For example, id infinite_gas_monthly with price "$4.99" shows "$4.99/" plus the
        // buy_month text; an id matched by no branch keeps the bare price.
        if ("infinite_gas_week".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_week);
        } else if ("infinite_gas_monthly".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_month);
        } else if ("infinite_gas_yearly".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_year);
        } else if ("infinite_gas_ban_yearly".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_ban_year);
        }else if ("ad_01".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_month);
        } else if ("ad_02".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_san_year);
        } else if ("ad_03".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_ban_year);
        }else if ("ad_04".equals(id)) {
            price = price + "/" + getContext().getString(R.string.buy_year);
        }
        holder.setText(R.id.price_name, price);
        String tt = mIsSub?getContext().getString(R.string.buy_str):getContext().getString(R.string.remove_ad_tt);
        // Matching is by exact SKU string, so a repeated id in the list has no extra effect.
        if (mSubList != null && mSubList.contains(details.getSku())) {
            tt = mIsSub?getContext().getString(R.string.sub_state_successfull):getContext().getString(R.string.remove_ad_state_successfull);
        }
        holder.setText(R.id.pay_month, tt);
    }

    public void setSubList(List<String> subList) {
        mSubList = subList;
        // A full refresh is needed because any row's label may change when the owned list changes.
        notifyDataSetChanged();
    }
}
