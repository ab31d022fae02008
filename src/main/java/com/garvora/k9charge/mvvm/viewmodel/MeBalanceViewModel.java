/*
 * Loads the user's transaction details and balance. Each GET request goes through NetWorkUtils
 * with the inherited baseCallBack. On success the JSON body is parsed with GsonUtils and written
 * into one of two lazily created LiveData, which the screen observes through the getters. The two
 * requests are independent and may be called in any order.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.BalanceModel;
import com.garvora.k9charge.mvvm.model.TransacationDetailModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MeBalanceViewModel extends BaseViewModel {
    private MutableLiveData<ArrayList<TransacationDetailModel.DataBean>> transacationDetailList;
    private MutableLiveData<BalanceModel.DataBean> balanceList;

    public MutableLiveData<ArrayList<TransacationDetailModel.DataBean>> getTransacationDetailList(){
        if (transacationDetailList==null){
            transacationDetailList=new MutableLiveData<>();
        }
        return transacationDetailList;
    }
    public MutableLiveData<BalanceModel.DataBean> getBalanceList(){
        if (balanceList==null){
            balanceList=new MutableLiveData<>();
        }
        return balanceList;
    }
    public void getTransactionDetail(){
        NetWorkUtils.getWithHeader("app/v1/charge/transaction/detail", null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                TransacationDetailModel transacationDetailModel = GsonUtils.json2Bean(response.body(), TransacationDetailModel.class);
                // The cast needs the parsed list to be an ArrayList at runtime, otherwise it
                // throws ClassCastException.
                getTransacationDetailList().setValue((ArrayList<TransacationDetailModel.DataBean>) transacationDetailModel.getData());
            }
        });
    }
    /**
     * id is appended to the path by string concatenation. A null id becomes the text "null" in the
     * URL, and an empty id leaves the path ending in a slash.
     */
    public void getBalance(String id){
        NetWorkUtils.getWithHeader("app/v1/change/user/query/balance/"+id, null, baseCallBack, new NetWorkUtils.SuccessCallBack() {
            @Override
            public void requestSuccess(Response<String> response) {
                BalanceModel balanceModel = GsonUtils.json2Bean(response.body(), BalanceModel.class);
               getBalanceList().setValue(balanceModel.getData());
            }
        });
    }


}
