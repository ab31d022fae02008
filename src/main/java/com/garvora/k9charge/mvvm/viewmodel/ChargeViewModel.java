/*
 * Drives the charging screen by sending four requests through NetWorkUtils and publishing results
 * into lazily created LiveData. Each method posts to a fixed path, with the order id appended for
 * the detail queries, and only its requestSuccess callback writes a value: the parsed DataBean for
 * the two detail queries, a fixed marker string for start and finish. Views should get a LiveData
 * through its getter and observe it before calling the matching request method.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.OrderDetailsModel;
import com.garvora.k9charge.mvvm.model.UnderwayOrderDetailsModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

public class ChargeViewModel extends BaseViewModel {

    //封装一个LiveData 底下的泛型哪个类型 就需要传递是哪个类型

    private MutableLiveData<UnderwayOrderDetailsModel.DataBean> underwayList;

    private MutableLiveData<String> orderEndList;

    private MutableLiveData<String> orderStartList;

    private MutableLiveData<OrderDetailsModel.DataBean> orderDetailsList;

    /**
     * Every getter creates its LiveData on first call and returns that same instance afterwards,
     * so observers and setValue calls share one object.
     */
    public MutableLiveData<UnderwayOrderDetailsModel.DataBean> getUnderwayList() {
        if(underwayList==null)
            underwayList = new MutableLiveData<>();
        return underwayList;
    }

    public MutableLiveData<String> getOrderEndList() {
        if(orderEndList==null)
            orderEndList = new MutableLiveData<>();
        return orderEndList;
    }

    public MutableLiveData<String> getOrderStartList() {
        if(orderStartList==null)
            orderStartList = new MutableLiveData<>();
        return orderStartList;
    }

    public MutableLiveData<OrderDetailsModel.DataBean> getOrderDetailsList() {
        if(orderDetailsList==null)
            orderDetailsList = new MutableLiveData<>();
        return orderDetailsList;
    }

    /**
     * 正在充电中
     */
    public void onUnderwayOrderDetails(String orderId){
        // The order id is appended straight to the path and the body is null; the parsed model's
        // getData() becomes the new underwayList value.
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/details/underway/"+orderId, null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                UnderwayOrderDetailsModel model = GsonUtils.json2Bean(response.body(), UnderwayOrderDetailsModel.class);
                getUnderwayList().setValue(model.getData());
            }
        });
    }

    /**
     * 订单详情
     */
    public void onOrderDetails(String orderId){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/details/"+orderId, null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                OrderDetailsModel model = GsonUtils.json2Bean(response.body(), OrderDetailsModel.class);
                getOrderDetailsList().setValue(model.getData());
            }
        });
    }

    /**
     *开始充电
     */
    public void onOrderStart(String json){
        // The caller supplies the whole JSON body; the response body is not parsed, and only its
        // arrival is reported.
        NetWorkUtils.postJsonWithHeader("app/v1/order/start", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getOrderStartList().setValue("成功");
            }
        });
    }

    /**
     *结束充电
     */
    public void onOrderEnd(String json){
        // Mirrors onOrderStart but uses the finish path and writes to orderEndList.
        NetWorkUtils.postJsonWithHeader("app/v1/order/finish", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getOrderEndList().setValue("成功");
            }
        });
    }

}
