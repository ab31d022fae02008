/*
 * Shows filter categories, each with a flow of tag chips, and keeps the ids of every selected tag
 * across all categories in labelList. For each category row, bindData builds a BottomAdapter over
 * its groups and reselects chips whose ids are in labelList. It also installs a click listener
 * that adds or removes the tapped chip's id and hands labelList to onContetnclick. setSelectTag
 * replaces the selection and remove() clears it; both redraw every row so the chips follow
 * labelList. bean, tag and mInflater are fields rewritten on each bind, so they hold the last
 * bound row.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.FlowLayout;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.custom.TagView;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ScreenModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选标签适配器
 */
public class ScreenAdapter extends BaseAdapter {

    private ArrayList<ScreenModel.DataBean> list;
    private List<String> mListBottom = new ArrayList();
    /**
     * Passed as the same object to the callback, so the receiver's list changes with later taps,
     * setSelectTag and remove().
     */
    private ArrayList<String> labelList = new ArrayList<String>();//选中的标签
    private ArrayList<String> selectTagList = new ArrayList<String>();
    private LayoutInflater mInflater;
    private TagFlowLayout tag;
    private ScreenModel.DataBean bean;
    private int clearSelect = 1;//监听是否清空的标记
    private Context context;

    public ScreenAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
        this.list = (ArrayList<ScreenModel.DataBean>) data;
    }

    /**
     * Copies the given ids instead of keeping the caller's list, then redraws so each row
     * reselects matching chips.
     */
    public void setSelectTag(ArrayList<String> selectTagList) {
        labelList.clear();
        labelList.addAll(selectTagList);
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(Object obj, VH vh, final int position) {
        bean = (ScreenModel.DataBean) obj;
        //分类名称
        TextView filterName = vh.getViewById(R.id.name);
        filterName.setText(PreventUtil.whetherNull(bean.getName()));
        // BottomAdapter.getView inflates each chip through this field.
        mInflater = LayoutInflater.from(context);
        List<ScreenModel.DataBean.GroupsBean> mVals = bean.getGroups();
        BottomAdapter bottomAdapter = new BottomAdapter(mVals);
        //标签
        tag = vh.getViewById(R.id.tag);
        tag.setAdapter(bottomAdapter);


        // Once remove() sets clearSelect to 2 it stays 2; this loop repeats the labelList reselect
        // below, and finds nothing to reselect after remove() emptied labelList.
        if (clearSelect == 2) {
            for (int i = 0; i < bean.getGroups().size(); i++) {
                for (int j = 0; j < labelList.size(); j++) {
                    if (bean.getGroups().get(i).getId().equals(labelList.get(j))) {
                        tag.doSelect(i);
                    }
                }
            }
        }

        // Each group id found in labelList selects its chip by index: with groups [a, b, c] and
        // labelList [c], doSelect(2) runs.
        if (labelList.size() > 0) {
            for (int i = 0; i < bean.getGroups().size(); i++) {
                for (int j = 0; j < labelList.size(); j++) {
                    if (bean.getGroups().get(i).getId().equals(labelList.get(j))) {
                        tag.doSelect(i);
                    }
                }
            }
        }

        //点击标签时更新选中的标签列表并回调
        tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(TagView view, int tagPosition, FlowLayout parent) {

                // Scans every category, not just the tapped row, for groups with the tapped chip's
                // id, so an id present in two categories is added or removed once per match.
                for (ScreenModel.DataBean dataBean : list) {

                    for (ScreenModel.DataBean.GroupsBean groupsBean : dataBean.getGroups()) {
                        // The tapped group comes from the row position captured at bind time and
                        // tagPosition within that row's groups.
                        if (groupsBean.getId().equals(list.get(position).getGroups().get(tagPosition).getId())) {
                            // When the view reports unchecked, the id is appended; otherwise the
                            // first equal entry in labelList is removed.
                            if (!view.isChecked()) {
                                labelList.add(groupsBean.getId());
                                break;
                            } else {
                                for (int i = 0; i < labelList.size(); i++) {
                                    if (groupsBean.getId().equals(labelList.get(i))) {
                                        labelList.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
                // Needs a listener set through setonContetnclick before any chip is tapped.
                onContetnclick.onContetnclick(labelList);
                return true;

            }
        });
    }

    public void setList(ArrayList<String> tagList) {
        mListBottom = tagList;
    }

    //清空选中
    public void remove() {
        // Clearing first means the reselect loops in bindData find nothing, so the redraw
        // reselects no chips.
        labelList.clear();
        clearSelect = 2;
        notifyDataSetChanged();
    }

    /**
     * Turns one category's groups into chips that show each group's name, inflated from
     * item_screen_label with the outer adapter's mInflater.
     */
    public class BottomAdapter extends TagAdapter<ScreenModel.DataBean.GroupsBean> {

        public BottomAdapter(List<ScreenModel.DataBean.GroupsBean> datas) {
            super(datas);
        }

        public void setData(List<ScreenModel.DataBean.GroupsBean> datas) {
            setTagData(datas);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, ScreenModel.DataBean.GroupsBean group) {
            TextView tv = (TextView) mInflater
                    .inflate(R.layout.item_screen_label, parent, false);
            tv.setText(group.getName());
            return tv;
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

    @Override
    protected int getLayout(int type) {
        return R.layout.item_screen;
    }


    /**
     * 定义接口点击事件
     */
    public interface onContetnclick {
        void onContetnclick(List<String> list);
    }

    onContetnclick onContetnclick;

    public void setonContetnclick(onContetnclick onContetnclick) {

        this.onContetnclick = onContetnclick;
    }

}
