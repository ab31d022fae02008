/*
 * Shows the price and parking details of the plant published by the activity-scoped
 * PriceDetailViewModel, and lists nearby points of interest from an AMap POI search centred on the
 * plant's coordinates, one category at a time. Each new value from the view model is stored in
 * model, then drives initUi, initRlv and a first catering search, in that order, since all three
 * rely on model. Four category tabs recolour themselves and restart the search. onPoiSearched
 * refills the list the adapter shows, and tapping a row opens AMap's driving route page from the
 * plant to that point.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.PoiAdapter;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.databinding.FragmentPlantDetailsBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.PlantDetailModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;
import com.garvora.k9charge.ui.activity.PriceDetailsActivity;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.ArrayList;

public class PlantDetailsFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    private PriceDetailViewModel mViewModel;
    private FragmentPlantDetailsBinding binding;
    private PoiAdapter poiAdapter;
    private ArrayList<PoiItem> list;
    /**
     * The latest plant record; null until the first view-model value arrives, and the methods that
     * read it only run after that value has been stored.
     */
    private PlantDetailModel.DataBean model;
    /**
     * The search in flight, kept so its listener can be detached when another category is
     * requested.
     */
    private PoiSearch poiSearch;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlantDetailsBinding.inflate(inflater, container, false);
        // Obtained from the activity, so this fragment shares one instance, and its plant id, with
        // any other fragment of that activity that asks for PriceDetailViewModel, such as
        // TerminalFragment.
        mViewModel = ViewModelProviders.of(getActivity()).get(PriceDetailViewModel.class);
        // Observed with the fragment as owner; every new value reruns the full setup, so listeners
        // are rebound, a new list and adapter replace the old ones, and the search goes back to
        // catering.
        mViewModel.getPlantDetailsList().observe(this, new Observer<PlantDetailModel.DataBean>() {
            @Override
            public void onChanged(PlantDetailModel.DataBean dataBean) {
                model = dataBean;
                initUi();
                initRlv();
                initQuery(Common.Poi.catering.type);
            }
        });
        return binding.getRoot();
    }

    /**
     * The time shows as "start-end" only when both ends are non-null; otherwise the view is made
     * INVISIBLE, which keeps its space in the layout.
     */
    private void initUi() {
        /*处理金额*/
        binding.money.setText(PreventUtil.whether0(model.getChargePrice()) + "");
        /*处理时间*/
        if (model.getBillingModelStartTime() != null && model.getBillingModelEndTime() != null) {
            binding.time.setText(PreventUtil.whetherNull(model.getBillingModelStartTime()) + "-" + PreventUtil.whetherNull(model.getBillingModelEndTime()));
        } else {
            binding.time.setVisibility(View.INVISIBLE);
        }
        /*详细金额*/
        binding.detail.setText("电费" + PreventUtil.whether0(model.getPrice()) + "/度，" + "服务费" + PreventUtil.whether0(model.getServicePrice()) + "元/度");
        // Opens the price breakdown for the id currently held in the view model, passed as the
        // "id" extra.
        binding.priceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PriceDetailsActivity.class);
                intent.putExtra("id", mViewModel.getPlantDetailsId().getValue());
                startActivity(intent);
            }
        });
        /*停车费*/
        binding.hint3.setText(PreventUtil.whetherNull(model.getParkingRate()));
        /*餐饮*/
        binding.catering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab follows the same pattern: its own green icon and green text, the other
                // three reset to gray, then a search for its own category type.
                initImg(R.drawable.catering_green, binding.catering, R.color.colorGreen41);
                initImg(R.drawable.toilet, binding.toilet, R.color.colorGray2);
                initImg(R.drawable.car_wash, binding.carWash, R.color.colorGray2);
                initImg(R.drawable.convenience_store, binding.convenienceStore, R.color.colorGray2);
                initQuery(Common.Poi.catering.type);
            }
        });
        /*洗手间*/
        binding.toilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initImg(R.drawable.toilet_green, binding.toilet, R.color.colorGreen41);
                initImg(R.drawable.catering, binding.catering, R.color.colorGray2);
                initImg(R.drawable.car_wash, binding.carWash, R.color.colorGray2);
                initImg(R.drawable.convenience_store, binding.convenienceStore, R.color.colorGray2);
                initQuery(Common.Poi.toilet.type);
            }
        });
        /*洗车*/
        binding.carWash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initImg(R.drawable.car_wash_green, binding.carWash, R.color.colorGreen41);
                initImg(R.drawable.catering, binding.catering, R.color.colorGray2);
                initImg(R.drawable.toilet, binding.toilet, R.color.colorGray2);
                initImg(R.drawable.convenience_store, binding.convenienceStore, R.color.colorGray2);
                initQuery(Common.Poi.car_wash.type);
            }
        });
        /*超市*/
        binding.convenienceStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initImg(R.drawable.convenience_store_green, binding.convenienceStore, R.color.colorGreen41);
                initImg(R.drawable.catering, binding.catering, R.color.colorGray2);
                initImg(R.drawable.toilet, binding.toilet, R.color.colorGray2);
                initImg(R.drawable.car_wash, binding.carWash, R.color.colorGray2);
                initQuery(Common.Poi.convenience_store.type);
            }
        });
    }

    /**
     * Sets img as the top compound drawable, clearing left, right and bottom, and colours the
     * label.
     */
    private void initImg(int img, TextView text, int color) {
        text.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(img), null, null);
        text.setTextColor(getResources().getColor(color));
    }

    private void initQuery(String type) {
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");

        // A search of another category still under way is no longer listened to, so only the
        // latest category's answer reaches the list.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(null);
        }
        // The keyword is empty, so results are filtered only by category type within the plant's
        // city code.
        PoiSearch.Query query = new PoiSearch.Query("", type, model.getCityCode());
        // keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //cityCode表示POI搜索区域
        query.requireSubPois(true);
        query.setExtensions("all");
        // Only this one page is requested, so the list never holds more than 15 items.
        query.setPageNum(0);//设置查询页码
        query.setPageSize(15);//设置每页最多返回多少条poiItem
        try {
            // If construction throws, the method returns with the old search already detached, so
            // the list keeps whatever it last showed.
            poiSearch = new PoiSearch(getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Limits results to a circle with a 10000-metre radius around the plant's latitude and
        // longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(Double.valueOf(model.getLatitude()), Double.valueOf(model.getLongitude())), 10000));

        // The call returns at once; the answer comes back through onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Builds a new list and adapter; onPoiSearched changes this same list in place, which is why
     * it only has to notify the adapter.
     */
    private void initRlv() {
        list = new ArrayList<>();
        poiAdapter = new PoiAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(poiAdapter);
        poiAdapter.setonContetnclick(new PoiAdapter.onContetnclick() {
            @Override
            public void onContetnclick(PoiItem poiItem) {
                startNavigation(poiItem);
            }
        });
    }

    /**
     * The start is the plant's address and coordinates, and the end is the tapped item's title and
     * point. No waypoints are passed, the route is for driving, ROUTE opens the route-planning
     * page, and the last null means no navigation callback.
     */
    private void startNavigation(PoiItem poiItem) {
        // 设置起点
        Poi start = new Poi(model.getAddress(), new LatLng(Double.valueOf(model.getLatitude()), Double.valueOf(model.getLongitude())), null);
        // 设置终点
        Poi end = new Poi(poiItem.getTitle(), new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), null);

        AmapNaviPage.getInstance().showRouteActivity(getContext(),
                new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE), null);
    }

    /**
     * The whole list is replaced; a failed search, which has no result, leaves it empty.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        list.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            list.addAll(poiResult.getPois());
        }
        // The adapter is notified even on failure, so the cleared list shows as empty.
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty: only searchPOIAsyn is called here, and its answer arrives through onPoiSearched.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
