/*
 * Lists the service's cities and returns the tapped one to the caller. onCreate requests the city
 * list once, the observer copies the answer into the list the adapter already holds, and the
 * adapter's click callback sets the result and closes the screen.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.SelectCityAdapter;
import com.garvora.k9charge.databinding.ActivityCitySelectBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.SelectCityModel;
import com.garvora.k9charge.mvvm.viewmodel.CityViewModel;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择城市: the service's cities under their initial letters. A tapped city closes the screen with
 * its name as the "city" extra.
 */
public class CitySelectActivity extends BaseActivity {
    private ActivityCitySelectBinding mBinding;
    private CityViewModel mViewModel;
    /**
     * The same list object is handed to the adapter, so it is filled in place rather than
     * replaced.
     */
    private ArrayList<SelectCityModel.DataBean> list;
    private SelectCityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCitySelectBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(CityViewModel.class);
        mViewModel.setBaseListener(this);
        mBinding.naviBar.title.setText("选择城市");
        mBinding.naviBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRlv();
        // The city request takes no parameters, so an empty map is sent.
        mViewModel.getCity(JsonUtils.mapToJson(new HashMap<String, Object>()));
        setContentView(mBinding.getRoot());
    }

    private void initRlv() {
        list = new ArrayList<>();
        adapter = new SelectCityAdapter(this, list);
        mBinding.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRlv.setAdapter(adapter);
        adapter.setonContetnclick(new SelectCityAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String name, String cityCode) {
                Intent intent = new Intent();
                intent.putExtra("city", name);
                // RESULT_OK marks a real choice; leaving with the back button sets no result, so
                // the caller sees RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mViewModel.getCityList().observe(this, new Observer<ArrayList<SelectCityModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<SelectCityModel.DataBean> dataBeans) {
                // Clearing before adding keeps a repeated answer from doubling the rows.
                list.clear();
                list.addAll(dataBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
