/*
 * Shows a paged list of orders queried with charge status 1, and opens ChargeActivity for any row
 * that is clicked. The fragment shares the activity-scoped OrderViewModel but uses its own pair of
 * LiveData. onOrderUn fills getOrderUnList, whose result replaces the rows. onOrderUnSuccress
 * fills getOrderUnSuccessList, whose result is appended. Both observers write into the local list
 * the adapter was built with.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.OrderAdapter;
import com.garvora.k9charge.bean.OrderBean;
import com.garvora.k9charge.databinding.FragmentUnderwayOrderBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.ui.activity.ChargeActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class UnderwayOrderFragment extends BaseFragment {
    private FragmentUnderwayOrderBinding binding;
    private OrderViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUnderwayOrderBinding.inflate(inflater, container, false);
        // Taken from the activity, so this fragment's LiveData lives as long as the activity does,
        // not just as long as this view.
        mViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        // Resetting the page to 1 before initInfo makes the first request ask for pageIndex 1.
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // Sent before initUi registers the observers. LiveData passes its latest value to an
        // observer when it registers, so a reply that arrives first still reaches the list.
        mViewModel.onOrderUn(initInfo());
        initUi();
        return binding.getRoot();
    }

    private void initUi() {
        ArrayList<OrderModel.DataBean.RecordsBean> list = new ArrayList<>();
        // The adapter is a local here, reachable only through the view and the closures below.
        OrderAdapter orderAdapter = new OrderAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(orderAdapter);
        orderAdapter.setonContetnclick(new OrderAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String id, int chargePileType, int chargeStatus) {
                // Every row click opens ChargeActivity with the order id; the chargePileType and
                // chargeStatus arguments are not consulted.
                Intent intent = new Intent(getActivity(), ChargeActivity.class);
                intent.putExtra("orderId", id);
                startActivity(intent);
            }

            @Override
            public void onItem() {

            }
        });
        mViewModel.getOrderUnList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> orderUnList) {
                // Clearing first makes a first-page result replace the rows rather than stack on
                // top of them.
                list.clear();
                list.addAll(orderUnList);
                // The empty view shows only while the result is empty.
                if (list.size() == 0) {
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                orderAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        // A page the activity's view model still holds from an earlier view is not appended again.
        ArrayList<OrderModel.DataBean.RecordsBean> stalePage = mViewModel.getOrderUnSuccessList().getValue();
        mViewModel.getOrderUnSuccessList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> orderUnSuccessList) {
                // A list object the view model already held when this observer registered is
                // ignored. LiveData would otherwise redeliver it and append a page that an earlier
                // view already showed.
                if (orderUnSuccessList == stalePage) {
                    return;
                }
                list.addAll(orderUnSuccessList);
                orderAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(orderUnSuccessList);
            }
        });
    }

    /**
     * Builds the query for the current page. For example, with page 3 it gives pageIndex 3,
     * pageSize 10 and chargeStatus 1, serialized with GsonUtils.
     */
    private String initInfo() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        OrderBean.SearchOptionBean searchOptionBean = new OrderBean.SearchOptionBean();
        searchOptionBean.setChargeStatus(1);
        orderBean.setPageParam(pageParamBean);
        orderBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", s);
        return s;
    }

    @Override
    public void initSearch() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        OrderBean.SearchOptionBean searchOptionBean = new OrderBean.SearchOptionBean();
        searchOptionBean.setChargeStatus(1);
        orderBean.setPageParam(pageParamBean);
        orderBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", s);
        mViewModel.onOrderUn(s);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshlayout) {
        // Goes through the append path, so the reply is added below the current rows by the second
        // observer.
        mViewModel.onOrderUnSuccress(initInfo());
    }
}
