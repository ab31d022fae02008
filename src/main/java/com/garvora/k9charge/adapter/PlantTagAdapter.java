/*
 * Supplies tag views to a TagFlowLayout, one item_screen_label view per TagsListModel.DataBean,
 * each showing that tag's name. The inflater comes from the context given at construction. setData
 * swaps the list through setTagData, and selection changes are left to TagAdapter.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.mvvm.model.TagsListModel;

import java.util.List;

public class PlantTagAdapter extends TagAdapter<TagsListModel.DataBean> {
    private LayoutInflater mInflater;

    public PlantTagAdapter(List<TagsListModel.DataBean> datas, Context context) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<TagsListModel.DataBean> datas) {
        setTagData(datas);
    }

    @Override
    public View getView(TagFlowLayout parent, int position, TagsListModel.DataBean tag) {
        View convertView = mInflater.inflate(R.layout.item_screen_label, parent, false);
        // The label layout's root must be a TextView for this cast to succeed.
        TextView text = (TextView) convertView;
        text.setText(tag.getName());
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
