package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.VipModel;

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
        // Null beans are skipped; a null name or amount leaves the previous text in the recycled
        // row.
        VipModel.DataBean.RecordsBean.AppCouponInfoListBean bean = (VipModel.DataBean.RecordsBean.AppCouponInfoListBean) data;
        TextView describe = (TextView) vh.getViewById(R.id.describe);
        TextView num = (TextView) vh.getViewById(R.id.num);
        TextView money = (TextView) vh.getViewById(R.id.money);

        if (bean != null) {
            if (bean.conponName != null) {
                describe.setText(bean.conponName);

            }
            num.setText("*" + bean.couponNum + "张");

            if (bean.couponMoney != null) {
                // Integer division by 100 drops the fraction, e.g. 1550 shows as "15".
                money.setText(bean.couponMoney / 100 + "");
            }
        }
    }
}
