/*
 * Bottom-anchored sheet with two WheelView pickers that lets the user pick a value from the
 * min_power wheel and confirm it through a callback. onActivityCreated fills max_power with a
 * one-entry list and min_power with nine values from 15 to 360. It then records the min wheel's
 * selected index in selectedPosition. On sure, clickIssue looks that index up in getMin() and
 * passes the entry's text to the callback. Both buttons then dismiss.
 */
package com.garvora.k9charge.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseDialogFragment;
import com.zyyoona7.wheel.IWheelEntity;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PowerDialog extends BaseDialogFragment {
    /**
     * Both wheels are assigned by PowerDialog_ViewBinding's constructor and set back to null by
     * its unbind.
     */
    @BindView(R.id.min_power)
    WheelView min_power;
    @BindView(R.id.max_power)
    WheelView max_power;
    public interface onContetnclick{
        public void onContetnclick(String min_power);
    }
    /**
     * Receives the chosen min_power text. It must be set before sure is tapped, because it is
     * called directly.
     */
    onContetnclick onContetnclick;
    private List<MinEntity> minList;
    private List<MaxEntity> maxList;
    /**
     * Index into minList. It starts at 0, so confirming before any selection event reports "15".
     */
    private int selectedPosition=0;

    @Override
    protected int getLayoutId() {
        return  R.layout.dialog_power;
    }

    @Override
    protected boolean canCancel() {
        // Unlike EndChargeDialog and FlameoutDialog, this dialog reports true to
        // BaseDialogFragment.
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height and bottom gravity make the window sit as a sheet along the
        // bottom edge.
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
//        初始化
     max_power.setData(getMax());
     min_power.setData(getMin());
     // Only min_power reports its selection, and the reported position indexes the same list that
     // getMin() returns.
     min_power.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(WheelView wheelView, Object data, int position) {
            selectedPosition= position;
         }
     });
    }

    /**
     * Builds the list lazily on the first call and returns the same instance afterward.
     */
    public List<MaxEntity> getMax() {
        if (maxList == null) {
            maxList = new ArrayList<>();
            maxList.add(new MaxEntity("360"));

        }
        return maxList;
    }
    /**
     * Wraps a string so WheelView can display it through getWheelText.
     */
    class MaxEntity implements IWheelEntity {
        public String num;

        public MaxEntity(String power) {
            num = power;

        }

        @Override
        public String getWheelText() {
            return num;
        }
    }
    /**
     * Nine ascending entries. Wheel position k maps to element k, for example position 4 gives
     * "90" and position 8 gives "360".
     */
    public List<MinEntity> getMin() {
        if (minList == null) {
            minList = new ArrayList<>();
            minList.add(new MinEntity("15"));
            minList.add(new MinEntity("30"));
            minList.add(new MinEntity("45"));
            minList.add(new MinEntity("60"));
            minList.add(new MinEntity("90"));
            minList.add(new MinEntity("120"));
            minList.add(new MinEntity("150"));
            minList.add(new MinEntity("180"));
            minList.add(new MinEntity("360"));

        }
        return minList;
    }
    /**
     * Same shape as MaxEntity. getWheelText returns the stored string unchanged.
     */
    class MinEntity implements IWheelEntity {
        public String num;

        public MinEntity(String power) {
            num = power;

        }

        @Override
        public String getWheelText() {
            return num;
        }
    }


    @OnClick({R.id.cancel, R.id.sure})
    public void clickIssue(View view){
        // cancel does nothing here and falls through to dismiss without notifying the callback.
        if(view.getId()== R.id.cancel){

        }else if(view.getId()== R.id.sure){
            // Re-reads the cached minList, so with selectedPosition 5 this passes "120".
            onContetnclick.onContetnclick(getMin().get(selectedPosition).num);
        }
        // Runs for both buttons, after the callback in the sure case.
        dismiss();

    }
    public void setonContetnclick(PowerDialog.onContetnclick onContetnclick){
        this.onContetnclick=onContetnclick;
    }
}
