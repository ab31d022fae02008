/*
 * Lists all of the user's orders in pages of ten, using an OrderViewModel shared with the host
 * activity and the page state kept by BaseFragment. A first-page request fills the list through
 * getOrderAllList, which replaces the rows. Load-more requests go through onOrderAllSuccress, and
 * their results are appended through getOrderAllSuccessList. A tap on an order goes by its order
 * status and status to OrderInfoActivity, ChargeActivity or a toast.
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
import com.garvora.k9charge.databinding.FragmentAllOrderBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.ui.activity.ChargeActivity;
import com.garvora.k9charge.ui.activity.OrderInfoActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class AllOrderFragment extends BaseFragment {
    private FragmentAllOrderBinding binding;
    private OrderViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAllOrderBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the view model and the values it holds outlive this
        // fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        // Paging starts at page 1; initInfo reads the page field that BaseFragment keeps.
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // The first load is sent before initUi attaches the observers; the reply still reaches the
        // getOrderAllList observer once it is attached.
        mViewModel.onOrderAll(initInfo());
        initUi();
        return binding.getRoot();
    }

    private String initInfo() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        // Uses the current page value, so the same builder serves both the first load and each
        // load-more.
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        orderBean.setPageParam(pageParamBean);
        String s = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", s);
        return s;

    }

    private void initUi() {
        ArrayList<OrderModel.DataBean.RecordsBean> list = new ArrayList<>();
        OrderAdapter orderAdapter = new OrderAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(orderAdapter);
        orderAdapter.setonContetnclick(new OrderAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String orderId, int status, int orderStatus) {
                // Order status 4 or 5 stops here with a failure toast, before status is looked at.
                if (orderStatus == 4 || orderStatus == 5) {
                    ToastUtils.show("订单交易失败，请重新下单");
                    return;
                }
                // Order status 2 always opens the order details. Otherwise status decides: 2 opens
                // details, 1, 3 or 4 open the charging screen, 5 shows a timeout toast, and any
                // other value does nothing.
                if (orderStatus == 2) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    if (status == 2) {
                        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (status == 1 || status == 3 || status == 4) {
                        Intent intent = new Intent(getActivity(), ChargeActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (status == 5) {
                        ToastUtils.show("订单超时关闭，请重新下单");
                    }
                }
            }

            @Override
            public void onItem() {
                // The countdown has ended: this tab's list is asked for again from the first page.
                initSearch();
            }
        });
        mViewModel.getOrderAllList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> recordsBeans) {
                // The adapter was built on this same list, so clearing and refilling it replaces
                // the rows shown with the first-page reply.
                list.clear();
                list.addAll(recordsBeans);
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
        ArrayList<OrderModel.DataBean.RecordsBean> stalePage = mViewModel.getOrderAllSuccessList().getValue();
        mViewModel.getOrderAllSuccessList().observe(getViewLifecycleOwner(), new Observer<ArrayList<OrderModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<OrderModel.DataBean.RecordsBean> recordsBeans) {
                // This is an identity check, not equals. Only the exact list object held before
                // observing is skipped; any new reply is appended, even one with equal contents.
                if (recordsBeans == stalePage) {
                    return;
                }
                list.addAll(recordsBeans);
                orderAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);
            }
        });
    }

    @Override
    public void initSearch() {
        OrderBean orderBean = new OrderBean();
        OrderBean.PageParamBean pageParamBean = new OrderBean.PageParamBean();
        // Always page 1, unlike initInfo, so the countdown reload starts the list over.
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        orderBean.setPageParam(pageParamBean);
        String s = GsonUtils.beanToString1(orderBean);
        Log.i("TAG", s);
        mViewModel.onOrderAll(s);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        // Uses the current page value, and the reply goes to the append observer rather than the
        // replacing one.
        mViewModel.onOrderAllSuccress(initInfo());
    }
}
