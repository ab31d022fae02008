/*
 * Binds each list element, which must be a String, into the title TextView of the version-update
 * row layout.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.List;

public class VersionUpdateAdapter extends BaseAdapter{
    private Context context;

    public VersionUpdateAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindData(Object data, VH holder, int position) {
        String titles = (String) data;
        TextView title = holder.getViewById(R.id.title);
        title.setText(titles);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.list_item_version_update;
    }
}
