/*
 * Returns a filter of station tags and a lowest charging power to the screen that opened it.
 * onCreate seeds the selection from the intent, builds the views, and asks the view model for the
 * label groups and, when a token is stored, the saved search. The view model answers through
 * LiveData observers, which fill the list and may prefill the choice. mlabelList and min are the
 * working state: the adapter callback, 重置, the saved-search fill and back() all read or rewrite
 * them.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.ScreenAdapter;
import com.garvora.k9charge.databinding.ActivityScreenBinding;
import com.garvora.k9charge.dialog.PowerDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.ScreenModel;
import com.garvora.k9charge.mvvm.model.SetSearchModel;
import com.garvora.k9charge.mvvm.viewmodel.ScreenViewModel;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选: station tags in groups and the lowest charging power. The map opens it for request 102
 * with its current "taglist" and "min"; 确定 hands back the chosen tag ids as "mlabelList" and the
 * power (0 for any) as "min". With cbLogin ticked the choice is also saved for the user, and a
 * saved choice fills the screen when the map has none.
 */
public class ScreenActivity extends BaseActivity {
    /**
     * Inflated first in onCreate, because every later step reaches the views through it.
     */
    private ActivityScreenBinding mBind;
    private ScreenViewModel mViewModel;
    /**
     * Handed to the adapter once and then only cleared and refilled in place by the label
     * observer, never replaced.
     */
    private ArrayList<ScreenModel.DataBean> list;
    private ScreenAdapter adapter;
    //选中的标签
    private ArrayList<String> mlabelList = new ArrayList<>();
    /**
     * Lowest power in kW, where 0 means any. It is set from the intent, the PowerDialog, 重置 or the
     * saved search.
     */
    private int min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityScreenBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(ScreenViewModel.class);
        mViewModel.setBaseListener(this);
        // Copied into the field's own list, which stays the one object given to the adapter and
        // returned by back(). A missing extra leaves the list empty.
        ArrayList<String> taglist = getIntent().getStringArrayListExtra("taglist");
        if (taglist != null) {
            mlabelList.addAll(taglist);
        }
        // A missing extra gives 0, which is shown as 不限.
        min = getIntent().getIntExtra("min", 0);
        initUi();
        initRlv();
        // Label groups are always requested. The saved search is requested only when a non-empty
        // token is stored, meaning a user is logged in.
        mViewModel.getLabel();
        if (!SPUtils.getString("token", "").isEmpty()) {
            mViewModel.getSearch();
        }
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("筛选");
        mBind.naviBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the power passed in by the intent before any dialog is opened.
        showMin();
        mBind.mClPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerDialog dialog = new PowerDialog();
                dialog.setonContetnclick(new PowerDialog.onContetnclick() {
                    @Override
                    public void onContetnclick(String min_power) {
                        // The dialog answers with text, read here as whole kW; "0" would show as
                        // 不限.
                        min = Integer.parseInt(min_power);
                        showMin();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PowerDialog");
            }
        });
        //重置
        mBind.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the same list object and re-applies it to the adapter, then resets power
                // to 0. Nothing is sent back until 确定.
                mlabelList.clear();
                adapter.setSelectTag(mlabelList);
                min = 0;
                showMin();
            }
        });
        mBind.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBind.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked and logged in: the choice is saved first, and back() runs only from the
                // getCrearSearchList observer once the service answers. Otherwise the result
                // returns at once.
                if (mBind.cbLogin.isChecked() && !SPUtils.getString("token", "").isEmpty()) {
                    // The screen closes once the choice is saved.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("tags", mlabelList);
                    // 0 becomes null, so JsonUtils leaves minPower out. For example, tags
                    // ["3","7"] with 60 give {"tags":["3","7"],"minPower":60}, and with 0 just
                    // {"tags":["3","7"]}.
                    map.put("minPower", min == 0 ? null : min);
                    mViewModel.setSearch(JsonUtils.mapToJson(map));
                } else {
                    back();
                }
            }
        });
        // Whatever string the save answer carries, the screen returns the current selection.
        mViewModel.getCrearSearchList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                back();
            }
        });
    }

    private void initRlv() {
        list = new ArrayList<>();
        adapter = new ScreenAdapter(this, list);
        mBind.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBind.mRlv.setAdapter(adapter);
        // The adapter reports the whole selection each time, so the field's contents are replaced
        // rather than merged.
        adapter.setonContetnclick(new ScreenAdapter.onContetnclick() {
            @Override
            public void onContetnclick(List<String> labels) {
                mlabelList.clear();
                mlabelList.addAll(labels);
            }
        });
        // After the rows are replaced, the selection is re-applied so tags from the intent or the
        // saved search show as chosen.
        mViewModel.getLabelList().observe(this, new Observer<ArrayList<ScreenModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<ScreenModel.DataBean> dataBeans) {
                list.clear();
                list.addAll(dataBeans);
                adapter.setSelectTag(mlabelList);
            }
        });
        mViewModel.getSetsearchList().observe(this, new Observer<SetSearchModel.DataBean>() {
            @Override
            public void onChanged(SetSearchModel.DataBean dataBean) {
                // Counts as saved when there are tags or a power, even if only one of them.
                boolean saved = dataBean != null && (dataBean.getTags() != null || dataBean.getMinPower() != null);
                mBind.cbLogin.setChecked(saved);
                // The map's own choice wins. If it passed min 60, the box is ticked but the saved
                // tags and power are not loaded.
                if (saved && mlabelList.isEmpty() && min == 0) {
                    if (dataBean.getTags() != null) {
                        mlabelList.addAll(dataBean.getTags());
                    }
                    min = dataBean.getMinPower() == null ? 0 : dataBean.getMinPower();
                    // Applied here as well as in the label observer, so the selection shows
                    // whichever answer arrives first.
                    adapter.setSelectTag(mlabelList);
                    showMin();
                }
            }
        });
    }

    private void showMin() {
        // For example, 60 shows "60kW以上" and 0 shows "不限".
        mBind.minPower.setText(min == 0 ? "不限" : min + "kW以上");
    }

    /**
     * Only path that sets RESULT_OK. Back and 取消 finish without a result, which Android reports as
     * RESULT_CANCELED.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("mlabelList", mlabelList);
        intent.putExtra("min", min);
        setResult(RESULT_OK, intent);
        finish();
    }
}
