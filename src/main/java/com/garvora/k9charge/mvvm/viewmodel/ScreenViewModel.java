/*
 * Backs the station search screen with several independent request methods. Each one sends a
 * single call through NetWorkUtils with the inherited baseCallBack. On success it parses the
 * response body with GsonUtils into a model class and posts the result to its own MutableLiveData,
 * which is created lazily and which views observe through the matching getter. search and
 * searchSuccess call the same endpoint but publish to separate LiveData, so two observers can tell
 * their results apart. setSearch writes filter settings to a path that getSearch later reads back
 * with GET.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.BaseModel;
import com.garvora.k9charge.mvvm.model.ScreenModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.model.SearchRecordModel;
import com.garvora.k9charge.mvvm.model.SetSearchModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenViewModel extends BaseViewModel {
  /**
   * Holds the latest recently used stations from getUser; its value stays null until the first
   * successful response.
   */
  private  MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> userList;
  private  MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> searchList;
  /**
   * Receives results from searchSuccess and is kept apart from searchList, so one endpoint can
   * feed two different observers without either overwriting the other.
   */
  private  MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> searchSuccressList;
  private  MutableLiveData<ArrayList<ScreenModel.DataBean>> labelList;
  private  MutableLiveData<SetSearchModel.DataBean> setsearchList;
  //设置过滤条件
  private  MutableLiveData<String> mSearchList;
  //搜索关键字
  private  MutableLiveData<String> mSearchKeywordList;
  //搜索记录
  private  MutableLiveData<ArrayList<String>> mSearchRecordList;

  /**
   * Creates the LiveData on the first call; setSearch posts through this getter, so the observer
   * and the callback share one instance whichever runs first.
   */
  public MutableLiveData<String> getCrearSearchList() {
    if (mSearchList == null) {
      mSearchList = new MutableLiveData<>();
    }
    return mSearchList;
  }


  public MutableLiveData<SetSearchModel.DataBean> getSetsearchList() {
    if (setsearchList == null) {
      setsearchList = new MutableLiveData<>();
    }
    return setsearchList;
  }
  public MutableLiveData<ArrayList<ScreenModel.DataBean>> getLabelList() {
    if (labelList == null) {
      labelList = new MutableLiveData<>();
    }
    return labelList;
  }

  public MutableLiveData<ArrayList<String>> getSearchRecordList() {
    if (mSearchRecordList == null) {
      mSearchRecordList = new MutableLiveData<>();
    }
    return mSearchRecordList;
  }

  public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getUserList() {
    if (userList == null) {
      userList = new MutableLiveData<>();
    }
    return userList;
  }

  public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getSearchList() {
    if (searchList == null) {
      searchList = new MutableLiveData<>();
    }
    return searchList;
  }

  public MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> getSearchSuccressList() {
    if (searchSuccressList == null) {
      searchSuccressList = new MutableLiveData<>();
    }
    return searchSuccressList;
  }

  public MutableLiveData<String> getSearchKeywordList() {
    if (mSearchKeywordList == null) {
      mSearchKeywordList = new MutableLiveData<>();
    }
    return mSearchKeywordList;
  }
  /**
   * Fetches a keyword string; the cast requires BaseModel's data field to be a String, otherwise
   * the callback throws ClassCastException.
   */
  public void getSearchKeyword() {
    NetWorkUtils.getWithHeader("app/v1/charge/stations/search/keyword", null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          BaseModel model = GsonUtils.json2Bean(response.body(), BaseModel.class);
          getSearchKeywordList().setValue((String) model.getData());
        }
      });
  }
  public void getLabel() {
    NetWorkUtils.getWithHeader("app/v1/charge/tags/list/group", null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          ScreenModel model = GsonUtils.json2Bean(response.body(), ScreenModel.class);
          getLabelList().setValue((ArrayList<ScreenModel.DataBean>) model.getData());
        }
      });
  }
  /**
   * Requests recently used stations as one fixed page: page 1 with at most 50 records, so entries
   * beyond 50 are never fetched here.
   */
  public void getUser() {
    JSONObject jsonObject = new JSONObject();
    // put declares JSONException; if it were thrown, the stack trace is printed and the request is
    // still sent with whatever fields were already added.
    try {
      jsonObject.put("pageIndex", 1);
      jsonObject.put("pageSize", 50);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/recently/used", jsonObject.toString(), baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          SearchModel model = GsonUtils.json2Bean(response.body(), SearchModel.class);
          // Only the records list is published; any other fields in the page data are not kept.
          getUserList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) model.getData().getRecords());
        }
      });
  }
  public void getSearchRecord(){
    // The limit of 10 records is part of the path, not a request parameter.
    NetWorkUtils.getWithHeader("app/v1/charge/stations/search/record/limit/10", null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          SearchRecordModel model = GsonUtils.json2Bean(response.body(), SearchRecordModel.class);
          getSearchRecordList().setValue((ArrayList<String>) model.getData());
        }
      });
  }
  /**
   * The caller's JSON is posted unchanged as the search body, so the caller must build any paging
   * and filter fields.
   */
  public void search(String json){
    NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          SearchModel model = GsonUtils.json2Bean(response.body(), SearchModel.class);
          getSearchList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) model.getData().getRecords());
        }
      });
  }

  public void searchSuccess(String json){
    NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          SearchModel model = GsonUtils.json2Bean(response.body(), SearchModel.class);
          getSearchSuccressList().setValue((ArrayList<SearchModel.DataBean.RecordsBean>) model.getData().getRecords());
        }
      });
  }

  public void setSearch(String json){
    NetWorkUtils.postJsonWithHeader("app/v1/charge/stations/search/set", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {

            // The response body is not parsed; a fixed string is posted only to signal that the
            // save request succeeded.
            getCrearSearchList().setValue("成功");

        }
      });
  }
  /**
   * Sends a GET to the same path that setSearch posts to and publishes the saved filter settings
   * as one DataBean.
   */
  public void getSearch(){
    NetWorkUtils.getWithHeader("app/v1/charge/stations/search/set", null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          SetSearchModel model = GsonUtils.json2Bean(response.body(), SetSearchModel.class);
          getSetsearchList().setValue(model.getData());
        }
      });
  }
}
