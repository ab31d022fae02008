/*
 * Sends the payment screen's requests: city recharge amounts, paying an order, recharging, closing
 * an order, the user's coupons and a discounted price. Each request method hands a body or query
 * to NetWorkUtils together with the shared baseCallBack. Each success callback parses the reply
 * with GsonUtils and stores its data in one of four lazily created LiveData holders that the view
 * observes. OrderPay and Recharge write to the same holder, so an observer cannot tell which
 * request produced a value. CloseOrder publishes nothing.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.CouponModel;
import com.garvora.k9charge.mvvm.model.DiscountPriceModel;
import com.garvora.k9charge.mvvm.model.MoneyConfigModel;
import com.garvora.k9charge.mvvm.model.OrderPayModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class OrderPayViewModel extends BaseViewModel {

    /**
     * Holds one parsed discount result object, not a list, and is replaced on each onDiscountPrice
     * success.
     */
    private MutableLiveData<DiscountPriceModel.DataBean> discountPriceList;

    /**
     * Shared by OrderPay and Recharge, so the reply that arrives last overwrites the earlier one.
     */
    private MutableLiveData<OrderPayModel.DataBean> orderPayList;

    /**
     * 获取充值金额列表
     */
    private MutableLiveData<ArrayList<MoneyConfigModel.DataBean>> moneyConfigList;

    /**
     * Each getter here builds its LiveData on first use. The callbacks write through the getters,
     * so they never hit a null field even if the view has not subscribed yet.
     */
    public MutableLiveData<DiscountPriceModel.DataBean> getDiscountPriceList(){
        if (discountPriceList == null) {
            discountPriceList = new MutableLiveData<>();
        }
        return discountPriceList;
    }

    public MutableLiveData<OrderPayModel.DataBean> getOrderPayList(){
        if (orderPayList == null) {
            orderPayList = new MutableLiveData<>();
        }
        return orderPayList;
    }

    public MutableLiveData<ArrayList<MoneyConfigModel.DataBean>> getMoneyConfigList(){
        if (moneyConfigList == null) {
            moneyConfigList = new MutableLiveData<>();
        }
        return moneyConfigList;
    }

    /**
     * 用于返回用户所拥有的所有优惠券
     */
    private MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> useCouponList;


    public MutableLiveData<ArrayList<CouponModel.DataBean.RecordsBean>> getUseCouponList(){
        if (useCouponList == null) {
            useCouponList = new MutableLiveData<>();
        }
        return useCouponList;
    }

    /**
     * 获取城市的充值金额配置
     */

    public void getMoney (String cityCode){
        // The city code travels as a query parameter on the GET request, not in a body.
        HttpParams params = new HttpParams();
        params.put("cityCode", cityCode);
        NetWorkUtils.getWithHeader("app/v1/charge/money/config",params,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                final MoneyConfigModel model = GsonUtils.json2Bean(response.body(), MoneyConfigModel.class);
                // The data list is cast to ArrayList to match the holder's type. Each reply
                // replaces the list, so the holder shows the city whose reply arrived last.
                getMoneyConfigList().setValue((ArrayList<MoneyConfigModel.DataBean>) model.getData());
            }
        });
    }

    public void OrderPay (String orderPay){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/order/pay",orderPay,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                // Only the data part of the parsed OrderPayModel reaches the view.
                final OrderPayModel model = GsonUtils.json2Bean(response.body(), OrderPayModel.class);
                getOrderPayList().setValue(model.getData());
            }
        });
    }


    /**
     * 充值
     */

    public void Recharge (String invest){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/invest",invest,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                // The recharge reply is parsed with the same OrderPayModel shape as a payment, so
                // one observer handles both.
                final OrderPayModel model = GsonUtils.json2Bean(response.body(), OrderPayModel.class);
                getOrderPayList().setValue(model.getData());
            }
        });
    }

    public void CloseOrder (String orderNo){
        // The order number goes in the path, so "A1" requests "app/v1/charge/order/close/A1". The
        // success callback reads nothing from the reply.
        NetWorkUtils.getWithHeader("app/v1/charge/order/close/"+orderNo,null,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
            }
        });
    }

    /**
     * The json parameter is the whole request body.
     */
    public void onUseCoupon(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/marketing/user/coupons", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CouponModel couponModel = GsonUtils.json2Bean(response.body(), CouponModel.class);
                // Only the records inside data reach the view; the other fields of data are not
                // published.
                getUseCouponList().setValue((ArrayList<CouponModel.DataBean.RecordsBean>) couponModel.data.records);
            }
        });
    }

    /**
     * 获取优惠后的金额
     * @param params
     */
    public void onDiscountPrice(String params){
        NetWorkUtils.postJsonWithHeader("common/v1/get/discount/Price", params, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                DiscountPriceModel model = GsonUtils.json2Bean(response.body(), DiscountPriceModel.class);
                // Publishes data as is; setValue notifies observers even when the new value equals
                // the old one.
                getDiscountPriceList().setValue(model.data);
            }
        });
    }
}
