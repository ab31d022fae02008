/*
 * Binds message entries into swipeable rows showing the station name, the title and a formatted
 * creation time. The delete action in the swipe menu reports the row position and message id to
 * the onContetnclick listener, which must be set before any delete is tapped. Removing the item
 * from the list is left to that listener.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.ljp.swipemenu.SwipeMenuLayout;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.MessageModel;
import com.garvora.k9charge.utils.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    onContetnclick onContetnclick;

    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    public MessageAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_message;
    }

    @Override
    protected void bindData(Object mData, VH vh, int position) {
        MessageModel.DataBean bean = (MessageModel.DataBean) mData;
        TextView name = vh.getViewById(R.id.name);
        TextView status = vh.getViewById(R.id.status);
        TextView time = vh.getViewById(R.id.time);
        TextView delete = vh.getViewById(R.id.delete);
        SwipeMenuLayout swipeMenuLayout = vh.getViewById(R.id.swipeMenuLayout);


        name.setText(bean.stationName);
        status.setText(bean.title);
        time.setText(DateUtils.getMonth1(bean.createdTime));


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. It stays accurate only until the
                // list changes and the row is bound again.
                onContetnclick.onContentclick(position, bean.id);
                Log.d("aaaa", "------"+bean.id);
            }
        });


    }

    public interface onContetnclick {
        void onContentclick(int position, String messageId);
    }
}
