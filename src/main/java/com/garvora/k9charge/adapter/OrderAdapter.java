/*
 * Binds charging orders into rows whose icon, status text and two labelled fields depend first on
 * the order status and then, for open orders, on the charge status. Rows waiting to charge (charge
 * status 3 or 4) also show a countdown. The first such bind posts a CancelRunable that, every
 * second, recomputes the time left from userTime, stores it in countdownText and refreshes the
 * list, then calls onItem when five minutes have passed. Because each bind copies countdownText
 * into the row, the text survives recycling; call remove() to stop the ticks.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.utils.DateUtils;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    onContetnclick onContetnclick;
    /**
     * This field becomes non-null once a countdown has been posted. It stays set after the
     * countdown ends, so later binds never start a second one.
     */
    private CancelRunable runnable;
    /**
     * The time view of the charge status 3 or 4 row, which the countdown writes to.
     */
    private TextView time;
    /**
     * getHandler creates this on first use, using the calling thread's Looper. That is the main
     * thread when bindData triggers it.
     */
    private Handler countdownHandler;
    /**
     * Set only for charge states 3 and 4; CancelRunable reads it to work out the remaining wait.
     */
    private String userTime = "";
    /**
     * The countdown's last text, which the charge status 3 or 4 row shows whichever holder binds it.
     */
    private String countdownText = "";
    private Context context;

    public void setonContetnclick(OrderAdapter.onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    public Handler getHandler() {
        if (countdownHandler == null) {
            countdownHandler = new Handler();
        }

        return countdownHandler;
    }

    public OrderAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_order;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        OrderModel.DataBean.RecordsBean bean = (OrderModel.DataBean.RecordsBean) mData;
        TextView status = vh.getViewById(R.id.status);
        TextView detail = vh.getViewById(R.id.detail);
        TextView name = vh.getViewById(R.id.name);
        TextView order_time = vh.getViewById(R.id.order_time);
        TextView end_time = vh.getViewById(R.id.end_time);
        TextView hint = vh.getViewById(R.id.hint);
        TextView hint1 = vh.getViewById(R.id.hint1);
        ImageView img = vh.getViewById(R.id.img);
        ((TextView) vh.getViewById(R.id.time)).setText("");
        name.setText(PreventUtil.whetherNull(bean.getStationName()));
        // Lost and closed orders show the payment amount in orange, then the order time. The
        // charge-status switch runs only for orders that are none of lost, closed or ended.
        if (bean.getOrderStatus() == Common.ORDER_LOSE || bean.getOrderStatus() == Common.ORDER_CLOSE) {
            img.setBackgroundResource(R.drawable.green_car);
            status.setText("交易失败");
            hint.setText("下单金额");
            hint1.setText("下单时间");
            order_time.setText(PreventUtil.whether0(bean.getPaymentMoney()) + "元");
            end_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
            order_time.setTextColor(context.getResources().getColor(R.color.colorOrangeFFA));
        } else if (bean.getOrderStatus() == Common.ORDER_END) {
            img.setBackgroundResource(R.drawable.gray_tick);
            status.setText("已完成");
            hint.setText("下单时间");
            hint1.setText("结束时间");
            order_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
            order_time.setTextColor(context.getResources().getColor(R.color.colorGray2));
            end_time.setText(PreventUtil.whetherNull(bean.getEndTtime()));
        } else {
            // Charge statuses 2 and 6 display as completed, like an ended order. Statuses 3 and 4
            // display as waiting, and 5 as closed on timeout.
            switch (bean.getChargeStatus()) {
                case 1:
                    img.setBackgroundResource(R.drawable.green_time);
                    status.setText("进行中");
                    hint.setText("下单时间");
                    hint1.setText("已充电");
                    order_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
                    order_time.setTextColor(context.getResources().getColor(R.color.colorGray2));
                    end_time.setText(PreventUtil.whetherMileage(bean.getQuantity()) + "");
                    break;
                case 2:
                case 6:
                    img.setBackgroundResource(R.drawable.gray_tick);
                    status.setText("已完成");
                    hint.setText("下单时间");
                    hint1.setText("结束时间");
                    order_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
                    order_time.setTextColor(context.getResources().getColor(R.color.colorGray2));
                    end_time.setText(PreventUtil.whetherNull(bean.getEndTtime()));
                    break;
                case 3:
                case 4:
                    img.setBackgroundResource(R.drawable.green_car);
                    status.setText("待充电");
                    hint.setText("下单金额");
                    hint1.setText("下单时间");
                    // When several rows are waiting, the last one bound sets this value, so the
                    // countdown follows that row's order time.
                    userTime = bean.getOrderTime();
                    order_time.setText(PreventUtil.whether0(bean.getPaymentMoney()) + "");
                    end_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
                    order_time.setTextColor(context.getResources().getColor(R.color.colorOrangeFFA));
                    // This points the countdown at this holder's view. Each tick's
                    // notifyDataSetChanged rebinds the rows and points the field again.
                    time = vh.getViewById(R.id.time);
                    time.setText(countdownText);
                    // One countdown per adapter: its ticks rebind the rows, which must not start
                    // another.
                    if (runnable == null) {
                        runnable = new CancelRunable();
                        getHandler().post(runnable);
                    }
                    break;
                case 5:
                    img.setBackgroundResource(R.drawable.green_car);
                    status.setText("超时关闭");
                    hint.setText("下单时间");
                    hint1.setText("关闭时间");
                    order_time.setTextColor(context.getResources().getColor(R.color.colorGray2));
                    order_time.setText(PreventUtil.whetherNull(bean.getOrderTime()));
                    end_time.setText(DateUtils.getMinute(bean.getOrderTime(), 5));
                    break;
            }
        }
        vh.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The listener receives the order id together with both statuses, so it can decide
                // which screen to open.
                onContetnclick.onContetnclick(bean.getOrderId(), bean.getChargeStatus(), bean.getOrderStatus());
            }
        });
    }

    /**
     * Stops the countdown; it has no effect if none was started.
     */
    public void remove() {
        getHandler().removeCallbacks(runnable);
    }

    public interface onContetnclick {
        void onContetnclick(String orderId, int chargeStatus, int orderStatus);

        void onItem();
    }

    // Counts down the five-minute window after the order time, once per second.
    private class CancelRunable implements Runnable {
        @Override
        public void run() {
            runnable = this;
            // For example, an order placed 100 s ago gives useTime 100 and wiatTime 300 - 100 =
            // 200. The row then shows "3:20" before the closing text.
            long time = DateUtils.dateToStamplong(userTime);
            long nowStamp = DateUtils.getNowStamp();
            long wholeTime = 5 * 60;
            long useTime = (nowStamp - time) / 1000;
            long wiatTime = wholeTime - useTime;
            // While time remains, the task re-posts itself one second later. Once none remains it
            // does not re-post, which ends the loop, and tells the listener through onItem.
            if (wiatTime > 0) {
                if (OrderAdapter.this.time != null) {
                    countdownText = String.format("%d:%02d秒后订单关闭", wiatTime / 60, wiatTime % 60);
                    OrderAdapter.this.time.setText(countdownText);
                    // This refreshes every row so that the waiting row is rebound and picks up the
                    // new countdownText.
                    notifyDataSetChanged();
                }
                getHandler().postDelayed(this, 1000);
            } else {
                onContetnclick.onItem();
            }
        }
    }
}
