package com.garvora.k9charge.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.TagsListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * tags Adapter
 */

public class TagsAdapter extends BaseAdapter {
    /**
     * 2 makes every bind uncheck the box first; 1 does not. Either way the selection, or with none
     * the bean's own flag, then sets it.
     */
    private int type=1;
    private ArrayList<String> selectTagList=new ArrayList<>();
    private Map<Integer, Boolean> map = new HashMap<>();
    public TagsAdapter(Context context, List data) {
        super(context,data);
    }

    /**
     * The given list is copied, so later changes by the caller don't affect the selection. A null
     * argument throws NullPointerException.
     */
    public void setSelectTag(ArrayList<String> selectTagList) {
        this.selectTagList.clear();
        if (selectTagList.size()>0){
            this.selectTagList.addAll(selectTagList);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        TagsListModel.DataBean  bean =  (TagsListModel.DataBean)data;
        CheckBox checkBox =  vh.getViewById(R.id.content);
        if(type==2){
            checkBox.setChecked(false);
        }
        checkBox.setText(bean.getName());
        // With an empty selection the box shows the bean's own flag, which the tag bar's taps
        // set, so a recycled box does not keep another tag's check.
        if(selectTagList.size()>0){
           bean.setSelect(selectTagList.contains(bean.getId()));
           if(selectTagList.contains(bean.getId())){
               checkBox.setChecked(true);
           }else {
               checkBox.setChecked(false);
           }
        }else {
           checkBox.setChecked(bean.isSelect);
        }
        // The listener is replaced after setChecked on each bind, so the old listener can fire
        // during the next rebind. The isPressed check below filters those calls out.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not by rebinding
                if (!buttonView.isPressed()) {
                    return;
                }
                onContetnclick.onContetnclick(bean.getId(),isChecked);
               }
           });
    }
    /**
     * The type set here stays in effect for all later binds until it is set again.
     */
    public void crearStatus(int type){
        this.type=type;
        notifyDataSetChanged();
    }
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_tags;
    }
    public interface onContetnclick{
        void onContetnclick(String id,boolean isChecked);
    }
    onContetnclick onContetnclick;
    public void setonContetnclick(onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }
}
