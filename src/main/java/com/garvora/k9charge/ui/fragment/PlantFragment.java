/*
 * Shows charging stations two ways, as map markers and as a paged list, and both are built from
 * one shared set of filters: the sort column `type`, the radius string `distance`, the selected
 * tag ids in `tagList`, `minPower`/`maxPower`, and a position. That position comes from the
 * reverse-geocoded address, a city picked by hand, or the `LatLng` kept in `AppContext`'s map. Any
 * filter change calls `initData` for page one of the list and `initMapInfo` for markers, and
 * `MainViewModel` LiveData observers then refill the adapters and redraw markers. `initPopu` and
 * `initRlv` create the lists and adapters that `initModel`'s observers write into, so they run
 * first in `onCreateView`. The `MapView` lifecycle is forwarded by hand from the fragment
 * callbacks.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.HomeAdapter;
import com.garvora.k9charge.adapter.MapAdapter;
import com.garvora.k9charge.adapter.PopuAdapter;
import com.garvora.k9charge.adapter.TagsAdapter;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.bean.MapInfoBean;
import com.garvora.k9charge.bean.SearchBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.FragmentHomeBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.maps.util.ToastUtil;
import com.garvora.k9charge.mvvm.model.DistancesModel;
import com.garvora.k9charge.mvvm.model.MapInfoModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.model.TagsListModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.ui.activity.PlantDetailsActivity;
import com.garvora.k9charge.ui.activity.ScreenActivity;
import com.garvora.k9charge.ui.activity.SearchActivity;
import com.garvora.k9charge.ui.activity.SelectAddressActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself for six map and geocode callback types, but only location change, camera-change
 * finish, reverse geocode and marker click do any work; `onMapLoaded`, `onTouch`, `onCameraChange`
 * and `onGeocodeSearched` are left empty.
 */
public class PlantFragment extends BaseFragment implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener {
    /**
     * Obtained with the activity as scope, so the same `MainViewModel` instance is shared with the
     * host activity and with any other fragment of that activity that asks for it.
     */
    private MainViewModel mViewModel;
    /**
     * `distanceWindow` holds the radius grid built in `initPopu`, and `sortWindow` holds the two
     * sort buttons built in `initDistancePopu`; the layout names are crossed relative to the field
     * names.
     */
    private PopupWindow distanceWindow, sortWindow;
    //排序字段，默认按距离最近排序
    private boolean cityPicked = false;
    /**
     * Sent as the single ascending order column of list searches; the sort popup switches it
     * between "distance" and "chargePrice".
     */
    private String type = "distance";
    /**
     * The literal string "null" means no radius limit and is sent as a null Integer; any other
     * value is parsed, so "3000" becomes 3000. A radius click in `initPopu` stores the meter count
     * as text.
     */
    private String distance = "null";
    /**
     * Ids of the selected tags, sent in both the list and the map request; rebuilt from `mTagList`
     * on each tag tap and replaced wholesale by the `ScreenActivity` result.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    //标签集合
    private ArrayList<TagsListModel.DataBean> model = new ArrayList<>();
    /**
     * Passed into both requests unchanged; nothing in this class assigns it, so it goes out as
     * null.
     */
    private Integer maxPower = null;
    /**
     * Null until the filter screen returns, which yields its "min" extra or 0 when absent; it is
     * also handed back to that screen when it opens.
     */
    private Integer minPower = null;
    /**
     * `lat` and `lang` hold coordinates as text and stay null until a location, picked address or
     * stored `LatLng` sets them. `cityCode` starts empty and is what `SearchActivity` receives.
     */
    private String lat, lang, cityCode = "", city = "";
    /**
     * While true, the next location fix recenters the camera and then clears it; the locate button
     * and the address-revert path set it again to get one more recenter.
     */
    boolean isFirst = true;
    /**
     * Created in `initMap` and queried on every camera stop; its results arrive in
     * `onRegeocodeSearched`.
     */
    private GeocodeSearch geocoderSearch;
    //地图对象
    private AMap mAMap;
    //经纬度
    private LatLng latLng;
    //逆地理编码地址对象
    private RegeocodeAddress regeocodeAddress;
    private FragmentHomeBinding binding;
    /**
     * Backing list of `homeAdapter`: page-one results replace its contents, while load-more
     * results are appended.
     */
    private ArrayList<SearchModel.DataBean.RecordsBean> list;
    private HomeAdapter homeAdapter;
    private TagsAdapter tagAdapter;
    /**
     * Backing list of `tagAdapter`, replaced on each tags delivery.
     */
    private ArrayList<TagsListModel.DataBean> mTagList;
    /**
     * Backing list of `popuAdapter`, created in `initPopu` before the distance observer can write
     * to it.
     */
    private ArrayList<DistancesModel.DataBean> mPopulist;
    private PopuAdapter popuAdapter;

