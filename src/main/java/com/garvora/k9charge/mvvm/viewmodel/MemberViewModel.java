/*
 * Loads membership, coupon and gift-record pages and submits coupon payments. Each action posts
 * its param as JSON through NetWorkUtils with the inherited baseCallBack. On success it parses the
 * body with GsonUtils and publishes one part of it to a lazily created LiveData. The four coupon
 * actions share one endpoint, and the two gift actions share another. They differ only in which
 * LiveData receives the records, so each observer sees only the results of the action it is paired
 * with. List results are read from data.records and cast to ArrayList.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.mvvm.model.GiftListModel;
import com.garvora.k9charge.mvvm.model.OrderPayModel;
import com.garvora.k9charge.mvvm.model.VipModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MemberViewModel extends BaseViewModel {
    /**
     * Each list LiveData holds only the records of the latest response. A new success replaces the
     * value rather than appending to it.
     */
    private MutableLiveData<ArrayList<VipModel.DataBean.RecordsBean>> vipList;
    private MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> couponList;
    private MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> couponSucceedList;
    private MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> useCouponList;
    private MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> useCouponSucceedList;

    private MutableLiveData<ArrayList<GiftListModel.DataBean.RecordsBean>> giftList;
    private MutableLiveData<ArrayList<GiftListModel.DataBean.RecordsBean>> giftSucceedList;

    private MutableLiveData<OrderPayModel.DataBean> orderPayList;

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards, so
     * observers and callbacks always share one object.
     */
    public MutableLiveData<ArrayList<VipModel.DataBean.RecordsBean>> getVipList(){
       if (vipList==null){
           vipList=new MutableLiveData<>();
       }
        return vipList;
    }
    public MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> getCouponList(){
        if (couponList==null){
            couponList=new MutableLiveData<>();
        }
        return couponList;

    }
    public MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> getCouponSucceedList(){
        if (couponSucceedList==null){
            couponSucceedList=new MutableLiveData<>();
        }
        return couponSucceedList;

    }

    public MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> getUseCouponList(){
        if (useCouponList==null){
            useCouponList=new MutableLiveData<>();
        }
        return useCouponList;

    }
    public MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> getUseCouponSucceedList(){
        if (useCouponSucceedList==null){
            useCouponSucceedList=new MutableLiveData<>();
        }
        return useCouponSucceedList;

    }
    /**
     * Posts param to the vip page endpoint and publishes data.records. The response must contain a
     * data object, because records is read from it with no null check.
     */
    public void onVip(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/app/vip/page", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
             VipModel vipModel = GsonUtils.json2Bean(response.body(), VipModel.class);
              // The cast works only if the parsed records list is an ArrayList at runtime; any
              // other List implementation throws ClassCastException.
              getVipList().setValue((ArrayList<VipModel.DataBean.RecordsBean>) vipModel.data.records);
            }
        });
    }
    /**
     * Posts param to the user coupon endpoint and fills couponList. The other three coupon actions
     * send the same request, so only the param passed in can make their results differ.
     */
    public void onCoupon(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/marketing/user/coupons", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                 CouponModel couponModel = GsonUtils.json2Bean(response.body(), CouponModel.class);
                getCouponList().setValue((ArrayList<CouponModel.DataBean.RecordsBean>) couponModel.data.records);
            }
        });
    }
    /**
     * Same request and parsing as onCoupon, but the records go only to couponSucceedList.
     */
    public void onCouponSucceed(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/marketing/user/coupons", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CouponModel couponModel = GsonUtils.json2Bean(response.body(), CouponModel.class);
                getCouponSucceedList().setValue((ArrayList<CouponModel.DataBean.RecordsBean>) couponModel.data.records);
            }
        });
    }

    /**
     * Same request again, with the records published to useCouponList.
     */
    public void onUseCoupon(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/marketing/user/coupons", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CouponModel couponModel = GsonUtils.json2Bean(response.body(), CouponModel.class);
                getUseCouponList().setValue((ArrayList<CouponModel.DataBean.RecordsBean>) couponModel.data.records);
            }
        });
    }
    /**
     * The fourth coupon action; its records go only to useCouponSucceedList.
     */
    public void onUseCouponSucceed(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/marketing/user/coupons", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CouponModel couponModel = GsonUtils.json2Bean(response.body(), CouponModel.class);
                getUseCouponSucceedList().setValue((ArrayList<CouponModel.DataBean.RecordsBean>) couponModel.data.records);
            }
        });
    }
    public MutableLiveData<ArrayList<GiftListModel.DataBean.RecordsBean>> getGiftList() {
        if (giftList==null){
            giftList=new MutableLiveData<>();
        }
        return giftList;
    }
    /**
     * Posts param to the gift records endpoint and publishes data.records to giftList. The same
     * data-object and ArrayList rules as the coupon actions apply.
     */
    public void onGiftList(String param) {
        NetWorkUtils.postJsonWithHeader("v1/marketing/gift/records", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                GiftListModel giftListModel = GsonUtils.json2Bean(response.body(), GiftListModel.class);
                getGiftList().setValue((ArrayList<GiftListModel.DataBean.RecordsBean>) giftListModel.data.records);

            }
        });
    }

    public MutableLiveData<ArrayList<GiftListModel.DataBean.RecordsBean>> getGiftSucceedList() {
        if (giftSucceedList==null){
            giftSucceedList=new MutableLiveData<>();
        }
        return giftSucceedList;
    }
    /**
     * Same gift request as onGiftList, with the records going only to giftSucceedList.
     */
    public void onGiftSucceedList(String param) {
        NetWorkUtils.postJsonWithHeader("v1/marketing/gift/records", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                GiftListModel giftListModel = GsonUtils.json2Bean(response.body(), GiftListModel.class);
                getGiftSucceedList().setValue((ArrayList<GiftListModel.DataBean.RecordsBean>) giftListModel.data.records);

            }
        });
    }

    public MutableLiveData<OrderPayModel.DataBean> getOrderPayList() {
        if (orderPayList==null){
            orderPayList=new MutableLiveData<>();
        }
        return orderPayList;
    }
    /**
     * Posts param to the coupon gift payment endpoint and publishes the whole data object of the
     * parsed OrderPayModel, not a list, to orderPayList.
     */
    public void onCouponPay(String param) {
        NetWorkUtils.postJsonWithHeader("common/v1/coupon/gift/pay", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                OrderPayModel orderPayModel = GsonUtils.json2Bean(response.body(), OrderPayModel.class);
                getOrderPayList().setValue(orderPayModel.getData());

            }
        });
    }
}
