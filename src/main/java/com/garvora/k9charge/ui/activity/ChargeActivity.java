/*
 * Drives one charging order from start to settlement. While the screen is in front and the order
 * is not finished, a runnable that posts itself again asks ChargeViewModel for the running order's
 * details every REFRESH_TIME ms. Each answer updates the figures and shows the start or end button
 * according to the status. Start and end go through a confirm dialog before reaching the view
 * model. An end answer or a finished status both lead to onFinished, which stops polling, notifies
 * other screens and asks for the settled order, whose answer turns the end button into a link to
 * the order page.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityChargeBinding;
import com.garvora.k9charge.dialog.EndChargeDialog;
import com.garvora.k9charge.dialog.FlameoutDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.OrderDetailsModel;
import com.garvora.k9charge.mvvm.model.UnderwayOrderDetailsModel;
import com.garvora.k9charge.mvvm.viewmodel.ChargeViewModel;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 充电页：订单 "orderId" 的启动、充电进度（打开期间定时刷新）、结束充电和结算结果。
 * Charge status of the order: 3 waiting to start, 1 charging, 2 finished, 5 closed.
 */
public class ChargeActivity extends BaseActivity {

    /**
     * 充电进度刷新间隔
     */
    public static final long REFRESH_TIME = 5000;

    private ActivityChargeBinding mBind;
    private ChargeViewModel mViewModel;
    /**
     * Read from the intent in onCreate; every request on this screen is keyed by it.
     */
    private String orderId;
    /**
     * Set once the order is seen finished, so the result is asked for and announced once.
     */
    private boolean finished;
    /**
     * Created on the main thread, so the runnable and the view updates it triggers run there.
     */
    private Handler handler = new Handler();
    /**
     * Fetches once, then schedules itself again, so a single post starts a chain that repeats
     * every 5000 ms until removeCallbacks drops the pending run.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mViewModel.onUnderwayOrderDetails(orderId);
            handler.postDelayed(this, REFRESH_TIME);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityChargeBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(ChargeViewModel.class);
        mViewModel.setBaseListener(this);
        orderId = getIntent().getStringExtra("orderId");
        initUi();
        initModel();
        setContentView(mBind.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once finished, polling is not restarted, so coming back from another screen does not
        // fetch a settled order again.
        if (!finished) {
            handler.post(refreshRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this, each resume would add a second chain and double the request rate; it also
        // stops requests while the screen is hidden.
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Builds the body for start and end: a map holding only orderId, turned into JSON by
     * JsonUtils.
     */
    private String orderJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        return JsonUtils.mapToJson(map);
    }

    private void initUi() {
        mBind.naviBar.title.setText("充电");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Both buttons stay hidden until the first details answer says which one the status
        // allows.
        mBind.btnStart.setVisibility(View.GONE);
        mBind.btnEnd.setVisibility(View.GONE);
        mBind.btnStart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 确认车辆已熄火后开始充电
                FlameoutDialog flameoutDialog = new FlameoutDialog();
                flameoutDialog.show(getSupportFragmentManager(), "FlameoutDialog");
                // The start request is sent from the dialog's callback, not from the button tap
                // itself.
                flameoutDialog.setonContetnclick(new FlameoutDialog.onContetnclick() {
                    @Override
                    public void onContetnclick() {
                        mViewModel.onOrderStart(orderJson());
                    }
                });
            }
        });
        mBind.btnEnd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EndChargeDialog endChargeDialog = new EndChargeDialog();
                endChargeDialog.show(getSupportFragmentManager(), "EndChargeDialog");
                endChargeDialog.setonContetnclick(new EndChargeDialog.onContetnclick() {
                    @Override
                    public void onContetnclick() {
                        mViewModel.onOrderEnd(orderJson());
                    }
                });
            }
        });
    }

    private void initModel() {
        mViewModel.getUnderwayList().observe(this, new Observer<UnderwayOrderDetailsModel.DataBean>() {
            @Override
            public void onChanged(UnderwayOrderDetailsModel.DataBean dataBean) {
                // The status drives both the buttons and the label; a status other than 1, 2, 3 or
                // 5 only updates the figures and hides both buttons.
                int status = PreventUtil.whether(dataBean.getStartChargeStatus());
                mBind.power.setText(PreventUtil.whether(dataBean.getBatteryPercentage()) + "%");
                mBind.quantity.setText(PreventUtil.whetherMileage(dataBean.getChargingQuantity()) + "度");
                mBind.chargeTime.setText(PreventUtil.whether(dataBean.getAllTime()) + "分钟");
                mBind.money.setText(PreventUtil.whether0(dataBean.getAllMoney()) + "元");
                mBind.payMoney.setText(PreventUtil.whether0(dataBean.getPayMoney()) + "元");
                mBind.btnStart.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
                mBind.btnEnd.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                if (status == 3) {
                    mBind.status.setText("待充电");
                } else if (status == 1) {
                    mBind.status.setText("充电中");
                } else if (status == 2) {
                    // No label is set here; the settled-order answer writes 充电完成 after onFinished
                    // has asked for it.
                    onFinished();
                } else if (status == 5) {
                    mBind.status.setText("订单超时关闭");
                    // Stops the current polling chain, since a closed order will not change.
                    handler.removeCallbacks(refreshRunnable);
                }
            }
        });
        mViewModel.getOrderStartList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.show("启动充电成功");
                // Fetches at once so the new status shows without waiting for the next 5-second
                // tick.
                mViewModel.onUnderwayOrderDetails(orderId);
            }
        });
        mViewModel.getOrderEndList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful end answer settles the screen even before polling reports status 2;
                // whichever comes first runs, and the finished flag ignores the other.
                onFinished();
            }
        });
        mViewModel.getOrderDetailsList().observe(this, new Observer<OrderDetailsModel.DataBean>() {
            @Override
            public void onChanged(OrderDetailsModel.DataBean dataBean) {
                mBind.status.setText("充电完成");
                // The figures are overwritten with the settled order's values, which come from
                // different getters (getQuantity, getPaymentMoney) than the running order's.
                mBind.quantity.setText(PreventUtil.whetherMileage(dataBean.getQuantity()) + "度");
                mBind.chargeTime.setText(PreventUtil.whether(dataBean.getAllTime()) + "分钟");
                mBind.money.setText(PreventUtil.whether0(dataBean.getAllMoney()) + "元");
                mBind.payMoney.setText(PreventUtil.whether0(dataBean.getPaymentMoney()) + "元");
                mBind.btnStart.setVisibility(View.GONE);
                mBind.btnEnd.setText("查看订单");
                mBind.btnEnd.setVisibility(View.VISIBLE);
                // Replaces the end-charge listener, so from now on the button opens the order page
                // instead of the end dialog.
                mBind.btnEnd.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent(ChargeActivity.this, OrderInfoActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        // Closes the charge screen, so going back from the order page does not
                        // return here.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The charge has ended: refreshing stops, the order list closes (OrderActivity listens for
     * "orderFinish"), balance and Me screens reload (the app broadcast), and the settled order is
     * asked for.
     */
    private void onFinished() {
        // Both the status-2 answer and the end answer call this, and a later details answer could
        // still report 2, so only the first call does any work.
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(refreshRunnable);
        EventBus.getDefault().post("orderFinish");
        sendBroadcast(new Intent("com.garvora.k9charge"));
        // Its answer reaches the getOrderDetailsList observer in initModel.
        mViewModel.onOrderDetails(orderId);
    }
}
