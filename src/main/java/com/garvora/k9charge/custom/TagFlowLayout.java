/*
 * Builds its children from a TagAdapter and keeps them in step with it. setAdapter registers the
 * layout as the adapter's change listener and builds the tags at once. Each later setTagData
 * rebuilds every tag from scratch, which drops their checked states. Child index equals adapter
 * position, which setChildChecked relies on when it finds a tag with getChildAt.
 */
package com.garvora.k9charge.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garvora.k9charge.adapter.TagAdapter;

/**
 * FlowLayout of the views a TagAdapter makes, each wrapped in a TagView. A tap first goes to the
 * OnTagClickListener, which still sees the tag's old checked state, and then toggles the tag.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(TagView view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null. Registering before the build means later data changes
        // rebuild the tags too.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tags are removed first, so after a rebuild every tag starts unchecked.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // Lets the inner view take on the container's checked state, so its selectors show it.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // The adapter view's size and margins move to the container, because the container
                // is the view this layout measures.
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            }
            tagViewContainer.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                    // The toggle runs after the listener, so the listener's return value does not
                    // stop the change.
                    setChildChecked(position, !tagViewContainer.isChecked());
                }
            });
        }
    }

    /**
     * Checks the tag at position, as a tap on an unchecked tag would, without telling the
     * OnTagClickListener.
     */
    public void doSelect(int position) {
        setChildChecked(position, true);
    }

    private void setChildChecked(int position, boolean checked) {
        TagView tagView = (TagView) getChildAt(position);
        // If the position has no child, or the tag is already in that state, it returns without
        // calling the adapter.
        if (tagView == null || tagView.isChecked() == checked) {
            return;
        }
        tagView.setChecked(checked);
        if (checked) {
            mTagAdapter.onSelected(position, tagView.getTagView());
        } else {
            mTagAdapter.unSelected(position, tagView.getTagView());
        }
    }
}
