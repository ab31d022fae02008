/*
 * Loads the user's charge orders into nine LiveData holders: one for a single order's details and
 * eight for order lists. All eight list methods post the caller's JSON to the same user-orders
 * endpoint. They differ only in which holder receives the parsed records, so each observer sees
 * only the results of its own method. Which orders come back depends entirely on the JSON the
 * caller builds. Every holder is created lazily by its getter, and every success callback writes
 * through that getter.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.OrderDetailsModel;
import com.garvora.k9charge.mvvm.model.OrderModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class OrderViewModel extends BaseViewModel {

    /**
     * Holds the details of the last order whose onOrderDetails reply arrived; a later reply
     * overwrites it.
     */
    private MutableLiveData<OrderDetailsModel.DataBean> orderDetailsList;

    /**
     * These eight holders share one element type and one source endpoint. Because they are
     * separate, a reply delivered to one never reaches observers of another.
     */
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderSuccessList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderAllList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderAllSuccessList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderUnList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderUnSuccessList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderToList;
    private MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> orderToSuccessList;



    /**
     * Built on first call, so the view and the success callback get the same instance whichever
     * runs first.
     */
    public MutableLiveData<OrderDetailsModel.DataBean> getOrderDetailsList(){
        if (orderDetailsList == null) {
            orderDetailsList = new MutableLiveData<>();
        }
        return orderDetailsList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderList(){
        if (orderList == null) {
            orderList = new MutableLiveData<>();
        }
        return orderList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderSuccessList(){
        if (orderSuccessList == null) {
            orderSuccessList = new MutableLiveData<>();
        }
        return orderSuccessList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderAllList(){
        if (orderAllList == null) {
            orderAllList = new MutableLiveData<>();
        }
        return orderAllList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderAllSuccessList(){
        if (orderAllSuccessList == null) {
            orderAllSuccessList = new MutableLiveData<>();
        }
        return orderAllSuccessList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderUnList(){
        if (orderUnList == null) {
            orderUnList = new MutableLiveData<>();
        }
        return orderUnList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderUnSuccessList(){
        if (orderUnSuccessList == null) {
            orderUnSuccessList = new MutableLiveData<>();
        }
        return orderUnSuccessList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderToList(){
        if (orderToList == null) {
            orderToList = new MutableLiveData<>();
        }
        return orderToList;
    }

    public MutableLiveData<ArrayList<OrderModel.DataBean.RecordsBean>> getOrderToSuccessList(){
        if (orderToSuccessList == null) {
            orderToSuccessList = new MutableLiveData<>();
        }
        return orderToSuccessList;
    }


    public void onOrderDetails(String orderId){
        // The order id goes in the path and the POST carries a null body, so id "7" posts to
        // "app/v1/charge/orders/details/7".
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/details/"+orderId, null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderDetailsModel model = GsonUtils.json2Bean(response.body(),OrderDetailsModel.class);
                // Uses setValue, so this callback must run on the main thread; only the data part
                // of the reply is kept.
                getOrderDetailsList().setValue(model.getData());
            }
        });
    }

    /**
     * The json argument is the full body; paging and filter fields come from the caller.
     */
    public void onOrder(String json){
        // Uses the same endpoint as every other list method here; this one's records go to
        // orderList alone.
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Reaches through data to its records and casts them to ArrayList; other fields of
                // data are not published.
                getOrderList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    public void onOrderSuccress(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // The request is identical to onOrder and only the target differs, so two
                // observers can hold the results of two separate calls at once.
                getOrderSuccessList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    /**
     * Uses the same endpoint again; the caller's JSON alone decides which orders are returned.
     */
    public void onOrderAll(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Fills orderAllList only; orderList and orderSuccessList keep whatever they held
                // before.
                getOrderAllList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    public void onOrderAllSuccress(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Writes to orderAllSuccessList and leaves orderAllList untouched, so the two can
                // hold different results at the same time.
                getOrderAllSuccessList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    /**
     * Another call to the shared endpoint, whose records are kept in their own holder.
     */
    public void onOrderUn(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Each reply replaces the whole list in orderUnList rather than appending to it.
                getOrderUnList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    public void onOrderUnSuccress(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Mirrors onOrderUn but targets orderUnSuccessList.
                getOrderUnSuccessList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    /**
     * Same request path as the others; the results are kept apart in orderToList.
     */
    public void onOrderTo(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                getOrderToList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

    public void onOrderToSuccress(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/orders/user", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                final OrderModel model = GsonUtils.json2Bean(response.body(),OrderModel.class);
                // Last of the eight pairs; it replaces orderToSuccessList with the reply's records
                // and touches nothing else.
                getOrderToSuccessList().setValue((ArrayList<OrderModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });

    }

}
