/*
 * Shows a list of selectable search distances in a popup and reports taps through onContetnclick.
 * The host stores the current choice with setDistance. Each bind compares that choice with the
 * row's distance and styles the row green on a match and gray otherwise. A tap only calls back
 * with the row's int distance; it does not move the highlight itself.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.DistancesModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

/**查看距离弹窗适配器*/
public class PopuAdapter extends BaseAdapter {

    /**
     * Must be set through setDistance before the first bind, since bindData calls equals on it.
     */
    private String distance;//已经选中的距离
    /**
     * 定义接口点击事件
     */
    public interface onContetnclick {
        void onContetnclick(int distance);
    }

    onContetnclick onContetnclick;
    private Context context;

    public PopuAdapter(Context context, List data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void bindData(Object datas, VH vh, int position) {
        DistancesModel.DataBean bean=(DistancesModel.DataBean)datas;
        TextView tv=  vh.getViewById(R.id.text);
        // The shown text goes through PreventUtil.whetherMileage2, while the comparison below uses
        // the raw value.
        tv.setText(PreventUtil.whetherMileage2(bean.getDistance()));
        // The distance is compared as text, so setDistance must pass the same form as getDistance()
        // plus "".
        if (distance.equals(bean.getDistance()+"")){
            tv.setTextColor(context.getResources().getColor(R.color.colorGreen41));
            tv.setBackgroundResource(R.drawable.shape_green_14);
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.colorGray93));
            tv.setBackgroundResource(R.drawable.border_gray_14);

        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener from setonContetnclick. Moving the highlight to the tapped row
                // takes a setDistance call and a refresh from outside this adapter.
                onContetnclick.onContetnclick(bean.getDistance());

            }
        });
    }

    public void setDistance(String distance) {
        this.distance=distance;
    }


    @Override
    protected int getLayout(int type) {
        return R.layout.item_popu;
    }


    public void setonContetnclick(PopuAdapter.onContetnclick onContetnclick) {

        this.onContetnclick = onContetnclick;
    }

}
