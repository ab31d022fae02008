/*
 * Shows payment options from RechargeBean rows as radio-style choices, keeping one of them
 * selected in the selected array. Tapping an unselected row moves the selection, reports the
 * position through onContetnclick and redraws the list so every radio button matches the array.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.bean.RechargeBean;
import com.garvora.k9charge.http.BaseAdapter;

import java.util.List;

public class MemberPayAdapter extends BaseAdapter {

    onContetnclick onContetnclick;

    /**
     * There is one flag per row position, so only the first eight rows have a slot. Position 0
     * starts out selected.
     */
    private boolean[] selected = new boolean[]{
            true, false, false, false, false, false, false, false
    };


    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    public MemberPayAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_member_pay;
    }

    @Override
    protected void bindData(Object mData, VH vh, final int position) {
        RechargeBean bean = (RechargeBean) mData;
        ImageView pay_type_image = vh.getViewById(R.id.pay_type_image);
        TextView pay_type = vh.getViewById(R.id.pay_type);
        RadioButton pay_type_radio = vh.getViewById(R.id.pay_type_radio);

        pay_type_radio.setChecked(selected[position]);
        pay_type_image.setImageResource(bean.getImg());
        pay_type.setText(bean.getTypename());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so the listener is never
                // told about a choice that did not change.
                if (selected[position]) {
                    return;
                }
                for (int i = 0; i < selected.length; i++) {
                    selected[i] = false;
                }
                // The array is cleared first so that only one flag is true before
                // notifyDataSetChanged rebinds every radio button from it.
                selected[position] = true;
                onContetnclick.onContetnclick(position);
                notifyDataSetChanged();
            }
        });


    }

    public interface onContetnclick {
        void onContetnclick(int position);
    }
}
