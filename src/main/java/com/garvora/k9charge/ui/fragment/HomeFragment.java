/*
 * Runs the home tab of a charging-station app. It shows a list of nearby stations sorted by
 * distance or price, one recommended station, an ad banner, a card for a charging order in
 * progress, and a guide that appears once. Clicks and lifecycle callbacks build JSON request
 * strings and hand them to the activity-scoped MainViewModel. The answers come back through
 * LiveData observers set up in initRlv and initModel, which refill the adapters and switch
 * placeholder views. isLocationSelect decides whether requests use the first POI of the
 * reverse-geocoded address or the lat, lang and cityCode fields set by a picked place. cityPicked
 * chooses which city code a located request sends. The host activity must implement
 * OnChangeListener, and the first loads run once getStatus reports true.
 */
package com.garvora.k9charge.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.HomeAdapter;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.bean.RecommendBean;
import com.garvora.k9charge.bean.SearchBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.FragmentPlantHomeBinding;
import com.garvora.k9charge.dialog.UpdateDialog;
import com.garvora.k9charge.guideview.GuideView;
import com.garvora.k9charge.guideview.GuideViewHelper;
import com.garvora.k9charge.guideview.LightType;
import com.garvora.k9charge.guideview.style.CenterBottomStyle;
import com.garvora.k9charge.guideview.style.CenterTopStyle;
import com.garvora.k9charge.guideview.style.RightTopStyle;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.maps.util.ToastUtil;
import com.garvora.k9charge.mvvm.model.BannerModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.model.UnderwayOrderDetailsModel;
import com.garvora.k9charge.mvvm.model.VersionsModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.ui.activity.ChargeActivity;
import com.garvora.k9charge.ui.activity.CollectActivity;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.ui.activity.MessageActivity;
import com.garvora.k9charge.ui.activity.OrderActivity;
import com.garvora.k9charge.ui.activity.OrderInfoActivity;
import com.garvora.k9charge.ui.activity.PlantDetailsActivity;
import com.garvora.k9charge.ui.activity.RechargeActivity;
import com.garvora.k9charge.ui.activity.SearchActivity;
import com.garvora.k9charge.ui.activity.SelectAddressActivity;
import com.garvora.k9charge.ui.activity.WebUpActivity;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Scoped to the activity through ViewModelProviders.of(getActivity()), so other fragments of
     * the same activity share this instance and its LiveData.
     */
    private MainViewModel mViewModel;
    private FragmentPlantHomeBinding binding;
    /**
     * Sort column sent in the single ascending OrdersBean of every search. The price and distance
     * clicks switch it between "chargePrice" and "distance".
     */
    private String type = "distance";
    private HomeAdapter homeAdapter;
    /**
     * Backing list of homeAdapter. The observers only clear it and add to it, never replace it, so
     * the adapter keeps reading the same object.
     */
    private ArrayList<SearchModel.DataBean.RecordsBean> list;
    /**
     * Banner image paths, rebuilt on every banner result. MyLoader receives them as Strings, and
     * ImageAdapter indexes into the same list.
     */
    private ArrayList<String> list_path;
    /**
     * Assigned in initGuideView. onClick calls nextLight on it, so it must be set before any guide
     * page can be tapped.
     */
    private GuideViewHelper helper;
    /**
     * City name used as the start POI title when navigating from a picked place.
     */
    private String city = "";
    /**
     * Set from the geocoded address or from a pick. It is sent when isLocationSelect is false, or
     * when it is true and cityPicked is set.
     */
    private String cityCode = "";
    /**
     * Coordinates of the picked place, with lang holding the longitude. They start at 0.0 until a
     * pick or a stored LatLng fills them.
     */
    private Double lat = 0.0, lang = 0.0;
    /**
     * Order id taken from the underway-order observer for status 1 or 2, and passed to
     * ChargeActivity or OrderInfoActivity.
     */
    private String orderId;
    /**
     * recommendRequested is true once a recommend request has been sent and recommendReceived
     * once a recommended station has arrived. The guide's fourth step is added only when both are
     * true.
     */
    private  Boolean recommendRequested=false;
    private Boolean recommendReceived=false;

    /**
     * Set after a pick result, or when onHiddenChanged finds a stored city name. Cleared by a
     * network change. While true, located requests send the cityCode field instead of the geocoded
     * city code.
     */
    private boolean cityPicked = false;

    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the init methods below touch its views.
        binding = FragmentPlantHomeBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // EventBus throws if an object registers twice, so registration is guarded. onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPageNum(1);
        useRefresh(binding.mRefreshRecommend);
        initUi();
        // initRlv creates list and homeAdapter, and the status observer registered in initModel
        // clears and refreshes them. So initRlv has to run first.
        initRlv();
        initModel();
        return binding.getRoot();
    }

    /**
     * Wires the header and shortcut clicks. Most shortcuts open their screen only when SPUtils
     * holds a non-empty "token", and open LoginActivity otherwise.
     */
    private void initUi() {
        binding.search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });
        binding.city.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //跳转到选择地址的页面
                if (!SPUtils.getString("token", "").isEmpty()) {
                    // Request code 101 is the one onActivityResult checks for the picked address.
                    startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class), 101);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        binding.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two underline views mark the active sort tab. Switching tabs reruns
                // initData, which asks again for page 1 with the new column.
                binding.view.setVisibility(View.INVISIBLE);
                binding.view1.setVisibility(View.VISIBLE);
                type = "chargePrice";
                binding.distance.setTextColor(getResources().getColor(R.color.colorGray2));
                binding.price.setTextColor(getResources().getColor(R.color.colorGreen41));
                //定价与距离切换
                initData();
            }
        });
        binding.distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.distance.setTextColor(getResources().getColor(R.color.colorGreen41));
                binding.price.setTextColor(getResources().getColor(R.color.colorGray2));
                binding.view.setVisibility(View.VISIBLE);
                binding.view1.setVisibility(View.INVISIBLE);
                type = "distance";
                initData();
            }
        });
        binding.nearbyCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换fragment
                changeListener.fragmentChange();
            }
        });
        binding.order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单
                if (!SPUtils.getString("token", "").isEmpty()) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });
        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if (!SPUtils.getString("token", "").isEmpty()) {
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        binding.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                if (!SPUtils.getString("token", "").isEmpty()) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        binding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息
                if (!SPUtils.getString("token", "").isEmpty()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        binding.charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充电中等
                binding.mClCharge.setVisibility(View.VISIBLE);
                binding.charge.setVisibility(View.INVISIBLE);
            }
        });

        binding.mClCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the card. Then status 1 opens the charging screen, status 2 opens the
                // order detail, and any other value only collapses.
                binding.mClCharge.setVisibility(View.INVISIBLE);
                binding.charge.setVisibility(View.VISIBLE);
                if (mViewModel.getUnderwayList().getValue().getStartChargeStatus() != null
                        && mViewModel.getUnderwayList().getValue().getStartChargeStatus() == 1) {
                    //充电中
                    Intent intent = new Intent(getActivity(), ChargeActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);

                } else if (mViewModel.getUnderwayList().getValue().getStartChargeStatus() != null
                        && mViewModel.getUnderwayList().getValue().getStartChargeStatus() == 2) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * The host activity, cast in onAttach.
     */
    private OnChangeListener changeListener;

    public interface OnChangeListener {
        void fragmentChange();
    }

    /**
     * Rejects any host activity that does not implement OnChangeListener, so the nearbyCharge
     * click always has a listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChangeListener) {
            changeListener = (OnChangeListener) context;
        } else {
            throw new IllegalArgumentException("context must implements FragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        helper.nextLight();
    }

    /**
     * Builds two lists on the same adapter class: the paged station list and the single
     * recommended station (type 2). A collect toggle in either list sends its request and then
     * reloads the other list. The main list reloads the recommendation, and the recommendation
     * reloads the main list.
     */
    private void initRlv() {
        list = new ArrayList<>();
        homeAdapter = new HomeAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(homeAdapter);
        homeAdapter.setonContetnclick(new HomeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String longitude, String latitude, String name) {
                //导航
                if (ContextCompat.checkSelfPermission(getActivity(),
                        "android.permission.ACCESS_FINE_LOCATION")
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShort(getActivity(), "请在设置中将定位权限打开");
                } else {
                    initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
                }

            }

            @Override
            public void onItemonClick(String id) {
                //查看详情
                Intent intent = new Intent(getActivity(), PlantDetailsActivity.class);
                intent.putExtra("id", id);
                // Coordinates are passed to the detail screen only when a picked place is in use.
                // In device-location mode they are left out.
                if (!isLocationSelect) {
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lang", "" + lang);
                }
                startActivity(intent);
            }

            @Override
            public void onCollect(String id, boolean onClick) {
                //收藏
                if (onClick) {
                    // The body is {"collectType":1,"collectSignId":id}. Collect and cancel send
                    // the same map and differ only in the view-model method called.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("collectType", 1);
                    hashMap.put("collectSignId", id);
                    String json = JsonUtils.mapToJson(hashMap);
                    mViewModel.Collect(json);
                    // The toast appears right after the request is sent, without waiting for the
                    // server's reply.
                    ToastUtils.show("收藏成功");
                    initRecommned();
                } else {
                    //取消收藏
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("collectType", 1);
                    hashMap.put("collectSignId", id);
                    String json = JsonUtils.mapToJson(hashMap);
                    mViewModel.CancelCollect(json);
                    ToastUtils.show("取消收藏");
                    initRecommned();
                }
            }
        });
        mViewModel.getHomeSearchList().observe(getViewLifecycleOwner(), new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {

                // A page-1 result replaces the whole list. An empty result shows the mLl
                // placeholder with the collect_bg image and the no-stations text.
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
        // Load-more results are added to the end, and onLoadMoreSuccess gets only the new page,
        // so that a page shorter than a full one ends paging.
        mViewModel.getHomeSearchSuccressList().observe(getViewLifecycleOwner(), new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                list.addAll(recordsBeans);
                homeAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);
            }
        });

        //推荐电站
        ArrayList<RecommendBean.DataBean> recommendList = new ArrayList<>();
        HomeAdapter recommendAdapter = new HomeAdapter(getContext(), recommendList);
        recommendAdapter.setType(2);
        binding.mRlvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setonContetnclick(new HomeAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String longitude, String latitude, String name) {
                //导航
                initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
            }

            @Override
            public void onItemonClick(String id) {
                Intent intent = new Intent(getActivity(), PlantDetailsActivity.class);
                intent.putExtra("id", id);
                if (!isLocationSelect) {
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lang", "" + lang);
                }
                startActivity(intent);

            }

            @Override
            public void onCollect(String id, boolean onClick) {
                //收藏
                if (onClick) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("collectType", 1);
                    hashMap.put("collectSignId", id);
                    String json = JsonUtils.mapToJson(hashMap);
                    mViewModel.Collect(json);
                    ToastUtils.show("收藏成功");

                    initData();
                } else {
                    //取消收藏
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("collectType", 1);
                    hashMap.put("collectSignId", id);
                    String json = JsonUtils.mapToJson(hashMap);
                    mViewModel.CancelCollect(json);
                    ToastUtils.show("取消收藏");
                    initData();
                }
            }
        });

        // A null result hides the recommend block and clears recommendReceived.
        mViewModel.getRecommendBean().observe(getViewLifecycleOwner(), new Observer<RecommendBean.DataBean>() {
            @Override
            public void onChanged(RecommendBean.DataBean dataBean) {
                // Rebuilds the one-item list and shows mLl1 only when a station arrived.
                recommendList.clear();
                if (dataBean != null) {
                    recommendList.add(dataBean);
                }
                if (dataBean != null) {
                    binding.mLl1.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl1.setVisibility(View.GONE);
                }
                recommendAdapter.notifyDataSetChanged();

                if (recommendList.size()>0){
                    recommendReceived = true;
                }else {
                    recommendReceived = false;
                }


                // firstGuide defaults to true, so the guide appears on the first answer ever and
                // never again. For example, if a request was sent but the answer is null,
                // recommendReceived is false and the guide is built without the recommend step.
                if (SPUtils.getBoolean("firstGuide", true)) {
                    binding.saomaIv.setVisibility(View.VISIBLE);
                    binding.bottomIv.setVisibility(View.VISIBLE);
                    if (recommendRequested==true && recommendReceived==true){
                        initGuideView(true);
                    }else {
                        initGuideView(false);
                    }
                    SPUtils.setBoolean("firstGuide", false);
                }
            }
        });

    }

    /**
     * Requests type-1 home ads for the geocoded city code, or "" before a location is known. The
     * banner observer then asks for type-2 ads.
     */
    private void initBanner() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("advertiseType", 1);
        hashMap.put("cityCode", regeocodeAddress != null ? regeocodeAddress.getCityCode() : "");
        hashMap.put("platform", 2);
        hashMap.put("advertiseLocationCode", "HOME");
        String json = JsonUtils.mapToJson(hashMap);
        mViewModel.banner(json);
    }

    /**
     * 导航
     *
     * @param longitude
     * @param latitude
     * @param name
     */
    private void initNavi(double longitude, double latitude, String name) {
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {

            PoiItem item = regeocodeAddress.getPois().get(0);
            Poi start;
            if (isLocationSelect) {
                start = new Poi(item.getTitle(), new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), null);
            }else {
                start = new Poi(city, new LatLng(lat, lang), null);
            }

            //终点坐标
            Poi end = new Poi(name, new LatLng(latitude, longitude), null);
            //跳转需要传递的参数
            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            //参数  上下文对象  参数  可以传null，默认传null
            AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);


        } else {
            ToastUtils.show("无法获取您的位置，请您开启定位后重试");
        }
    }

    /**
     * Assigned only by the granted branch of the status observer. initBanner and initRecommned
     * read this field, while initNavi, onActivityResult and onLoadMoreData read the address again
     * from AppContext's map.
     */
    RegeocodeAddress regeocodeAddress;


    @Override
    public void initData() {
        SearchBean bean = new SearchBean();
        ArrayList<SearchBean.OrdersBean> list = new ArrayList<>();
        SearchBean.OrdersBean ordersBean = new SearchBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn(type);
        list.add(ordersBean);
        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(10);
        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        // In device-location mode with no geocoded POI, the search option keeps no city or
        // coordinates. The request is still sent.
        if (isLocationSelect) {
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                //当前定位
                searchOptionBean.setCityCode(cityPicked != true ? regeocodeAddress.getCityCode() : cityCode);
                searchOptionBean.setLatitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());
                searchOptionBean.setLongitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());
                // Stores the located point in AppContext, where onHiddenChanged reads it back into
                // lat and lang.
                AppContext.getMap().put("LatLng", new LatLng(regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude(),regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude()));
            }
        }else {
            searchOptionBean.setCityCode(cityCode);
            searchOptionBean.setLatitude(""+lat);
            searchOptionBean.setLongitude(""+lang);
        }


        // A new tags object with no setters called is attached. onLoadMoreData sends its search
        // without one.
        SearchBean.SearchOptionBean.ChargeStationTagsParamBean station = new SearchBean.SearchOptionBean.ChargeStationTagsParamBean();
        searchOptionBean.setChargeStationTagsParam(station);
        bean.setOrders(list);
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);
        mViewModel.homeSearch(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            AddressBean bean = data.getParcelableExtra("AddressBean");
            if (bean != null) {
                // A blank code keeps the previous cityCode, yet SPUtils below still stores the
                // bean's own value.
                if (StringUtil.hasText(bean.getCityCode())) {
                    cityCode = bean.getCityCode();
                }
                if (StringUtil.hasText(bean.getCityName())) {
                    binding.city.setText(bean.getCityName());
                }

                city = bean.getCityName();
                lat = bean.getLat();
                lang = bean.getLang();
                AppContext.getMap().put("city", bean.getCityName());
                AppContext.getMap().put("cityCode", cityCode);
                AppContext.getMap().put("LatLng", new LatLng(bean.getLat(),bean.getLang()));
                SPUtils.setString("cityCode", bean.getCityCode());
                SPUtils.setString("city", bean.getCityName());
                isLocationSelect = false;
            } else {
                RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
                if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                    PoiItem item = regeocodeAddress.getPois().get(0);
                    regeocodeAddress.getCity();
                    cityCode = regeocodeAddress.getCityCode();
                    binding.city.setText(regeocodeAddress.getCity());

                    city = item.getCityName();
                    lat = item.getLatLonPoint().getLatitude();
                    lang = item.getLatLonPoint().getLongitude();
                    AppContext.getMap().put("city", item.getCityName());
                    AppContext.getMap().put("cityCode", regeocodeAddress.getCityCode());
                    AppContext.getMap().put("LatLng", new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude()));
                    SPUtils.setString("cityCode", regeocodeAddress.getCityCode());
                    SPUtils.setString("city", item.getCityName());
                    isLocationSelect = true;

                } else {
                    // Only a toast. cityPicked is still set below and both loads rerun with the
                    // old values.
                    ToastUtils.show("无法获取您的位置，请您开启定位后退出重试");
                }
            }
            // Whichever branch ran, the city just applied now counts as chosen, so located
            // searches send cityCode.
            cityPicked = true;
            initData();
            initRecommned();
        }
    }

    /**
     * 获取推荐充电站的数据
     */

    private void initRecommned() {
        if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
            HashMap<String, Object> map = new HashMap<>();
                if (isLocationSelect) {
                    map.put("latitude", "" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());
                    map.put("longitude", "" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());
                }else {
                    map.put("latitude", "" + lat);
                    map.put("longitude", "" + lang);
                }
            String json = JsonUtils.mapToJson(map);
            Log.i("TAG", json);
            mViewModel.onRecommend(json);
            // Marks the request as sent, not answered; recommendReceived tracks the answer.
            recommendRequested = true;

        }else {
            recommendRequested = false;

            if (SPUtils.getBoolean("firstGuide", true)) {
                binding.saomaIv.setVisibility(View.VISIBLE);
                binding.bottomIv.setVisibility(View.VISIBLE);
                if (recommendRequested==true && recommendReceived==true){
                    initGuideView(true);
                }else {
                    initGuideView(false);
                }
                SPUtils.setBoolean("firstGuide", false);
            }
        }

    }

    /**
     * Registers the observers for the underway order, location status, banner and version, then
     * starts the version request. The version answer asks for the order state, which feeds the
     * underway observer.
     */
    private void initModel() {
        mViewModel.getUnderwayList().observe(getViewLifecycleOwner(), new Observer<UnderwayOrderDetailsModel.DataBean>() {
            @Override
            public void onChanged(UnderwayOrderDetailsModel.DataBean dataBean) {
                // Status 1 shows the battery percent and the estimate. For example, 65 and 20 give
                // "充电中65%" and "预计20分钟后充满". Status 2 shows the finished text.
                if (dataBean.getStartChargeStatus() != null && dataBean.getStartChargeStatus() == 1) {
                    //1充电中  2充电结束
                    orderId = dataBean.getOrderId();
                    binding.charge.setVisibility(View.VISIBLE);
                    binding.status.setText("充电中" + dataBean.getBatteryPercentage() + "%");
                    binding.time.setText("预计" + dataBean.getEstimateTime() + "分钟后充满");
                    binding.look.setText("查看详情");
                } else if (dataBean.getStartChargeStatus() != null && dataBean.getStartChargeStatus() == 2) {
                    orderId = dataBean.getOrderId();
                    binding.charge.setVisibility(View.VISIBLE);
                    binding.status.setText("充电完成");
                    binding.time.setText("充电完成切记将充电枪放回原位");
                    binding.look.setText("查看详情");
                } else {
                    // A null or any other status hides the charge card.
                    binding.charge.setVisibility(View.GONE);
                }

            }
        });
        mViewModel.getStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean granted) {
                // true comes with location granted. The geocoded address is then read from
                // AppContext, and the list, the recommendation and, when logged in, the banner are
                // requested.
                if (granted) {
                    regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
                    if (StringUtil.hasText(regeocodeAddress.getCity())) {
                        binding.city.setText(regeocodeAddress.getCity());
                    }

                    cityCode = regeocodeAddress.getCityCode();
                    initData();
                    initRecommned();
                    if (!SPUtils.getString("token", "").isEmpty())
                        initBanner();
                    // Offline: the list is emptied and only the placeholder stays, even though the
                    // requests above were already sent.
                    if (!checkNet()) {
                        list.clear();
                        homeAdapter.notifyDataSetChanged();
                        binding.mLl.setVisibility(View.VISIBLE);
                        binding.mCl1.setVisibility(View.GONE);
                        binding.mLl2.setVisibility(View.GONE);
                        binding.mLl1.setVisibility(View.GONE);
                    } else {
                        binding.mLl.setVisibility(View.GONE);
                        binding.mCl1.setVisibility(View.VISIBLE);
                    }

                } else {


                    // Denied: the content is hidden and the placeholder shows the location-lost
                    // image and the permission hint.
                    binding.mLl2.setVisibility(View.GONE);
                    binding.mCl1.setVisibility(View.GONE);
                    binding.mLl.setVisibility(View.VISIBLE);
                    binding.homeImg.setBackgroundResource(R.drawable.locaton_lose);
                    binding.homeText.setText("请在设置中将位置权限打开");
                    ToastUtils.show("需要同意权限才可以使用");
                }


            }
        });
        mViewModel.getBannerList().observe(getViewLifecycleOwner(), new Observer<ArrayList<BannerModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<BannerModel.DataBean> dataBeans) {
                // Non-empty results hide the static image iv and start an auto-playing banner that
                // turns every 3000 ms over the paths in list order.
                if (dataBeans != null && dataBeans.size() > 0) {
                    binding.iv.setVisibility(View.GONE);
                    list_path = new ArrayList<>();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        list_path.add(dataBeans.get(i).ossImgPath);
                    }
                    binding.banner.setBannerStyle(1);
                    binding.banner.setImageLoader(new MyLoader());
                    binding.banner.setImages(list_path);
                    binding.banner.setBannerAnimation(Transformer.Default);
                    binding.banner.setDelayTime(3000);
                    binding.banner.isAutoPlay(true);
                    binding.banner.setIndicatorGravity(7)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // position indexes dataBeans in the same order list_path was
                                    // filled, so the click reads the matching ad. Only skipType 1
                                    // opens the web page.
                                    if (dataBeans.get(position).skipType == 1) {
                                        //点击查看H5页面
                                        Intent intent = new Intent(getActivity(), WebUpActivity.class);
                                        intent.putExtra("url", dataBeans.get(position).skipLocation);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .start();
                } else {
                    binding.iv.setVisibility(View.VISIBLE);
                }
                // Runs whether or not banners came back: the type-2 ad request always follows the
                // type-1 answer.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("advertiseType", 2);
                hashMap.put("cityCode", regeocodeAddress != null ? regeocodeAddress.getCityCode() : "");
                hashMap.put("platform", 2);
                hashMap.put("advertiseLocationCode", "HOME");
                String json = JsonUtils.mapToJson(hashMap);
                mViewModel.onactivity(json);
            }
        });
        mViewModel.getVersionsList().observe(getViewLifecycleOwner(), new Observer<VersionsModel.DataBean>() {
            @Override
            public void onChanged(VersionsModel.DataBean dataBean) {

                //判断版本
                mViewModel.getOrderState();

                try {
                    String curentVersion = getContext().getPackageManager().
                            getPackageInfo(getContext().getPackageName(), 0).versionName;
                    // The update dialog opens only when compareVersion returns 2 for the installed
                    // versionName against the server version. It carries the detail text and the
                    // force type.
                    if (dataBean != null && PreventUtil.compareVersion(curentVersion, dataBean.getVersion()) == 2) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(dataBean.getDetail());
                        UpdateDialog dialog = new UpdateDialog();
                        dialog.setInfo(arrayList, dataBean.getForceType(), dataBean.getVersion());
                        dialog.show(getFragmentManager(), "UpdateDialog");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Nothing else asks for the version: the check runs once the home is built, and its answer
        // asks for the charging order shown in the card.
        mViewModel.getVersions();
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");

        SearchBean bean = new SearchBean();
        ArrayList<SearchBean.OrdersBean> list = new ArrayList<>();
        SearchBean.OrdersBean ordersBean = new SearchBean.OrdersBean();
        ordersBean.setAsc(true);
        ordersBean.setColumn(type);
        list.add(ordersBean);
        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        if (isLocationSelect) {
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                //当前定位
                searchOptionBean.setCityCode(cityPicked != true ? regeocodeAddress.getCityCode() : cityCode);
                searchOptionBean.setLatitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());
                searchOptionBean.setLongitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());

            }
        }else {
            searchOptionBean.setCityCode(cityCode);
            searchOptionBean.setLatitude(""+lat);
            searchOptionBean.setLongitude(""+lang);
        }
        bean.setOrders(list);
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);
        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);
        mViewModel.homeSearchSuccess(s);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity's onPageSelected passes true to the page being selected and false to the
        // others, so the reload below runs when the user comes to this tab.
        if (!hidden) {

        } else if (checkNet()) {
            // A stored city name counts as a pick. Its code and point replace the fields and
            // cityPicked is set. Otherwise only the label falls back to the geocoded city.
            String cityName = (String) AppContext.getMap().get("city");
            String code = (String) AppContext.getMap().get("cityCode");
            LatLng latLng = (LatLng)AppContext.getMap().get("LatLng");
            if (latLng!=null){
                lat = latLng.latitude;
                lang = latLng.longitude;
            }

            if (cityName != null && !cityName.isEmpty()) {
                cityCode = code;
                binding.city.setText(cityName);
                cityPicked = true;
            } else {
                if (regeocodeAddress != null && regeocodeAddress.getCity() != null && StringUtil.hasText(regeocodeAddress.getCity())) {

                    binding.city.setText(regeocodeAddress.getCity());
                }
            }
            // The list and the recommendation always reload here. The order state reloads only for
            // a logged-in user.
            initData();
            initRecommned();
            if (!SPUtils.getString("token", "").isEmpty())
                mViewModel.getOrderState();
        }

    }

    /**
     * A RecyclerView adapter that loads each entry of list_path into item_image with Glide. The
     * list must be non-null before it is bound.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false);
            return new ViewHolder1(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder1 viewHolder = (ViewHolder1) holder;

            Glide.with(getActivity())
                    .load(list_path.get(position))
                    .into(viewHolder.img);
        }

        @Override
        public int getItemCount() {
            return list_path.size();
        }

        private class ViewHolder1 extends RecyclerView.ViewHolder {
            public ImageView img;

            public ViewHolder1(@NonNull View inflate) {
                super(inflate);
                img = inflate.findViewById(R.id.img);
            }
        }
    }

    //网络判断
    @Override
    public void onChangeListener(int i) {
        Log.i("netType", "netType:" + i);
        // -1 means no network: only the placeholder shows. Any other value clears cityPicked and
        // reloads page 1, but the recommendation is not reloaded.
        if (i == -1) {
            binding.mLl.setVisibility(View.VISIBLE);
            binding.mCl1.setVisibility(View.GONE);
            binding.mLl2.setVisibility(View.GONE);
            binding.mLl1.setVisibility(View.GONE);
        } else {
            // With cityPicked cleared, the next located search sends the geocoded city code again
            // rather than the last picked one.
            cityPicked = false;
            binding.mLl.setVisibility(View.GONE);
            binding.mCl1.setVisibility(View.VISIBLE);
            binding.mLl2.setVisibility(View.VISIBLE);
            initData();
        }
    }

    /**
     * banner轮播图指定
     */

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * 初始化新手引导
     */
    private void initGuideView(boolean ishaveData) {
        // The decor view is passed only for layout params. With attachToRoot false, the pages are
        // not added to the window here.
        View guide1 = LayoutInflater.from(getContext()).inflate(R.layout.guide_one, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View guide2 = LayoutInflater.from(getContext()).inflate(R.layout.guide_two, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View guide3 = LayoutInflater.from(getContext()).inflate(R.layout.guide_three, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View guide4 = LayoutInflater.from(getContext()).inflate(R.layout.guide_four, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View guide5 = LayoutInflater.from(getContext()).inflate(R.layout.guide_five, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        TextView textView = guide1.findViewById(R.id.topTv);
        textView.setText(R.string.guide1);
        TextView textView1 = guide2.findViewById(R.id.topTv);
        textView1.setText(R.string.guide2);
        TextView textView2 = guide3.findViewById(R.id.topTv);
        textView2.setText(R.string.guide3);
        TextView textView3 = guide4.findViewById(R.id.topTv);
        textView3.setText(R.string.guide4);
        TextView textView4 = guide5.findViewById(R.id.topTv);
        textView4.setText(R.string.guide5);
        guide1.setOnClickListener(this);
        guide2.setOnClickListener(this);
        guide3.setOnClickListener(this);
        guide4.setOnClickListener(this);
        guide5.setOnClickListener(this);
        if (ishaveData) {
            helper = new GuideViewHelper(getActivity()).addView(binding.nearbyCharge, new RightTopStyle(guide1))
                .addView(binding.mClCharge, new CenterTopStyle(guide2)).addView(binding.collect, new CenterTopStyle(guide3))
                .addView(binding.mLl1, new CenterBottomStyle(guide4))
                .addView(binding.saomaIv, new CenterTopStyle(guide5)).type(LightType.Rectangle).alpha(150).onDismiss(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        binding.saomaIv.setVisibility(View.GONE);
                        binding.bottomIv.setVisibility(View.GONE);
                        SPUtils.setBoolean("firstGuide", false);

                    }
                });
            helper.postShow();
        } else {
            helper = new GuideViewHelper(getActivity()).addView(binding.nearbyCharge, new RightTopStyle(guide1))
                .addView(binding.mClCharge, new CenterTopStyle(guide2)).addView(binding.collect, new CenterTopStyle(guide3))
                .addView(binding.saomaIv, new CenterTopStyle(guide5)).type(LightType.Rectangle).alpha(150).onDismiss(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        binding.saomaIv.setVisibility(View.GONE);
                        binding.bottomIv.setVisibility(View.GONE);
                        SPUtils.setBoolean("firstGuide", false);

                    }
                });
            helper.postShow();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("addressSelect")) {
            //地址选择
            isLocationSelect = false;
        }

    }
    /**
     * true means searches use the device's geocoded location, false the picked place. Cleared by a
     * pick result or the "addressSelect" event, and set again when a pick falls back to the
     * location.
     */
    private Boolean isLocationSelect = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppContext.getMap().put("city","");
    }
}
