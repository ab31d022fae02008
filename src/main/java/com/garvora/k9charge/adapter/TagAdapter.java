package com.garvora.k9charge.adapter;

import android.view.View;

import com.garvora.k9charge.custom.TagFlowLayout;

import java.util.List;

/**
 * Gives a TagFlowLayout its tags: one view per item, made by getView. setTagData replaces the
 * items and has the layout rebuild its tags.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void setTagData(List<T> datas) {
        mTagDatas = datas;
        // With no listener attached, the new items are stored but no tags are rebuilt.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public int getCount() {
        // A null list counts as no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // Unlike getCount, there is no null guard here, so the index must be below getCount.
        return mTagDatas.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    /**
     * Called when the tag at position becomes checked; view is the tag's own view.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at position becomes unchecked; the default does nothing.
     */
    public void unSelected(int position, View view) {
    }
}
