/*
 * Membership purchase screen. It loads the first page of membership packages for the current city
 * and shows the first package's coupons, price, image and description lines. Tapping pay records
 * the chosen method and asks the view model for an order. The order observer passes the pay data
 * either to the WeChat helper or to an Alipay PayTask on a worker thread. Alipay results come back
 * to the main thread through aliPayHandler. WeChat results arrive as a local broadcast handled by
 * WxPayReceiver, which is registered in onCreate and unregistered in onDestroy.
 */
package com.garvora.k9charge.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.CouponAdapter;
import com.garvora.k9charge.adapter.IntroduceAdapter;
import com.garvora.k9charge.adapter.MemberPayAdapter;
import com.garvora.k9charge.bean.MemberBean;
import com.garvora.k9charge.bean.RechargeBean;
import com.garvora.k9charge.bean.WeixinPayBean;
import com.garvora.k9charge.common.AliPayResult;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityMemberBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.OrderPayModel;
import com.garvora.k9charge.mvvm.model.VipModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.wxapi.WxLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MemberActivity extends BaseActivity {

    private MemberViewModel mViewModel;
    private ActivityMemberBinding mBind;
    /**
     * Tag linking the message posted by AliPayRunnable to the branch in aliPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Row picked in the pay list: 0 is the first row and 1 the second. It starts at 0, so the
     * first row is the default.
     */
    private int payTypeIndex=0;
    // The pay method of the last order requested, which its reply is paid with.
    private int orderPayTypeIndex=0;



    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread that builds the activity. Results posted from the pay thread therefore show their
     * toast on the main thread. A success status shows nothing here.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                } else {
                    ToastUtils.show("支付已取消");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityMemberBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        mViewModel.setBaseListener(this);
        // The package request goes out before initRlv attaches its observer; LiveData delivers the
        // latest value on observe.
        initJson();
        initUi();
        initRlv();
        registWxPayReceiver(this);
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("k9会员");
        mBind.naviBar.content.setText("开通记录");
        mBind.naviBar.layout.setBackgroundColor(Color.parseColor("#000000"));
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.naviBar.content.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MemberActivity.this.startActivity(new Intent(MemberActivity.this, OpenTheRecordActivity.class));

            }
        });
        mBind.goToPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                orderPayTypeIndex=payTypeIndex;
                // With the two-row pay list built in initRlv, index 0 orders with WX_APP and 1
                // with ALI_APP.
                if (payTypeIndex==0){
                    initMoney("WX_APP");
                }else if (payTypeIndex==1){
                    initMoney("ALI_APP");
                }
            }
        });
    }

    private void initMoney(String payWay) {
        // The geocoded address may be absent from AppContext, and then the order is sent without a
        // cityCode.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        HashMap<String, String> map = new HashMap<>();
        map.put("payWay",payWay);
        if (regeocodeAddress!=null&& regeocodeAddress.getCityCode()!=null){
            map.put("cityCode",regeocodeAddress.getCityCode());
        }
        // Always buys the first package; until one has loaded nothing is bought.
        if (mViewModel.getVipList().getValue()==null||mViewModel.getVipList().getValue().isEmpty()){
            return;
        }
        // The order is for the same first package that the list observer displays.
        map.put("giftId",mViewModel.getVipList().getValue().get(0).id);
        mViewModel.onCouponPay(JsonUtils.mapToJson(map));
    }

    private void initRlv() {
        // These lists belong to the activity and are shared with their adapters; the observer
        // refills them in place and then notifies.
        ArrayList<VipModel.DataBean.RecordsBean.AppCouponInfoListBean> arrayListCoupon = new ArrayList<>();
        mBind.mRlvDiscount.setLayoutManager(new LinearLayoutManager(this));
        CouponAdapter couponAdapter = new CouponAdapter(this,arrayListCoupon);
        mBind.mRlvDiscount.setAdapter(couponAdapter);

        ArrayList<String> arrayListIntroduce = new ArrayList<>();
        IntroduceAdapter introduceAdapter = new IntroduceAdapter(this,arrayListIntroduce);
        mBind.mRlvIntroduce.setLayoutManager(new LinearLayoutManager(this));
        mBind.mRlvIntroduce.setAdapter(introduceAdapter);



        ArrayList<RechargeBean> payTypes = new ArrayList<>();
        payTypes.add(new RechargeBean("微信支付", R.drawable.charge_wx));
        payTypes.add(new RechargeBean("支付宝支付", R.drawable.charge_zfb));
        mBind.mRlvPay.setLayoutManager(new LinearLayoutManager(this));
        MemberPayAdapter memberPayAdapter = new MemberPayAdapter(this,payTypes);
        mBind.mRlvPay.setAdapter(memberPayAdapter);
        memberPayAdapter.setonContetnclick(new MemberPayAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int index) {
                // Stored only; it is read when the pay button is tapped.
                payTypeIndex=index;
            }
        });
        mViewModel.getVipList().observe(this, new Observer<ArrayList<VipModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<VipModel.DataBean.RecordsBean> recordsBeans) {
                // An empty reply leaves whatever was shown before.
                if (recordsBeans.size()>0){
                    arrayListCoupon.clear();
                    arrayListCoupon.addAll(recordsBeans.get(0).appCouponInfoList);
                    couponAdapter.notifyDataSetChanged();
                    mBind.num.setText("共"+recordsBeans.get(0).couponNumber+"张");
                    mBind.money.setText(PreventUtil.whether0(recordsBeans.get(0).discountsPrice)+"");
                    ImageLoader.loadImage(recordsBeans.get(0).ossImgPath,mBind.img);
                    // Splits the description on CRLF, so "A\r\nB" gives two rows; text joined by a
                    // bare newline stays one row.
                    String[] split = recordsBeans.get(0).giftDesc.split("\r\n");
                    arrayListIntroduce.clear();
                    for (int i = 0; i <split.length ; i++) {
                        arrayListIntroduce.add(split[i]);
                    }
                    introduceAdapter.notifyDataSetChanged();
                }
            }
        });
        mViewModel.getOrderPayList().observe(this, new Observer<OrderPayModel.DataBean>() {
            @Override
            public void onChanged(OrderPayModel.DataBean dataBean) {
                // Uses the pay method the order was requested with, even if the selection changed
                // since.
                if (orderPayTypeIndex==0){
                    initWx(dataBean.getPayData());
                }else if (orderPayTypeIndex==1){
                    initAli(dataBean.getPayData());
                }
            }
        });
    }

    private void initJson() {
        // A "cityCode" entry in AppContext wins; otherwise the geocoded address's code is used,
        // and if neither exists no city is set.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        String cityCode = (String) AppContext.getMap().get("cityCode");
        MemberBean memberBean=new MemberBean();
        MemberBean.PageParamBean pageParamBean = new MemberBean.PageParamBean();
        // Asks for page 1 with 10 packages per page.
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        MemberBean.SearchOptionBean searchOptionBean = new MemberBean.SearchOptionBean();
        if (cityCode!=null){
            searchOptionBean.setCityCode(cityCode);
        }else {
            if (regeocodeAddress!=null&& regeocodeAddress.getCityCode()!=null){
                searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
            }
        }
        searchOptionBean.setGiftType(1);
        memberBean.setPageParam(pageParamBean);
        memberBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(memberBean);
        Log.i("TAG", s);
        mViewModel.onVip(s);
    }
    private void initWx(String payData) {
        // Parses the order's payData JSON into the WeChat pay bean and registers the app with
        // WxLogin before paying; the callback only covers a missing WeChat install.
        WeixinPayBean weixinPayBean = GsonUtils.json2Bean(payData, WeixinPayBean.class);
        WxLogin.initWx(this);
        WxLogin.payWx(this, weixinPayBean, new WxLogin.WxPayUtilsInterface() {
            @Override
            public void unInstalledWX() {
                ToastUtils.show("您未安装微信应用，请使用其他方式付款");
            }
        });
    }
    /**
     * Uses LocalBroadcastManager, so only in-process broadcasts with the callback action arrive;
     * onDestroy unregisters through the same manager.
     */
    public void registWxPayReceiver(Context context){
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Common.WXPAY_CALLBACK_BROADCAST);
        wxPayReceiver = new WxPayReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(wxPayReceiver, filter);
    }
    public WxPayReceiver wxPayReceiver;
    class WxPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //微信支付回调
            int type = intent.getIntExtra("type", 0);
            // Type 1 shows nothing; any other value, including the default 0 when the extra is
            // missing, shows the cancelled toast.
            if (type != 1) {
                ToastUtils.show("支付已取消");

            }
        }
    }


    /**
     * 支付宝支付
     *
     * @param payInfo 服务端返回的支付信息
     */
    private void initAli(final String payInfo) {
        // payV2 blocks until the payment ends, so it runs on its own thread; the result comes back
        // through aliPayHandler.
        Runnable payRunnable = new AliPayRunnable(payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付
     */
    private class AliPayRunnable implements Runnable {

        private String payInfo;

        public AliPayRunnable(String payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(MemberActivity.this);
            // Puts the SDK into its online environment before each payment.
            EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result map to the main-thread handler under SDK_PAY_FLAG.
            aliPayHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver added in registWxPayReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }
}
