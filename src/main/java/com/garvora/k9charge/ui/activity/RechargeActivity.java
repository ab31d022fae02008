/*
 * Tops up the balance. The amount comes from a preset grid for the city or from the text field,
 * and money() checks it against 1 to 5000. The pay button sends the amount with the chosen pay way
 * through the view model. The order pay observer hands the pay data to WeChat or Alipay. WeChat
 * reports back through a local broadcast receiver registered in onCreate, Alipay through a message
 * to aliPayHandler, and either leads to paySuccess on success. An unpaid attempt only shows a
 * toast.
 */
package com.garvora.k9charge.ui.activity;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.RechargeAdapter;
import com.garvora.k9charge.adapter.RechargePayTypeAdapter;
import com.garvora.k9charge.bean.RechargeBean;
import com.garvora.k9charge.bean.WeixinPayBean;
import com.garvora.k9charge.common.AliPayResult;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityRechargeBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.MoneyConfigModel;
import com.garvora.k9charge.mvvm.model.OrderPayModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.wxapi.WxLogin;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 余额充值：城市的充值金额或自填金额，微信或支付宝支付，支付成功后进入充值成功页
 * **/
public class RechargeActivity extends BaseActivity {

    /**
     * This is the what code of the Alipay result message sent to aliPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 自填金额上限（元）
     */
    private static final int MAX_MONEY = 5000;

    private ActivityRechargeBinding mBind;
    private OrderPayViewModel mViewModel;
    private RechargeAdapter rechargeAdapter;
    /**
     * The adapter shares this list object, which the money observer refills in place.
     */
    private ArrayList<MoneyConfigModel.DataBean> list;
    /**
     * 支付方式：0 微信，1 支付宝
     */
    private int payTypeIndex = 0;
    /**
     * 列表中选中的金额（元），-1 为自填
     */
    private int selectMoney = -1;
    /**
     * The receiver is registered in onCreate and unregistered in onDestroy, so it covers the
     * screen's whole life.
     */
    private WxPayReceiver wxPayReceiver;

    /**
     * The handler is created along with the activity on the main thread, so handleMessage runs
     * there.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功，其余按未支付处理
                if ("9000".equals(payResult.getResultStatus())) {
                    paySuccess();
                } else {
                    // This only shows a toast; the screen stays open so the user can try again.
                    ToastUtils.show("支付已取消");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityRechargeBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(OrderPayViewModel.class);
        mViewModel.setBaseListener(this);
        initUi();
        initRlv();
        initModel();
        // Registered before the first request, so the receiver is in place before any WeChat
        // payment starts.
        registWxPayReceiver();
        mViewModel.getMoney(getCityCode());
        setContentView(mBind.getRoot());
    }

    private String getCityCode() {
        // Unlike PayActivity.cityCode(), any non-null stored value is used, even an empty one. The
        // geocoded city code is only a fallback when the stored value is null.
        String cityCode = (String) AppContext.getMap().get("cityCode");
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (cityCode == null && regeocodeAddress != null) {
            cityCode = regeocodeAddress.getCityCode();
        }
        return cityCode;
    }

    private void initUi() {
        mBind.naviBar.title.setText("余额充值");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // The hint text follows MAX_MONEY, so changing the limit also updates the message.
        mBind.warning.setText("单笔充值金额为1-" + MAX_MONEY + "元");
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
                // 自填金额时取消金额列表的选中
                if (!String.valueOf(selectMoney).equals(s.toString())) {
                    // For example, a grid click on 100 sets selectMoney to 100 and then the text
                    // "100", which matches, so the grid selection stays. Editing the text to 1000
                    // resets it.
                    selectMoney = -1;
                    rechargeAdapter.setTypeIndex(10);
                    rechargeAdapter.notifyDataSetChanged();
                }
                // This is called only for its side effect of showing or hiding the range tip; the
                // returned value is dropped.
                money();
            }
        });
        mBind.btnPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // money() returns 0 both for an empty field and for any amount outside 1 to
                // MAX_MONEY, so one check covers both cases.
                int money = money();
                if (money <= 0) {
                    ToastUtils.show("请选择或输入充值金额");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Index 0 is the first pay type row, WeChat; any other index pays with Alipay.
                map.put("payWay", payTypeIndex == 0 ? "WX_APP" : "ALI_APP");
                // The amount is scaled by 100: 200 yuan is sent as 20000.
                map.put("money", money * 100);
                mViewModel.Recharge(JsonUtils.mapToJson(map));
            }
        });
    }

    /**
     * 输入框中的充值金额（元）；为空或不在 1 到 MAX_MONEY 之间时返回 0，不在范围内时显示提示
     */
    private int money() {
        String s = mBind.etInput.getText().toString().trim();
        // Allowing at most nine digits keeps parseInt below the int limit and rejects signs,
        // spaces and decimals. "6000" parses but fails the range check, while "12.5" becomes 0.
        int money = s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0;
        boolean valid = money >= 1 && money <= MAX_MONEY;
        // The tip shows for any non-empty text that is not a valid amount, so "6000" or "0" shows
        // it and an empty field hides it.
        mBind.mLl.setVisibility(valid || s.isEmpty() ? View.GONE : View.VISIBLE);
        return valid ? money : 0;
    }

