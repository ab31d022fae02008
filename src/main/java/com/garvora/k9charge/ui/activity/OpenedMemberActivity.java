/*
 * Shows the member's current plan: an expiry line, an image, a coupon list and a list of benefit
 * lines, plus a button that opens the activation records screen. initJson builds a paged request
 * filtered by gift type and, when known, by city, and sends it before initRlv attaches the
 * observer; LiveData still hands over a value set earlier. Only the first record of the result
 * drives the views.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.adapter.CouponAdapter;
import com.garvora.k9charge.adapter.IntroduceAdapter;
import com.garvora.k9charge.bean.MemberBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityOpenedMemberBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.VipModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.ArrayList;

public class OpenedMemberActivity extends BaseActivity {

    private ActivityOpenedMemberBinding mBind;
    private MemberViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind=ActivityOpenedMemberBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        mViewModel.setBaseListener(this);
        initJson();
        initUi();
        initRlv();
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("k9会员");
        // This right-hand navigation text opens OpenTheRecordActivity when tapped.
        mBind.naviBar.content.setText("开通记录");

        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.naviBar.content.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(OpenedMemberActivity.this,OpenTheRecordActivity.class));
            }
        });
    }

    private void initRlv() {
        // Both lists are local and captured by the observer; each adapter gets its array, and the
        // observer changes the arrays before notifying.
        ArrayList<VipModel.DataBean.RecordsBean.AppCouponInfoListBean> list=new ArrayList<>();
        mBind.mRlvDiscount.setLayoutManager(new LinearLayoutManager(this));
        CouponAdapter adapter=new CouponAdapter(this,list);
        mBind.mRlvDiscount.setAdapter(adapter);

        ArrayList<String> introduceList=new ArrayList<>();
        IntroduceAdapter introduceAdapter=new IntroduceAdapter(this,introduceList);
        mBind.mRlvIntroduce.setLayoutManager(new LinearLayoutManager(this));
        mBind.mRlvIntroduce.setAdapter(introduceAdapter);


        mViewModel.getVipList().observe(this, new Observer<ArrayList<VipModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<VipModel.DataBean.RecordsBean> recordsBeans) {
                // An empty result leaves every view as laid out; otherwise only index 0 is used
                // and any further records are ignored.
                if (recordsBeans.size()>0){
                    // Shows the end time, passed through PreventUtil.whetherNull, followed by a
                    // fixed label saying it expires and does not renew automatically.
                    mBind.text.setText( PreventUtil.whetherNull(recordsBeans.get(0).endTime)+ "到期 | 不自动续费");
                    list.clear();
                    // Coupons are replaced, not appended, so repeated emissions do not duplicate
                    // rows.
                    list.addAll(recordsBeans.get(0).appCouponInfoList);
                    adapter.notifyDataSetChanged();
                    // The count comes from the record's couponNumber field, not from the size of
                    // the coupon list.
                    mBind.num.setText("共"+ recordsBeans.get(0).couponNumber+"张");
                    ImageLoader.loadImage(recordsBeans.get(0).ossImgPath,mBind.img);

                    // Each CRLF-separated line of giftDesc becomes one row. For example,
                    // "A\r\nB\r\n" gives two rows because String.split drops trailing empty
                    // strings, while text split only by "\n" stays a single row.
                    String[] split = recordsBeans.get(0).giftDesc.split("\r\n");
                    introduceList.clear();
                    for (int i = 0; i < split.length; i++) {
                        introduceList.add(split[i]);
                    }
                    introduceAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    private void initJson() {
        // The address is read from AppContext's shared map under the key "RegeocodeAddress" and
        // may be absent.
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");

        MemberBean memberBean=new MemberBean();
        MemberBean.PageParamBean pageParam=new MemberBean.PageParamBean();
        pageParam.setPageIndex(1);
        pageParam.setPageSize(10);

        MemberBean.SearchOptionBean searchOption=new MemberBean.SearchOptionBean();
        // The city filter is added only when both the address and its city code are present;
        // otherwise the request carries no city code.
        if (regeocodeAddress!=null && regeocodeAddress.getCityCode()!=null){
            searchOption.setCityCode(regeocodeAddress.getCityCode());
        }
        searchOption.setGiftType(1);
        memberBean.setPageParam(pageParam);
        memberBean.setSearchOption(searchOption);
        String json= GsonUtils.beanToString1(memberBean);
        Log.i("TAG",json);
        mViewModel.onVip(json);
    }
}
