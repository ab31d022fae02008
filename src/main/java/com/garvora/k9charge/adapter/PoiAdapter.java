/*
 * Renders map search results, one AMap PoiItem per row, and reports the PoiItem of a tapped row
 * through the onContetnclick listener. The constructor keeps the data list cast to ArrayList.
 * bindData reads each row from that list by position, not from the object passed in, so the
 * constructor's list must be an ArrayList of PoiItem.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**搜索结果适配器
 * */
public class PoiAdapter extends BaseAdapter {
    private ArrayList<PoiItem> mList;

    public PoiAdapter(Context context, List data) {
        super(context, data);
        mList = (ArrayList<PoiItem>) data;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        PoiItem poiItem=mList.get(position);

        TextView mAddress = vh.getViewById(R.id.address);
        TextView mName = vh.getViewById(R.id.name);
        TextView mNavi = vh.getViewById(R.id.navi);
        mName.setText(poiItem.getTitle());
        // The area name and snippet are joined with no separator between them.
        mAddress.setText(poiItem.getAdName() + poiItem.getSnippet());
        mNavi.setText(poiItem.getDistance() + "m");
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be registered through setonContetnclick before any row is
                // tapped.
                onContetnclick.onContetnclick(poiItem);
            }
        });
    }
    @Override
    protected int getLayout(int type) {
        return R.layout.item_poi;
    }

    /**
     * 定义接口点击事件
     */
    public interface onContetnclick {
        void onContetnclick(PoiItem poiItem);
    }

    onContetnclick onContetnclick;

    public void setonContetnclick(PoiAdapter.onContetnclick onContetnclick) {

        this.onContetnclick = onContetnclick;
    }

}
