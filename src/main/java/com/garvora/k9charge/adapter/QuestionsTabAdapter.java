/*
 * Shows question categories as checkbox tabs, with one tab checked, and reports the tapped
 * category through onItemClick. Selection lives in a map from position to Boolean that only
 * refersh fills: it checks position 0 and clears the rest. refersh must therefore run, with at
 * least as many entries as there are rows, before binding. A tap goes through singlesel, which
 * unchecks every entry, checks the tapped one and refreshes before the callback fires.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ServiceQuestionTagsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题分类适配器
 *
 */
public class QuestionsTabAdapter extends BaseAdapter {
    List<ServiceQuestionTagsModel.DataBean> list;
    Context context;

    private HashMap<Integer, Boolean> map = new HashMap<>();

    public QuestionsTabAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    public void refersh(List<ServiceQuestionTagsModel.DataBean> data) {
        this.list = data;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                map.put(i, true);
            } else {
                map.put(i, false);
            }

        }
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        ServiceQuestionTagsModel.DataBean dataBean = (ServiceQuestionTagsModel.DataBean) data;

        CheckBox tagName = vh.getViewById(R.id.tagName);

        if (dataBean != null) {
            if (dataBean.getName() != null) {
                tagName.setText(dataBean.getName());
            }
        }
        // Unboxes the map value, so a position that refersh never filled throws a
        // NullPointerException here.
        tagName.setChecked(map.get(position));

        tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle here is overwritten by singlesel below, so tapping the checked tab
                // leaves it checked.
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                singlesel(position);
                onItemClick.onItem(dataBean);
            }
        });
    }

    public void singlesel(int postion) {
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        // 当前设为选中
        map.put(postion, true);
        notifyDataSetChanged();
    }

    public interface onItemClick {
        void onItem(ServiceQuestionTagsModel.DataBean dataBean);
    }

    onItemClick onItemClick;

    public void onItemClick(onItemClick onItemClick) {

        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_questiontab;
    }
}
