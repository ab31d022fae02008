/*
 * Lists the charge ports of the plant whose id sits in the shared PriceDetailViewModel, ten per
 * page, filtered to fast or trickle charging by two toggle buttons. Requests are JSON strings
 * built from TerminalBean. Replies on getChargePortsList are first pages and replace the list,
 * while replies on getChargePortsSuccressList are further pages and are appended. The type field
 * carries the current filter into the overridden BaseFragment hooks initSearch and onLoadMoreData,
 * so a reload or a further page stays on the selected type. Tapping a port opens
 * TerminalDetailsActivity with its code.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.TerminalAdapter;
import com.garvora.k9charge.bean.TerminalBean;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.databinding.FragmentTerminalBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.ChargePortsModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;
import com.garvora.k9charge.ui.activity.TerminalDetailsActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class TerminalFragment extends BaseFragment {

    private PriceDetailViewModel mViewModel;
    private TerminalAdapter terminalAdapter;
    private ArrayList<ChargePortsModel.DataBean.RecordsBean> list;
    private FragmentTerminalBinding binding;
    /**
     * 1 selects the fast-charge ports and 2 the trickle-charge ports (Common.FAST_CHARGE and
     * TRICKLE_CHARGE); it starts at 1.
     */
    private int type = Common.FAST_CHARGE;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTerminalBinding.inflate(inflater, container, false);
        // Fetched from the activity, so the plant id read by initInfo and initSearch is the one
        // held in the shared view model.
        mViewModel = ViewModelProviders.of(getActivity()).get(PriceDetailViewModel.class);
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // The first page of fast-charge ports is requested before the observers exist; LiveData
        // hands its latest value to an observer once that observer starts, so an early reply is
        // still shown.
        mViewModel.onChargePorts(initInfo(1, type));
        // initUi must run before initModel, since the observers write to list and terminalAdapter,
        // which initUi creates.
        initUi();
        initModel();
        return binding.getRoot();
    }

    /**
     * For example, initInfo(2, 2) asks for page 2 of the trickle-charge ports, ten per page, for
     * the view model's current plant id.
     */
    private String initInfo(int pageNum, int type) {
        TerminalBean terminalBean = new TerminalBean();
        TerminalBean.PageParamBean pageParamBean = new TerminalBean.PageParamBean();
        pageParamBean.setPageIndex(pageNum);
        pageParamBean.setPageSize(10);

        TerminalBean.SearchOptionBean searchOptionBean = new TerminalBean.SearchOptionBean();
        searchOptionBean.setChargeStationId(mViewModel.getPlantDetailsId().getValue());
        searchOptionBean.setType(type);

        terminalBean.setPageParam(pageParamBean);
        terminalBean.setSearchOption(searchOptionBean);

        String beanToString = GsonUtils.beanToString1(terminalBean);
        Log.i("TAG", beanToString);
        return beanToString;
    }

    private void initModel() {
        // Tied to the view's lifecycle, so these observers go away with the view. A reply on this
        // stream is a first page and replaces the whole list.
        mViewModel.getChargePortsList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ChargePortsModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<ChargePortsModel.DataBean.RecordsBean> recordsBeans) {
                list.clear();
                list.addAll(recordsBeans);
                terminalAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        mViewModel.getChargePortsSuccressList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ChargePortsModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<ChargePortsModel.DataBean.RecordsBean> recordsBeans) {
                // A reply here is a further page and is appended after the rows already shown.
                list.addAll(recordsBeans);
                terminalAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);
            }
        });
    }

    private void initUi() {
        // Switching the type restyles both buttons and reloads page 1 of the new type, and that
        // reply replaces the list. The type field is kept so that later reloads and further pages
        // continue with it.
        binding.trickleCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fastCharge.setBackgroundResource(R.drawable.shape_green_17_frame);
                binding.fastCharge.setTextColor(getContext().getResources().getColor(R.color.colorGreen63));
                binding.trickleCharge.setBackgroundResource(R.drawable.shape_green_17_63);
                binding.trickleCharge.setTextColor(getContext().getResources().getColor(R.color.white));
                type = Common.TRICKLE_CHARGE;
                mViewModel.onChargePorts(initInfo(1, type));
            }
        });
        binding.fastCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.trickleCharge.setBackgroundResource(R.drawable.shape_green_17_frame);
                binding.trickleCharge.setTextColor(getContext().getResources().getColor(R.color.colorGreen63));
                binding.fastCharge.setBackgroundResource(R.drawable.shape_green_17_63);
                binding.fastCharge.setTextColor(getContext().getResources().getColor(R.color.white));
                type = Common.FAST_CHARGE;
                mViewModel.onChargePorts(initInfo(1, type));
            }
        });

        list = new ArrayList<>();
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        terminalAdapter = new TerminalAdapter(getContext(), list);
        binding.mRlv.setAdapter(terminalAdapter);

        terminalAdapter.setonContetnclick(new TerminalAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String code) {
                Intent intent = new Intent(getActivity(), TerminalDetailsActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the same request that initInfo(1, type) would build, so a reload always returns to
     * page 1 of the selected type.
     */
    @Override
    public void initSearch() {
        TerminalBean terminalBean = new TerminalBean();
        TerminalBean.PageParamBean pageParamBean = new TerminalBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);

        TerminalBean.SearchOptionBean searchOptionBean = new TerminalBean.SearchOptionBean();
        searchOptionBean.setChargeStationId(mViewModel.getPlantDetailsId().getValue());
        searchOptionBean.setType(type);

        terminalBean.setPageParam(pageParamBean);
        terminalBean.setSearchOption(searchOptionBean);

        String beanToString = GsonUtils.beanToString1(terminalBean);
        Log.i("TAG", beanToString);
        mViewModel.onChargePorts(beanToString);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        // page comes from BaseFragment. The request goes through onChargePortsSuccess, so its
        // reply is appended rather than replacing the list.
        mViewModel.onChargePortsSuccess(initInfo(page, type));
    }
}
