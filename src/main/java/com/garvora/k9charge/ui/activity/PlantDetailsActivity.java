/*
 * Shows one charging station. Its details are requested from PriceDetailViewModel using the
 * intent's "id" and the user's position, taken from the reverse-geocoded address cached in
 * AppContext's shared map. When the details arrive, an observer fills the header, tags and collect
 * checkbox, builds the image banner and installs the two tab fragments. The collect checkbox sends
 * collect or cancel-collect requests, and their results set the checkbox again. The share icon
 * opens ShareDialog and shares through WxShareUtils, and the distance text opens AMap route
 * planning. While registered on EventBus between onCreate and onDestroy, a "Finish" string closes
 * the screen.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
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
import com.garvora.k9charge.adapter.TagAdapter;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.databinding.ActivityPlantDetailsBinding;
import com.garvora.k9charge.dialog.ShareDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.PlantDetailModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;
import com.garvora.k9charge.ui.fragment.PlantDetailsFragment;
import com.garvora.k9charge.ui.fragment.TerminalFragment;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;
import com.garvora.k9charge.utils.WxShareUtils;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantDetailsActivity extends BaseActivity {

    private ActivityPlantDetailsBinding mBind;
    private PriceDetailViewModel mViewModel;
    /**
     * Set in initUi before BottomAdapter is built, because BottomAdapter.getView inflates each tag
     * with it.
     */
    private LayoutInflater mInflater;
    /**
     * Both tab fragments are created in initFragment; the tab listeners hide and show them, and
     * they are attached in initUi, which runs just before initFragment on each emission.
     */
    private PlantDetailsFragment plantDetailsFragment;
    private TerminalFragment terminalFragment;
    /**
     * Banner image URLs, rebuilt by initBanner before it creates the ImageAdapter that reads this
     * field for item count and binding.
     */
    private ArrayList<String> list_path;
    private String lang;
    private String lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityPlantDetailsBinding.inflate(LayoutInflater.from(this));
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes; setBaseListener registers this activity as its base listener.
        mViewModel = ViewModelProviders.of(this).get(PriceDetailViewModel.class);
        mViewModel.setBaseListener(this);
        // This registration is paired with the unregister in onDestroy so the bus drops its
        // reference when the screen is destroyed.
        EventBus.getDefault().register(this);
        mBind.naviBar.title.setText("电站详情");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        getIntent().getStringExtra("lat");
        getIntent().getStringExtra("lang");
        // The first POI of this cached address supplies the user's coordinates, both for the
        // details request here and for the route start in initNavi.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        // The request is sent only when at least one POI exists; otherwise a toast asks the user
        // to enable location, and no details ever arrive.
        if (regeocodeAddress!=null&&regeocodeAddress.getPois().size()>0){
            // The JSON body carries the formatted address as remarks plus the POI latitude and
            // longitude as strings, for example 31.23 becomes "31.23", and is sent with the
            // station id.
            HashMap<String, Object> map = new HashMap<>();
            map.put("remarks", PreventUtil.whetherNull(regeocodeAddress.getFormatAddress()));
            map.put("latitude", regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude() + "");
            map.put("longitude", regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude() + "");
            mViewModel.PlantDetails(id,JsonUtils.mapToJson(map));
        }else{
            ToastUtils.show("无法获取您的位置，请您开启定位后退出重试");
        }
        // Observers are attached after the request is issued; LiveData hands its latest value to
        // an observer once it becomes active, so a quick response is not lost.
        initModel();
        setContentView(mBind.getRoot());
    }

    private void initModel() {
        // Every emission rebuilds the UI, banner and fragments. initFragment puts fresh fragment
        // instances in place of any in the container, also those restored after a recreation.
        mViewModel.getPlantDetailsList().observe(this, new Observer<PlantDetailModel.DataBean>() {
            @Override
            public void onChanged(PlantDetailModel.DataBean dataBean) {
                initUi(dataBean);
                initBanner(dataBean.getImgs());
                initFragment();
            }
        });
        mViewModel.getCancelCollectList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBind.cbCollect.setChecked(false);
                ToastUtils.show("取消收藏");
            }
        });
        mViewModel.getCollectList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBind.cbCollect.setChecked(true);
                ToastUtils.show("收藏成功");
            }
        });
    }

    /**
     * Binds one DataBean to the header views and attaches every listener that needs it. It runs on
     * each details emission, and setOnClickListener replaces earlier listeners rather than
     * stacking them.
     */
    private void initUi(PlantDetailModel.DataBean bean) {
        mBind.naviBar.img.setBackgroundResource(R.drawable.share);
        mBind.naviBar.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog intance = new ShareDialog();
                intance.show(getSupportFragmentManager(), "ShareDialog");
                intance.setOnItemclick(new ShareDialog.OnItemclick() {
                    @Override
                    public void Itemclick(int type) {
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wx_k9_logo);
                        WxShareUtils.shareWeb(PlantDetailsActivity.this, "YOUR_WX_APP_ID", Common.SHARE+bean.getId(), "我的K9充电app给您分享了一个充电站", "K9充电是示例集团的旗下产品，致力于新能源充电市场， " +
                                "为推动新能源汽车产业繁荣发展，智能充电桩APP开发也开始备受瞩目，智能充电桩APP开发会成为一种热门趋势，" +
                                "K9充电行业发展成熟将是新能源汽车进一步发展的基础之一。", bmp, type);
                    }
                });
            }
        });
        mInflater = LayoutInflater.from(this);
        mBind.name.setText(PreventUtil.whetherNull(bean.getName()));
        // The hours line joins the week value with the start and end times, so start "08:00" and
        // end "22:00" make the text end in "08:00-22:00".
        mBind.time.setText("周一至周日"+PreventUtil.whetherNull(bean.getWeek())+bean.getBusinessHoursStart()+"-"+bean.getBusinessHoursEnd());
        mBind.navigation.setText(PreventUtil.whetherMileage1(bean.getDistance()));
        BottomAdapter adapter = new BottomAdapter(bean.getTags());
        mBind.tag.setAdapter(adapter);
        mBind.address.setText(bean.getAddress());
        // Idle count and total sit in separate views, so 3 idle of 8 reads as "3" followed by
        // "/8".
        mBind.fastNumber.setText(bean.getIdleQuickNum() + "");
        mBind.fastSum.setText("/" + bean.getQuickNum());
        mBind.slowNumber.setText(bean.getIdleSlowNum() + "");
        mBind.slowSum.setText("/" + bean.getSlowNum());
        // The server's favorite flag drives the checkbox: 1 checks it, and any other value clears
        // it.
        if (bean.getFavoriteFlag()==1){
            mBind.cbCollect.setChecked(true);
        }else{
            mBind.cbCollect.setChecked(false);
        }
        //导航
        mBind.navigation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Navigation starts only when latitude, longitude and address are all non-empty;
                // otherwise the tap does nothing.
                if (bean != null && StringUtil.hasText(bean.getLatitude()) && StringUtil.hasText(bean.getLongitude()) && StringUtil.hasText(bean.getAddress())) {
                    initNavi(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()), bean.getAddress());
                }
            }
        });
        mBind.btnCharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A non-empty stored token counts as logged in and opens SweepActivity; without
                // one, the login screen opens.
                if (!SPUtils.getString("token","").isEmpty()){
                    startActivity(new Intent(PlantDetailsActivity.this,SweepActivity.class));
                }else{
                    startActivity(new Intent(PlantDetailsActivity.this,LoginActivity.class));
                }
            }
        });
        mBind.powerStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab swaps the highlight background onto itself, then shows its fragment and
                // hides the other, so neither fragment is recreated.
                mBind.terminal.setBackgroundResource(R.color.transparent);
                mBind.powerStation.setBackgroundResource(R.drawable.shape_while_10_two);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(terminalFragment);
                transaction.show(plantDetailsFragment);
                transaction.commit();
            }
        });
        mBind.terminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.powerStation.setBackgroundResource(R.color.transparent);
                mBind.terminal.setBackgroundResource(R.drawable.shape_while_10_two);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(plantDetailsFragment);
                transaction.show(terminalFragment);
                transaction.commit();
            }
        });
        mBind.cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getString("token","").isEmpty()){
                    // A CheckBox toggles before its click listener runs, so isChecked already
                    // holds the requested state: checked sends Collect and unchecked sends
                    // CancelCollect, and the observers set the box again when the server answers.
                    if (mBind.cbCollect.isChecked()){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("collectType", 1);
                        // collectSignId is the station id held by the view model; collectType 1 is
                        // sent for both requests.
                        map.put("collectSignId", mViewModel.getPlantDetailsId().getValue());
                        mViewModel.Collect(JsonUtils.mapToJson(map));
                    }else{
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("collectType", 1);
                        map.put("collectSignId", mViewModel.getPlantDetailsId().getValue());
                        mViewModel.CancelCollect(JsonUtils.mapToJson(map));
                    }
                }else{
                    // Without a token the toggle the click just made is undone before the login
                    // screen opens.
                    mBind.cbCollect.setChecked(false);
                    startActivity(new Intent(PlantDetailsActivity.this,LoginActivity.class));
                }
            }
        });
    }

    /**
     * Opens AMap driving route planning from the first cached POI to the station. It opens nothing
     * when no POI is cached.
     */
    private void initNavi(double latitude, double longitude, String address) {
        double latitudeFinal = 0.0;
        double longitudeFinal = 0.0;
        //添加真实的当前位置信息
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
            latitudeFinal = regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude();
            longitudeFinal = regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude();
            // The start point uses the POI's title and coordinates, and the end point uses the
            // station address with the coordinates passed in.
            Poi start = new Poi(regeocodeAddress.getPois().get(0).getTitle(), new LatLng(latitudeFinal, longitudeFinal), null);
            //添加终点位置信息
            Poi end = new Poi(address, new LatLng(latitude, longitude), null);
            // AMap is asked for the ROUTE page in DRIVER mode, so the route-planning page opens
            // rather than starting guidance.
            AmapNaviPage.getInstance().showRouteActivity(this,
                    new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE), null);
        }
    }

    /**
     * Both fragments replace whatever the container held and are toggled with hide and show, so
     * each keeps its state while the tabs switch. The station details tab is shown first.
     */
    private void initFragment() {
        plantDetailsFragment = new PlantDetailsFragment();
        terminalFragment = new TerminalFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace clears the container and adds the details fragment, and add then places the
        // terminal fragment in the same transaction, so exactly these two are present after
        // commit.
        transaction.replace(R.id.fragment_container, plantDetailsFragment);
        transaction.add(R.id.fragment_container, terminalFragment);
        transaction.hide(terminalFragment);
        transaction.show(plantDetailsFragment);
        transaction.commit();
    }

    /**
     * Turns each tag string into an item_home_label view whose root is cast to TextView, so that
     * layout's root must be a TextView. The selection callbacks only defer to TagAdapter.
     */
    public class BottomAdapter extends TagAdapter<String> {
        public BottomAdapter(List<String> data) {
            super(data);
        }

        public void setData(List<String> data) {
            setTagData(data);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, String tag) {
            View view = mInflater.inflate(R.layout.item_home_label, parent, false);
            ((TextView) view).setText(tag);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }
    }

    /**
     * Banner adapter that loads one image per URL in list_path with Glide; tying Glide to this
     * activity stops the loads when the activity is destroyed.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PlantDetailsActivity.this).inflate(R.layout.item_image, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder viewHolder = (ImageHolder) holder;
            Glide.with(PlantDetailsActivity.this).load(list_path.get(position)).into(viewHolder.img);
        }

        @Override
        public int getItemCount() {
            return list_path.size();
        }

        private class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView img;

            public ImageHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Copies each image's show URL into a fresh list, then gives the banner a new indicator and a
     * new ImageAdapter; an empty image list yields an adapter with zero items.
     */
    private void initBanner(List<PlantDetailModel.DataBean.ImgsBean> imgs) {
        list_path = new ArrayList<>();
        list_path.clear();
        for (int i = 0; i < imgs.size(); i++) {
            list_path.add(imgs.get(i).getShowURL());
        }
        // 0xFFFFFFFF is opaque white for the unselected dots, and the selected dot uses the
        // colorYellowFF resource.
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorRatio(3)
                .setIndicatorRadius(1)
                .setIndicatorColor(0xFFFFFFFF)
                .setIndicatorSpacing(3)
                .setIndicatorSelectorColor(getResources().getColor(R.color.colorYellowFF));
        ImageAdapter adapter = new ImageAdapter();
        mBind.banner.setIndicator(indicatorView).setAdapter(adapter);
    }

    /**
     * Any poster of the string "Finish" on the default bus closes this screen, and other strings
     * are ignored. MAIN mode delivers on the UI thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //标明接受的线程
    public void onEvent(String message) {
        if (message.equals("Finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to, or holding a reference to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
