/*
 * Lists address search results from SearchAddressModel, showing each entry's name and address. On
 * a tap it hands an AddressBean built from the entry's city code, city name and coordinates to the
 * onContetnclick listener.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.SearchAddressModel;

import java.util.List;

/**
 * Selective Address Adapter
 */

public class SearchAddressAdapter extends BaseAdapter {


    public SearchAddressAdapter(Context context, List data) {
        super(context,data);
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        // Items are cast to SearchAddressModel.DataBean, so the data list must hold only those.
        SearchAddressModel.DataBean bean = (SearchAddressModel.DataBean)data;
        TextView titile =  vh.getViewById(R.id.title);
        TextView content =  vh.getViewById(R.id.content);
        TextView distance =  vh.getViewById(R.id.distance);
        titile.setText(bean.name);
        content.setText(bean.address);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates go through Double.valueOf only at tap time, so a value it cannot
                // convert fails on the tap, not on the bind.
                onContetnclick.onContetnclick(new AddressBean(bean.cityCode,bean.cityName,Double.valueOf(bean.latitude),Double.valueOf(bean.longitude)));
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_select_address;
    }

    public interface onContetnclick{
        void onContetnclick(AddressBean addressBean);
    }
    onContetnclick onContetnclick;
    /**
     * Has to be called before any row is tapped, since the click handler uses it without a check.
     */
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
