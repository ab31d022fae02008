/*
 * Runs the app's main tabbed screen and feeds device location into the rest of the app. onCreate
 * builds the pager of fragment tabs and then calls initLocation. initLocation either asks for fine
 * location, with a ten-minute cooldown between requests, or goes straight to initDefaultOption.
 * initDefaultOption starts periodic AMap fixes. Each fix is reverse-geocoded, and
 * onRegeocodeSearched caches the city, city code and address for other screens. On the first
 * usable result it also uploads the position for a logged-in user, opens a pending plant, and sets
 * the view model's status to true.
 */
package com.garvora.k9charge.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.adapter.RootPagerAdapter;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityMainBinding;
import com.garvora.k9charge.dialog.InstructionsDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.ui.fragment.CommunityFragment;
import com.garvora.k9charge.ui.fragment.HomeFragment;
import com.garvora.k9charge.ui.fragment.MeFragment;
import com.garvora.k9charge.ui.fragment.PlantFragment;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PermissionUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements HomeFragment.OnChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener {
    private List<Fragment> mFragments;
    private RootPagerAdapter mPagerAdapter;
    private ActivityMainBinding mBinding;
    private MainViewModel mViewModel;
    /**
     * Set after the first successful reverse geocode, so the upload, the plant jump and the status
     * update happen once per activity instance while the city cache keeps refreshing on every fix.
     */
    boolean searched = false;
    private InstructionsDialog instructionsDialog;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private GeocodeSearch geocoderSearch;
    /**
     * Time of the last back press that showed the exit hint; 0 means there has been no such press
     * yet.
     */
    private long lastClickTime = 0;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mViewModel.setBaseListener(this);
        // Both privacy calls run before any AMap location or search object is built in
        // initDefaultOption.
        MapsInitializer.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        instructionsDialog = new InstructionsDialog();
        initGroup();
        initLocation(this);
        setContentView(mBinding.getRoot());
    }

    //    获取APP权限
    private void checkPermission() {
        PermissionUtils.permission("android.permission-group.LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // 已经授予定位权限，可以使用定位功能
                initDefaultOption();
            }

            @Override
            public void onDenied() {
                // 定位权限被拒绝
                mViewModel.getStatus().setValue(false);
                SPUtils.setBoolean("firstGuide", false);
            }
        }).request();
    }

    /**
     * 获取定位
     */
    public void initLocation(Activity activity) {
        // Without fine location, asks at most once every ten minutes, timed through the
        // "timer_location" value. For example, a request recorded at 12:00 means a call at 12:05
        // returns with nothing shown. A call at 12:11 clears the stamp, shows the dialog and asks
        // again. With no stamp, it asks at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String lastTime = SPUtils.getString("timer_location", null);
//判断缓存中是否有存在
            if (StringUtil.hasText(lastTime)) {
//校验缓存是否失效
                long value = Long.parseLong(lastTime);
//判断时间是否超过了 时间限制
                if ((System.currentTimeMillis() - value) <= 10 * 60 * 1000) {
                    return;
                } else {
                    //清除缓存
                    SPUtils.setString("timer_location", null);
                    instructionsDialog.show(getSupportFragmentManager(), "InstructionsDialog");
                }
            } else {
//缓存中没有
                instructionsDialog.show(getSupportFragmentManager(), "InstructionsDialog");
            }
//记录请求时间
            SPUtils.setString("timer_location", System.currentTimeMillis() + "");
            // Request code 99 is the one onRequestPermissionsResult matches; other codes go to the
            // superclass.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        } else {
            initDefaultOption();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 99) {
            // Reads only the first entry, since initLocation requests exactly one permission; a
            // cancelled request has none and counts as a denial.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // 用户拒绝了定位权限
                instructionsDialog.dismiss();
                // A denial marks the view model status false and clears "firstGuide", the same as
                // the denial branch of checkPermission.
                mViewModel.getStatus().setValue(false);
                SPUtils.setBoolean("firstGuide", false);
            } else {
                instructionsDialog.dismiss();
                initDefaultOption();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initGroup() {
        mBinding.viewPager.setNoScroll(false);
        mPagerAdapter = new RootPagerAdapter(getSupportFragmentManager(), initFragment());
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.tabGroup.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Notifies every page on each selection: the selected position gets
                // onHiddenChanged(true) and all others get false.
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    if (position == i) {
                        mPagerAdapter.getItem(position).onHiddenChanged(true);
                    } else {
                        mPagerAdapter.getItem(i).onHiddenChanged(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        mBinding.viewPager.setOffscreenPageLimit(3);

        //吊起扫一扫
        mBinding.ivSweep.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A stored non-empty token counts as logged in; otherwise the scan button leads to
                // login instead.
                if (!SPUtils.getString("token", "").isEmpty())
                    startActivity(new Intent(MainActivity.this, SweepActivity.class));
                else
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });

    }

    @Override
    public void fragmentChange() {
        // Position 1 is the PlantFragment tab in the order built by initFragment.
        mBinding.tabGroup.setCurrentPosition(1);
    }

    /**
     * The list order fixes the tab positions: index 0 is home and 1 is plant. fragmentChange
     * relies on that order.
     */
    private List<Fragment> initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new PlantFragment());
        mFragments.add(new MeFragment());
        mFragments.add(new CommunityFragment());
        mFragments.add(new MeFragment());
        return mFragments;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than success leaves the cache and status untouched.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
