/*
 * Fetches the invite-registration gift list by posting JSON supplied by the caller, parses the
 * successful response with GsonUtils, and publishes the data list to a LiveData that is created
 * lazily and that the view observes.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.ShareCouponModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ShareCouponViewModel extends BaseViewModel {
  private MutableLiveData<ArrayList<ShareCouponModel.DataBean>> couponList;

  public MutableLiveData<ArrayList<ShareCouponModel.DataBean>> getCouponList() {
    if (couponList == null) {
      couponList = new MutableLiveData<>();
    }
    return couponList;
  }
  public void getCouponsList(String json) {
    NetWorkUtils.postJsonWithHeader("common/v1/invite/register/gift/list", json, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          ShareCouponModel model = GsonUtils.json2Bean(response.body(), ShareCouponModel.class);
          // The cast assumes the parsed data list is an ArrayList; each response replaces the
          // previously published list.
          getCouponList().setValue((ArrayList<ShareCouponModel.DataBean>) model.getData());
        }
      });
  }
}
