/*
 * Binds charging-station search results into item_search rows: name, hours, price, idle and total
 * fast and slow ports, distance, parking rate, a tag strip and the last station image. Each bind
 * reuses the holder's views, so every field is set or cleared on each pass and a recycled row
 * keeps no old text or image. Taps go out through one onContetnclick listener: the row opens a
 * station by id only when its close flag is 2, and the distance button asks for navigation with
 * the station's coordinates and name. The nested BottomAdapter builds the tag chips with the
 * inflater that bindData stores.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.custom.FlowLayout;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.custom.TagView;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

/**
 * Search adapter
 */

public class SearchAdapter extends BaseAdapter {

    /**
     * Set by each bindData before the tag adapter is made, and read by BottomAdapter.getView to
     * inflate chips.
     */
    private  LayoutInflater mInflater;
    private Context context;
    public SearchAdapter(Context context, List data) {
        super(context,data);
        this.context =context;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        SearchModel.DataBean.RecordsBean bean = (SearchModel.DataBean.RecordsBean)data;
        mInflater = LayoutInflater.from(context);
        TextView name =  vh.getViewById(R.id.name);
        TextView money =  vh.getViewById(R.id.money);
        TextView grade =  vh.getViewById(R.id.grade);
        TextView recently_time =  vh.getViewById(R.id.recently_time);
        TextView time =  vh.getViewById(R.id.time);
        TextView reference_price =  vh.getViewById(R.id.reference_price);
        TextView fast_number =  vh.getViewById(R.id.fast_number);
        TextView fast_sum =  vh.getViewById(R.id.fast_sum);
        TextView slow_number =  vh.getViewById(R.id.slow_number);
        TextView slow_sum =  vh.getViewById(R.id.slow_sum);
        TagFlowLayout tag =  vh.getViewById(R.id.tag);
        ImageView img =  vh.getViewById(R.id.img);
        TextView btn_navigation =  vh.getViewById(R.id.btn_navigation);
        name.setText(bean.getName());
        // Hours are joined with a dash, so a start of 08:00 and an end of 22:00 give 08:00-22:00.
        time.setText(bean.getBusinessHoursStart()+"-"+bean.getBusinessHoursEnd());
        money.setText(PreventUtil.whether0(bean.getChargePrice())+"");
        // Idle and total counts go in separate views, so 3 idle of 8 fast ports reads 3 and /8.
        fast_number.setText(bean.getIdleQuickNum()+"");
        fast_sum.setText("/"+bean.getQuickNum());
        slow_number.setText(bean.getIdleSlowNum()+"");
        slow_sum.setText("/"+bean.getSlowNum());
        // Shows the last image in the list; a station with none shows no image, not the one a
        // recycled row held.
        if (bean.getImgs() != null && !bean.getImgs().isEmpty()) {
            ImageLoader.loadImage(bean.getImgs().get(bean.getImgs().size()-1).getShowURL(),img, 8);
        } else {
            Glide.with(context).clear(img);
        }
        btn_navigation.setText(PreventUtil.whetherMileage1(bean.getDistance()));
        // The parking rate follows a label reading reference price.
        reference_price.setText("参考价格: "+bean.getParkingRate());
        // A new tag adapter is built on every bind from this station's own tag list.
        tag.setAdapter(new BottomAdapter(bean.getTags()));
        tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(TagView tagView, int position, FlowLayout parent) {
                return false;

            }
        });
            vh.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                 // Only a close flag of 2 lets the tap through to onItemonClick; any other value
                 // shows a toast saying the station is not open yet.
                 if(bean.getCloseFlag()==2){
                     onContetnclick.onItemonClick(bean.getId());
                 }else {
                     ToastUtils.show("抱歉，当前充电站暂未营业，去看看其他充电站吧");
                 }
                }
            });
            btn_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude and longitude are passed on as the strings the interface takes, with no
                // parsing here.
                onContetnclick.onContetnclick(bean.getLatitude(),bean.getLongitude(),bean.getName());
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_search;
    }

    public class BottomAdapter extends TagAdapter<String> {
        public BottomAdapter(List<String> datas) {
            super(datas);
        }

        public void setData(List<String> datas) {
            this.setTagData(datas);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, String s) {
            // The layout's root view must be a TextView, since it is cast straight to one below.
            View inflate = mInflater.inflate(R.layout.item_home_label, parent, false);
            TextView li_label = (TextView) inflate;
            li_label.setText(s);
            return inflate;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);

        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);

        }

    }

    public interface onContetnclick{
        void onContetnclick(String latitude,String longitude,String name);
        void onItemonClick(String id);
    }
    onContetnclick onContetnclick;
    /**
     * Must be set before any row or navigation button is tapped, since both handlers call it
     * without a check.
     */
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

}
