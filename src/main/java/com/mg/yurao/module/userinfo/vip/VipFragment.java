/*
 * Shows the VIP purchase screen: a horizontal list of store products, a buy button and a header
 * with the current subscription state. onActivityCreated sets things up in a fixed order: the view
 * model, the list adapter, the product load, the button listeners, and then the observers of the
 * app-wide purchase LiveData. The loaded products and the latest purchases are kept in fields.
 * Together with the selected product, they decide both the buy button's text and what tapping it
 * does. The header is rebuilt from the purchase list and the stored VIP flags on resume, on each
 * purchase list change and after a successful purchase.
 */
package com.mg.yurao.module.userinfo.vip;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.ScreenUtils;
import com.mg.base.Logger;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.FragmentVipBinding;
import com.mg.yurao.datapter.VipItemAdapter;
import com.mg.yurao.utils.SecretStore;
import com.mg.yurao.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip购买页面
 */
public class VipFragment extends BaseFragment<FragmentVipBinding> {

    /**
     * Holds whatever the product LiveData last delivered, which may be null or empty; its first
     * item becomes the default selection.
     */
    private List<ProductDetails> productDetailsList;    //获取的商品列表
    /**
     * Stays null until products load or an item is tapped; buy and updateBuyButton both return
     * early while it is null.
     */
    private ProductDetails selectedProduct;             //选择的商品
    private VipViewModel viewModel;
    private VipItemAdapter adapter;
    /**
     * Starts empty and is replaced by each value of the app's subscription purchase LiveData;
     * readers check for null as well as for size.
     */
    private List<Purchase> purchases=new ArrayList<>(); //订阅列表
    private long lastTime;

    /**
     * Creates the fragment with no arguments; all setup happens in onActivityCreated.
     */
    @SuppressLint("HandlerLeak")
    public static VipFragment newInstance() {
        return new VipFragment();
    }

