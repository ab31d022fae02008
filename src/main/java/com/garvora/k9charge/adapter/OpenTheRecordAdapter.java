/*
 * Binds opened-gift records into rows showing the discount price after a yuan sign, a formatted
 * open time and the gift name.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.GiftListModel;
import com.garvora.k9charge.utils.DateUtils;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class OpenTheRecordAdapter extends BaseAdapter {

    public OpenTheRecordAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_open_the_record;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        GiftListModel.DataBean.RecordsBean bean = (GiftListModel.DataBean.RecordsBean) mData;

        TextView money = vh.getViewById(R.id.money);
        TextView time = vh.getViewById(R.id.time);
        TextView name = vh.getViewById(R.id.name);

        // discountPrice is a string parsed with Integer.valueOf, so null or non-integer text
        // throws here instead of showing a value.
        money.setText("￥" + PreventUtil.whether0(Integer.valueOf(bean.discountPrice)));
        time.setText(DateUtils.getMonth1(bean.openTime));
        name.setText(bean.giftName);


    }
}
