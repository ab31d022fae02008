/*
 * Shows a paged list of orders queried with charge status 3, and opens the charging screen for
 * rows the adapter reports with status 3. Requests go through the activity-scoped OrderViewModel.
 * A first-page request is sent with onOrderTo, and its result replaces the rows. A load-more
 * request is sent with onOrderToSuccress, and its result is appended. Both observers write into
 * the one local list the adapter was built with, then notify the adapter.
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
import com.garvora.k9charge.databinding.FragmentToBeChargedOrderBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.ui.activity.ChargeActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class ToBeChargedOrderFragment extends BaseFragment {
    private FragmentToBeChargedOrderBinding binding;
    private OrderViewModel mViewModel;
    /**
     * Kept as a field rather than a local so that onDestroy can reach the adapter after the view
     * code has run.
     */
    private OrderAdapter orderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentToBeChargedOrderBinding.inflate(inflater, container, false);
        // The view model is scoped to the activity, so it and its LiveData outlive this fragment's
        // view. Any other fragment of that activity that asks for OrderViewModel gets the same
        // instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        // The page must be 1 before initInfo runs, because initInfo copies the current page into
        // pageIndex.
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // The request goes out before the observers are registered. LiveData keeps its latest
        // value and hands it to an observer once that observer is registered and started, so a
        // quick reply is still shown.
        mViewModel.onOrderTo(initInfo());
        initUi();
        return binding.getRoot();
    }

    private void initUi() {
        ArrayList<OrderModel.DataBean.RecordsBean> list = new ArrayList<>();
        orderAdapter = new OrderAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(orderAdapter);
        orderAdapter.setonContetnclick(new OrderAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String id, int status, int orderStatus) {
                // Only status 3 leads anywhere; a click on a row with any other status does
                // nothing.
                if (status == 3) {
                    Intent intent = new Intent(getActivity(), ChargeActivity.class);
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                }
            }

            @Override
            public void onItem() {
                // The countdown has ended: the list is asked for again from the first page.
                page = 1;
                mViewModel.onOrderTo(initInfo());
            }
        });
        mViewModel.getOrderToList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> orderToList) {
                // A first-page result replaces the rows instead of being added to them, so a
                // refresh does not duplicate entries.
                list.clear();
                list.addAll(orderToList);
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
        ArrayList<OrderModel.DataBean.RecordsBean> stalePage = mViewModel.getOrderToSuccessList().getValue();
        mViewModel.getOrderToSuccessList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> orderSuToList) {
                // This is an identity check, not an equality check. Only the exact list object
                // held before registration is skipped; any new list object is appended, even if
                // its rows match ones already shown.
                if (orderSuToList == stalePage) {
                    return;
                }
                list.addAll(orderSuToList);
                orderAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(orderSuToList);
            }
        });
    }

    /**
     * Builds the query for the current page. For example, with page 2 it sets pageIndex 2,
     * pageSize 10 and chargeStatus 3, then serializes the bean with GsonUtils.
     */
    private String initInfo() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        OrderBean.SearchOptionBean searchOptionBean = new OrderBean.SearchOptionBean();
        searchOptionBean.setChargeStatus(3);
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
        searchOptionBean.setChargeStatus(3);
        orderBean.setPageParam(pageParamBean);
        orderBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", s);
        mViewModel.onOrderTo(s);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshlayout) {
        // Uses the append path, so the reply reaches the second observer and is added below the
        // rows already shown.
        mViewModel.onOrderToSuccress(initInfo());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        orderAdapter.remove();
    }
}
