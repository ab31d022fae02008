package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.StringUtil;

import java.util.ArrayList;

/**
 * 使用优惠券Adapter
 */
public class UseCouponAdapter extends BaseAdapter{

    /**
     * This keeps the same list reference that was passed to the base adapter.
     */
    ArrayList<CouponModel.DataBean.RecordsBean> list;
    /**
     * Set through setType(int). The visibility is applied on the next bind, so
     * existing rows only change after a refresh.
     */
    private int type = 1;//1，显示选择框  其他，隐藏     给个默认值
    UseCouponAdapter.onContetnclick onContetnclick;
    public interface onContetnclick{
        void onContetnclick(int position, Integer couponMoney, String id);
    }
    public UseCouponAdapter(Context context, ArrayList<CouponModel.DataBean.RecordsBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected void bindData(Object data, VH holder, final int position) {
        final CouponModel.DataBean.RecordsBean bean = (CouponModel.DataBean.RecordsBean) data;
        TextView status = holder.getViewById(R.id.status);//优惠券Or折扣券
        TextView name = holder.getViewById(R.id.name);//名称
        TextView time = holder.getViewById(R.id.time);//有效期至
        TextView money = holder.getViewById(R.id.money);//金额Or折扣
        TextView hint1 = holder.getViewById(R.id.hint1);//扣除充电费用
        CheckBox selectRadio = holder.getViewById(R.id.select_radio);//选择框

        if (type == 1) {
            selectRadio.setVisibility(View.VISIBLE);
        } else {
            selectRadio.setVisibility(View.GONE);
        }
        // bean is used here before the null check below, so that check cannot protect this line.
        selectRadio.setChecked(bean.isSelect());
        if (bean != null) {
            if (StringUtil.hasText(bean.couponName)) {
                name.setText(bean.couponName);
            } else {
                name.setText("");
            }
            // A discount coupon (couponType 1) shows couponDiscount whatever couponMoney holds;
            // a money coupon shows couponMoney when it has text, else nothing.
            if (bean.couponType == 1) {
                hint1.setVisibility(View.GONE);
                money.setText(PreventUtil.whether0(Integer.valueOf(bean.couponDiscount)) +"折");
            } else if (StringUtil.hasText(bean.couponMoney)) {
                hint1.setVisibility(View.VISIBLE);
                money.setText(""+PreventUtil.whether0(Integer.valueOf(bean.couponMoney)));
            } else {
                money.setText("");
            }
            if (StringUtil.hasText(bean.effectStopTime)) {
                time.setText("有效期至：" +bean.effectStopTime);
            } else {
                time.setText("");
            }
        }

        selectRadio.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The money is parsed again on click. A discount coupon has no money of its own
                // and reports 0; the payment screen asks the server what it takes off.
                onContetnclick.onContetnclick(position, bean.couponType == 1 ? 0 : (int) PreventUtil.whether0(Integer.valueOf(bean.couponMoney)), bean.id);
            }
        });
    }
    /**
     * A value of 1 shows the select box.
     */
    public void setType(int type) {
        this.type = type;

    }
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
    @Override
    protected int getLayout(int type) {
        return R.layout.item_use_coupon;
    }
}
