/*
 * Shows payment methods as radio rows, with one selection flag per position in a fixed eight-slot
 * array that starts with position 0 selected. A tap on an unselected row clears every flag,
 * selects that row, reports its position through onContetnclick and redraws the list. A tap on the
 * row already selected returns at once.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.bean.RechargeBean;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.List;

/**
 * 充值页面支付方式适配器
 */
public class RechargePayTypeAdapter extends BaseAdapter {

    /**
     * Indexed by row position, so the list may hold at most eight methods; a ninth row would throw
     * ArrayIndexOutOfBoundsException in bindData.
     */
    private boolean[] selected = {true, false, false, false, false, false, false, false};

    public interface onContetnclick {
        void onContetnclick(int position);
    }

    onContetnclick onContetnclick;

    public void setonContetnclick(RechargePayTypeAdapter.onContetnclick onContetnclick) {

        this.onContetnclick = onContetnclick;
    }

    public RechargePayTypeAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void bindData(Object obj, VH vh, final int position) {

        RechargeBean rechargeBean = (RechargeBean) obj;

        ImageView payTypeImage = vh.getViewById(R.id.pay_type_image);
        TextView payType = vh.getViewById(R.id.pay_type);
        RadioButton radioButton = vh.getViewById(R.id.pay_type_radio);

        radioButton.setChecked(selected[position]);

        payTypeImage.setImageResource(rechargeBean.getImg());
        payType.setText(rechargeBean.getTypename());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected[position]) {
                    // Skips both the callback and the refresh, so repeated taps on the current
                    // method do nothing.
                    return;
                } else {
                    for (int i = 0; i < selected.length; i++) {
                        selected[i] = false;
                    }
                    selected[position] = true;
                    onContetnclick.onContetnclick(position);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_recharge_pay_type;
    }

}
