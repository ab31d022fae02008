/*
 * Shows a paged list of orders queried with charge status 2, using an OrderViewModel shared
 * through the host activity. `onCreateView` sets the page number, attaches the refresh layout,
 * sends the first query through `onOrder`, then `initUi` builds the adapter and observers. Results
 * from `getOrderList` (first page or `initSearch`) replace the list. Results from
 * `getOrderSuccessList` (load more via `onOrderSuccress`) are appended. Tapping an order opens its
 * details only for order status 2; other statuses only show a message.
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

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.adapter.OrderAdapter;
import com.garvora.k9charge.bean.OrderBean;
import com.garvora.k9charge.databinding.FragmentCompletedOrderBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.ui.activity.OrderInfoActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CompletedOrderFragment extends BaseFragment {

    private OrderViewModel mViewModel;
    private FragmentCompletedOrderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompletedOrderBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);


        // This must run before `initInfo` on the next line, because `initInfo` reads the inherited
        // `page` field.
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);

        // The request is sent before `initUi` registers the observers. LiveData hands its latest
        // value to an observer when it is added, so a response set before then is still shown.
        mViewModel.onOrder(initInfo());

        initUi();
        return binding.getRoot();
    }

    private void initUi() {

        // One list is shared by the adapter and both observers; the observers change it in place
        // and then notify the adapter.
        ArrayList<OrderModel.DataBean.RecordsBean> list = new ArrayList<>();
        final OrderAdapter orderAdapter = new OrderAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(orderAdapter);
        orderAdapter.setonContetnclick(new OrderAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String orderId, int status, int orderStatus) {
                // Status 2 opens OrderInfoActivity with the `orderId`. Status 4 or 5 shows a
                // message that the order failed. Any other value shows a message that the order
                // timed out and closed.
                if (orderStatus == 2) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else if (orderStatus == 4 || orderStatus == 5) {
                    ToastUtils.show("订单交易失败，请重新下单");
                } else {
                    ToastUtils.show("订单超时关闭，请重新下单");
                }

            }

            @Override
            public void onItem() {

            }
        });

        // The first page or a refresh replaces the whole list. The empty view shows only while the
        // result is empty.
        mViewModel.getOrderList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> recordsBeans) {
                list.clear();
                list.addAll(recordsBeans);
                if (list.size() == 0) {
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                orderAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        // Load more results are appended, not replaced. onLoadMoreSuccess gets just the new
        // records so BaseFragment can decide whether more pages remain. A page the activity's view
        // model still holds from an earlier view is not appended again.
        ArrayList<OrderModel.DataBean.RecordsBean> stalePage = mViewModel.getOrderSuccessList().getValue();
        mViewModel.getOrderSuccessList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> recordsBeans) {
                // The check compares references, so only the exact list object held when this view
                // was built is skipped. Any other list, even with the same records, is appended.
                if (recordsBeans == stalePage) {
                    return;
                }
                list.addAll(recordsBeans);

                orderAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);

            }
        });
    }

    private String initInfo() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        // On load more, `page` is whatever BaseFragment has advanced it to, so the same builder
        // serves both the first and later pages.
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        OrderBean.SearchOptionBean searchOptionBean = new OrderBean.SearchOptionBean();
        // Status 2 is also used in `initSearch`; both queries must use the same filter, or
        // appended pages would not match the first page.
        searchOptionBean.setChargeStatus(2);
        orderBean.setPageParam(pageParamBean);
        orderBean.setSearchOption(searchOptionBean);
        String json = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", json);
        return json;
    }

    @Override
    public void initSearch() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        OrderBean.SearchOptionBean searchOptionBean = new OrderBean.SearchOptionBean();
        searchOptionBean.setChargeStatus(2);
        orderBean.setPageParam(pageParamBean);
        orderBean.setSearchOption(searchOptionBean);
        String json = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", json);
        mViewModel.onOrder(json);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        // The current page goes through `onOrderSuccress`; the result arrives on
        // `getOrderSuccessList` and is appended by the second observer.
        mViewModel.onOrderSuccress(initInfo());
    }
}
