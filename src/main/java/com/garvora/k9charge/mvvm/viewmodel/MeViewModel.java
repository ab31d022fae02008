/*
 * Handles the profile screen's requests. These fetch the user's info and storage credentials,
 * submit identity details and update the profile. Every request goes through NetWorkUtils with the
 * inherited baseCallBack, and its success callback writes into one lazily created LiveData.
 * RealName and uploadMeInfo both report into the same uploadMeList, while getOss and getMeInfo
 * publish parsed model data.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.model.OssModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

public class MeViewModel extends BaseViewModel {

    private MutableLiveData<OssModel.DataBean> ossList;
    private MutableLiveData<String> uploadMeList;
    private MutableLiveData<MeModel.DataBean> meList;

    public MutableLiveData<OssModel.DataBean> getOssList() {
        if (ossList==null){
            ossList=new MutableLiveData<>();
        }
        return ossList;
    }
    public MutableLiveData<String> getUploadMeList() {
        if (uploadMeList==null){
            uploadMeList=new MutableLiveData<>();
        }
        return uploadMeList;
    }
    public MutableLiveData<MeModel.DataBean> getMeList(){
        if (meList==null){
            meList=new MutableLiveData<>();
        }
        return meList;
    }
    /**
     * Posts param to the authentication endpoint and, on success, pushes a fixed string into
     * uploadMeList. The response body is never parsed.
     */
    public void RealName(String param){
        NetWorkUtils.postJsonWithHeader("app/v1/change/user/authentication", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                  getUploadMeList().setValue("成功");
            }
        });
    }

    /**
     * Sends param with PUT and reports success through the same uploadMeList and the same string
     * as RealName. An observer cannot tell which of the two calls finished.
     */
    public void uploadMeInfo(String param){
        NetWorkUtils.putJsonWithHeader("common/v1/charge/users", param, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getUploadMeList().setValue("成功");

            }
        });
    }

    public void getOss(){
        NetWorkUtils.getWithHeader("common/v1/oss/sts", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                OssModel ossModel = GsonUtils.json2Bean(response.body(), OssModel.class);
              getOssList().setValue(ossModel.getData());
            }
        });
    }

    /**
     * Sends a GET with no parameters to a fixed path and publishes the data part of the parsed
     * MeModel to meList.
     */
    public void getMeInfo(){
        NetWorkUtils.getWithHeader("common/v1/charge/users/1", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                MeModel meModel = GsonUtils.json2Bean(response.body(), MeModel.class);
                getMeList().setValue(meModel.getData());

            }
        });
    }
}
