/*
 * Manages the user's favourite and recently used charging stations and ports. Four GET methods
 * each parse a list response into CollectModel or CollectTerminalsModel and publish it to its own
 * LiveData. Collect and CancelCollect send a JSON body and report completion through one shared
 * collectList. LiveData objects are created lazily by their getters.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.CollectModel;
import com.garvora.k9charge.mvvm.model.CollectTerminalsModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CollectViewModel extends BaseViewModel {


    /**
     * Station lists use CollectModel.DataBean and port lists use CollectTerminalsModel.DataBean;
     * the collect and use variants of each share a type but not a LiveData.
     */
    private MutableLiveData<ArrayList<CollectTerminalsModel.DataBean>> collectTerminalsList;

    private MutableLiveData<ArrayList<CollectModel.DataBean>> collectStationList;

    private MutableLiveData<ArrayList<CollectTerminalsModel.DataBean>> useTerminalsList;

    private MutableLiveData<ArrayList<CollectModel.DataBean>> useStationList;

    private MutableLiveData<String> collectList;

    private MutableLiveData<Integer> status;

    public MutableLiveData<Integer> getStatusList() {
        if(status==null)
            status = new MutableLiveData<>();
        return status;
    }

    public MutableLiveData<ArrayList<CollectTerminalsModel.DataBean>> getCollectTerminalsList() {
        if(collectTerminalsList==null)
            collectTerminalsList = new MutableLiveData<>();
        return collectTerminalsList;
    }

    public MutableLiveData<ArrayList<CollectModel.DataBean>> getCollectStationList() {
        if(collectStationList==null)
            collectStationList = new MutableLiveData<>();
        return collectStationList;
    }

    public MutableLiveData<ArrayList<CollectTerminalsModel.DataBean>> getUseTerminalsList() {
        if(useTerminalsList==null)
            useTerminalsList = new MutableLiveData<>();
        return useTerminalsList;
    }

    public MutableLiveData<ArrayList<CollectModel.DataBean>> getUseStationList() {
        if(useStationList==null)
            useStationList = new MutableLiveData<>();
        return useStationList;
    }

    /**
     * Each list loader sends a GET with no parameters and casts getData() to ArrayList, which
     * works only if the parser returns an ArrayList.
     */
    public void getCollectStation(){
        NetWorkUtils.getWithHeader("app/v1/charge/user/collect/station/list", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CollectModel model = GsonUtils.json2Bean(response.body(), CollectModel.class);
                // Replaces the whole station list; the previous value is discarded rather than
                // merged.
                getCollectStationList().setValue((ArrayList<CollectModel.DataBean>) model.getData());
            }
        });
    }

    public void getCollectTerminals(){
        NetWorkUtils.getWithHeader("app/v1/charge/user/collect/port/list", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CollectTerminalsModel model = GsonUtils.json2Bean(response.body(), CollectTerminalsModel.class);
                getCollectTerminalsList().setValue((ArrayList<CollectTerminalsModel.DataBean>) model.getData());
            }
        });
    }

    /**
     * Parses the same CollectModel as getCollectStation but publishes to useStationList, so the
     * two station lists update independently.
     */
    public void getUseStation(){
        NetWorkUtils.getWithHeader("app/v1/charge/station/list/used", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CollectModel model = GsonUtils.json2Bean(response.body(), CollectModel.class);
                getUseStationList().setValue((ArrayList<CollectModel.DataBean>) model.getData());
            }
        });
    }

    /**
     * Port counterpart of getUseStation, publishing to useTerminalsList.
     */
    public void getUseTerminals(){
        NetWorkUtils.getWithHeader("app/v1/charge/ports/list/used", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                CollectTerminalsModel model = GsonUtils.json2Bean(response.body(), CollectTerminalsModel.class);
                getUseTerminalsList().setValue((ArrayList<CollectTerminalsModel.DataBean>) model.getData());
            }
        });
    }


    /**
     * Shared by Collect and CancelCollect. Both post the same marker string, so an observer cannot
     * tell from the value alone which action finished, and LiveData still notifies on each
     * setValue even when the value is unchanged.
     */
    public MutableLiveData<String> getCollectList() {
        if(collectList==null)
            collectList = new MutableLiveData<>();

        return collectList;
    }

    /**
     * 取消收藏
     */
    public void CancelCollect(String json){
        // Sends the cancel as a PUT with the caller's JSON body.
        NetWorkUtils.putJsonWithHeader("app/v1/charge/user/collects/cancel",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getCollectList().setValue("成功");
            }
        });
    }

    /**
     * 收藏
     */
    public void Collect(String json){
        // Adds a favourite with a POST to a different path from the cancel; on success collectList
        // gets the marker string.
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/collect",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getCollectList().setValue("成功");
            }
        });
    }



}
