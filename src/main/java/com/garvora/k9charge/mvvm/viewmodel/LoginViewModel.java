/*
 * Handles sign-in flows: sending a verification code, registering, logging in and changing the
 * password. Unlike the other view models, these requests go through NetWorkUtils.post rather than
 * a WithHeader variant. register, login and changePassword all parse a LoginModel into the one
 * token LiveData, while the code request publishes only a marker string to code.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.LoginModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

public class LoginViewModel extends BaseViewModel {

    //封装一个LiveData 底下的泛型哪个类型 就需要传递是哪个类型
    private MutableLiveData<String> code;

    private MutableLiveData<LoginModel> token;

    public MutableLiveData<String> getCode() {
        if(code==null)
            code = new MutableLiveData<String>();
        return code;
    }

    public MutableLiveData<LoginModel> getToken() {
        if(token==null)
            token = new MutableLiveData<LoginModel>();
        return token;
    }

    public void sendVerifyCode(String json){
        // The response body is ignored; code receives the marker string once the request succeeds.
        NetWorkUtils.post("app/v1/verifycode",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getCode().setValue("成功");
            }
        });
    }

    public void register(String json){
        NetWorkUtils.post("app/v1/register",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                // register and login parse the response the same way, so an observer of getToken
                // handles both without knowing which call produced the model.
                LoginModel model = GsonUtils.json2Bean(response.body(), LoginModel.class);
                getToken().setValue(model);
            }
        });
    }

    public void login(String json){
        NetWorkUtils.post("app/v1/user/login",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                // The whole LoginModel is published, envelope included, so observers must read its
                // success and result fields themselves.
                LoginModel model = GsonUtils.json2Bean(response.body(), LoginModel.class);
                getToken().setValue(model);

            }
        });
    }

    /**
     * Posts a password change. The parsed LoginModel goes to the same token LiveData as login and
     * register, so token observers also fire here.
     */
    public void changePassword(String json){
        NetWorkUtils.post("app/v1/change/pwd",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                LoginModel model = GsonUtils.json2Bean(response.body(), LoginModel.class);
                getToken().setValue(model);

            }
        });
    }

}
