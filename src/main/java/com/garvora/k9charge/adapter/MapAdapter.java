/*
 * Binds charging-station records into list rows showing name, address, price, idle and total fast
 * and slow connector counts, parking text, an image, distance and a row of tags. User actions go
 * back through the onContetnclick listener: tapping the row opens the station, the checkbox
 * toggles a favourite, and the distance button asks for navigation. Every click path calls the
 * listener directly, so it must be set with setonContetnclick before any row can be tapped. Tag
 * views are built by the inner BottomAdapter, which uses the inflater that bindData stores in
 * mInflater.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.MapInfoModel;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;

import java.util.List;

public class MapAdapter extends BaseAdapter {

    private Context context;
    onContetnclick onContetnclick;
    private LayoutInflater mInflater;

    public void setonContetnclick(MapAdapter.onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    public MapAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_map_list;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        MapInfoModel.DataBean bean = (MapInfoModel.DataBean) mData;
        // This is assigned on every bind and must be set before the BottomAdapter below lays out
        // its tags, because BottomAdapter.getView inflates through this field.
        mInflater = LayoutInflater.from(context);
        TextView name = vh.getViewById(R.id.name);
        TextView park = vh.getViewById(R.id.park);
        TextView address = vh.getViewById(R.id.address);
        TextView reference_price = vh.getViewById(R.id.reference_price);
        TextView fast_number = vh.getViewById(R.id.fast_number);
        TextView fast_sum = vh.getViewById(R.id.fast_sum);
        TextView slow_number = vh.getViewById(R.id.slow_number);
        TextView slow_sum = vh.getViewById(R.id.slow_sum);
        ImageView img = vh.getViewById(R.id.img);
        TextView btn_navigation = vh.getViewById(R.id.btn_navigation);
        TagFlowLayout tag = vh.getViewById(R.id.tag);
        CheckBox cb_collect = vh.getViewById(R.id.cb_collect);
        name.setText(bean.getName());
        address.setText(bean.getAddress());
        reference_price.setText(PreventUtil.whether0(bean.getChargePrice()) + "");
        // Each count is shown as idle over total. For example, 2 idle out of 6 fast connectors
        // renders as "2" followed by "/6".
        fast_number.setText(bean.getIdleQuickNum() + "");
        fast_sum.setText("/" + bean.getQuickNum());
        slow_number.setText(bean.getIdleSlowNum() + "");
        slow_sum.setText("/" + bean.getSlowNum());
        park.setText(bean.getParkingRate());
        // Only the last image in the list is shown; an empty or null list clears the recycled
        // ImageView.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            ImageLoader.loadImage(bean.getImgs().get(bean.getImgs().size() - 1).getShowURL(), img, 8);
        } else {
            Glide.with(context).clear(img);
        }

        btn_navigation.setText(PreventUtil.whetherMileage1(bean.getActualDistance()));
        // Rows are recycled, so the checked state is set on every bind. Only a favourite flag of 1
        // shows as checked.
        cb_collect.setChecked(bean.getFavoriteFlag() == 1);
        // A new BottomAdapter is built on each bind, so the tag flow shows this bean's tags rather
        // than those of the recycled row.
        tag.setAdapter(new BottomAdapter(bean.getTags()));
        vh.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a close flag of 2 forwards the station id to the listener. Any other value
                // shows a toast saying the station is not open and suggesting others.
                if (bean.getCloseFlag() == 2) {
                    onContetnclick.onItemonClick(bean.getId());
                } else {
                    ToastUtils.show("抱歉，当前充电站暂未营业，去看看其他充电站吧");
                }
            }
        });
        cb_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the CheckBox has already flipped its state, so
                // isChecked() passes the new value. With no stored token the flip is undone and
                // the login screen opens instead.
                if (!SPUtils.getString("token", "").isEmpty()) {
                    onContetnclick.onCollect(bean.getId(), cb_collect.isChecked());
                } else {
                    cb_collect.setChecked(false);
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        btn_navigation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onContetnclick.onContetnclick(bean.getLongitude(), bean.getLatitude(), bean.getName());
            }
        });

    }

    public interface onContetnclick {
        void onContetnclick(String longitude, String latitude, String siteTitle);

        void onCollect(String stationId, boolean isChecked);

        void onItemonClick(String stationId);
    }

    /**
     * This is an inner, non-static class so that getView can read the outer mInflater. It renders
     * each tag string as an item_home_label view.
     */
    public class BottomAdapter extends TagAdapter<String> {
        public BottomAdapter(List<String> datas) {
            super(datas);
        }

        public void setData(List<String> datas) {
            setTagData(datas);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, String tag) {
            View convertView = mInflater.inflate(R.layout.item_home_label, parent, false);
            // The label layout's root must be a TextView, or this cast fails.
            TextView text = (TextView) convertView;
            text.setText(tag);
            return convertView;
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

}
