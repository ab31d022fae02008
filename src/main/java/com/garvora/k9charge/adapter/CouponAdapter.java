/*
 * Binds each coupon bean to one item_coupon row with three text views: the coupon name, a count
 * prefixed by "*" and suffixed by 张, and the amount formatted by PreventUtil.div. Each list
 * element must be that nested VipModel coupon type, or the cast in bindData throws.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.VipModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    public CouponAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_coupon;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        // Null beans are skipped; a null name or amount clears its text in the recycled row.
        VipModel.DataBean.RecordsBean.AppCouponInfoListBean bean = (VipModel.DataBean.RecordsBean.AppCouponInfoListBean) data;
        TextView describe = vh.getViewById(R.id.describe);
        TextView num = vh.getViewById(R.id.num);
        TextView money = vh.getViewById(R.id.money);

        // A null bean leaves all three views holding whatever text the recycled row last showed.
        if (bean != null) {
            if (bean.conponName != null) {
                describe.setText(bean.conponName);

            } else {
                describe.setText("");
            }
            // A count of 3 shows as "*3张"; the count is always written, even when the name or
            // amount is missing.
            num.setText("*" + bean.couponNum + "张");

            if (bean.couponMoney != null) {
                // Fen to yuan, keeping the fraction: 1550 shows as "15.5", 500 as "5".
                money.setText(PreventUtil.div(bean.couponMoney));
            } else {
                money.setText("");
            }
        }
    }
}
