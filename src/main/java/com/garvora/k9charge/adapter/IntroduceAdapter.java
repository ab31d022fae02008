/*
 * Shows each string of the list in the text view of one item_introduce row. Every element must be
 * a String, since bindData casts it directly.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.List;

public class IntroduceAdapter extends BaseAdapter {
    public IntroduceAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_introduce;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        String text = (String) data;
        TextView item_text = vh.getViewById(R.id.text);
        item_text.setText(text);
    }
}
