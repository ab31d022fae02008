/*
 * Binds unused coupon records into rows showing the coupon name, the amount and an expiry line
 * that carries a "valid until" label.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.StringUtil;

import java.util.List;

public class NoUseCouponAdapter extends BaseAdapter {

    public NoUseCouponAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_no_use_coupon;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        CouponModel.DataBean.RecordsBean bean = (CouponModel.DataBean.RecordsBean) mData;

        TextView status = vh.getViewById(R.id.status);
        TextView name = vh.getViewById(R.id.name);
        TextView time = vh.getViewById(R.id.time);
        TextView money = vh.getViewById(R.id.money);

        // Each field is written only when it has text, so a null bean or an empty field leaves
        // that view as it was.
        if (bean != null) {
            if (StringUtil.hasText(bean.couponName)) {
                name.setText(bean.couponName);
            }
            if (StringUtil.hasText(bean.couponMoney)) {
                // couponMoney is parsed as a whole number, so a value such as "5.5" throws
                // NumberFormatException here.
                money.setText(PreventUtil.whether0(Integer.valueOf(bean.couponMoney)) + "");
            }
            if (StringUtil.hasText(bean.effectStopTime)) {
                time.setText("有效期至：" + bean.effectStopTime);
            }
        }


    }
}
