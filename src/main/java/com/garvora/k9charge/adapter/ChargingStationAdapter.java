/*
 * Binds each CollectModel.DataBean in the list to one item_charging_station row, filling in the
 * name, opening hours, price, idle and total fast and slow counts, the last image, the distance
 * text and a strip of tags. Taps on a row are passed to the single onContetnclick listener. A row
 * tap passes the id, the favorite checkbox passes the id, position and new checked state, and the
 * navigation button passes the coordinates and name. The inner BottomAdapter inflates its tag
 * views with the mInflater that bindData assigns, so it relies on a row having been bound first.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.garvora.k9charge.mvvm.model.CollectModel;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

public class ChargingStationAdapter extends BaseAdapter {
    /**
     * Reassigned on every bindData call and read by BottomAdapter.getView; it is null until the
     * first row binds.
     */
    private LayoutInflater mInflater;
    private Context context;

    /**
     * The context is kept here as well because bindData needs it for the LayoutInflater and for
     * Glide.
     */
    public ChargingStationAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_charging_station;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        // Every list element must be a CollectModel.DataBean, or this cast throws
        // ClassCastException.
        CollectModel.DataBean bean = (CollectModel.DataBean) data;
        mInflater = LayoutInflater.from(context);
        TextView tv_name = vh.getViewById(R.id.name);
        TextView tv_time = vh.getViewById(R.id.time);
        TextView tv_reference_price = vh.getViewById(R.id.reference_price);
        TextView tv_fast_number = vh.getViewById(R.id.fast_number);
        TextView tv_fast_sum = vh.getViewById(R.id.fast_sum);
        TextView tv_slow_number = vh.getViewById(R.id.slow_number);
        TextView tv_slow_sum = vh.getViewById(R.id.slow_sum);
        ImageView imageView = vh.getViewById(R.id.img);
        TextView tv_btn_navigation = vh.getViewById(R.id.btn_navigation);
        TagFlowLayout tagFlowLayout = vh.getViewById(R.id.tag);
        CheckBox cb_collect = vh.getViewById(R.id.cb_collect);

        // Only a favoriteFlag of exactly 1 checks the box; any other value unchecks it, which also
        // resets a recycled row.
        cb_collect.setChecked(bean.getFavoriteFlag() == 1);
        tv_name.setText(bean.getName());
        // The start and end are joined with a hyphen, so "08:00" and "22:00" show as
        // "08:00-22:00".
        tv_time.setText(bean.getBusinessHoursStart() + "-" + bean.getBusinessHoursEnd());
        tv_reference_price.setText(PreventUtil.whether0(bean.getChargePrice()) + "");
        // Idle and total counts go into separate views: 3 idle out of 10 quick chargers shows "3"
        // followed by "/10".
        tv_fast_number.setText(bean.getIdleQuickNum() + "");
        tv_fast_sum.setText("/" + bean.getQuickNum());
        tv_slow_number.setText(bean.getIdleSlowNum() + "");
        tv_slow_sum.setText("/" + bean.getSlowNum());
        // show the last image of the station
        if (bean.getImgs() != null && !bean.getImgs().isEmpty()) {
            // Only the last image is shown; a null or empty list clears the recycled image view.
            ImageLoader.loadImage(bean.getImgs().get(bean.getImgs().size() - 1).getShowURL(), imageView, 8);
        } else {
            Glide.with(context).clear(imageView);
        }
        tv_btn_navigation.setText(PreventUtil.whetherMileage1(bean.getDistance()));
        // A fresh tag adapter per bind makes the strip show this bean's tags rather than those of
        // the recycled row.
        BottomAdapter bottomAdapter = new BottomAdapter(bean.getTags());
        tagFlowLayout.setAdapter(bottomAdapter);


        // Each bind replaces all listeners, so every handler captures this bean and this bind's
        // position.
        vh.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a closeFlag of 2 opens the station; any other value shows a toast saying
                // the station is not open and suggesting others.
                if (bean.getCloseFlag() == 2) {
                    onContetnclick.onItemonClick(bean.getId());
                } else {
                    ToastUtils.show("抱歉，当前充电站暂未营业，去看看其他充电站吧");
                }
            }
        });

        cb_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the state after the tap.
                onContetnclick.onCollect(bean.getId(), position, cb_collect.isChecked());
            }
        });
        tv_btn_navigation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Longitude is passed first; the listener must read the arguments in this order.
                onContetnclick.onContetnclick(bean.getLongitude(), bean.getLatitude(), bean.getName());
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    /**
     * Builds one item_home_label view per tag string; getView casts that layout's root straight to
     * TextView, so the root must be one.
     */
    public class BottomAdapter extends TagAdapter<String> {

        public BottomAdapter(List<String> datas) {
            super(datas);
        }

        public void setData(List<String> data) {
            setTagData(data);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, String data) {
            // With attachToRoot false, the view is returned unattached and the TagFlowLayout adds
            // it itself.
            View tagView = mInflater.inflate(R.layout.item_home_label, parent, false);
            TextView textView = (TextView) tagView;
            textView.setText(data);
            return tagView;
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


    /**
     * Package-private and null until setonContetnclick is called; every click handler above
     * dereferences it with no null check.
     */
    ChargingStationAdapter.onContetnclick onContetnclick;


    /**
     * Receives the row actions; onCollect gets the adapter position, so the receiver can update
     * that one item.
     */
    public interface onContetnclick {
        void onContetnclick(String longitude, String latitude, String name);

        void onCollect(String id, int position, boolean isBeCollect);

        void onItemonClick(String id);
    }

    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
