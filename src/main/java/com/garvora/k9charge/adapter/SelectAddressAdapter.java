/*
 * Lists map POI search results in the item_select_address layout. On a tap it passes both the raw
 * PoiItem and an AddressBean of its city code, city name and coordinates to the onContetnclick
 * listener.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.garvora.k9charge.R;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.List;

/**
 * Selective Address Adapter
 */

public class SelectAddressAdapter extends BaseAdapter {


    public SelectAddressAdapter(Context context, List data) {
        super(context,data);
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        // Items are cast to PoiItem, so the data list must hold only those.
        PoiItem item = (PoiItem)data;
        TextView titile =  vh.getViewById(R.id.title);
        TextView content =  vh.getViewById(R.id.content);
        TextView distance =  vh.getViewById(R.id.distance);
        titile.setText(item.getTitle());
        // Area name and snippet are joined with no separator between them.
        content.setText(item.getAdName()+item.getSnippet());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item needs a LatLonPoint; its coordinates are read only when the row is
                // tapped.
                onContetnclick.onContetnclick(item,new  AddressBean(item.getCityCode(),item.getCityName(),item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude()));
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_select_address;
    }

    public interface onContetnclick{
        void onContetnclick(PoiItem poiItem,AddressBean addressBean);
    }
    onContetnclick onContetnclick;
    /**
     * Must be set before the first tap.
     */
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
