/*
 * Lets the user pick or type a charging amount, choose a pay type and a coupon, then place and pay
 * the order. Every edit of the amount field clears the coupon and calls initPrice, which asks the
 * view model for the usable coupons and the discounted price; the observers set up in initModel
 * show the replies. The pay button checks the amount and calls orderPay. The order reply stores
 * orderNo, then either finishes at once for balance or hands the pay data to the WeChat or Alipay
 * flow. Those flows end in paySuccess or closeOrder.
 */
package com.garvora.k9charge.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.RechargeAdapter;
import com.garvora.k9charge.adapter.RechargePayTypeAdapter;
import com.garvora.k9charge.bean.CouponBean;
import com.garvora.k9charge.bean.RechargeBean;
import com.garvora.k9charge.bean.WeixinPayBean;
import com.garvora.k9charge.common.AliPayResult;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityPay2Binding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.mvvm.model.DiscountPriceModel;
import com.garvora.k9charge.mvvm.model.MoneyConfigModel;
import com.garvora.k9charge.mvvm.model.OrderPayModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.StringUtil;
import com.garvora.k9charge.wxapi.WxLogin;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 充电支付页：城市的充电金额或自填金额、支付方式和优惠券，下单支付后进入支付成功页。
 * The extras come from TerminalDetailsActivity: "chargePileCode", "code" (the port) and
 * "chargePileType". A WeChat or Alipay payment left unpaid closes its order again.
 */
public class PayActivity extends BaseActivity {

    /**
     * This is the what code that tags the Alipay result message sent from the worker thread in
     * initAli to aliPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * This is the request code for the coupon screen, matched in onActivityResult.
     */
    private static final int REQUEST_COUPON = 1;
    /**
     * 自填金额上限（元）
     */
    private static final int MAX_MONEY = 1000;

    private ActivityPay2Binding mBind;
    private OrderPayViewModel mViewModel;
    private RechargeAdapter rechargeAdapter;
    private String chargePileCode;
    private String code;
    private int chargePileType;
    /**
     * Row of the pay type list: 0 balance, 1 WeChat, 2 Alipay.
     */
    private int payTypeIndex = 0;
    /**
     * 选中的金额（元），-1 为自填
     */
    private int selectMoney = -1;
    /**
     * The user's coupon picked on the coupon screen, null for none.
     */
    private String couponId;
    /**
     * The order of the payment in progress, closed again when it is left unpaid.
     */
    private String orderNo;
    /**
     * The receiver is created on the first WeChat payment and kept for later ones.
     */
    private WxPayReceiver wxPayReceiver;

