/*
 * Handles city selection and the user's saved search addresses. getCity and searchAddress parse
 * their responses and push the data lists into LiveData, addSearchAddress reports back the bean
 * the caller passed in, and deleteSearchAddress sends a DELETE without publishing anything. Each
 * LiveData is created on first access through its getter.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.SearchAddressModel;
import com.garvora.k9charge.mvvm.model.SelectCityModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CityViewModel extends BaseViewModel {

    //封装一个LiveData 底下的泛型哪个类型 就需要传递是哪个类型
    private MutableLiveData<ArrayList<SelectCityModel.DataBean>> cityList;

    private MutableLiveData<ArrayList<SearchAddressModel.DataBean>> searchAddressList;

    private MutableLiveData<AddressBean> addSearchAddressList;

    public MutableLiveData<AddressBean> getAddSearchList() {
        if(addSearchAddressList==null)
            addSearchAddressList = new MutableLiveData<>();
        return addSearchAddressList;
    }

    public MutableLiveData<ArrayList<SelectCityModel.DataBean>> getCityList() {
        if(cityList==null)
            cityList = new MutableLiveData<ArrayList<SelectCityModel.DataBean>>();
        return cityList;
    }

    public MutableLiveData<ArrayList<SearchAddressModel.DataBean>> getSearchAddressList() {
        if(searchAddressList==null)
            searchAddressList = new MutableLiveData<ArrayList<SearchAddressModel.DataBean>>();
        return searchAddressList;
    }

    public void getCity(String json){
        NetWorkUtils.postJsonWithHeader("common/v1/city/list", json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SelectCityModel selectModel = GsonUtils.json2Bean(response.body(), SelectCityModel.class);
                // getData() is cast to ArrayList, which succeeds only if the parser built an
                // ArrayList; any other List type would throw ClassCastException here.
                getCityList().setValue((ArrayList<SelectCityModel.DataBean>)selectModel.getData());
            }
        });
    }

    public void searchAddress() {
        // No body is sent; the search list comes back whole and replaces the previous LiveData
        // value.
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/addresses/search",null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                SearchAddressModel searchModel = GsonUtils.json2Bean(response.body(), SearchAddressModel.class);
                getSearchAddressList().setValue((ArrayList<SearchAddressModel.DataBean>) searchModel.data);
            }
        });
    }

    public void deleteSearchAddress() {
        // The success callback is empty, so no LiveData changes when the delete completes.
        NetWorkUtils.deleteJsonWithHeader("app/v1/charge/user/addresses/search",null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
            }
        });
    }

    /**
     * Sends json to the server but, on success, publishes the caller's own bean instead of
     * anything from the response, so observers see exactly what was submitted; bean is captured by
     * the callback, which Java allows because the parameter is never reassigned.
     */
    public void addSearchAddress(String json,AddressBean bean) {
        NetWorkUtils.postJsonWithHeader("app/v1/charge/user/address/search",json, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                getAddSearchList().setValue(bean);
            }
        });
    }

}
