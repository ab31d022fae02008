/*
 * Loads data about a charging station: its details, its price list, its charge ports, one port's
 * details, the user's order status, and collect and cancel-collect requests. Each request goes
 * through NetWorkUtils with the shared baseCallBack. Each success callback parses the reply with
 * GsonUtils and publishes into a lazily created LiveData. PlantDetails publishes twice: first the
 * full details, then the id taken from them. Collect and CancelCollect ignore the reply body and
 * publish a fixed string, so their observers learn only that the request succeeded.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.BaseModel;
import com.garvora.k9charge.mvvm.model.ChargePortsModel;
import com.garvora.k9charge.mvvm.model.GunInfoModel;
import com.garvora.k9charge.mvvm.model.PlantDetailModel;
import com.garvora.k9charge.mvvm.model.PriceDetailsModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class PriceDetailViewModel extends BaseViewModel {

    private MutableLiveData<PlantDetailModel.DataBean> plantDetailsList;

    private MutableLiveData<ArrayList<PriceDetailsModel.DataBean>> proceDetailsList;

    /**
     * Set only by PlantDetails, right after plantDetailsList, from the id inside the parsed
     * details.
     */
    private MutableLiveData<String> plantDetailsId;

    /**
     * This holder and chargePortsSuccressList receive the same kind of records from the same
     * endpoint; each is fed by its own request method.
     */
    private MutableLiveData<ArrayList<ChargePortsModel.DataBean.RecordsBean>> chargePortsList;

    private MutableLiveData<ArrayList<ChargePortsModel.DataBean.RecordsBean>> chargePortsSuccressList;

    private MutableLiveData<GunInfoModel.DataBean> terminalDetailsList;  //枪详情

    //请求订单状态
    private MutableLiveData<String> orderStatus;

    //收藏
    private MutableLiveData<String> collectList;

    //取消收藏
    private MutableLiveData<String> cancelCollectList;


    /**
     * Lazy getter; the callback and the view share the instance it creates.
     */
    public MutableLiveData<String> getOrderStatus(){
        if (orderStatus == null) {
            orderStatus = new MutableLiveData<>();
        }
        return orderStatus;
    }

    public MutableLiveData<GunInfoModel.DataBean> getTerminalDetailsList(){
        if (terminalDetailsList == null) {
            terminalDetailsList = new MutableLiveData<>();
        }
        return terminalDetailsList;
    }

    public MutableLiveData<ArrayList<ChargePortsModel.DataBean.RecordsBean>> getChargePortsSuccressList(){
        if (chargePortsSuccressList == null) {
            chargePortsSuccressList = new MutableLiveData<>();
        }
        return chargePortsSuccressList;
    }

    public MutableLiveData<ArrayList<ChargePortsModel.DataBean.RecordsBean>> getChargePortsList(){
        if (chargePortsList == null) {
            chargePortsList = new MutableLiveData<>();
        }
        return chargePortsList;
    }

    public MutableLiveData<String> getPlantDetailsId(){
        if (plantDetailsId == null) {
            plantDetailsId = new MutableLiveData<>();
        }
        return plantDetailsId;
    }

    public MutableLiveData<ArrayList<PriceDetailsModel.DataBean>> getPriceDetailsList(){
        if (proceDetailsList == null) {
            proceDetailsList = new MutableLiveData<>();
        }
        return proceDetailsList;
    }

    public MutableLiveData<PlantDetailModel.DataBean> getPlantDetailsList(){
        if (plantDetailsList == null) {
            plantDetailsList = new MutableLiveData<>();
        }
        return plantDetailsList;
    }

    //请求订单状态
    public void orderStatus(){
        NetWorkUtils.getWithHeader("app/v1/user/charge/orders/status",null,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                final BaseModel model = GsonUtils.json2Bean(response.body(), BaseModel.class);
                // The generic data field is cast to String, so this cast holds only when the
                // server sends the status as a JSON string.
                getOrderStatus().setValue((String) model.getData());
            }
        });
    }


    /**
     * stationId is appended to the path as the station key, and location is the JSON body.
     */
    public void PlantDetails (String stationId , String location){
        // For example, stationId "S9" posts the location JSON to "app/v1/charge/stations/S9".
        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/" + stationId,location,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                final PlantDetailModel model = GsonUtils.json2Bean(response.body(), PlantDetailModel.class);
                getPlantDetailsList().setValue(model.getData());
                // The details are published before the id, so an observer of the id that reads
                // getPlantDetailsList() already sees the matching details.
                getPlantDetailsId().setValue(model.getData().getId());
            }
        });
    }

    public void getPriceDetails (String stationId){
        // A GET with no parameters; the station id in the path selects the price list.
        NetWorkUtils.getWithHeader("app/v1/charge/stations/price/" +stationId,null,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                final PriceDetailsModel model = GsonUtils.json2Bean(response.body(), PriceDetailsModel.class);
                // Each reply replaces the whole price list.
                getPriceDetailsList().setValue((ArrayList<PriceDetailsModel.DataBean>) model.getData());
            }
        });
    }


    public void onChargePorts(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/ports", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                ChargePortsModel model = GsonUtils.json2Bean(response.body(), ChargePortsModel.class);
                // Only the records inside data are published; the other fields of data stay in the
                // parsed model.
                getChargePortsList().setValue((ArrayList<ChargePortsModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });
    }

    public void onChargePortsSuccess(String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/ports", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                ChargePortsModel model = GsonUtils.json2Bean(response.body(), ChargePortsModel.class);
                // The same request and parsing as onChargePorts, published to the other holder, so
                // the results of the two calls are kept apart.
                getChargePortsSuccressList().setValue((ArrayList<ChargePortsModel.DataBean.RecordsBean>) model.getData().getRecords());
            }
        });
    }


    public void getChargePortsInfo(String id){
        // For example, id "P3" requests "app/v1/charge/ports/P3", and the reply's data fills
        // terminalDetailsList.
        NetWorkUtils.getWithHeader("app/v1/charge/ports/" + id, null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                GunInfoModel model = GsonUtils.json2Bean(response.body(), GunInfoModel.class);
                getTerminalDetailsList().setValue(model.getData());
            }
        });
    }

    public MutableLiveData<String> getCollectList(){
        if (collectList == null) {
            collectList = new MutableLiveData<>();
        }
        return collectList;
    }

    public MutableLiveData<String> getCancelCollectList(){
        if (cancelCollectList == null) {
            cancelCollectList = new MutableLiveData<>();
        }
        return cancelCollectList;
    }


    //收藏
    public void Collect (String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/collect",json,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {

                // The same fixed string is set each time. LiveData still notifies observers on
                // every setValue, so each success triggers an update.
                getCollectList().setValue("成功");
            }
        });
    }

    //取消收藏
    public void CancelCollect (String json){
        // Uses PUT, unlike the POST that Collect sends.
        NetWorkUtils.putJsonWithHeader("app/v1/charge/user/collects/cancel",json,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                // As in Collect, the reply is not read; only the fact of success reaches the
                // observer.
                getCancelCollectList().setValue("成功");
            }
        });
    }

}