    /**
     * The handler is built without a Looper while the activity is being constructed, so it is tied
     * to the main thread. The Alipay result from the worker thread is therefore handled there.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 为支付成功，其余均按未支付处理
                if ("9000".equals(payResult.getResultStatus())) {
                    paySuccess();
                } else {
                    ToastUtils.show("支付已取消");
                    closeOrder();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityPay2Binding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(OrderPayViewModel.class);
        mViewModel.setBaseListener(this);
        // All three extras are sent with the order in orderPay. chargePileType also filters the
        // coupons and the price, and it defaults to 0 when absent.
        chargePileCode = getIntent().getStringExtra("chargePileCode");
        code = getIntent().getStringExtra("code");
        chargePileType = getIntent().getIntExtra("chargePileType", 0);
        initUi();
        initRlv();
        initModel();
        // This loads the preset amounts for the current city. The reply refills the grid through
        // the observer set up in initRlv.
        mViewModel.getMoney(cityCode());
        setContentView(mBind.getRoot());
    }

    private String cityCode() {
        // A stored city code that has text wins. Otherwise the code of the stored reverse-geocoded
        // address is used, and null is returned when neither exists.
        String cityCode = (String) AppContext.getMap().get("cityCode");
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (StringUtil.hasText(cityCode)) {
            return cityCode;
        }
        return regeocodeAddress != null ? regeocodeAddress.getCityCode() : null;
    }

    private void initUi() {
        mBind.naviBar.title.setText("支付");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.hint.setText("充电金额");
        mBind.individualAccount.setText("优惠券");
        mBind.hint2.setText("实时返还");
        // The clear button starts hidden. From then on afterTextChanged shows it whenever the
        // field has text.
        mBind.clear.setVisibility(View.GONE);
        mBind.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.etInput.setText("");
            }
        });
        mBind.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBind.clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // 自填金额时取消金额列表的选中
                if (!String.valueOf(selectMoney).equals(s.toString())) {
                    selectMoney = -1;
                    rechargeAdapter.setTypeIndex(10);
                    rechargeAdapter.notifyDataSetChanged();
                }
                // 金额变化后原优惠券可能不再可用
                couponId = null;
                // This runs on every edit, grid clicks included. The price labels are reset and
                // requested again for the current text.
                initPrice();
            }
        });
        mBind.mCl1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The coupon screen needs an amount to filter by, and money() returns 0 for an
                // empty field.
                int money = money();
                if (money <= 0) {
                    ToastUtils.show("请先选择充电金额");
                    return;
                }
                // 选择优惠券：券页以 type 1 打开，选中的券经 onActivityResult 带回
                Intent intent = new Intent();
                intent.setClassName(PayActivity.this, "com.garvora.k9charge.ui.activity.CouponActivity");
                intent.putExtra("type", 1);
                intent.putExtra("chargePileType", chargePileType);
                // The amount is scaled by 100, like every amount this screen sends: 20 yuan goes
                // as 2000.
                intent.putExtra("money", money * 100);
                // The picked coupon comes back in onActivityResult under "couponId".
                startActivityForResult(intent, REQUEST_COUPON);
            }
        });
        mBind.btnPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty field is reported with its own message before money() would turn it
                // into 0.
                String input = mBind.etInput.getText().toString().trim();
                if (input.isEmpty()) {
                    ToastUtils.show("请选择或输入充电金额");
                    return;
                }
                // Input that fails to parse, such as 99999999999, which is too long for an int,
                // comes back as 1001 and gets the over-limit message. A negative input such as -5
                // gets the under-1 message.
                int money = money();
                if (money < 1) {
                    ToastUtils.show("充电金额不能少于1元");
                    return;
                }
                if (money > MAX_MONEY) {
                    ToastUtils.show("充电金额不能超过" + MAX_MONEY + "元");
                    return;
                }
                orderPay(money);
            }
        });
    }

    /**
     * The amount in yuan: the input as a whole number, 0 when empty, past MAX_MONEY when too
     * long to read.
     */
    private int money() {
        String input = mBind.etInput.getText().toString().trim();
        if (input.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return MAX_MONEY + 1;
        }
    }

