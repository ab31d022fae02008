/*
 * Coupon-gift screen that lists the coupons of gift type 3 for the current city and lets the user
 * share an invitation link through WeChat. onCreate makes this activity the listener of two view
 * models, wires the views, registers observers, then fires the profile and coupon requests. The
 * profile observer fills invitationCode, which the share button needs before it does anything, and
 * the coupon observer appends into the list given to the adapter. The city code is resolved once
 * for the coupon request and again each time a share is sent.
 */
package com.garvora.k9charge.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.ShareCouponAdapter;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.databinding.ActivityShareBinding;
import com.garvora.k9charge.dialog.ShareDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.model.ShareCouponModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.mvvm.viewmodel.ShareCouponViewModel;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;
import com.garvora.k9charge.utils.WxShareUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    private ShareCouponViewModel shareCouponViewModel;
    private ActivityShareBinding binding;
    private MainViewModel mViewModel;
    private String invitationCode;
    /**
     * Taken from the "id" intent extra in initUi; when the extra is missing it stays null, and
     * string concatenation puts the text null into the share link.
     */
    private String id;
    private ArrayList<ShareCouponModel.DataBean> list = new ArrayList<>();
    private ShareCouponAdapter shareCouponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(LayoutInflater.from(this));
        shareCouponViewModel = ViewModelProviders.of(this).get(ShareCouponViewModel.class);
        shareCouponViewModel.setBaseListener(this);
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mViewModel.setBaseListener(this);
        initUi();
        initModel();
        mViewModel.getMeInfo();
        shareCouponViewModel.getCouponsList(initInfo());
        setContentView(binding.getRoot());
    }

    private void initUi() {
        id = getIntent().getStringExtra("id");
        binding.naviBar.title.setText("领取优惠券");
        binding.naviBar.back.setOnClickListener(this);
        binding.shareTv.setOnClickListener(this);
        binding.recycleview.setLayoutManager(new LinearLayoutManager(this));
        shareCouponAdapter = new ShareCouponAdapter(ShareActivity.this, list);
        binding.recycleview.setAdapter(shareCouponAdapter);
    }

    /**
     * Builds the coupon-list request body, e.g. with a resolved city code of "123" the map holds
     * giftType 3 and useCityCode "123" before JsonUtils turns it into JSON.
     */
    private String initInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("giftType", 3);
        map.put("useCityCode", getCityCode());
        return JsonUtils.mapToJson(map);
    }

    private void initModel() {
        mViewModel.getMeList().observe(this, new Observer<MeModel.DataBean>() {
            @Override
            public void onChanged(MeModel.DataBean dataBean) {
                // Stays null until the profile request returns; until then sharing does nothing.
                invitationCode = dataBean.getInvitationCode();
            }
        });
        shareCouponViewModel.getCouponList().observe(this, new Observer<ArrayList<ShareCouponModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<ShareCouponModel.DataBean> dataBeans) {
                // Null or empty results leave the list untouched; any other result is appended
                // rather than replacing earlier items, and then the adapter is told to redraw.
                if (dataBeans != null && dataBeans.size() > 0) {
                    list.addAll(dataBeans);
                    shareCouponAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    @OnClick({R.id.back, R.id.shareTv})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shareTv:
                if (invitationCode == null) {
                    return;
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getSupportFragmentManager(), "ShareDialog");
                // The callback is set after show; it only runs later when the user picks an
                // option, and the chosen type is passed straight through to WxShareUtils.
                shareDialog.setOnItemclick(new ShareDialog.OnItemclick() {
                    @Override
                    public void Itemclick(int type) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wx_k9_logo);
                        // The link is Common.SHARE_INVITE followed by the query, e.g. id 7, code
                        // AB12 and city 123 give SHARE_INVITE + "id=7&code=AB12&cityCode=123"; the
                        // city code is looked up again here rather than reused from the coupon
                        // request.
                        WxShareUtils.shareWeb(ShareActivity.this, "YOUR_WECHAT_APP_ID", Common.SHARE_INVITE + "id=" + id + "&code=" + invitationCode + "&cityCode=" + getCityCode(), "好友送您K9充电新用户体验福利", "注册送豪礼，多邀多得，快来领取", bitmap, type);
                    }
                });
                break;
        }

    }

    private RegeocodeAddress regeocodeAddress;
    private String citycode, spCityCode;

    /**
     * Returns the first non-empty source: the "cityCode" preference, then the "cityCode" entry in
     * AppContext's map, then the reverse-geocoded address, and finally "0000". E.g. an empty
     * preference and a map value of "123" return "123". The three fields are overwritten on every
     * call and read nowhere else in this class.
     */
    private String getCityCode() {
        regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        citycode = (String) AppContext.getMap().get("cityCode");
        spCityCode = SPUtils.getString("cityCode", "");
        if (!StringUtil.isEmpty(spCityCode)) {
            return spCityCode;
        } else if (!StringUtil.isEmpty(citycode)) {
            return citycode;
        } else if (regeocodeAddress != null && regeocodeAddress.getCityCode() != null && !StringUtil.isEmpty(regeocodeAddress.getCityCode())) {
            return regeocodeAddress.getCityCode();
        } else {
            return "0000";
        }
    }
}