    //点击购买
    public void buy(ProductDetails productDetail) {
        // The buy button can be tapped before any product has loaded, while nothing is selected.
        if (productDetail == null) {
            return;
        }
        String productId = productDetail.getProductId();
        //如果购买列表不为空，且包含点击的商品，则进入手机订阅管理
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                List<String> skus = purchase.getProducts();
                if (skus.contains(productId)) {
                    AppUtils.openLink(requireContext(),"https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=com.mg.yurao.google");
                    return;
                }
            }
        }
        //如果是永久的商品，已经购买了就不能在购买了
        if ("permanent_01".equals(productId) && SecretStore.getInstance(requireContext().getApplicationContext()).isPermanent()) {
            return;
        }

        // Goes through the view model, whose billing client is set by loadProducts; markLoaded
        // calls that earlier in onActivityCreated.
        viewModel.launchPurchase(VipFragment.this.requireActivity(), productDetail);
    }

    //liveData数据监听
    public void observeData(){
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        // Tied to the view's lifecycle, so the listener is dropped when the view is destroyed; the
        // stored list feeds later calls to buy and updateBuyButton.
        BasicApp.getInstance2().getSubscriptionPurchases().observe(getViewLifecycleOwner(), new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                VipFragment.this.purchases=purchases;
                //更新订阅状态
                updateSubscriptionState(purchases);
            }
        });

        // Reacts only to true; after a purchase completes, it shows a toast and rebuilds the
        // header from the current purchase list.
        BasicApp.getInstance2().getPurchaseUpdated().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                //购买全部成功后，更新UI
                if(o){
                    showToastById(R.string.buy_successfull);
                    // Reset to false so the toast is not shown again when this LiveData replays
                    // its latest value to a new observer, such as after the view is recreated.
                    BasicApp.getInstance2().getPurchaseUpdated().setValue(false);
                    //更新订阅状态
                    updateSubscriptionState(BasicApp.getInstance2().getSubscriptionPurchases().getValue());
                }
            }
        });
    }

    //设置购买横向滚动列表
    public void setupList(){
        //设置列表--------------------------------
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int space=requireContext().getResources().getDimensionPixelSize(R.dimen.vip_space);
        int parentMargin=requireContext().getResources().getDimensionPixelSize(R.dimen.accessibility_radius)*2;
        // Leaves room for the side margins and six gaps, then each item gets a quarter: a 1080 px
        // screen with a 20 px radius and 10 px spacing gives 1080 - 40 - 60 = 980, so each item is
        // 245 px wide.
        int widthItem=ScreenUtils.getScreenWidth(requireContext())-parentMargin-(space*6);
        int oneWidthItem=widthItem/4;
        Logger.log(widthItem+"\t"+oneWidthItem);
        adapter=new VipItemAdapter(requireContext(),productDetailsList,oneWidthItem);

        ((FragmentVipBinding)binding).recyclerView.setLayoutManager(layoutManager);
        ((FragmentVipBinding)binding).recyclerView.setAdapter(adapter);
        //click
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("===onItemClick==设置："+position);
                // The tapped item becomes the selection used by the buy button and by the button
                // text.
                selectedProduct=(ProductDetails)adapter.getItem(position);
                VipFragment.this.adapter.setSelectIndex(selectedProduct);
                //改变选择按钮的状态
                updateBuyButton();
                // A full refresh lets both the previously selected cell and the newly selected one
                // redraw.
                VipFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    //设置控件
    public void setupButtons() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((FragmentVipBinding) binding).mainTopLayout.getLayoutParams();
        // Stretches the top layout to the full screen height.
        layoutParams.height= ScreenUtils.getScreenHeight(requireContext());

        //购买或进入订阅界面
        ((FragmentVipBinding) binding).buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               buy(selectedProduct);
            }
        });
        //顶部返回按钮
        ((FragmentVipBinding) binding).topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipFragment.this.requireActivity().finish();
            }
        });
    }

    //更新立即购买按钮状态
    public void updateBuyButton() {
        if (selectedProduct == null) {
            return;
        }
        //购买的商品id
        String productDetailId = selectedProduct.getProductId();

        // True means the product is already owned, which switches the button to the
        // subscription-state text.
        boolean flag = false;

        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                List<String> skus = purchase.getProducts();
                if (skus.contains(productDetailId)) {
                    flag = true;
                    break;
                }
            }
        }

        // For the one-time product, the stored permanent flag alone decides and replaces any match
        // found above.
        if ("permanent_01".equals(productDetailId)) {
            flag = SecretStore.getInstance(requireContext().getApplicationContext()).isPermanent();
        }

        if (flag) {
            ((FragmentVipBinding) binding).buyButton.setText(getString(R.string.my_sub_state_str));
        } else {
            ((FragmentVipBinding) binding).buyButton.setText(getString(R.string.vip_buy_str));
        }
    }

    //更新订阅状态
    public void updateSubscriptionState(List<Purchase> purchases) {
        String timeTipsStr = null;
        if (purchases != null && purchases.size() > 0) {
            StringBuffer buf = new StringBuffer();

            // Collects a display name for every product id of every purchase, each followed by
            // four spaces; two purchases holding ids A and B give the name of A, four spaces, the
            // name of B, four spaces.
            for (int i = 0; i < purchases.size(); i++) {
                List<String> skus = purchases.get(i).getSkus();
                for (String pid : skus) {
                    buf.append(AppUtils.getVipProductName(requireContext(), pid) + "    ");
                }
            }
            timeTipsStr = buf.toString();
        }

        // Starts from the stored VIP check; purchase names are shown only when this ends up true.
        boolean timeFlag = AppUtils.isVip(requireContext());

        // When the user is VIP but no purchase names were found, a generic success text is used
        // instead.
        if (timeFlag && TextUtils.isEmpty(timeTipsStr)) {
            timeTipsStr = getString(R.string.sub_state_successfull);
        }

        //如果已经购买永久订阅
        if (SecretStore.getInstance(requireContext().getApplicationContext()).isPermanent()) {
            timeTipsStr = getString(R.string.buy_permanent);
            timeFlag = true;
        }

        ((FragmentVipBinding) binding).nicknameView.setText(Build.BRAND + " " + Build.MODEL);

        // The VIP branch shows the badge icon and the end flag; the other branch clears the icon
        // and shows the open-VIP prompt.
        if (timeFlag) {
            if (TextUtils.isEmpty(timeTipsStr)) {
                ((FragmentVipBinding) binding).timeTipsView.setText(requireContext().getString(R.string.sub_state_successfull));
            } else {
                ((FragmentVipBinding) binding).timeTipsView.setText(requireContext().getString(R.string.sub_state_successfull) + ": " + timeTipsStr);
            }
            ((FragmentVipBinding) binding).nicknameView.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.vip_center_v1_icon), null);
            ((FragmentVipBinding) binding).vipOpenFlagView.setVisibility(View.GONE);
            ((FragmentVipBinding) binding).vipFlagEndView.setVisibility(View.VISIBLE);
        } else {
            ((FragmentVipBinding) binding).nicknameView.setCompoundDrawables(null, null, null, null);
            ((FragmentVipBinding) binding).timeTipsView.setText(getString(R.string.mine_vip_tips_str));
            ((FragmentVipBinding) binding).vipOpenFlagView.setVisibility(View.VISIBLE);
            ((FragmentVipBinding) binding).vipFlagEndView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment's own ViewModelStore, so the model lives as long as the fragment
        // rather than the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(VipViewModel.class);
        // setupList has to run before markLoaded because the product observer uses the adapter it
        // creates.
        setupList();
        markLoaded();
        setupButtons();
        observeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header from the current purchase list each time the screen returns, such
        // as after coming back from the store's subscription page.
        updateSubscriptionState(BasicApp.getInstance2().getSubscriptionPurchases().getValue());
    }

    //加载商品信息
    @Override
    public void markLoaded(){
        super.markLoaded();

        viewModel.loadProducts().observe(getViewLifecycleOwner(), new Observer<List<ProductDetails>>() {
            @Override
            public void onChanged(List<ProductDetails> productDetails) {
                ((FragmentVipBinding) binding).progressBar.setVisibility(View.GONE);
                //判空
                VipFragment.this.productDetailsList = productDetails;
                // Null means the subscription query failed, and an empty list means the billing
                // client was not ready; both cases show the load error and leave the adapter's
                // data unchanged.
                if(VipFragment.this.productDetailsList==null||VipFragment.this.productDetailsList.size()==0){
                    showToastById(R.string.load_buy_error);
                    return;
                }

                Logger.log("获取大小："+productDetails.size());
                ((FragmentVipBinding) binding).progressBar.setVisibility(View.GONE);
                if (VipFragment.this.productDetailsList != null && VipFragment.this.productDetailsList.size() > 0) {
                    //第一次加载，默认选择第一条
                    selectedProduct = VipFragment.this.productDetailsList.get(0);
                    VipFragment.this.adapter.setSelectIndex(selectedProduct);
                    updateBuyButton();
                }

                // Replaces the adapter's data with the loaded list.
                VipFragment.this.adapter.setNewInstance(VipFragment.this.productDetailsList);
            }
        });
    }

}