//城市添加到缓存
            if (!address.getCity().equals(SPUtils.getString("city", ""))) {
                SPUtils.setString("city", address.getCity());
            }
//            城市码不为空且与缓存不同时更新缓存
            if (address.getCityCode() != null && !address.getCityCode().equals("") && !address.getCityCode().equals(SPUtils.getString("cityCode", ""))) {
                SPUtils.setString("cityCode", address.getCityCode());
            }
//地址存贮数据
            AppContext.getMap().put("RegeocodeAddress", address);
            if (!searched) {
                if (!SPUtils.getString("token", "").isEmpty()) {
                    HashMap<String, String> map = new HashMap<>();
                    // Uses the first POI's point rather than the fix itself, so this needs the
                    // "all" extensions set in onLocationChanged to return POIs; a fix with none
                    // around it leaves all of this to the next fix.
                    if (address.getPois().size() == 0) return;
                    map.put("latitude", address.getPois().get(0).getLatLonPoint().getLatitude() + "");
                    map.put("longitude", address.getPois().get(0).getLatLonPoint().getLongitude() + "");
                    map.put("remarks", address.getFormatAddress() + "");
                    String json = JsonUtils.mapToJson(map);
                    mViewModel.setLocation(json);
                }
/*
* 跳转到植物详情
* **/
                if (AppContext.getInstance().plantId != null) {
                    Intent intent = new Intent(this, PlantDetailsActivity.class);
                    intent.putExtra("id", AppContext.getInstance().plantId);
                    startActivity(intent);
                }
                mViewModel.getStatus().setValue(true);
                searched = true;
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix (nonzero error code) has no position: the next fix is waited for.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Searches within 100 metres of the fix, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 100, GeocodeSearch.AMAP);
        query.setExtensions("all");
        // The result arrives asynchronously in onRegeocodeSearched. With the 5-second interval set
        // in initDefaultOption, a new lookup starts about every five seconds while fixes succeed.
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 默认的定位参数
     */
    private void initDefaultOption() {
        // 声明AMapLocationClient类对象
        try {
            // If construction throws, locationClient stays null and the calls below it fail.
            if (locationClient == null)
                locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The client and the options are built once and reused.
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式》
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔(单位:毫秒)
            locationOption.setInterval(5000);
            // 设置定位参数
            locationOption.setNeedAddress(true);
            locationOption.setSensorEnable(true);
        }
        // The geocoder must exist before startLocation, because onLocationChanged uses it on the
        // first fix. Each call builds a fresh one.
        initGeoCode();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 关闭之前的定位服务
        locationClient.stopLocation();
        // 启动定位
        locationClient.startLocation();
    }

    private void initGeoCode() {
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // If the constructor threw, geocoderSearch is still null here.
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fixes, and the geocodes each one starts, end with the screen.
        if (locationClient != null)
            locationClient.stopLocation();
    }

    //     设置返回键双击退出应用程序
    @Override
    public void onBackPressed() {
        // Exits only on two presses less than 1000 ms apart. For example, a press at 0 ms shows
        // the hint, and a press at 800 ms finishes. A second press at 1500 ms shows the hint again
        // and restarts the window from 1500.
        if (lastClickTime <= 0) {
            ToastUtils.show("再按一次后退键退出应用程序");
            lastClickTime = System.currentTimeMillis();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime < 1000)
                finish();
            else {
                ToastUtils.show("再按一次后退键退出应用程序");
                lastClickTime = currentTimeMillis;
            }
        }
    }
}
