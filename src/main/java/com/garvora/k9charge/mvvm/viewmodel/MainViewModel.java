/*
 * Fetches user, station, tag, distance, version, order, map and advert data from the server and
 * hands each result to the screen through its own MutableLiveData. Each action method sends one
 * request through NetWorkUtils and passes along the baseCallBack inherited from BaseViewModel. Its
 * success callback parses the JSON body with GsonUtils into a model class and writes the relevant
 * part into one LiveData. Every LiveData is created lazily by its getter, and the callbacks also
 * write through that getter, so a screen can observe before or after the request and still share
 * the same instance. Several actions call the same endpoint and differ only in the LiveData they
 * fill, which keeps their observers separate. No method returns a value; results arrive only
 * through the LiveData.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.bean.RecommendBean;
import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.BannerModel;
import com.garvora.k9charge.mvvm.model.DistancesModel;
import com.garvora.k9charge.mvvm.model.MapInfoModel;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.model.TagsListModel;
import com.garvora.k9charge.mvvm.model.UnderwayOrderDetailsModel;
import com.garvora.k9charge.mvvm.model.VersionsModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MainViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> status;
    private MutableLiveData<VersionsModel.DataBean> versionsList;
    private MutableLiveData<MeModel.DataBean> meList;
    private MutableLiveData<ArrayList<TagsListModel.DataBean>> tagsList;
    private MutableLiveData<ArrayList<DistancesModel.DataBean>> distanceList;

    /**
     * These four LiveData all hold records from the same search endpoint. Which one is filled
     * depends only on which action method was called, not on anything in the request or the
     * response.
     */
    private MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> searchList;
    private MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> homeSearchList;
    private MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> searchSuccressList;
    private MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> homeSearchSuccressList;

    private MutableLiveData<String> collectList;
    private MutableLiveData<UnderwayOrderDetailsModel.DataBean> underwayList;
    private MutableLiveData<ArrayList<MapInfoModel.DataBean>> mapInfoList;
    private MutableLiveData<RecommendBean.DataBean> recommend;
    private MutableLiveData<ArrayList<BannerModel.DataBean>> bannerList;
    private MutableLiveData<ArrayList<BannerModel.DataBean>> activityList;

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards. An observer
     * registered now therefore receives values that a request sets later, and the callbacks never
     * write to a null field.
     */
    public MutableLiveData<Boolean> getStatus(){
        if (status==null){
            status=new MutableLiveData<>();
        }
        return status;
    }
    public MutableLiveData<VersionsModel.DataBean> getVersionsList(){
        if (versionsList==null){
            versionsList=new MutableLiveData<>();
        }
        return versionsList;
    }
    public MutableLiveData<MeModel.DataBean> getMeList(){
        if (meList==null){
            meList=new MutableLiveData<>();
        }
        return meList;
    }
    public MutableLiveData<ArrayList<TagsListModel.DataBean>> getTagsList(){
        if (tagsList==null) {
            tagsList=new MutableLiveData<>();
        }
        return tagsList;
    }
    public MutableLiveData<ArrayList<DistancesModel.DataBean>> getDistanceList(){
        if (distanceList==null) {
            distanceList=new MutableLiveData<>();
        }
        return distanceList;
    }

    public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getSearchList(){
        if (searchList==null){
            searchList=new MutableLiveData<>();
        }
        return searchList;
    }
    public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getSearchSuccressList(){
        if (searchSuccressList==null){
            searchSuccressList=new MutableLiveData<>();
        }
        return searchSuccressList;
    }


    /**
     * Sends a GET with no parameters. Only the success path is handled here: the data part of the
     * parsed MeModel replaces the value in meList.
     */
    public void getMeInfo(){
        NetWorkUtils.getWithHeader("app/v1/charge/user/my/info", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                MeModel meModel = GsonUtils.json2Bean(response.body(), MeModel.class);
                // setValue notifies active observers straight away and is only allowed on the main
                // thread. This relies on requestSuccess being called on that thread.
                getMeList().setValue(meModel.getData());
            }
        });
    }
    /**
     * Posts param as the JSON body, but the success callback is empty. No LiveData changes, so a
     * caller cannot observe when the location has been stored.
     */
    public void setLocation(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/location/set", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
            }
        });
    }
    public void getDistances(){
        NetWorkUtils.getWithHeader("common/v1/charge/distances", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                DistancesModel distancesModel = GsonUtils.json2Bean(response.body(), DistancesModel.class);
                // The cast works only if the parsed list is an ArrayList at runtime. Any other
                // List implementation would throw ClassCastException here.
                getDistanceList().setValue((ArrayList<DistancesModel.DataBean>) distancesModel.getData());
            }
        });
    }

    /**
     * Posts param as the search JSON body and publishes data.records to searchList. The response
     * must contain a data object, because getRecords is called on it with no null check.
     */
    public void search(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SearchModel searchModel = GsonUtils.json2Bean(response.body(), SearchModel.class);
                getSearchList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) searchModel.getData().getRecords());
            }
        });
    }
    /**
     * Sends the same request as search, but the records go to searchSuccressList instead.
     * Observers of searchList therefore do not fire for this call.
     */
    public void searchSuccess(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SearchModel searchModel = GsonUtils.json2Bean(response.body(), SearchModel.class);
               getSearchSuccressList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) searchModel.getData().getRecords());
            }
        });
    }


    /**
     * Sends a GET with no parameters and publishes the tag list from the parsed TagsListModel. The
     * list goes through the same ArrayList cast as the other list results.
     */
    public void getTags(){
        NetWorkUtils.getWithHeader("app/v1/charge/tags/list", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                TagsListModel tagsListModel = GsonUtils.json2Bean(response.body(), TagsListModel.class);
                 getTagsList().setValue((ArrayList<TagsListModel.DataBean>) tagsListModel.getData());
            }
        });
    }

    public MutableLiveData<String> getCollectList() {
        if (collectList==null){
            collectList=new MutableLiveData<>();
        }
        return collectList;
    }

    /**
     * Posts param to the collect endpoint. On success it pushes a fixed string rather than
     * anything taken from the response body, which is never parsed.
     */
    public void Collect(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/collect", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
           // LiveData dispatches every setValue, even when the new value equals the old one. Two
           // collect calls in a row therefore each reach observers.
           getCollectList().setValue("成功");

            }
        });
    }
    /**
     * Uses PUT rather than POST. It reports through the same collectList with the same string as
     * Collect, so an observer cannot tell a collect from a cancel by the value alone.
     */
    public void CancelCollect(String param){
        NetWorkUtils.putJsonWithHeader("app/v1/charge/user/collects/cancel", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getCollectList().setValue("成功");

            }
        });
    }

    /**
     * Sends a GET with no parameters to a fixed path and publishes the whole data object of
     * VersionsModel, not a list.
     */
    public void getVersions(){
        NetWorkUtils.getWithHeader("app/v1/versions/new/2", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                VersionsModel versionsModel = GsonUtils.json2Bean(response.body(), VersionsModel.class);
               getVersionsList().setValue(versionsModel.getData());

            }
        });
    }

    public MutableLiveData<RecommendBean.DataBean> getRecommendBean() {
        if(null == recommend) {
            recommend = new MutableLiveData<>();
        }
        return recommend;
    }

    /**
     * Posts param to the recommend endpoint and publishes the public data field of the parsed
     * RecommendBean. The field is read directly instead of through a getter.
     */
    public void onRecommend(String param) {

        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/recommend",param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                RecommendBean recommendBean = GsonUtils.json2Bean(response.body(), RecommendBean.class);
                getRecommendBean().setValue(recommendBean.data);
            }
        });
    }

    public MutableLiveData<UnderwayOrderDetailsModel.DataBean> getUnderwayList() {
        if (underwayList==null){
            underwayList=new MutableLiveData<>();
        }
        return underwayList;
    }

    /**
     * Sends a GET with no parameters and publishes the data object of the parsed
     * UnderwayOrderDetailsModel to underwayList. Each success replaces the previous value.
     */
    public void getOrderState(){
        NetWorkUtils.getWithHeader("app/v1/charge/ports/state", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                UnderwayOrderDetailsModel underwayOrderDetailsModel = GsonUtils.json2Bean(response.body(), UnderwayOrderDetailsModel.class);
                  getUnderwayList().setValue(underwayOrderDetailsModel.getData());

            }
        });
    }

    public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getHomeSearchList() {
        if (homeSearchList==null){
            homeSearchList=new MutableLiveData<>();
        }
        return homeSearchList;

    }
    public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getHomeSearchSuccressList() {
        if (homeSearchSuccressList==null){
            homeSearchSuccressList=new MutableLiveData<>();
        }
        return homeSearchSuccressList;
    }

    /**
     * Same endpoint and parsing as search, but the records go to homeSearchList. This keeps
     * home-screen observers apart from those of search and searchSuccess.
     */
    public void homeSearch(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SearchModel searchModel = GsonUtils.json2Bean(response.body(), SearchModel.class);
                getHomeSearchList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) searchModel.getData().getRecords());

            }
        });
    }
    /**
     * Sends the same request again, and its records go only to homeSearchSuccressList. That is the
     * fourth separate target for results from this one endpoint.
     */
    public void homeSearchSuccess(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SearchModel searchModel = GsonUtils.json2Bean(response.body(), SearchModel.class);
                getHomeSearchSuccressList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) searchModel.getData().getRecords());

            }
        });
    }

    public MutableLiveData<ArrayList<MapInfoModel.DataBean>> getMapInfoList() {
        if (mapInfoList==null){
            mapInfoList=new MutableLiveData<>();
        }
        return mapInfoList;
    }
   /**
    * Posts param to the map list endpoint and publishes the parsed data list to mapInfoList. The
    * same ArrayList cast rule applies.
    */
   public void mapInfo(String param){
       NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/list/map", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
           @Override
           public void requestSuccess(Response<String> response) {
               MapInfoModel mapInfoModel = GsonUtils.json2Bean(response.body(), MapInfoModel.class);
             getMapInfoList().setValue((ArrayList<MapInfoModel.DataBean>) mapInfoModel.getData());

           }
       });
   }

    public MutableLiveData<ArrayList<BannerModel.DataBean>> getBannerList() {
        if (bannerList==null){
            bannerList=new MutableLiveData<>();
        }
        return bannerList;
    }
    /**
     * Posts param to the advert image endpoint and publishes the public data field as bannerList.
     * onactivity uses the same endpoint.
     */
    public void banner(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/advertise/img/paths", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                BannerModel bannerModel = GsonUtils.json2Bean(response.body(), BannerModel.class);
                getBannerList().setValue((ArrayList<BannerModel.DataBean>) bannerModel.data);

            }
        });
    }

    public MutableLiveData<ArrayList<BannerModel.DataBean>> getActivityList() {
        if (activityList==null){
            activityList=new MutableLiveData<>();
        }
        return activityList;
    }
    /**
     * Makes the same request and parsing as banner, but fills activityList instead. Only the param
     * passed in and the target LiveData differ between the two.
     */
    public void onactivity(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/advertise/img/paths", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                BannerModel bannerModel = GsonUtils.json2Bean(response.body(), BannerModel.class);
                getActivityList().setValue((ArrayList<BannerModel.DataBean>) bannerModel.data);

            }
        });
    }
}
