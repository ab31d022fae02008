/*
 * Shows one charging order. onCreate reads the order id from the intent, registers the details
 * observer and then requests the details. Each reply fills every text view on the screen at once.
 * The headline label comes from status(), which folds the order status and the charge status into
 * one word. The copy button copies the id from the intent, not the id shown on screen.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityOrderInfoBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.OrderDetailsModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.utils.CopyUtils;
import com.garvora.k9charge.utils.DateUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.StringUtil;

/**
 * 订单详情：订单 "orderId" 的状态、电站与终端、时间、电量和费用明细，可复制订单编号。
 */
public class OrderInfoActivity extends BaseActivity {

    private ActivityOrderInfoBinding mBind;
    private OrderViewModel mViewModel;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initUi and initModel because both of them use its views.
        // The root becomes the content view only at the end of onCreate.
        mBind = ActivityOrderInfoBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.setBaseListener(this);
        orderId = getIntent().getStringExtra("orderId");
        initUi();
        initModel();
        // This is sent after initModel, so the details observer is already in place when the reply
        // is posted.
        mViewModel.onOrderDetails(orderId);
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("订单详情");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the orderId extra from the intent. The toast appears only after
                // something has actually been copied.
                if (StringUtil.hasText(orderId)) {
                    CopyUtils.copyString(OrderInfoActivity.this, orderId);
                    ToastUtils.show("已复制");
                }
            }
        });
    }

    private void initModel() {
        mViewModel.getOrderDetailsList().observe(this, new Observer<OrderDetailsModel.DataBean>() {
            @Override
            public void onChanged(OrderDetailsModel.DataBean dataBean) {
                // The reply's two status codes are combined into one headline label by status().
                mBind.status.setText(status(dataBean.getOrderStatus(), dataBean.getChargeStatus()));
                mBind.orderNo.setText("订单编号：" + PreventUtil.whetherNull(dataBean.getOrderId()));
                mBind.address.setText(PreventUtil.whetherNull(dataBean.getStationName()) + " "
                        + PreventUtil.whetherNull(dataBean.getAddress()));
                mBind.terminalNo.setText("终端编号：" + PreventUtil.whetherNull(dataBean.getPortCode()));
                // The month label and the order time line below both come from the same order time
                // field.
                mBind.month.setText(DateUtils.getMonth1(dataBean.getOrderTime()));
                mBind.time.setText("下单时间：" + PreventUtil.whetherNull(dataBean.getOrderTime()));
                mBind.endTime.setText("结束时间：" + PreventUtil.whetherNull(dataBean.getEndTime()));
                mBind.hint1.setText("充电信息");
                mBind.chargeTime.setText(PreventUtil.whether(dataBean.getAllTime()) + "分钟");
                mBind.chargeLimit.setText(PreventUtil.whetherMileage(dataBean.getQuantity()) + "度");
                // The total amount appears twice: in this charge money row and in the sum line
                // further down.
                mBind.chargeMoney.setText(PreventUtil.whether0(dataBean.getAllMoney()) + "元");
                mBind.electricityMoney.setText(PreventUtil.whether0(dataBean.getElectricMoney()) + "元");
                mBind.serveMoney.setText(PreventUtil.whether0(dataBean.getServiceMoney()) + "元");
                mBind.money.setText("合计：￥" + PreventUtil.whether0(dataBean.getAllMoney()));
                // The prepaid amount is read from paymentMoney, which is a separate field from
                // allMoney used for the total above.
                mBind.orderHint.setText("预付" + PreventUtil.whether0(dataBean.getPaymentMoney()) + "元，未用完的金额已原路退回");
            }
        });
    }

    /**
     * The same reading of the two statuses as the order list rows.
     */
    static String status(int orderStatus, int chargeStatus) {
        // The checks run in order and the first match wins. An order status of 4 or 5 means failed
        // whatever the charge status is, so orderStatus 4 with chargeStatus 1 reads 交易失败, not 进行中.
        if (orderStatus == 4 || orderStatus == 5) {
            return "交易失败";
        }
        // Completed is tested before in progress, so orderStatus 2 with chargeStatus 1 gives 已完成.
        if (orderStatus == 2 || chargeStatus == 2 || chargeStatus == 6) {
            return "已完成";
        }
        if (chargeStatus == 1) {
            return "进行中";
        }
        if (chargeStatus == 3 || chargeStatus == 4) {
            return "待充电";
        }
        // Any charge status not matched above, such as 0 or 7, leaves the label empty.
        return chargeStatus == 5 ? "超时关闭" : "";
    }
}
