/*
 * Binds charging-station rows into item_home from one of two bean types chosen by the type field:
 * type 1 expects SearchModel.DataBean.RecordsBean, and any other value expects
 * RecommendBean.DataBean. Both branches fill the same views and wire the same handlers, forwarding
 * row, navigation and favorite taps to one onContetnclick listener. A favorite tap reaches the
 * listener only when a non-empty "token" is stored in SPUtils. Otherwise the box is unchecked
 * again and LoginActivity opens. setType has to match the element type of the list before any row
 * binds.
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
import com.garvora.k9charge.bean.RecommendBean;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.custom.FlowLayout;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.custom.TagView;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * Reset in each bindData call and read by BottomAdapter.getView, so no tag view can be
     * inflated before the first row binds.
     */
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Defaults to 1, which selects search records; 0, 2 or any other value selects recommendation
     * beans.
     */
    private int type = 1;

    public HomeAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_home;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        // The branch is chosen per bind from the current type, so every element in the list must
        // be of the one class that type selects.
        if (type == 1) {
            // With type 1, a RecommendBean.DataBean element would fail this cast with
            // ClassCastException.
            SearchModel.DataBean.RecordsBean bean = (SearchModel.DataBean.RecordsBean) data;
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
            tv_name.setText(bean.getName());
            // The opening hours are joined with a hyphen, as in "08:00-22:00".
            tv_time.setText(bean.getBusinessHoursStart() + "-" + bean.getBusinessHoursEnd());
            tv_reference_price.setText(PreventUtil.whether0(bean.getChargePrice()) + "");
            // Idle and total counts are split across two views, so 2 idle out of 6 shows "2" and
            // "/6".
            tv_fast_number.setText(bean.getIdleQuickNum() + "");
            tv_fast_sum.setText("/" + bean.getQuickNum());
            tv_slow_number.setText(bean.getIdleSlowNum() + "");
            tv_slow_sum.setText("/" + bean.getSlowNum());
            // As in ChargingStationAdapter, a null or empty image list clears the recycled image
            // view.
            if (bean.getImgs() != null && !bean.getImgs().isEmpty()) {
                ImageLoader.loadImage(bean.getImgs().get(bean.getImgs().size() - 1).getShowURL(), imageView, 8);
            } else {
                Glide.with(context).clear(imageView);
            }
            tv_btn_navigation.setText(PreventUtil.whetherMileage1(bean.getDistance()));
            // setChecked does not fire the OnClickListener attached below, so restoring the saved
            // state on bind sends no collect call.
            cb_collect.setChecked(bean.getFavoriteFlag() == 1);
            // A new tag adapter per bind keeps a recycled row from showing the previous bean's
            // tags.
            BottomAdapter bottomAdapter = new BottomAdapter(bean.getTags());
            tagFlowLayout.setAdapter(bottomAdapter);

            vh.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Only a closeFlag of 2 opens the station detail; any other value shows a
                    // toast saying the station is not open yet.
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
                    // The token defaults to "", so an absent key counts as logged out. By the time
                    // this runs the CheckBox has already toggled itself. Example: a logged-out
                    // user taps an unchecked box, it flips to checked, and then it is set back to
                    // false and login opens.
                    if (!SPUtils.getString("token", "").isEmpty()) {
                        // Unlike ChargingStationAdapter, no position is passed; the listener gets
                        // only the id and the state after the tap.
                        onContetnclick.onCollect(bean.getId(), cb_collect.isChecked());
                    } else {
                        cb_collect.setChecked(false);
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
            // Navigation always uses this bean's coordinates, captured when the row was bound.
            tv_btn_navigation.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Longitude goes first; the receiver depends on this order.
                    onContetnclick.onContetnclick(bean.getLongitude(), bean.getLatitude(), bean.getName());
                }
            });

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                    return false;
                }
            });
        } else {
            // The recommendation bean exposes the same getter names, so this branch fills every
            // view exactly as the type-1 branch does.
            RecommendBean.DataBean bean = (RecommendBean.DataBean) data;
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
            tv_name.setText(bean.getName());
            tv_time.setText(bean.getBusinessHoursStart() + "-" + bean.getBusinessHoursEnd());
            tv_reference_price.setText(PreventUtil.whether0(bean.getChargePrice()) + "");
            tv_fast_number.setText(bean.getIdleQuickNum() + "");
            tv_fast_sum.setText("/" + bean.getQuickNum());
            tv_slow_number.setText(bean.getIdleSlowNum() + "");
            tv_slow_sum.setText("/" + bean.getSlowNum());
            // Same last-image lookup as the type-1 branch.
            if (bean.getImgs() != null && !bean.getImgs().isEmpty()) {
                // As above, only the last image in the list is loaded, with the same third
                // argument of 8.
                ImageLoader.loadImage(bean.getImgs().get(bean.getImgs().size() - 1).getShowURL(), imageView, 8);
            } else {
                Glide.with(context).clear(imageView);
            }
            tv_btn_navigation.setText(PreventUtil.whetherMileage1(bean.getDistance()));
            // As in the other branch, the checked state is set before the listener is attached, so
            // binding triggers no collect call.
            cb_collect.setChecked(bean.getFavoriteFlag() == 1);
            BottomAdapter bottomAdapter = new BottomAdapter(bean.getTags());
            tagFlowLayout.setAdapter(bottomAdapter);

            vh.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The same closeFlag rule applies: only the value 2 lets the tap through to
                    // onItemonClick.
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
                    // The same login rule applies here: an empty stored token undoes the toggle
                    // and opens LoginActivity instead of calling onCollect.
                    if (!SPUtils.getString("token", "").isEmpty()) {
                        onContetnclick.onCollect(bean.getId(), cb_collect.isChecked());
                    } else {
                        cb_collect.setChecked(false);
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
            tv_btn_navigation.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Longitude is passed before latitude, the same order as the type-1 branch.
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


    }

    /**
     * Turns each tag string into an item_home_label view whose root getView casts directly to
     * TextView.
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
            // The inflater comes from the enclosing adapter's field, which the last bindData call
            // assigned.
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
     * Package-private and null until setonContetnclick is called; the click handlers call it
     * without a null check.
     */
    onContetnclick onContetnclick;


    /**
     * The same three row actions as ChargingStationAdapter, except that onCollect takes no
     * position.
     */
    public interface onContetnclick {
        void onContetnclick(String longitude, String latitude, String name);

        void onCollect(String id, boolean isBeCollect);

        void onItemonClick(String id);
    }

    /**
     * Sets the type; call it before binding, and a change to it does not
     * rebind rows already shown.
     */
    public void setType(int type) {
        // Rows bound afterwards use the new value, and their list elements must be of the matching
        // bean class.
        this.type = type;
    }

    /**
     * Must be called before the user can tap any bound row.
     */
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