    private void initRlv() {
        ArrayList<MoneyConfigModel.DataBean> moneyList = new ArrayList<>();
        // The adapter holds this same list object, so the money observer below refills it in place
        // and only needs to trigger a redraw.
        rechargeAdapter = new RechargeAdapter(this, moneyList);
        mBind.mRlvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        mBind.mRlvMoney.setAdapter(rechargeAdapter);
        rechargeAdapter.setonContetnclick(new RechargeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int money) {
                selectMoney = money;
                // Setting the text runs afterTextChanged, which keeps the selection, clears the
                // coupon and asks for a new price.
                mBind.etInput.setText(money + "");
                // Moves the cursor to the end of the new digits.
                mBind.etInput.setSelection(mBind.etInput.getText().length());
            }
        });
        mViewModel.getMoneyConfigList().observe(this, new Observer<ArrayList<MoneyConfigModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<MoneyConfigModel.DataBean> dataBeans) {
                moneyList.clear();
                moneyList.addAll(dataBeans);
                rechargeAdapter.notifyDataSetChanged();
            }
        });

        // The row order must match the payWays array in orderPay, because the clicked position is
        // used directly as the index into it.
        ArrayList<RechargeBean> payTypes = new ArrayList<>();
        payTypes.add(new RechargeBean("余额支付", R.drawable.charge_ye));
        payTypes.add(new RechargeBean("微信支付", R.drawable.charge_wx));
        payTypes.add(new RechargeBean("支付宝支付", R.drawable.charge_zfb));
        RechargePayTypeAdapter payTypeAdapter = new RechargePayTypeAdapter(this, payTypes);
        mBind.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBind.mRlv.setAdapter(payTypeAdapter);
        payTypeAdapter.setonContetnclick(new RechargePayTypeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int position) {
                payTypeIndex = position;
            }
        });
    }

    private void initModel() {
        mViewModel.getUseCouponList().observe(this, new Observer<ArrayList<CouponModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<CouponModel.DataBean.RecordsBean> recordsBeans) {
                // While a coupon is picked, the label keeps the 已选1张 text written in
                // onActivityResult instead of showing the count.
                if (couponId == null) {
                    mBind.num.setText(recordsBeans.size() > 0 ? recordsBeans.size() + "张可用" : "暂无可用");
                }
            }
        });
        mViewModel.getDiscountPriceList().observe(this, new Observer<DiscountPriceModel.DataBean>() {
            @Override
            public void onChanged(DiscountPriceModel.DataBean dataBean) {
                // A reply for an amount no longer entered is dropped.
                if (dataBean.price != money() * 100) {
                    // For example, typing 5 and then 50 sends two requests. The reply for 5
                    // carries price 500, but money() * 100 is now 5000, so that reply is ignored.
                    return;
                }
                mBind.realTimeReturn.setText("-￥" + PreventUtil.whether0(dataBean.discountsPrice));
                mBind.btnPay.setText("立即支付 ￥" + PreventUtil.whether0(dataBean.practicalPrice));
            }
        });
        mViewModel.getOrderPayList().observe(this, new Observer<OrderPayModel.DataBean>() {
            @Override
            public void onChanged(OrderPayModel.DataBean dataBean) {
                // The order number is stored before paying, so paySuccess can pass it on and
                // closeOrder can close it.
                orderNo = dataBean.getOrderNo();
                // The branch follows payTypeIndex as it stands when the reply arrives, not as it
                // stood when the order was sent.
                if (payTypeIndex == 0) {
                    // 余额支付下单即扣款
                    paySuccess();
                } else if (payTypeIndex == 1) {
                    initWx(dataBean.getPayData());
                } else {
                    // Any index other than 0 or 1 takes the Alipay path.
                    initAli(dataBean.getPayData());
                }
            }
        });
    }

    /**
     * Asks for the coupons usable at the amount and the price after the picked coupon.
     */
    private void initPrice() {
        int money = money();
        // Old results are cleared first, so the labels stay blank while the amount is out of range
        // or a request is still pending.
        mBind.realTimeReturn.setText("");
        mBind.btnPay.setText("立即支付");
        // The coupon label is kept when a coupon is picked, because onActivityResult calls this
        // method and then writes its own text.
        if (couponId == null) {
            mBind.num.setText("");
        }
        // Nothing is requested for an empty field, for 0, for a negative amount, or for anything
        // above 1000, which includes unreadable input.
        if (money <= 0 || money > MAX_MONEY) {
            return;
        }
        CouponBean couponBean = new CouponBean();
        CouponBean.PageParamBean pageParamBean = new CouponBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        CouponBean.SearchOptionBean searchOptionBean = new CouponBean.SearchOptionBean();
        searchOptionBean.setStatus(1);
        // The coupon query uses the same scaled amount as the price request below, so 30 yuan
        // filters the coupons by 3000.
        searchOptionBean.setPrice(money * 100);
        searchOptionBean.setChargePileType("" + chargePileType);
        if (cityCode() != null) {
            searchOptionBean.setCityCode(cityCode());
        }
        couponBean.setPageParam(pageParamBean);
        couponBean.setSearchOption(searchOptionBean);
        // Each call sends two requests: the coupon query here and the discounted price below.
        mViewModel.onUseCoupon(GsonUtils.beanToString1(couponBean));

        Map<String, Object> map = new HashMap<>();
        map.put("price", money * 100);
        map.put("chargePileType", chargePileType);
        // Without a picked coupon, the price request carries no coupon id and prices the bare
        // amount.
        if (couponId != null) {
            map.put("userCouponId", couponId);
        }
        mViewModel.onDiscountPrice(JsonUtils.mapToJson(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data replaces the coupon. Backing out of the coupon
        // screen keeps the current coupon.
        if (requestCode == REQUEST_COUPON && resultCode == Activity.RESULT_OK && data != null) {
            couponId = data.getStringExtra("couponId");
            // This asks for the price with the new coupon. The label is written afterwards because
            // initPrice no longer clears it once couponId is set.
            initPrice();
            mBind.num.setText("已选1张");
        }
    }

    private void orderPay(int money) {
        // For example, picking the WeChat row, index 1, sends WX_APP.
        String[] payWays = {"BALANCE", "WX_APP", "ALI_APP"};
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("chargePileCode", chargePileCode);
        map.put("payWay", payWays[payTypeIndex]);
        // The amount is scaled by 100, the same scale the discount observer compares against.
        map.put("money", money * 100);
        if (couponId != null) {
            map.put("userCouponId", couponId);
        }
        if (cityCode() != null) {
            map.put("cityCode", cityCode());
        }
        mViewModel.OrderPay(JsonUtils.mapToJson(map));
    }

    /**
     * Paid: the station screens behind close (PlantDetailsActivity on "Finish", the terminal
     * screen through its static instance) and the success screen opens with the order.
     */
    private void paySuccess() {
        EventBus.getDefault().post("Finish");
        if (TerminalDetailsActivity.terminalDetailsActivity != null) {
            TerminalDetailsActivity.terminalDetailsActivity.finish();
        }
        // For balance payments this runs straight from the order reply, so orderNo is already set.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderId", orderNo);
        startActivity(intent);
        // Finishing here removes the pay screen from the back stack, so pressing back on the
        // success screen does not return to it.
        finish();
    }

    /**
     * The payment was left unpaid: its order is closed so that a new one can be placed.
     */
    private void closeOrder() {
        // This does nothing when there is no open order. It clears orderNo after the close
        // request, so a repeated cancel sends only one close.
        if (orderNo != null) {
            mViewModel.CloseOrder(orderNo);
            orderNo = null;
        }
    }

    private void initWx(String payData) {
        WeixinPayBean weixinPayBean = GsonUtils.json2Bean(payData, WeixinPayBean.class);
        WxLogin.initWx(this);
        // The receiver is registered on the first WeChat payment only; later attempts reuse it.
        if (wxPayReceiver == null) {
            wxPayReceiver = new WxPayReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, new IntentFilter(Common.WXPAY_CALLBACK_BROADCAST));
        }
        // If WeChat is not installed, the new order is closed right away, so the user can pick
        // another pay type and order again.
        WxLogin.payWx(this, weixinPayBean, new WxLogin.WxPayUtilsInterface() {
            @Override
            public void unInstalledWX() {
                ToastUtils.show("您未安装微信应用，请使用其他方式付款");
                closeOrder();
            }
        });
    }

    private class WxPayReceiver extends BroadcastReceiver {
        /**
         * Any type other than 1, including a missing extra, which reads as 0, counts as unpaid and
         * closes the order.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 微信支付回调：type 1 为支付成功
            if (intent.getIntExtra("type", 0) == 1) {
                paySuccess();
            } else {
                ToastUtils.show("支付已取消");
                closeOrder();
            }
        }
    }

    private void initAli(final String payInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result
        // travels back to the main thread as a message to aliPayHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // Selects the live Alipay environment before the payment starts.
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                aliPayHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only after a WeChat payment, so it is unregistered only in that
        // case.
        if (wxPayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        }
        super.onDestroy();
    }
}
