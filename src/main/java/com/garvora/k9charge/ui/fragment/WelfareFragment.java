/*
 * Shows a paged list of welfare entries filtered by city, using the activity-scoped
 * WelfareViewModel. getWelfareTerminals fetches a first page whose result replaces the rows.
 * getAllWelfareTerminals fetches further pages whose results are appended. The city code for each
 * query is looked up anew from the saved preference, the AppContext map or the geocoded address.
 * The fragment registers itself as the view model's request listener, but its callbacks do
 * nothing.
 */
package com.garvora.k9charge.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.adapter.WelfareAdapter;
import com.garvora.k9charge.bean.WelfareBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.databinding.FragmentWelfareBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.mvvm.model.WelfareModel;
import com.garvora.k9charge.mvvm.viewmodel.WelfareViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * Implements the listener so the view model has someone to report request start, finish and errors
 * to; every callback here is empty, so those reports are dropped.
 */
public class WelfareFragment extends BaseFragment implements BaseViewModel.BaseViewModelListener {

    private FragmentWelfareBinding binding;
    /**
     * Shared by the adapter and both observers; initUi must create it before initModel registers
     * the observers that fill it.
     */
    private ArrayList<WelfareModel.DataBean.RecordsBean> list;
    private WelfareViewModel welfareViewModel;
    private WelfareAdapter welfareAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWelfareBinding.inflate(inflater, container, false);
        welfareViewModel = ViewModelProviders.of(getActivity()).get(WelfareViewModel.class);
        // The view model belongs to the activity, so this call replaces whatever listener it held
        // before with this fragment.
        welfareViewModel.setBaseListener(this);
        // Page 1 must be set before initInfo, which copies page into pageIndex.
        initPageNum(1);
        useRefresh(binding.mRefresh);
        // The request may go out before the observers exist; LiveData hands its latest value to
        // each new observer, so the reply is not lost.
        welfareViewModel.getWelfareTerminals(initInfo());
        initUi();
        // Must come after initUi, since both observers use list and welfareAdapter.
        initModel();
        return binding.getRoot();
    }

    private void initUi() {
        list = new ArrayList<>();
        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        welfareAdapter = new WelfareAdapter(getActivity(), list);
        binding.recycleview.setAdapter(welfareAdapter);
    }

    private void initModel() {
        welfareViewModel.getWelfareList().observe(getViewLifecycleOwner(), new Observer<ArrayList<WelfareModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<WelfareModel.DataBean.RecordsBean> welfareList) {
                list.clear();
                list.addAll(welfareList);
                if (list.size() == 0) {
                    // An empty result hides the list container and shows the empty view; a
                    // non-empty result does the reverse.
                    binding.mLlLayout.setVisibility(View.GONE);
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLlLayout.setVisibility(View.VISIBLE);
                    binding.mLl.setVisibility(View.GONE);
                }
                welfareAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        // A page the activity's view model still holds from an earlier view is not appended again.
        ArrayList<WelfareModel.DataBean.RecordsBean> stalePage = welfareViewModel.getAllWelfareList().getValue();
        welfareViewModel.getAllWelfareList().observe(getViewLifecycleOwner(), new Observer<ArrayList<WelfareModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<WelfareModel.DataBean.RecordsBean> welfareAllList) {
                // Skips only the exact list the view model held when this observer registered,
                // which would otherwise be appended again from an earlier view.
                if (welfareAllList == stalePage) {
                    return;
                }
                list.addAll(welfareAllList);
                welfareAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(welfareAllList);
            }
        });
    }

    /**
     * City code priority: saved preference, then the shared map entry, then the geocoded address,
     * and "0000" when none of them has a code.
     */
    private String initInfo() {
        // Read on each call, so a city code saved or geocoded after the fragment opened is used by
        // the next page request.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        String cityCode = (String) AppContext.getMap().get("cityCode");
        String savedCityCode = SPUtils.getString("cityCode", "");
        WelfareBean welfareBean = new WelfareBean();
        WelfareBean.PageParamBean pageParamBean = new WelfareBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        WelfareBean.SearchOptionBean searchOptionBean = new WelfareBean.SearchOptionBean();
        // An empty preference falls through, as an empty map entry does. For example, with no
        // saved code and a map entry present, the map entry is sent.
        if (!StringUtil.isEmpty(savedCityCode)) {
            searchOptionBean.setCityCode(savedCityCode);
        } else if (!StringUtil.isEmpty(cityCode)) {
            searchOptionBean.setCityCode(cityCode);
        } else if (regeocodeAddress!=null && !StringUtil.isEmpty(regeocodeAddress.getCityCode())) {
            searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
        }else {
            searchOptionBean.setCityCode("0000");
        }
        welfareBean.setPageParam(pageParamBean);
        welfareBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(welfareBean);
        Log.i("TAG", s);
        return s;
    }

    @Override
    public void initSearch() {
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        String cityCode = (String) AppContext.getMap().get("cityCode");
        String savedCityCode = SPUtils.getString("cityCode", "");
        WelfareBean welfareBean = new WelfareBean();
        WelfareBean.PageParamBean pageParamBean = new WelfareBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        WelfareBean.SearchOptionBean searchOptionBean = new WelfareBean.SearchOptionBean();
        // Sets the preference value first; the branches below replace it, with "0000" when no
        // code is known.
        searchOptionBean.setCityCode(savedCityCode);
        if (!StringUtil.isEmpty(savedCityCode)) {
            searchOptionBean.setCityCode(savedCityCode);
        } else if (!StringUtil.isEmpty(cityCode)) {
            searchOptionBean.setCityCode(cityCode);
        } else if (regeocodeAddress!=null && !StringUtil.isEmpty(regeocodeAddress.getCityCode())) {
            searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
        } else {
            searchOptionBean.setCityCode("0000");
        }
        welfareBean.setPageParam(pageParamBean);
        welfareBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(welfareBean);
        Log.i("TAG", s);
        welfareViewModel.getWelfareTerminals(s);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshlayout) {
        // Builds the query with the current page and sends it down the append path.
        welfareViewModel.getAllWelfareTerminals(initInfo());
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFinish() {

    }

    @Override
    public void tokenOverTimeError() {

    }

    @Override
    public void requestError(Common.ResponsCode responseCode, String errorMsg) {

    }

    @Override
    public void requestFailed(String failMsg) {

    }

    private void initListener() {

    }

}
