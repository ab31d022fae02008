/*
 * Shows a paged list of coupons queried with status 2, using a MemberViewModel shared through the
 * host activity. The "type" argument selects the query: type 1 also filters by charge pile type
 * and price from the arguments, while any other type asks for price 0. A city code is added from a
 * RegeocodeAddress kept in AppContext's shared map, when present. `initSearch` sends page 1
 * through `onCoupon`, whose results replace the list; `onLoadMoreData` sends the current page
 * through `onCouponSucceed`, whose results are appended.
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
import com.garvora.k9charge.adapter.NoUseCouponAdapter;
import com.garvora.k9charge.bean.CouponBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.databinding.FragmentNoUseCouponBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class NoUseCouponFragment extends BaseFragment {
    private MemberViewModel mViewModel;
    private FragmentNoUseCouponBinding binding;
    /**
     * `chargePileType` and `money` are read only when `type` is 1; otherwise they keep their
     * default of 0 and are not used in queries.
     */
    private int chargePileType;
    private int money;
    private int type;
    private RegeocodeAddress regeocodeAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoUseCouponBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

        Bundle bundle = getArguments();
        // The fragment expects arguments to be set. A missing "type" key reads as 0 from
        // `Bundle.getInt`, which takes the non-type-1 branch.
        type = bundle.getInt("type");
        if (type == 1) {
            chargePileType = bundle.getInt("chargePileType");
            money = bundle.getInt("money");
        }
        // Read once when the view is created; it may be null, so both query builders check it
        // before using its city code.
        regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        // The first query is sent before `initUi` adds observers. LiveData delivers its latest
        // value when an observer is added, so an early result is not lost.
        initSearch();

        initUi();
        return binding.getRoot();
    }

    private void initUi() {

        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<CouponModel.DataBean.RecordsBean> list = new ArrayList<>();
        NoUseCouponAdapter noUseCouponAdapter = new NoUseCouponAdapter(getContext(), list);
        binding.mRlv.setAdapter(noUseCouponAdapter);

        // This observer is tied to the fragment's own lifecycle rather than the view's, so it
        // stays registered until the fragment itself is destroyed.
        mViewModel.getCouponList().observe(this, new Observer<ArrayList<CouponModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<CouponModel.DataBean.RecordsBean> recordsBeans) {
                list.clear();
                list.addAll(recordsBeans);
                if (list.size() == 0) {
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                noUseCouponAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });
        // Load-more pages are appended to the same list, and `onLoadMoreSuccess` gets only the new
        // records.
        mViewModel.getCouponSucceedList().observe(this, new Observer<ArrayList<CouponModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<CouponModel.DataBean.RecordsBean> recordsBeans) {
                list.addAll(recordsBeans);

                noUseCouponAdapter.notifyDataSetChanged();

                onLoadMoreSuccess(recordsBeans);

            }
        });
    }

    @Override
    public void initSearch() {
        super.initSearch();
        String json = "";
        CouponBean couponBean = new CouponBean();
        ArrayList<CouponBean.OrdersBean> ordersBeanList = new ArrayList<>();
        CouponBean.OrdersBean ordersBean = new CouponBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn("");
        ordersBeanList.add(ordersBean);

        CouponBean.PageParamBean pageParamBean = new CouponBean.PageParamBean();
        // The page index is always 1 here, whatever `page` holds, because this query restarts the
        // list.
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        CouponBean.SearchOptionBean searchOptionBean = new CouponBean.SearchOptionBean();
        // For example, type 1 with `chargePileType` 2 and `money` 50 sends pile type "2", status 2
        // and price 50. Any other type sends status 2 and price 0.
        if (type == 1) {
            searchOptionBean.setChargePileType("" + chargePileType);
            searchOptionBean.setStatus(2);
            searchOptionBean.setPrice(money);
        } else {
            searchOptionBean.setStatus(2);
            searchOptionBean.setPrice(0);
        }
        // The city code is set only when both the address and its city code are present; otherwise
        // the field is left unset in the query.
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getCityCode() != null) {
                searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
            }
        }
        couponBean.setOrders(ordersBeanList);
        couponBean.setPageParam(pageParamBean);
        couponBean.setSearchOption(searchOptionBean);
        json = GsonUtils.beanToString1(couponBean);
        Log.i("TAG", json);

        mViewModel.onCoupon(json);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        String json = "";
        CouponBean couponBean = new CouponBean();
        ArrayList<CouponBean.OrdersBean> ordersBeanList = new ArrayList<>();
        CouponBean.OrdersBean ordersBean = new CouponBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn("");
        ordersBeanList.add(ordersBean);
        CouponBean.PageParamBean pageParamBean = new CouponBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        CouponBean.SearchOptionBean searchOptionBean = new CouponBean.SearchOptionBean();
        if (type == 1) {
            searchOptionBean.setChargePileType("" + chargePileType);
            searchOptionBean.setStatus(2);
            searchOptionBean.setPrice(money);
        } else {
            searchOptionBean.setStatus(2);
            searchOptionBean.setPrice(0);
        }
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getCityCode() != null) {
                searchOptionBean.setCityCode(regeocodeAddress.getCityCode());
            }
        }
        couponBean.setOrders(ordersBeanList);
        couponBean.setPageParam(pageParamBean);
        couponBean.setSearchOption(searchOptionBean);
        json = GsonUtils.beanToString1(couponBean);
        Log.i("TAG", json);
        mViewModel.onCouponSucceed(json);
    }

}
