/*
 * Renders each charging port of a station as a row: name, code, parking spot, a fast or slow
 * badge, a DC or AC detail line with its connector standards, and a round status badge. The port
 * status code picks one of five looks: idle, plugged in, charging with battery percent, finished
 * and waiting to unplug, or under maintenance. Each branch sets the same views, so a recycled row
 * is overwritten. Tapping a row hands the port code to the onContetnclick listener only when the
 * port is idle or plugged in; otherwise a toast says the port is not idle.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ChargePortsModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

/**
 * Terminal Adapter
 */

public class TerminalAdapter extends BaseAdapter {
    private Context context;
    public TerminalAdapter(Context context, List data) {
        super(context,data);
        this.context = context;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        ChargePortsModel.DataBean.RecordsBean bean = (ChargePortsModel.DataBean.RecordsBean)data;
        TextView name =  vh.getViewById(R.id.name);
        TextView status =  vh.getViewById(R.id.status);
        TextView number =  vh.getViewById(R.id.number);
        TextView charge_status =  vh.getViewById(R.id.charge_status);
        TextView car_number =  vh.getViewById(R.id.car_number);
        TextView detail =  vh.getViewById(R.id.detail);
        CheckBox cb_collect =  vh.getViewById(R.id.cb_collect);
        TextView chargeHint =  vh.getViewById(R.id.charge_hint);
        // The collect checkbox is hidden in every row of this list.
        cb_collect.setVisibility(View.GONE);
        if(bean.getPilePortTypes()!=null&&bean.getPilePortTypes().size()>0){
            StringBuffer portType=new StringBuffer();
            for (int i = 0; i < bean.getPilePortTypes().size(); i++) {
                // Each type equal to INTERNATIONAL_2011 adds the 2011 national standard label and
                // any other value adds the 2015 one, so a 2011 type followed by another type gives
                // both labels, each with a trailing space.
                if(bean.getPilePortTypes().get(i)==Common.INTERNATIONAL_2011){
                    portType.append("国标2011 ");
                }else {
                    portType.append("国标2015 ");
                }
            }
            // FAST_CHARGE ports read as DC and all others as AC, with the standards added after a
            // bar when the list is non-empty.
            detail.setText(bean.getType() == Common.FAST_CHARGE ? "直流 | " + portType.toString() : "交流 | " + portType.toString());
        }else {
            detail.setText(bean.getType()==Common.FAST_CHARGE?"直流":"交流");
        }

        // Status codes not listed below match no case, so those views keep whatever the recycled
        // row last showed; only the detail line above is always set.
        switch (bean.getPortStatus()) {
            // 01 is plugged in: normal text colors, the fast or slow badge, and a yellow ring
            // reading plugged in.
            case "01":
                chargeHint.setVisibility(View.GONE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                name.setTextColor(context.getResources().getColor(R.color.colorGray2));
                number.setText("(" + bean.getCode() + ")");
                car_number.setText(PreventUtil.whetherNull(bean.getParkingNumber()));

                // Badge text and background follow the port type: orange for fast, blue for slow.
                charge_status.setText(bean.getType()==Common.FAST_CHARGE?"快充":"慢充");
                charge_status.setBackgroundResource(bean.getType()==Common.FAST_CHARGE?R.drawable.shape_orange_8:R.drawable.shape_blue_8);
                car_number.setTextColor(context.getResources().getColor(R.color.colorGray2));
                status.setBackgroundResource(R.drawable.circular_ring_yellow_50);
                status.setTextColor(context.getResources().getColor(R.color.colorOrangeF8));
                status.setText("已插枪");
                status.setTextSize(16);
                break;
            case "02":
                // 02 is charging, the only status that shows the charge hint; the ring shows the
                // battery percentage with a percent sign.
                chargeHint.setVisibility(View.VISIBLE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                name.setTextColor(context.getResources().getColor(R.color.colorGray2));
                number.setText("(" + bean.getCode() + ")");
                car_number.setText(PreventUtil.whetherNull(bean.getParkingNumber()));
                car_number.setTextColor(context.getResources().getColor(R.color.colorGray2));
                charge_status.setText(bean.getType()==Common.FAST_CHARGE?"快充":"慢充");
                charge_status.setBackgroundResource(bean.getType()==Common.FAST_CHARGE?R.drawable.shape_orange_8:R.drawable.shape_blue_8);
                status.setBackgroundResource(R.drawable.circular_ring_yellow_50);
                status.setTextColor(context.getResources().getColor(R.color.colorOrangeF8));
                status.setText(PreventUtil.whether(bean.getBatteryPercentage())+"%");
                status.setTextSize(16);
                break;
            // 00 and 04 both mean maintenance: name, number, parking spot and detail become dashes
            // in textColorBA, the type badge reads maintenance on gray, and the ring reads under
            // maintenance.
            case "00":
            case "04":
                chargeHint.setVisibility(View.GONE);
                name.setText("-- --");
                name.setTextColor(context.getResources().getColor(R.color.textColorBA));
                charge_status.setText("维护");

                charge_status.setBackgroundResource(R.drawable.shape_gray_8);
                detail.setText("-- --");
                number.setText("-- --");
                car_number.setText("-- --");
                car_number.setTextColor(context.getResources().getColor(R.color.textColorBA));
                status.setBackgroundResource(R.drawable.circular_ring_gray_50);
                status.setTextColor(context.getResources().getColor(R.color.textColorBA));
                status.setText("维护中");
                status.setTextSize(16);
                break;
            // 03 is charge finished, waiting to unplug; the two-line ring text drops to size 12 so
            // it fits.
            case "03":
                chargeHint.setVisibility(View.GONE);
                name.setTextColor(context.getResources().getColor(R.color.colorGray2));

                charge_status.setText(bean.getType()==Common.FAST_CHARGE?"快充":"慢充");
                charge_status.setBackgroundResource(bean.getType()==Common.FAST_CHARGE?R.drawable.shape_orange_8:R.drawable.shape_blue_8);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                number.setText("(" + bean.getCode() + ")");
                car_number.setText(PreventUtil.whetherNull(bean.getParkingNumber()));
                car_number.setTextColor(context.getResources().getColor(R.color.colorGray2));
                status.setBackgroundResource(R.drawable.circular_ring_gray_6e_50);
                status.setTextColor(context.getResources().getColor(R.color.colorGray6E));
                status.setText("充电完成\r\n待拔枪");
                status.setTextSize(12);
                break;
            case "05":
                // 05 is idle, with a green ring and the largest text size, 18.
                chargeHint.setVisibility(View.GONE);
                name.setText(PreventUtil.whetherNull(bean.getName()));
                name.setTextColor(context.getResources().getColor(R.color.colorGray2));
                number.setText("(" + bean.getCode() + ")");
                // An empty parking number shows the word for none instead of a blank.
                car_number.setText("".equals(PreventUtil.whetherNull(bean.getParkingNumber()))?"无":PreventUtil.whetherNull(bean.getParkingNumber()));
                charge_status.setText(bean.getType()==Common.FAST_CHARGE?"快充":"慢充");
                charge_status.setBackgroundResource(bean.getType()==Common.FAST_CHARGE?R.drawable.shape_orange_8:R.drawable.shape_blue_8);
                car_number.setTextColor(context.getResources().getColor(R.color.colorGray2));
                status.setBackgroundResource(R.drawable.circular_ring_green_50);
                status.setTextColor(context.getResources().getColor(R.color.colorGreen41));
                status.setText("空闲");
                status.setTextSize(18);
                break;
        }
        vh.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Matching uses contains, so any status string holding 05 or 01 counts as
                // selectable; the listener must be set before this runs.
                if(bean.getPortStatus().contains("05")||bean.getPortStatus().contains("01")){
                    onContetnclick.onContetnclick(bean.getCode());
                }else {
                    ToastUtils.show("当前枪的状态不是在空闲中");
                }
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_terminal;
    }
    public interface onContetnclick{
        void onContetnclick(String code);
    }
    onContetnclick onContetnclick;
    /**
     * Set this before rows can be tapped.
     */
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