    /**
     * Backing list of the station card; `onMarkerClick` clears it and adds one station, so it
     * holds at most one entry.
     */
    private ArrayList<MapInfoModel.DataBean> mapList;
    private MapAdapter mapAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The `ViewModel` and binding must exist before the `init*` calls below, since each of
        // them reads `binding` or `mViewModel`.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // `MapView` receives the saved state before `initMap` calls `getMap`, so the map is
        // restored before listeners are attached.
        binding.map.onCreate(savedInstanceState);
        // `initPageNum` and `useRefresh` come from `BaseFragment` and set up paging for the
        // pull-to-refresh layout that drives `onLoadMoreData`.
        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        initMap();
        initUi();
        // `initPopu` must run before `initModel`, because the distance observer writes into
        // `mPopulist` and notifies `popuAdapter`, both of which it creates.
        initPopu();
        initDistancePopu();
        // `initRlv` creates `list`, `mTagList`, `mapList` and their adapters, which every observer
        // in `initModel` uses.
        initRlv();
        initModel();
        return binding.getRoot();
    }

    /**
     * Attaches the map listeners, sets up the location layer unless a city was picked, creates the
     * geocoder, and on first launch schedules a second location-style call.
     */
    private void initMap() {
        // The null guard keeps the listeners from being attached twice; `onDestroy` sets `mAMap`
        // to null, so a later call fetches the map again.
        if (mAMap == null) {
            mAMap = binding.map.getMap();
            mAMap.getUiSettings().setZoomControlsEnabled(false); // 去掉放大缩小按钮
            mAMap.setOnMapLoadedListener(this);
            mAMap.setOnCameraChangeListener(this);//设置地图的移动监听
            mAMap.setOnMapTouchListener(this);
            mAMap.setOnMarkerClickListener(this);
        }
        //定位自己的位置
        if (!cityPicked) {
            // The location layer is only set up when no city was picked by hand. cityPicked is false
            // on a fresh fragment.
            Common.initLocationStyle(mAMap, getContext());
            mAMap.setOnMyLocationChangeListener(this);//设置定位图层监听
        }
        // The `GeocodeSearch` constructor declares `AMapException`, which is why it sits in a try
        // block.
        try {
            geocoderSearch = new GeocodeSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Routes the results of `onCameraChangeFinish`'s queries back to `onRegeocodeSearched` on
        // this fragment.
        geocoderSearch.setOnGeocodeSearchListener(this);

        //首次打开地图时，一秒后再设置一次定位样式
        if (SPUtils.getBoolean("one_map", true)) {
            // `intervalRange(0, 2, 0, 1, SECONDS)` emits 0 at once and 1 one second later. Only
            // the second tick matches, because 1 - 1 == 0, and it reapplies the location style,
            // clears `isFirst`, disposes itself and stores "one_map" as false so later launches
            // skip this.
            subscribe = Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Equivalent to `aLong == 1`, which is the delayed tick; the immediate
                            // tick 0 does nothing.
                            if (1 - aLong == 0) {
                                Common.initLocationStyle(mAMap, getContext());
                                // Clearing `isFirst` here means a location fix arriving after this
                                // second no longer moves the camera.
                                isFirst = false;
                                subscribe.dispose();
                                SPUtils.setBoolean("one_map", false);
                            }
                        }
                    });
        }
    }

    /**
     * Kept in a field so the consumer above can dispose its own subscription from inside `accept`.
     */
    private Disposable subscribe;

    private void initUi() {
        // Starts a chain: the distance-list observer fills the radius grid and then calls
        // `getTags`, so tags are requested only after distances arrive.
        mViewModel.getDistances();
        binding.search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // Passes the current `cityCode`, which is an empty string if nothing has set it
                // yet.
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });
        binding.city.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty stored "token" sends the user to login instead of the address picker.
                if (!SPUtils.getString("token", "").isEmpty()) {
                    binding.mRlvMap.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                    // Request code 101 is handled in `onActivityResult` as the address-picker
                    // result.
                    startActivityForResult(intent, 101);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });

        // Tapping anywhere on the map hides the single-station card; `binding.map.getMap()` is the
        // same map that `mAMap` holds.
        binding.map.getMap().addOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (binding.mRlvMap.getVisibility() == View.VISIBLE) {
                    binding.mRlvMap.setVisibility(View.GONE);
                }

            }
        });

        binding.screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mRlvMap.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                // Sends the current tags and minimum power so the filter screen can show them; the
                // result comes back under request code 102.
                intent.putExtra("taglist", tagList);
                intent.putExtra("min", minPower);
                startActivityForResult(intent, 102);
            }
        });

        // Each toggle unchecks the other and closes its window, so at most one dropdown is open.
        // Before showing, the adapter gets the current radius so it can mark the active choice.
        binding.distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mRlvMap.setVisibility(View.GONE);
                binding.type.setChecked(false);
                sortWindow.dismiss();
                if (binding.distance.isChecked()) {
                    popuAdapter.setDistance(distance);
                    popuAdapter.notifyDataSetChanged();
                    distanceWindow.showAsDropDown(binding.mCl1, 0, 0);
                } else {
                    distanceWindow.dismiss();
                }
            }
        });


        // Mirrors the distance toggle: it closes the radius dropdown and shows or hides the sort
        // dropdown under `mCl1` according to the checked state.
        binding.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mRlvMap.setVisibility(View.GONE);
                binding.distance.setChecked(false);
                distanceWindow.dismiss();
                if (binding.type.isChecked()) {
                    sortWindow.showAsDropDown(binding.mCl1, 0, 0);
                } else {
                    sortWindow.dismiss();
                }

            }
        });

        // The mode is read back from the label text. When the label contains "地图模式", the list
        // layer becomes `INVISIBLE` so the map underneath shows, and the label flips; otherwise
        // the list is shown again.
        binding.list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.list.getText().toString().contains("地图模式")) {
                    binding.list.setText("列表模式");
                    binding.img.setBackgroundResource(R.drawable.list);
                    binding.mRefreshRecommend.setVisibility(View.INVISIBLE);
                } else {
                    binding.list.setText("地图模式");
                    binding.img.setBackgroundResource(R.drawable.location_white);
                    binding.mRefreshRecommend.setVisibility(View.VISIBLE);

                }
            }
        });

        // Re-centres on the reverse-geocoded position. With an address, the first POI's
        // coordinates become `lat`/`lang` and `AppContext`'s "LatLng", and its city code becomes
        // `cityCode`. Without one, only a toast is shown, but both requests still run with the old
        // state.
        binding.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAMap != null) {
                    binding.mRlvMap.setVisibility(View.GONE);
                    // The checks are ordered so `getCityCode` and `getPois` are only called on a
                    // non-null address, and `get(0)` below only runs with at least one POI.
                    if (regeocodeAddress == null || regeocodeAddress.getCityCode() == null || regeocodeAddress.getPois().size() <= 0) {
                        ToastUtils.show("无法获取您的位置，请您开启定位后重试");
                    } else {
                        if (regeocodeAddress.getCity() != null) {
                            binding.city.setText(regeocodeAddress.getCity());
                            AppContext.getMap().put("city", regeocodeAddress.getCity());
                        }
                        if (regeocodeAddress.getCityCode() != null) {
                            AppContext.getMap().put("cityCode", regeocodeAddress.getCityCode());
                        }
                        PoiItem poiItem = regeocodeAddress.getPois().get(0);
                        AppContext.getMap().put("LatLng", new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                        lat = poiItem.getLatLonPoint().getLatitude() + "";
                        lang = poiItem.getLatLonPoint().getLongitude() + "";
                        // The located city replaces one picked by hand.
                        cityPicked = false;
                        cityCode = regeocodeAddress.getCityCode();
                    }
                    // Setting `isFirst` makes the next location fix move the camera to the user.
                    isFirst = true;
                    Common.initLocationStyle1(mAMap, getContext());
                    initMapInfo();
                    initData();
                } else {
                    ToastUtil.showShort(getContext(), "需要定位权限才能正常使用");
                }

            }
        });
    }


    /**
     * Observers are bound to the fragment's own lifecycle, so they fire while the fragment is
     * started, including while it is hidden.
     */
    private void initModel() {
        // True means the location path can proceed: the shared address is picked up and both
        // requests run. False shows the empty view with a location-permission notice.
        mViewModel.getStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean granted) {
                if (granted) {
                    // Reads the address another component stored under "RegeocodeAddress" in
                    // `AppContext`'s map; it may be null, which the checks below allow for.
                    regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
                    if (regeocodeAddress != null) {
                        if (regeocodeAddress.getCity() != null) {
                            binding.city.setText(regeocodeAddress.getCity());
                        }
                        if (regeocodeAddress.getCityCode() != null) {
                            cityCode = regeocodeAddress.getCityCode();
                        }
                    }
                    initData();
                    initMapInfo();
                    // `checkNet` comes from `BaseFragment`. When offline, the list is emptied and
                    // the empty view shown, even though both requests were issued just above.
                    if (!checkNet()) {
                        list.clear();
                        homeAdapter.notifyDataSetChanged();
                        binding.mLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.mLl.setVisibility(View.GONE);
                    }
                } else {
                    binding.mLl.setVisibility(View.VISIBLE);
                    binding.homeImg.setBackgroundResource(R.drawable.locaton_lose);
                    binding.homeText.setText("请在设置中将位置权限打开");
                    ToastUtils.show("需要同意权限才可以使用");
                }
            }
        });

        // Replaces the radius options, then requests tags; this is the middle step of the chain
        // started in `initUi`.
        mViewModel.getDistanceList().observe(this, new Observer<ArrayList<DistancesModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<DistancesModel.DataBean> dataBeans) {
                if (mPopulist != null) {
                    mPopulist.clear();
                }
                mPopulist.addAll(dataBeans);
                popuAdapter.notifyDataSetChanged();
                mViewModel.getTags();
            }
        });

        // Page-one results replace the list. An empty result shows `mLl` with the no-stations
        // message, and `onLoadSuccess` lets `BaseFragment` finish the refresh.
        mViewModel.getSearchList().observe(this, new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                list.clear();
                list.addAll(recordsBeans);
                if (list.size() == 0) {
                    binding.mLl.setVisibility(View.VISIBLE);
                    binding.homeImg.setBackgroundResource(R.drawable.collect_bg);
                    binding.homeText.setText("抱歉,附近暂时没有电站");
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                homeAdapter.notifyDataSetChanged();
                onLoadSuccess();
            }
        });

        // Load-more results are appended, and `onLoadMoreSuccess` receives only the new batch,
        // presumably to decide paging state in `BaseFragment`.
        mViewModel.getSearchSuccressList().observe(this, new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                list.addAll(recordsBeans);
                homeAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);
            }
        });

        // Redraws all markers. Each marker's title is its index in this same list, so a station at
        // index 4 gets title "4" and `onMarkerClick` can find it again. Stations whose status maps
        // to a value other than 1, 2 or 3 get no marker, but indices still count them.
        mViewModel.getMapInfoList().observe(this, new Observer<ArrayList<MapInfoModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<MapInfoModel.DataBean> dataBeans) {
                // `clear()` removes everything drawn on the map before the new markers are added,
                // so old markers never pile up.
                mAMap.clear();//先清除地图上的marker
                if (dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // `Double.valueOf` parses the coordinate strings and throws if a station
                        // carries non-numeric text.
                        LatLng latLng = new LatLng(Double.valueOf(dataBeans.get(i).getLatitude()), Double.valueOf(dataBeans.get(i).getLongitude()), false);
                        if (PreventUtil.whether(dataBeans.get(i).getUseStatus()) == 1) {
                            // Status 1 gets a marker drawn from an inflated layout that shows the
                            // idle count, the name, the slow/fast idle split and the price.
                            View view = View.inflate(getContext(), R.layout.map_info_windows, null);
                            TextView num = view.findViewById(R.id.num);
                            TextView name = view.findViewById(R.id.name);
                            TextView type = view.findViewById(R.id.type);
                            TextView money = view.findViewById(R.id.money);
                            num.setText("闲" + (dataBeans.get(i).getIdleQuickNum() + dataBeans.get(i).getIdleSlowNum()));
                            name.setText(dataBeans.get(i).getName());
                            type.setText("慢" + dataBeans.get(i).getIdleSlowNum() + " 快" + dataBeans.get(i).getIdleQuickNum());
                            money.setText("￥" + PreventUtil.whether0(dataBeans.get(i).getChargePrice()));
                            // `fromView` renders the filled-in layout into a bitmap that serves as
                            // the marker icon.
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                            // Anchor (0.5, 1) places the bottom-centre of the icon on the
                            // station's position; the title carries the list index.
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .draggable(false)
                                    .title(i + "")
                                    .visible(true)
                                    .anchor(0.5f, 1)
                                    .icon(bitmapDescriptor);
                            mAMap.addMarker(markerOptions);
                        } else if (PreventUtil.whether(dataBeans.get(i).getUseStatus()) == 2) {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .draggable(false)
                                    .title(i + "")
                                    .visible(true)
                                    .anchor(0.5f, 1)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.red_charge)));
                            mAMap.addMarker(markerOptions);
                        } else if (PreventUtil.whether(dataBeans.get(i).getUseStatus()) == 3) {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .draggable(false)
                                    .visible(true)
                                    .title(i + "")
                                    .anchor(0.5f, 1)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.gray_charge)));
                            mAMap.addMarker(markerOptions);
                        }
                    }
                }
            }
        });


        // Both `model` and `mTagList` receive the same bean objects, which the tag click handler
        // relies on; `mTagList` is replaced each time, while `model` is appended to.
        mViewModel.getTagsList().observe(this, new Observer<ArrayList<TagsListModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<TagsListModel.DataBean> dataBeans) {
                model.addAll(dataBeans);
                mTagList.clear();
                mTagList.addAll(dataBeans);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the marker request. Unlike `initData`, the position always comes from the geocoded
     * address's first POI, and it also sends the "actual" coordinates stored in `AppContext`. The
     * result reaches the map-info observer.
     */
    private void initMapInfo() {
        MapInfoBean bean = new MapInfoBean();
        // The same "null" rule as the list request: no radius, or the parsed meter count.
        bean.setDistance(distance.equals("null") ? null : Integer.valueOf(distance));
        if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
            // When cityPicked is true the user picked a city by hand, so that cityCode wins over
            // the reverse-geocoded one.
            bean.setCityCode(cityPicked ? cityCode : regeocodeAddress.getCityCode());
            bean.setCountryCode(regeocodeAddress.getPois().get(0).getProvinceCode());
            bean.setLatitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude() + "");
            bean.setLongitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude() + "");
        }
        // This local `latLng` hides the field of the same name, and only this method's
        // `AppContext` value is used here.
        LatLng latLng = (LatLng) AppContext.getMap().get("LatLng");
        if (latLng != null) {
            bean.setActualLatitude(latLng.latitude + "");
            bean.setActualLongitude(latLng.longitude + "");
        }
        MapInfoBean.ChargeStationTagsParamBean tagsParamBean = new MapInfoBean.ChargeStationTagsParamBean();
        tagsParamBean.setTags(tagList);
        tagsParamBean.setMaxPower(maxPower);
        tagsParamBean.setMinPower(minPower);
        bean.setChargeStationTagsParam(tagsParamBean);
        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);
        // The answer updates `getMapInfoList()`, which both redraws markers and serves
        // `onMarkerClick`'s index lookup.
        mViewModel.mapInfo(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == getActivity().RESULT_OK) {
                // A missing "type" extra counts as 1, so only an explicit 2 takes the
                // chosen-address branch; any other value reverts to the located address.
                int addressType = data.getIntExtra("type", 1);
                if (addressType == 2) {
                    AddressBean bean = data.getParcelableExtra("AddressBean");
                    // A chosen address sets `cityCode`, the label, `city`, `lat`/`lang` and
                    // `cityPicked`, so every later request and navigation start uses the picked
                    // place.
                    cityCode = bean.getCityCode();
                    binding.city.setText(bean.getCityName());
                    city = bean.getCityName();
                    cityPicked = true;
                    lat = bean.getLat() + "";
                    lang = bean.getLang() + "";
                    // Posts the plain string "addressSelect" on the default EventBus for any
                    // subscriber to react to.
                    EventBus.getDefault().post("addressSelect");
                    AppContext.getMap().put("city", bean.getCityName());
                    AppContext.getMap().put("cityCode", cityCode);
                    // Storing the picked position in `AppContext` lets `onHiddenChanged` restore
                    // it later as `latLng` and `lat`/`lang`.
                    AppContext.getMap().put("LatLng", new LatLng(bean.getLat(), bean.getLang()));
                    cameraMoveTo(new LatLng(bean.getLat(), bean.getLang()));
                    initData();
                    initMapInfo();
                } else {
                    // Revert path: only with at least one POI does it restore the located city and
                    // coordinates and recenter; with none, nothing changes.
                    if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                        if (regeocodeAddress.getCity() != null) {
                            AppContext.getMap().put("city", regeocodeAddress.getCity());
                            binding.city.setText(regeocodeAddress.getCity());
                        }
                        if (regeocodeAddress.getCityCode() != null) {
                            AppContext.getMap().put("cityCode", regeocodeAddress.getCityCode());
                        }
                        PoiItem poiItem = regeocodeAddress.getPois().get(0);
                        AppContext.getMap().put("LatLng", new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                        lat = poiItem.getLatLonPoint().getLatitude() + "";
                        lang = poiItem.getLatLonPoint().getLongitude() + "";
                        cameraMoveTo(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                        isFirst = true;
                        initData();
                        initMapInfo();
                        Common.initLocationStyle1(mAMap, getContext());
                    }
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == getActivity().RESULT_OK) {
                // `minPower` becomes the returned "min", or 0 if absent, and the tag list is
                // replaced by the returned labels.
                minPower = data.getIntExtra("min", 0);
                tagList.clear();
                ArrayList<String> mlabelList = data.getStringArrayListExtra("mlabelList");
                tagList.addAll(mlabelList);
                tagAdapter.setSelectTag(tagList);
                // An empty selection also clears the select flag on every bean in `model` and
                // calls `crearStatus(2)` on the adapter.
                if (tagList.size() == 0) {
                    for (TagsListModel.DataBean bean : model) {
                        bean.setSelect(false);
                    }
                    tagAdapter.crearStatus(2);
                }
                initData();
                initMapInfo();
            }
        }
    }

    //获取数据的方法
    @Override
    public void initData() {
        // Builds the page-one list request: one ascending order on `type`, page 1 of size 10, the
        // radius, a position and the tag filter. The answer arrives in the search-list observer,
        // which replaces `list`.
        SearchBean bean = new SearchBean();

        // This local list of orders hides the `list` field; only the request body uses it.
        ArrayList<SearchBean.OrdersBean> list = new ArrayList<>();
        SearchBean.OrdersBean ordersBean = new SearchBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn(type);
        list.add(ordersBean);

        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);

        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        searchOptionBean.setDistance(distance.equals("null") ? null : Integer.valueOf(distance));

        // With no stored `LatLng`, the geocoded POI supplies the coordinates, and `cityCode` is
        // used only when `cityPicked`. Once `onHiddenChanged` has stored a `LatLng`, `cityCode`
        // and `lat`/`lang` are used instead.
        if (latLng == null) {
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                searchOptionBean.setCityCode(cityPicked ? cityCode : regeocodeAddress.getCityCode());
                searchOptionBean.setLatitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude() + "");
                searchOptionBean.setLongitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude() + "");
            }
        } else {
            searchOptionBean.setCityCode(cityCode);
            searchOptionBean.setLatitude(lat + "");
            searchOptionBean.setLongitude(lang + "");
        }

        SearchBean.SearchOptionBean.ChargeStationTagsParamBean tagsParamBean = new SearchBean.SearchOptionBean.ChargeStationTagsParamBean();
        tagsParamBean.setTags(tagList);
        tagsParamBean.setMaxPower(maxPower);
        tagsParamBean.setMinPower(minPower);
        searchOptionBean.setChargeStationTagsParam(tagsParamBean);
        bean.setOrders(list);
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);
        mViewModel.search(s);
    }


    /**
     * Builds the radius dropdown as a four-column grid. A click shows the formatted distance on
     * the toggle, stores the meters as text in `distance` and reruns both requests.
     */
    private void initPopu() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popu_type, null, false);
        RecyclerView mRlv = inflate.findViewById(R.id.mRlv);
        mPopulist = new ArrayList<>();
        popuAdapter = new PopuAdapter(getContext(), mPopulist);
        mRlv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRlv.setAdapter(popuAdapter);
        popuAdapter.setonContetnclick(new PopuAdapter.onContetnclick() {
            @Override
            public void onContetnclick(int meter) {
                binding.distance.setText(PreventUtil.whetherMileage2(meter));
                distance = meter + "";
                binding.distance.setChecked(false);
                initData();
                initMapInfo();
                distanceWindow.dismiss();
            }
        });
        // Dismissal is left to the toggles, an option click, `onPause` and `onHiddenChanged`,
        // since the window is set not to take focus or react to outside taps.
        distanceWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置加载的布局
        distanceWindow.setContentView(inflate);
        // 可触摸、不获取焦点、点击弹窗外不响应
        distanceWindow.setTouchable(true);
        distanceWindow.setFocusable(false);
        distanceWindow.setOutsideTouchable(false);
        // 设置弹窗背景透明
        distanceWindow.setBackgroundDrawable(new ColorDrawable(0x0000));

    }


    /**
     * Builds the sort dropdown with two buttons that restyle each other as the active choice, set
     * `type` and rerun the list request.
     */
    private void initDistancePopu() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popu_distance, null, false);
        TextView price = inflate.findViewById(R.id.price);
        // This local `TextView` named `distance` hides the `String` field inside this method and
        // its listeners; `type` in the listeners is still the field.
        TextView distance = inflate.findViewById(R.id.distance);
        sortWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置加载的布局
        sortWindow.setContentView(inflate);
        // 可触摸、不获取焦点、点击弹窗外不响应
        sortWindow.setTouchable(true);
        sortWindow.setFocusable(false);
        sortWindow.setOutsideTouchable(false);
        distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price.setBackgroundResource(R.drawable.border_gray_14);
                price.setTextColor(getResources().getColor(R.color.colorGray93));
                distance.setBackgroundResource(R.drawable.shape_green_14);
                distance.setTextColor(getResources().getColor(R.color.colorGreen41));
                binding.type.setText("距离最近");
                type = "distance";
                binding.type.setChecked(false);
                // Only the list is re-requested, because the marker request carries no sort order.
                initData();
                sortWindow.dismiss();
            }
        });

        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distance.setBackgroundResource(R.drawable.border_gray_14);
                distance.setTextColor(getResources().getColor(R.color.colorGray93));
                price.setBackgroundResource(R.drawable.shape_green_14);
                price.setTextColor(getResources().getColor(R.color.colorGreen41));
                binding.type.setText("价格最低");
                type = "chargePrice";
                binding.type.setChecked(false);
                initData();
                sortWindow.dismiss();
            }
        });
        // 设置弹窗背景透明
        sortWindow.setBackgroundDrawable(new ColorDrawable(0x0000));


    }

    /**
     * Sets up three recyclers: the station list, the horizontal tag strip and the single-station
     * card shown after a marker tap.
     */
    private void initRlv() {
        list = new ArrayList<>();
        homeAdapter = new HomeAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(homeAdapter);
        homeAdapter.setonContetnclick(new HomeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String longitude, String latitude, String name) {
                // The adapter hands over longitude before latitude, and `initNavi` takes them in
                // that same order; `Double.valueOf` throws on non-numeric text.
                initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
            }

            @Override
            public void onItemonClick(String id) {
                Intent intent = new Intent(getActivity(), PlantDetailsActivity.class);
                intent.putExtra("id", id);
                // The details screen also gets the current `lat`/`lang` text, which reads "null"
                // if no position was set yet. The card version below sends only the id.
                intent.putExtra("lat", lat + "");
                intent.putExtra("lang", lang + "");
                startActivity(intent);
            }

            @Override
            public void onCollect(String id, boolean isCollect) {
                // Both branches send the same body, collectType 1 plus the station id, and differ
                // only in the `ViewModel` call. The toast appears right away, before any reply.
                if (isCollect) {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("collectType", 1);
                    stringObjectHashMap.put("collectSignId", id);
                    String s = JsonUtils.mapToJson(stringObjectHashMap);
                    mViewModel.Collect(s);
                    ToastUtils.show("收藏成功");
                } else {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("collectType", 1);
                    stringObjectHashMap.put("collectSignId", id);
                    String s = JsonUtils.mapToJson(stringObjectHashMap);
                    mViewModel.CancelCollect(s);
                    ToastUtils.show("取消收藏");
                }
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagList = new ArrayList<>();
        binding.mRlvTag.setLayoutManager(manager);
        tagAdapter = new TagsAdapter(getContext(), mTagList);
        binding.mRlvTag.setAdapter(tagAdapter);
        tagAdapter.setonContetnclick(new TagsAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String id, boolean isSelect) {
                // Flips the flag on the first bean in `model` with the matching id, then rebuilds
                // `tagList` from `mTagList`. Because both lists hold the same objects, the flag
                // set through `model` is what the second loop reads.
                binding.mRlvMap.setVisibility(View.GONE);
                for (TagsListModel.DataBean bean : model) {
                    if (bean.getId().equals(id)) {
                        bean.setSelect(isSelect);
                        break;
                    }
                }
                tagList.clear();
                for (TagsListModel.DataBean bean : mTagList) {
                    if (bean.isSelect) {
                        tagList.add(bean.getId());
                    }
                }
                initData();
                initMapInfo();
            }
        });

        // The card list is filled only by `onMarkerClick` and hidden by most other interactions.
        binding.mRlvMap.setLayoutManager(new LinearLayoutManager(getContext()));
        mapList = new ArrayList<>();
        mapAdapter = new MapAdapter(getContext(), mapList);
        binding.mRlvMap.setAdapter(mapAdapter);
        mapAdapter.setonContetnclick(new MapAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String longitude, String latitude, String name) {
                // The card's navigate, details and collect actions behave like the main list's,
                // except that details receive only the station id.
                initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
            }

            @Override
            public void onItemonClick(String id) {
                Intent intent = new Intent(getActivity(), PlantDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onCollect(String id, boolean isCollect) {
                if (isCollect) {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("collectType", 1);
                    stringObjectHashMap.put("collectSignId", id);
                    String s = JsonUtils.mapToJson(stringObjectHashMap);
                    mViewModel.Collect(s);
                    ToastUtils.show("收藏成功");
                } else {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("collectType", 1);
                    stringObjectHashMap.put("collectSignId", id);
                    String s = JsonUtils.mapToJson(stringObjectHashMap);
                    mViewModel.CancelCollect(s);
                    ToastUtils.show("取消收藏");
                }
            }
        });
    }

    private void initNavi(double longitude, double latitude, String name) {
        // 构造导航参数
        RegeocodeAddress address = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        // Navigation starts only when the shared RegeocodeAddress has a POI. The start point is
        // that POI, or the hand-picked city's coordinates when cityPicked is true.
        if (address != null && address.getPois().size() > 0) {
            // The start is the first POI's title and position, or, once `cityPicked` is set, the
            // city name with `lat`/`lang` parsed back to doubles.
            Poi start = null;
            PoiItem poiItem = address.getPois().get(0);
            if (!cityPicked) {
                start = new Poi(poiItem.getTitle(), new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), null);

            } else {
                start = new Poi(city, new LatLng(Double.parseDouble(lat), Double.parseDouble(lang)), null);
            }
            // Note that `LatLng` takes latitude first, while this method's parameters arrive
            // longitude first.
            Poi end = new Poi(name, new LatLng(latitude, longitude), null);
            // Opens the route page for driving, with no waypoint, from start to end.
            AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE), null);
        }


    }

    /**
     * Forward geocoding is never requested here, so this stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * 接口回调 逆经纬度的信息
     *
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Runs after each camera stop. On success with at least one POI it only logs the first
        // POI's city name; it does not update `regeocodeAddress`.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
            Log.i("TAG", regeocodeResult.getRegeocodeAddress().getPois().get(0).getCityName());
        }
    }

    /**
     * Required by `OnMapTouchListener`; touches get no extra handling.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Station markers carry their list index as the title; a marker without a title is
        // ignored.
        String title = marker.getTitle();
        if (title != null) {
            binding.mRlvMap.setVisibility(View.VISIBLE);
            // The title "4" becomes index 4 into the current map-info value. This works because
            // the same LiveData value drew the markers, and each update clears and redraws them.
            MapInfoModel.DataBean dataBean = mViewModel.getMapInfoList().getValue().get(Integer.valueOf(title));
            mapList.clear();
            mapList.add(dataBean);
            mapAdapter.notifyDataSetChanged();
        }
        // Returning true marks the click as handled, so the map does not apply its default marker
        // behaviour.
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Reverse-geocodes the camera's centre within a 100-metre radius, with `ALL` extensions so
        // POIs are included; the answer goes to `onRegeocodeSearched`.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 100, GeocodeSearch.AMAP);
        regeocodeQuery.setExtensions(GeocodeSearch.ALL);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);

    }

    //地图加载完成监听回调.
    @Override
    public void onMapLoaded() {

    }

    //定位回调,当调用myLocationStyle.myLocationType进行定位的时候,定位成功会调用该方法
    @Override
    public void onMyLocationChange(Location location) {
        // 首次定位时移动地图到当前位置
        if (isFirst) {
            // Only the first fix after `isFirst` is set moves the camera; later fixes leave the
            // view where the user panned it.
            cameraMoveTo(new LatLng(location.getLatitude(), location.getLongitude()));
            isFirst = false;
        }
    }

    //地图移动到定位的坐标
    private void cameraMoveTo(LatLng location) {
        // Animates to the point at zoom 17 with no tilt or rotation; it uses `mAMap`, so it runs
        // only while the map exists.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 17f, 0, 0)
        );
        mAMap.animateCamera(cameraUpdate);
    }


    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        // Same body as `initData`, but the page index is the `page` counter from `BaseFragment`,
        // and the answer goes to `searchSuccess`, whose observer appends.
        SearchBean bean = new SearchBean();

        ArrayList<SearchBean.OrdersBean> list = new ArrayList<>();
        SearchBean.OrdersBean ordersBean = new SearchBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn(type);
        list.add(ordersBean);

        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        // Page 1 is fetched by `initData`; this sends whatever page `BaseFragment` has advanced
        // to.
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);

        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        if (latLng == null) {
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                searchOptionBean.setCityCode(cityPicked ? cityCode : regeocodeAddress.getCityCode());
                searchOptionBean.setLatitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude() + "");
                searchOptionBean.setLongitude(regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude() + "");
            }
        } else {
            searchOptionBean.setCityCode(cityCode);
            searchOptionBean.setLatitude(lat + "");
            searchOptionBean.setLongitude(lang + "");
        }
        searchOptionBean.setDistance(distance.equals("null") ? null : Integer.valueOf(distance));
        SearchBean.SearchOptionBean.ChargeStationTagsParamBean tagsParamBean = new SearchBean.SearchOptionBean.ChargeStationTagsParamBean();
        tagsParamBean.setTags(tagList);
        tagsParamBean.setMaxPower(maxPower);
        tagsParamBean.setMinPower(minPower);
        searchOptionBean.setChargeStationTagsParam(tagsParamBean);
        bean.setOrders(list);
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);
        mViewModel.searchSuccess(s);


    }


    @Override
    public void onChangeListener(int netType) {
        Log.i("netType", "netType:" + netType);
        if (netType == -1) {
            list.clear();
            homeAdapter.notifyDataSetChanged();
            binding.mLl.setVisibility(View.VISIBLE);
        } else {
            // After reconnecting, the geocoded city code is used again, unless a stored `LatLng`
            // makes the requests read `cityCode` directly.
            cityPicked = false;
            binding.mLl.setVisibility(View.GONE);
            initData();

        }
    }

    @Override
    public void onPause() {
        // Closes both dropdowns and unchecks their toggles, so they are not left open when the
        // fragment returns.
        super.onPause();
        if (sortWindow != null) {
            sortWindow.dismiss();
        }
        if (distanceWindow != null) {
            distanceWindow.dismiss();
        }
        if (binding != null) {
            binding.type.setChecked(false);
            binding.distance.setChecked(false);

        }
        if (binding.map != null) {
            //生命周期管理
            binding.map.onPause();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity's onPageSelected passes false to the pages not selected and true to the
        // selected one: leaving this tab closes open dropdowns and the station card, and coming to
        // it refreshes the data below.
        if (!hidden) {
            if (sortWindow != null) {
                sortWindow.dismiss();
            }
            if (distanceWindow != null) {
                distanceWindow.dismiss();
            }
            if (binding != null) {
                binding.type.setChecked(false);
                binding.distance.setChecked(false);
                binding.mRlvMap.setVisibility(View.GONE);
            }
        } else {
            if (checkNet()) {
                // Reads the values the locate button and the address picker stored. Because the
                // locate button also stores "city", a located city makes `cityPicked` true here,
                // with its stored code as `cityCode`.
                city = (String) AppContext.getMap().get("city");
                String code = (String) AppContext.getMap().get("cityCode");
                // This is the only place the `latLng` field is set; from then on, list requests
                // use `cityCode` and `lat`/`lang` rather than the geocoded POI.
                latLng = (LatLng) AppContext.getMap().get("LatLng");
                if (latLng != null) {
                    lat = latLng.latitude + "";
                    lang = latLng.longitude + "";
                    cameraMoveTo(latLng);
                }
                if (city != null && !city.isEmpty()) {
                    cityCode = code;
                    binding.city.setText(city);
                    cityPicked = true;
                } else {
                    if (regeocodeAddress != null) {
                        if (regeocodeAddress.getCity() != null) {
                            binding.city.setText(regeocodeAddress.getCity());
                        }
                    }
                }
                // Both requests run after the restore, so they carry the restored city code and
                // coordinates.
                initMapInfo();
                initData();
            }
        }
    }

    @Override
    public void onResume() {
        // `MapView` must receive resume, save-state and destroy calls from the fragment, since it
        // is not lifecycle-aware on its own.
        super.onResume();
        if (binding.map != null) {
            binding.map.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.map != null) {
            // 执行 onSaveInstanceState时执行 MapView.onSaveInstanceState(outState),保存地图当前的状态
            binding.map.onSaveInstanceState(outState);
        }
    }


    @Override
    public void onDestroy() {
        // After `MapView.onDestroy`, `mAMap` is cleared so that a recreated view makes `initMap`
        // fetch a fresh map.
        super.onDestroy();
        if (binding.map != null) {
            Log.d("aaaaa", "销毁了");
            binding.map.onDestroy();
            mAMap = null;
        }

    }

}
