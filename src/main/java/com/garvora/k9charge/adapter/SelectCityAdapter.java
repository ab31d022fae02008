/*
 * Shows cities grouped under headers: each outer row is one SelectCityModel.DataBean, with its seq
 * as the title and a nested vertical list of its areas. The outer adapter reads rows from its own
 * list by position rather than from the data argument, and counts rows from that list too. A tap
 * on any nested city goes to the one onContetnclick listener held by the outer adapter, with the
 * area's name and city code.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.SelectCityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Select City Adapter
 */

public class SelectCityAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SelectCityModel.DataBean> list;
    public SelectCityAdapter(Context context, List data) {
        super(context,data);
        this.context=context;
        // data must really be an ArrayList of DataBean, or this cast fails. Keeping the same
        // reference means later changes to the caller's list show up here.
        list=(ArrayList<SelectCityModel.DataBean>)data;
    }

    /**
     * Returns the same list the constructor got, so edits made through it change what the adapter
     * shows.
     */
    @Override
    public ArrayList<SelectCityModel.DataBean> getData(){
        return list;
    }
    @Override
    protected void bindData(Object data, VH vh,  int position) {
        TextView mTvTitle =  vh.getViewById(R.id.city_header_title);
        RecyclerView mRlv =  vh.getViewById(R.id.mRlv);
        mTvTitle.setText(list.get(position).getSeq());
        // A fresh layout manager and CityNameAdapter are set on every bind, so a recycled row
        // drops the previous group's areas.
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        CityNameAdapter cityNameAdapter=new CityNameAdapter(context,list.get(position).getAreaList());
        mRlv.setAdapter(cityNameAdapter);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_select_city;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CityNameAdapter extends BaseAdapter {
        private ArrayList<SelectCityModel.DataBean.AreaListBean> arealist;
        public CityNameAdapter(Context context, List data) {
            super(context,data);
            // Like the outer list, data must be an ArrayList of AreaListBean for this cast to
            // succeed.
            arealist=(ArrayList<SelectCityModel.DataBean.AreaListBean>)data;
        }

        @Override
        protected void bindData(Object data, VH vh, int position) {
            TextView mTvName =  vh.getViewById(R.id.name);
            mTvName.setText(arealist.get(position).getName());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the outer adapter's listener, which has to be set before a city is
                    // tapped.
                    onContetnclick.onContetnclick(arealist.get(position).getName(),arealist.get(position).getCityCode());
                }
            });
        }

        @Override
        protected int getLayout(int viewType) {
            return R.layout.item_select_city_name;
        }
    }
    public interface onContetnclick{
        void onContetnclick(String name,String cityCode);
    }
    onContetnclick onContetnclick;
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
