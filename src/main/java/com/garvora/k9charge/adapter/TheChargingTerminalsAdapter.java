/*
 * Fills one row of a charging-terminal list from a CollectTerminalsModel.DataBean. The terminal
 * type and port types become a detail line, and the port status code picks one of four layouts:
 * maintenance, plugged in, charging or idle. The status also sets the text, colours and
 * backgrounds of the row's views. Taps go to the listener given to setonContetnclick. A row tap
 * only forwards the terminal code when the port is idle, and the favourite checkbox forwards the
 * id, position and new checked state.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.maps.util.ToastUtil;
import com.garvora.k9charge.mvvm.model.CollectTerminalsModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

/**充电终端Adapter*/
public class TheChargingTerminalsAdapter extends BaseAdapter {
    /**
     * Both click handlers call this listener without a check, so it must be set before any row or
     * checkbox can be clicked.
     */
    TheChargingTerminalsAdapter.onContetnclick onContetnclick;
    private Context context;
    public interface onContetnclick{
        void onItemonClick(String code);
        void onCollect(String id, int position, boolean isChecked);
    }

    public TheChargingTerminalsAdapter(final Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void bindData(Object data, final VH holder, final int position) {
        // Every list element must be a CollectTerminalsModel.DataBean; any other type fails this
        // cast.
        final CollectTerminalsModel.DataBean bean = (CollectTerminalsModel.DataBean) data;
        TextView name = holder.getViewById(R.id.name);
        TextView status = holder.getViewById(R.id.status);//充电状态
        TextView number = holder.getViewById(R.id.number);//桩号
        TextView chargeStatus = holder.getViewById(R.id.charge_status);//充电类型
        TextView carNumber = holder.getViewById(R.id.car_number);//车位号码
        TextView chargeHint = holder.getViewById(R.id.charge_hint);//充电提示
        TextView detail = holder.getViewById(R.id.detail);//详情
        CheckBox collectionCheckbox = holder.getViewById(R.id.cb_collect);
        collectionCheckbox.setVisibility(View.VISIBLE);
        // Each port-type entry equal to Common.INTERNATIONAL_2011 appends "国标2011 " and any other
        // value appends "国标2015 ". For example, [INTERNATIONAL_2011, other] on a FAST_CHARGE
        // terminal gives "直流 | 国标2011 国标2015 ", with a trailing space. Non-fast types get the "交流"
        // prefix.
        if (bean.getPilePortTypes() != null && bean.getPilePortTypes().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bean.getPilePortTypes().size(); i++) {
                if (bean.getPilePortTypes().get(i) == Common.INTERNATIONAL_2011) {
                    buffer.append("国标2011 ");
                } else {
                    buffer.append("国标2015 ");
                }
            }
            if (bean.getType() == Common.FAST_CHARGE) {
                detail.setText("直流 | " + buffer.toString());
            } else {
                detail.setText("交流 | " + buffer.toString());
            }
        } else {
            if (bean.getType() == Common.FAST_CHARGE) {
                detail.setText("直流");
            } else {
                detail.setText("交流");
            }
        }
        // The checkbox is set on every bind, so a reused row does not keep the previous item's
        // favourite state. Only a flag of 1 counts as a favourite.
        collectionCheckbox.setChecked(bean.getFavoriteFlag() == 1);
        // Codes "00", "03" and "04" share the maintenance layout. A code matching no case leaves
        // these views as they were last bound.
        switch (bean.getPortStatus()){//枪端口状态
            case "00":
            case "03":
            case "04":
                //维护中（枪状态）
                chargeHint.setVisibility(View.GONE);
                name.setText("-- --");
                name.setTextColor(context.getResources().getColor(R.color.textColorBA));
                chargeStatus.setText("维护");
                chargeStatus.setBackgroundResource(R.drawable.shape_gray_8);
                // This overwrites the detail text built above, so maintenance rows hide the charge
                // type and port types too.
                detail.setText("-- --");
                number.setText("-- --");
                carNumber.setText("-- --");
                carNumber.setTextColor(context.getResources().getColor(R.color.textColorBA));
                status.setBackgroundResource(R.drawable.circular_ring_gray_50);
                status.setTextColor(context.getResources().getColor(R.color.textColorBA));
                status.setText("维护中");
                break;
            case "01":
                //已插枪（枪状态）
                chargeHint.setVisibility(View.GONE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                number.setText("(" + bean.getCode() + ")");
                carNumber.setText(PreventUtil.whetherNull(bean.getParkingNumber()));
                // The FAST_CHARGE type gets the "快充" label on orange. Every other type gets "慢充"
                // on blue.
                chargeStatus.setText(bean.getType() == Common.FAST_CHARGE ? "快充" : "慢充");
                chargeStatus.setBackgroundResource(bean.getType() == Common.FAST_CHARGE ? R.drawable.shape_orange_8 : R.drawable.shape_blue_8);
                status.setBackgroundResource(R.drawable.circular_ring_yellow_50);
                status.setTextColor(context.getResources().getColor(R.color.colorOrangeF8));
                status.setText("已插枪");
                break;
            case "02":
                //充电中（枪状态）
                chargeHint.setVisibility(View.VISIBLE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                number.setText("("+bean.getCode()+")");
                carNumber.setText(PreventUtil.whetherNull(bean.getParkingNumber()));
                chargeStatus.setText(bean.getType() == Common.FAST_CHARGE ? "快充" : "慢充");
                chargeStatus.setBackgroundResource(bean.getType() == Common.FAST_CHARGE ? R.drawable.shape_orange_8 :R.drawable.shape_blue_8);
                status.setBackgroundResource(R.drawable.circular_ring_yellow_50);
                status.setTextColor(context.getResources().getColor(R.color.colorGray2));
                // A charging port shows the battery percentage instead of a status word, so the
                // status view carries a number plus "%".
                status.setText(PreventUtil.whether(bean.getBatteryPercentage()) + "%");
                break;
            case "05":
                //空闲中（枪状态）
                chargeHint.setVisibility(View.GONE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                number.setText("("+bean.getCode()+")");
                carNumber.setText(PreventUtil.whetherNull(bean.getParkingNumber()));
                chargeStatus.setText(bean.getType() == Common.FAST_CHARGE ? "快充" : "慢充");
                chargeStatus.setBackgroundResource(bean.getType() == Common.FAST_CHARGE ? R.drawable.shape_orange_8 :R.drawable.shape_blue_8);
                status.setBackgroundResource(R.drawable.circular_ring_green_50);
                status.setTextColor(context.getResources().getColor(R.color.textColor66));
                status.setText("空闲");
                break;
        }

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This uses contains rather than equals, so any status string holding "05" counts
                // as idle and forwards the code. Every other status only shows a toast.
                if(bean.getPortStatus().contains("05")) {
                    onContetnclick.onItemonClick(bean.getCode());
                }else {
                    ToastUtil.showShortCenter(context, "当前枪的状态不是在空闲中");
                }
            }
        });
        collectionCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state. The position is the one captured at bind time.
                onContetnclick.onCollect(bean.getId(), position, collectionCheckbox.isChecked());
            }
        });
    }



    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_terminal;
    }
}
