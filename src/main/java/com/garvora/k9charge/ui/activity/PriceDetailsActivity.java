/*
 * Lists the price details of one station. onCreate asks PriceDetailViewModel for the prices of the
 * intent's "id", and initUi wires a RecyclerView over a list owned by this screen. Each emission
 * clears that list, copies in the new entries and refreshes the whole adapter.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.PriceDetailsAdapter;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityPriceDetailsBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.PriceDetailsModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;

import java.util.ArrayList;

public class PriceDetailsActivity extends BaseActivity {

    private ActivityPriceDetailsBinding mBind;
    private PriceDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityPriceDetailsBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(PriceDetailViewModel.class);
        mViewModel.setBaseListener(this);
        String id = getIntent().getStringExtra("id");
        // The request goes out before the observer exists; LiveData passes its latest value to the
        // observer once it is active, so this order loses nothing.
        mViewModel.getPriceDetails(id);
        initUi();
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("价格详情");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // The adapter is built over this list object, so results are copied into it in place
        // instead of replacing the reference.
        ArrayList<PriceDetailsModel.DataBean> list = new ArrayList<>();
        mBind.mRlv.setLayoutManager(new LinearLayoutManager(PriceDetailsActivity.this));
        PriceDetailsAdapter adapter = new PriceDetailsAdapter(PriceDetailsActivity.this,list);
        mBind.mRlv.setAdapter(adapter);
        mViewModel.getPriceDetailsList().observe(this, new Observer<ArrayList<PriceDetailsModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<PriceDetailsModel.DataBean> dataBeans) {
                // Clearing first means the screen shows only the latest response rather than
                // piling up entries from repeated emissions.
                list.clear();
                list.addAll(dataBeans);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
