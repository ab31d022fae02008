/*
 * Binds shareable coupons into item_share_coupon rows: discount amount, coupon name and the cities
 * where the coupon can be used. Each text field is cleared when its value is empty.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ServiceQuestionTagsModel;
import com.garvora.k9charge.mvvm.model.ShareCouponModel;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.StringUtil;

import java.util.List;

/**
 * ShareCouponAdapter
 */

public class ShareCouponAdapter extends BaseAdapter {
    Context context;
    List<ShareCouponModel.DataBean> list;
    public ShareCouponAdapter(Context context, List data) {
        super(context,data);
        this.context=context;
    }

    @Override
    protected void bindData(Object data, VH vh,  int position) {
        // Items are cast to ShareCouponModel.DataBean, so the data list must hold only those.
        ShareCouponModel.DataBean bean=(ShareCouponModel.DataBean)data;
        TextView discountMoney =  vh.getViewById(R.id.discountMoney);
        TextView couponName =  vh.getViewById(R.id.couponName);
        TextView couponEndTime =  vh.getViewById(R.id.couponEndTime);
        TextView couponCanUseCity =  vh.getViewById(R.id.couponCanUseCity);
        // A null item leaves all four views as they were, since none of them is touched.
        if(bean!=null){
            discountMoney.setText(PreventUtil.div(bean.getCouponMoney()));
            // An empty name or city clears the field, so a recycled row keeps no earlier text.
            if(!StringUtil.isEmpty(bean.getConponName())){
                couponName.setText(bean.getConponName());
            }else{
                couponName.setText("");
            }
            if(!StringUtil.isEmpty(bean.getUseCityName())){
                // The city name follows a label reading available cities.
                couponCanUseCity.setText("可用城市:"+bean.getUseCityName());
            }else{
                couponCanUseCity.setText("");
            }
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_share_coupon;
    }
    public interface onItemClick{
        void onItem(ServiceQuestionTagsModel.DataBean bean);
    }
    onItemClick onItemClick;
    public void onItemClick(onItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
}
