/*
 * Binds transaction records into balance-history rows showing the time, a description, the payment
 * method and a signed, coloured amount. Each raw field passes through a PreventUtil helper before
 * it is shown.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.TransacationDetailModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class MyBalanceAdapter extends BaseAdapter {

    private Context context;

    public MyBalanceAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_my_balance;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        TransacationDetailModel.DataBean bean = (TransacationDetailModel.DataBean) mData;
        TextView detail = vh.getViewById(R.id.detail);
        TextView money = vh.getViewById(R.id.money);
        TextView time = vh.getViewById(R.id.time);
        TextView name = vh.getViewById(R.id.name);
        time.setText(PreventUtil.whetherNull(bean.getCreatedTime()));
        name.setText(PreventUtil.whetherNull(bean.getBusinessDesc()));
        // Only two pay types are matched against Common constants: WeChat Pay and Alipay. Every
        // other value is labelled as a balance payment.
        detail.setText(PreventUtil.whether(bean.getPayType()) == Common.WX_PAY ? "微信支付" :
                PreventUtil.whether(bean.getPayType()) == Common.ALI_PAY ? "支付宝支付" : "余额支付");

        // Only the consume business type counts as money going out, shown with a minus sign in
        // grey. Every other business type counts as income, shown with a plus sign in orange.
        if (bean.getBusinessType() == Common.CONSUME_MONEY) {
            money.setText("-" + PreventUtil.whether0(bean.getMoney()));
            money.setTextColor(context.getResources().getColor(R.color.colorGray2));
        } else {
            money.setText("+" + PreventUtil.whether0(bean.getMoney()));
            money.setTextColor(context.getResources().getColor(R.color.colorOrangeFC));
        }

    }
}
