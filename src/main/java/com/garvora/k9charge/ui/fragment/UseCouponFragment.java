/*
 * Lists the user's coupons with paging, and, when opened with type 1, lets the user pick one and
 * hand it back to the calling activity. The arguments decide the mode. Type 1 reads chargePileType
 * and money, shows the selection panel, and narrows the query to that pile type and price. Any
 * other type queries with price 0 and makes row clicks do nothing. Queries go through the
 * activity-scoped MemberViewModel. onUseCoupon fills the list that replaces the rows, and
 * onUseCouponSucceed fills the list that is appended. The confirm button ends the activity and
 * passes along the chosen couponId and the price shown.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.adapter.UseCouponAdapter;
import com.garvora.k9charge.bean.CouponBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.databinding.FragmentUseCouponBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class UseCouponFragment extends BaseFragment {
    private FragmentUseCouponBinding binding;
    private MemberViewModel mViewModel;
    /**
     * Only read from the arguments when type is 1; in any other mode it stays 0.
     */
    private int chargePileType;
    private int money;
    /**
     * 1 selects the pick-and-return mode; any other value only browses.
     */
    private int type = 0;
    /**
     * Read once in onCreateView, so a geocoded address stored in AppContext afterwards is not seen
     * by later queries.
     */
    private RegeocodeAddress regeocodeAddress;
    /**
     * Set only by a row click in type 1 mode; it stays null until then, and the confirm button
     * checks for that.
     */
    private String couponId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUseCouponBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        // getArguments must not be null here, since getInt is called on it straight away.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        if (type == 1) {
            chargePileType = bundle.getInt("chargePileType");
            money = bundle.getInt("money");
            binding.mCl.setVisibility(View.VISIBLE);
        }
        regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // Runs after the arguments are read, because the query it builds depends on type,
        // chargePileType and money.
        initSearch();
        initUi();
        return binding.getRoot();
    }

    private void initUi() {
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result is returned only when both a coupon id and a shown price are present.
                if (StringUtil.hasText(couponId) && StringUtil.hasText(binding.money.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("couponMoney", binding.money.getText().toString());
                    getActivity().setResult(FragmentActivity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // Without a selection the activity finishes without setting a result, so the
                    // caller receives the activity default, RESULT_CANCELED.
                    getActivity().finish();
                }
            }
        });
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<CouponModel.DataBean.RecordsBean> list = new ArrayList<>();
        UseCouponAdapter useCouponAdapter = new UseCouponAdapter(getContext(), list);
        // Passes the mode on to the adapter as well, which can draw rows differently for type 1.
        useCouponAdapter.setType(type);
        binding.mRlv.setAdapter(useCouponAdapter);
        useCouponAdapter.setonContetnclick(new UseCouponAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int position, Integer price, String id) {
                // In browse mode a click changes nothing, so couponId stays null and confirm
                // returns no result.
                if (type == 1) {
                    binding.money.setText("" + price);
                    couponId = id;
                    // All flags are cleared before the clicked row is marked, which keeps at most
                    // one coupon selected. For example, picking row 2 after row 0 leaves only row
                    // 2 selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    useCouponAdapter.notifyDataSetChanged();
                }
            }
        });
        mViewModel.getUseCouponList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CouponModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<CouponModel.DataBean.RecordsBean> couponList) {
                // Replacing the rows also drops any selection flags on them, but couponId and the
                // shown price keep the earlier pick.
                list.clear();
                list.addAll(couponList);
                if (list.size() == 0) {
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                useCouponAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        // A page the activity's view model still holds from an earlier view is not appended again.
        ArrayList<CouponModel.DataBean.RecordsBean> stalePage = mViewModel.getUseCouponSucceedList().getValue();
        mViewModel.getUseCouponSucceedList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CouponModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<CouponModel.DataBean.RecordsBean> useCouponSucceedList) {
                // Skips only the exact list object that the view model held when this observer
                // registered, so a page from an earlier view is not appended twice.
                if (useCouponSucceedList == stalePage) {
                    return;
                }
                list.addAll(useCouponSucceedList);
                useCouponAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(useCouponSucceedList);
            }
        });

    }

    @Override
    public void initSearch() {
        // The base class runs first, then the first-page request is sent.
        super.initSearch();
        CouponBean couponBean = new CouponBean();
        ArrayList<CouponBean.OrdersBean> list = new ArrayList<>();
        CouponBean.OrdersBean ordersBean = new CouponBean.OrdersBean();
        // A single order clause, ascending with an empty column name, goes with every coupon
        // query.
        ordersBean.setAsc(true);
        ordersBean.setColumn("");
        list.add(ordersBean);
        CouponBean.PageParamBean pageParamBean = new CouponBean.PageParamBean();
        // Always page 1, whatever page holds, because this result replaces the list.
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        CouponBean.SearchOptionBean searchOptionBean = new CouponBean.SearchOptionBean();
        // For example, with type 1, chargePileType 2 and money 50, the filter sends chargePileType
        // "2", status 1 and price 50. Browse mode sends status 1 and price 0.
        if (type == 1) {
            searchOptionBean.setChargePileType("" + chargePileType);
            searchOptionBean.setStatus(1);
            searchOptionBean.setPrice(money);
        } else {
            searchOptionBean.setStatus(1);
            searchOptionBean.setPrice(0);
        }
        // The city code is added only when both the address and its code are non-null; otherwise
        // the field is left unset.
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getCityCode() != null) {
                searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
            }
        }
        couponBean.setOrders(list);
        couponBean.setPageParam(pageParamBean);
        couponBean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(couponBean);
        Log.i("TAG", s);
        mViewModel.onUseCoupon(s);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshlayout) {
        CouponBean couponBean = new CouponBean();
        ArrayList<CouponBean.OrdersBean> list = new ArrayList<>();
        CouponBean.OrdersBean ordersBean = new CouponBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn("");
        list.add(ordersBean);
        CouponBean.PageParamBean pageParamBean = new CouponBean.PageParamBean();
        // Unlike initSearch, this query uses the current page, and its reply goes to the append
        // observer through onUseCouponSucceed.
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        CouponBean.SearchOptionBean searchOptionBean = new CouponBean.SearchOptionBean();
        if (type == 1) {
            searchOptionBean.setChargePileType("" + chargePileType);
            searchOptionBean.setStatus(1);
            searchOptionBean.setPrice(money);
        } else {
            searchOptionBean.setStatus(1);
            searchOptionBean.setPrice(0);
        }
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getCityCode() != null) {
                searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
            }
        }
        couponBean.setOrders(list);
        couponBean.setPageParam(pageParamBean);
        couponBean.setSearchOption(searchOptionBean);
        String json = GsonUtils.beanToString1(couponBean);
        Log.i("TAG", json);
        mViewModel.onUseCouponSucceed(json);
    }
}
