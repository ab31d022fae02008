/*
 * Loads welfare configuration records from one endpoint into two separate LiveData streams. Both
 * request methods post JSON supplied by the caller to the same path. They differ only in which
 * LiveData receives the parsed records, so two queries can be observed side by side without
 * overwriting each other.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.WelfareModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class WelfareViewModel extends BaseViewModel {
  private MutableLiveData<ArrayList<WelfareModel.DataBean.RecordsBean>> welfareList;
  private MutableLiveData<ArrayList<WelfareModel.DataBean.RecordsBean>> allWelfareList;

  public MutableLiveData<ArrayList<WelfareModel.DataBean.RecordsBean>> getWelfareList() {
    if (welfareList == null) {
      welfareList = new MutableLiveData<>();
    }
    return welfareList;
  }
  public MutableLiveData<ArrayList<WelfareModel.DataBean.RecordsBean>> getAllWelfareList() {
    if (allWelfareList == null) {
      allWelfareList = new MutableLiveData<>();
    }
    return allWelfareList;
  }

  public void getWelfareTerminals(String json) {
    NetWorkUtils.postJsonWithHeader("app/v1/weal/configs", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          WelfareModel model = GsonUtils.json2Bean(response.body(), WelfareModel.class);
          // Only the records list of the page is published; no cast is needed because getRecords
          // already yields the ArrayList type that setValue expects.
          getWelfareList().setValue(model.getData().getRecords());
        }
      });
  }
  /**
   * Sends the same request as getWelfareTerminals, but the results go to allWelfareList and leave
   * welfareList untouched.
   */
  public void getAllWelfareTerminals(String json) {
    NetWorkUtils.postJsonWithHeader("app/v1/weal/configs", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          WelfareModel model = GsonUtils.json2Bean(response.body(), WelfareModel.class);
          getAllWelfareList().setValue(model.getData().getRecords());
        }
      });
  }
}