    private void initRlv() {
        list = new ArrayList<>();
        mBind.mRlvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, list);
        mBind.mRlvMoney.setAdapter(rechargeAdapter);
        rechargeAdapter.setonContetnclick(new RechargeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int money) {
                selectMoney = money;
                // This triggers afterTextChanged, which keeps the grid selection because the text
                // equals selectMoney.
                mBind.etInput.setText(String.valueOf(money));
            }
        });

        ArrayList<RechargeBean> payTypes = new ArrayList<>();
        payTypes.add(new RechargeBean("微信支付", R.drawable.charge_wx));
        payTypes.add(new RechargeBean("支付宝支付", R.drawable.charge_zfb));
        mBind.mRlv.setLayoutManager(new LinearLayoutManager(this));
        RechargePayTypeAdapter payTypeAdapter = new RechargePayTypeAdapter(this, payTypes);
        mBind.mRlv.setAdapter(payTypeAdapter);
        payTypeAdapter.setonContetnclick(new RechargePayTypeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int position) {
                payTypeIndex = position;
            }
        });
    }

    private void initModel() {
        mViewModel.getMoneyConfigList().observe(this, new Observer<ArrayList<MoneyConfigModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<MoneyConfigModel.DataBean> dataBeans) {
                list.clear();
                list.addAll(dataBeans);
                rechargeAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getOrderPayList().observe(this, new Observer<OrderPayModel.DataBean>() {
            @Override
            public void onChanged(OrderPayModel.DataBean dataBean) {
                // payTypeIndex is read when the reply arrives, so the way picked at that moment
                // decides which flow starts.
                if (payTypeIndex == 0) {
                    initWx(dataBean.getPayData());
                } else {
                    initAli(dataBean.getPayData());
                }
            }
        });
    }

    private void paySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // The success screen gets type 1 instead of an order id.
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    private void initWx(String payData) {
        WeixinPayBean weixinPayBean = GsonUtils.json2Bean(payData, WeixinPayBean.class);
        WxLogin.initWx(this);
        WxLogin.payWx(this, weixinPayBean, new WxLogin.WxPayUtilsInterface() {
            @Override
            public void unInstalledWX() {
                // This only shows a toast; the user can switch to Alipay and tap pay again.
                ToastUtils.show("您未安装微信应用，请使用其他方式付款");
            }
        });
    }

    private void registWxPayReceiver() {
        IntentFilter filter = new IntentFilter(Common.WXPAY_CALLBACK_BROADCAST);
        wxPayReceiver = new WxPayReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, filter);
    }

    //    微信支付回调，type 1 为支付成功
    private class WxPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type extra reads as 0 and counts as not paid.
            if (intent.getIntExtra("type", 0) == 1) {
                paySuccess();
            } else {
                ToastUtils.show("支付已取消");
            }
        }
    }

    /**
     * 支付宝支付：payV2 会阻塞，放在子线程中调用，结果经 aliPayHandler 回到主线程
     */
    private void initAli(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // Selects the live Alipay environment before each payment.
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
        // The receiver is unregistered unconditionally because onCreate always registers it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }
}
