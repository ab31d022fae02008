/*
 * Binds one time-of-use pricing period per row. Each row shows the electricity and service unit
 * prices, the period's charge, its start and end time, a hint only for the active period, and a
 * coloured ring label for the tariff band. getBillingType values 1 to 4 map in order to 尖, 峰, 平
 * and 谷, each with its own ring drawable and text colour.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.PriceDetailsModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class PriceDetailsAdapter extends BaseAdapter {
    private Context context;

    public PriceDetailsAdapter(Context context, List data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void bindData(Object datas, VH vh, int position) {
        PriceDetailsModel.DataBean bean= (PriceDetailsModel.DataBean) datas;
        TextView status =vh.getViewById(R.id.status);
        TextView detail=vh.getViewById(R.id.detail);
        TextView money=vh.getViewById(R.id.money);
        TextView time=vh.getViewById(R.id.time);
        TextView hint=vh.getViewById(R.id.hint);

        // Builds text of the form 电费<price>/度，服务费<service price>元/度, and each number passes
        // through PreventUtil.whether0 first.
        String detailStr="电费"+PreventUtil.whether0(bean.getPrice())+ "/度" + "，服务费" + PreventUtil.whether0(bean.getServicePrice())
                + "元/度";
        detail.setText(detailStr);
        money.setText(PreventUtil.whether0(bean.getChargePrice())+"元");
        // Start and end times are shown as returned, joined by a hyphen.
        time.setText(bean.getStartTime() + "-" + bean.getEndTime());

        // Only activeStatus 1 shows the hint; GONE also removes its space from the layout.
        hint.setVisibility(bean.getActiveStatus() == 1 ? View.VISIBLE : View.GONE);

        switch (bean.getBillingType()) {
            case 1:
                status.setBackgroundResource(R.drawable.circular_ring_red);
                status.setTextColor(context.getResources().getColor(R.color.colorRedCD));
                status.setText("尖");
                break;
            case 2:
                status.setBackgroundResource(R.drawable.circular_ring_pink);
                status.setTextColor(context.getResources().getColor(R.color.colorPinkE1));
                status.setText("峰");
                break;
            case 3:
                status.setBackgroundResource(R.drawable.circular_ring_orange);
                status.setTextColor(context.getResources().getColor(R.color.colorYellowFF_gray));
                status.setText("平");
                break;
            case 4:
                status.setBackgroundResource(R.drawable.circular_ring_green);
                status.setTextColor(context.getResources().getColor(R.color.colorGreen41));
                status.setText("谷");
                break;
            // Any other billing type leaves the status view's text, background and colour as they
            // were.
            default:
                break;
        }

    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_price_details;
    }

}
