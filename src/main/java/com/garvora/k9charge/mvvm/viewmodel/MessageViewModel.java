/*
 * Loads the message list from the charge backend into a LiveData and sends delete requests for
 * single messages. onMessage posts the caller's JSON body, and its success callback parses the
 * reply with GsonUtils and publishes the data list. onDeleteMessage reads nothing from the reply
 * and publishes nothing.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.MessageModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MessageViewModel extends BaseViewModel {

    private MutableLiveData<ArrayList<MessageModel.DataBean>> messageList;

    /**
     * Creates the LiveData on first call, so a view observing it and the success callback below
     * always get the same instance, whichever runs first.
     */
    public MutableLiveData<ArrayList<MessageModel.DataBean>> getMessageList(){
        if (messageList == null) {
            messageList = new MutableLiveData<>();
        }
        return messageList;
    }

    public void onMessage (String json){
        NetWorkUtils.postJsonWithHeader("app/v1/charge/messages",json,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
                final MessageModel model = GsonUtils.json2Bean(response.body(),MessageModel.class);
                // setValue rather than postValue, so this callback must run on the main thread;
                // each reply replaces the whole list.
                getMessageList().setValue((ArrayList<MessageModel.DataBean>) model.data);
            }
        });

    }

    public void onDeleteMessage (String messageId){
        // The id is appended to the path, so "42" sends a DELETE to "app/v1/charge/messages/42".
        // The success callback here is empty.
        NetWorkUtils.deleteJsonWithHeader("app/v1/charge/messages/"+messageId,null,baseCallBack,new NetWorkUtils.SuccessCallBack(){
            @Override
            public void requestSuccess(Response<String> response) {
            }
        });

    }

}
