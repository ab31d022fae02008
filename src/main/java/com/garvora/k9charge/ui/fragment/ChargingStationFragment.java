/*
 * Shows either the user's favourite charging stations or the stations they have used, in one list,
 * chosen by an integer status in the activity-scoped CollectViewModel. When the status changes, 1
 * requests used stations and any other value requests favourites; each reply replaces the shared
 * list. Row taps open PlantDetailsActivity, start AMap route planning from a cached
 * reverse-geocode POI, or add or remove a favourite.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.adapter.ChargingStationAdapter;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.databinding.FragmentChargingStationBinding;
import com.garvora.k9charge.mvvm.model.CollectModel;
import com.garvora.k9charge.mvvm.viewmodel.CollectViewModel;
import com.garvora.k9charge.ui.activity.PlantDetailsActivity;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChargingStationFragment extends Fragment {
    private FragmentChargingStationBinding binding;
    private CollectViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChargingStationBinding.inflate(inflater, container, false);
        // Activity scope means the status value and both station lists are shared with anything
        // else in the activity that uses this view model.
        mViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        initUi();
        return binding.getRoot();
    }

    private void initUi() {
        // Both replies feed this one list. The adapter reads it directly, so clear and addAll
        // followed by a notify update the rows.
        ArrayList<CollectModel.DataBean> list = new ArrayList<>();
        ChargingStationAdapter chargingStationAdapter = new ChargingStationAdapter(getContext(),
                list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(chargingStationAdapter);
        chargingStationAdapter.setonContetnclick(new ChargingStationAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String lon, String lat, String name) {
                // Converts the row's string coordinates and passes them in longitude, latitude
                // order.
                initNavi(Double.valueOf(lon), Double.valueOf(lat), name);
            }

            @Override
            public void onItemonClick(String id) {
                Intent intent = new Intent(getActivity(), PlantDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onCollect(String id, int position, boolean onClick) {
                // Status 2, which the status observer turns into a favourites request, makes every
                // tap cancel the favourite. It also drops the row at that position and shows the
                // toast at once, without waiting for the reply. Any other status follows the
                // onClick flag: true adds, false removes, and the row stays.
                int status = mViewModel.getStatusList().getValue();
                if (status == 2) {
                    Map<String, Object> paramesMap = new HashMap<>();
                    // Stations use collectType 1; the station id goes as collectSignId.
                    paramesMap.put("collectType", 1);
                    paramesMap.put("collectSignId", id);
                    String mesStr = JsonUtils.mapToJson(paramesMap);
                    mViewModel.CancelCollect(mesStr);
                    list.remove(position);
                    chargingStationAdapter.notifyDataSetChanged();
                    ToastUtils.show("取消收藏");
                } else {
                    if (onClick) {
                        Map<String, Object> paramesMap = new HashMap<>();
                        paramesMap.put("collectType", 1);
                        paramesMap.put("collectSignId", id);
                        String mesStr = JsonUtils.mapToJson(paramesMap);
                        mViewModel.Collect(mesStr);
                        ToastUtils.show("收藏成功");
                    } else {
                        Map<String, Object> paramesMap = new HashMap<>();
                        paramesMap.put("collectType", 1);
                        paramesMap.put("collectSignId", id);
                        String mesStr = JsonUtils.mapToJson(paramesMap);
                        mViewModel.CancelCollect(mesStr);
                        ToastUtils.show("取消收藏");
                    }
                }
            }
        });
        mViewModel.getCollectStationList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CollectModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<CollectModel.DataBean> dataBeans) {
                // A null list clears the old rows and shows the empty message for favourite
                // stations.
                if (dataBeans != null) {
                    list.clear();
                    list.addAll(dataBeans);
                    // A non-null but empty reply also shows the favourites message.
                    if (list.size() == 0) {
                        binding.text.setText("您还暂未收藏充电站哦～");
                        binding.mLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.mLl.setVisibility(View.GONE);
                    }
                    chargingStationAdapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    chargingStationAdapter.notifyDataSetChanged();
                    binding.text.setText("您还暂未收藏充电站哦～");
                    binding.mLl.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewModel.getUseStationList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CollectModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<CollectModel.DataBean> dataBeans) {
                // A null used-station reply shows the used-station message but, unlike the
                // favourites observer, keeps the rows already in the list.
                if (dataBeans != null) {
                    list.clear();
                    list.addAll(dataBeans);
                    if (list.size() == 0) {
                        binding.text.setText("您还暂未使用过的电站哦～");
                        binding.mLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.mLl.setVisibility(View.GONE);
                    }
                    chargingStationAdapter.notifyDataSetChanged();
                } else {
                    binding.text.setText("您还暂未使用过的电站哦～");
                    binding.mLl.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewModel.getStatusList().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Each status change sends a new request. The held status is also delivered again
                // to every new view's observer, so the list reloads whenever the view is
                // recreated.
                if (status == 1) {
                    mViewModel.getUseStation();
                } else {
                    mViewModel.getCollectStation();
                }
            }
        });
    }

    private void initNavi(double longitude, double latitude, String name) {
        // The start point is the first POI of a reverse-geocode result cached in the AppContext
        // map; without an entry or a POI there is no route, as on the station screen.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (regeocodeAddress == null || regeocodeAddress.getPois().size() == 0) {
            return;
        }
        PoiItem poiItem = regeocodeAddress.getPois().get(0);
        // LatLng takes latitude then longitude, so the start point reads the POI's latitude first
        // and the end point reorders initNavi's longitude-first arguments.
        Poi start = new Poi(poiItem.getTitle(), new LatLng(poiItem.getLatLonPoint().
                getLatitude(), poiItem.getLatLonPoint()
                .getLongitude()), null);
        Poi end = new Poi(name, new LatLng(latitude, longitude), null);
        // No waypoint is passed; driving mode is used, and the route page is opened rather than
        // starting navigation directly.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
