/*
 * Loads help-guide data: the list of available question tags, a question list for the given
 * parameters, and the detail of one question. Each request method parses the successful response
 * with GsonUtils into its model and posts the data to a MutableLiveData that its getter creates on
 * first access and that views observe. The three flows are independent, and none reads state set
 * by another.
 */
package com.garvora.k9charge.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.http.NetWorkUtils;
import com.garvora.k9charge.mvvm.model.ServiceQuestionDetailModel;
import com.garvora.k9charge.mvvm.model.ServiceQuestionModel;
import com.garvora.k9charge.mvvm.model.ServiceQuestionTagsModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ServiceViewModel extends BaseViewModel {
  private MutableLiveData<ArrayList<ServiceQuestionTagsModel.DataBean>> questionsTagsList;
  private MutableLiveData<ArrayList<ServiceQuestionModel.DataBean>> questionsList;
  private MutableLiveData<ServiceQuestionDetailModel.DataBean> questionDetail;

  /**
   * Created lazily, so the success callback and any observer reach the same instance regardless of
   * call order.
   */
  public MutableLiveData<ArrayList<ServiceQuestionTagsModel.DataBean>> getQuestionsTagsList() {
    if (questionsTagsList == null) {
      questionsTagsList = new MutableLiveData<>();
    }
    return questionsTagsList;
  }
  public MutableLiveData<ArrayList<ServiceQuestionModel.DataBean>> getQuestionsList() {
    if (questionsList == null) {
      questionsList = new MutableLiveData<>();
    }
    return questionsList;
  }
  public MutableLiveData<ServiceQuestionDetailModel.DataBean> getQuestionDetail() {
    if (questionDetail == null) {
      questionDetail = new MutableLiveData<>();
    }
    return questionDetail;
  }

  /**
   * Unlike the other two requests, this one goes through NetWorkUtils.get rather than
   * getWithHeader.
   */
  public void getQuestionTagsTerminals() {
    NetWorkUtils.get("common/v1/guide/question/tags/available", null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          ServiceQuestionTagsModel model = GsonUtils.json2Bean(response.body(), ServiceQuestionTagsModel.class);
          // setValue must run on the main thread, so this relies on NetWorkUtils delivering the
          // success callback there.
          getQuestionsTagsList().setValue((ArrayList<ServiceQuestionTagsModel.DataBean>) model.getData());
        }
      });
  }
  /**
   * params is sent unchanged as the JSON body, and each returned list replaces the previously
   * published one.
   */
  public void getQuestionsTerminals(String params) {
    NetWorkUtils.postJsonWithHeader("app/v1/guide/questions", params, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          ServiceQuestionModel model = GsonUtils.json2Bean(response.body(), ServiceQuestionModel.class);
          getQuestionsList().setValue((ArrayList<ServiceQuestionModel.DataBean>) model.getData());
        }
      });
  }

  public void getQuestionDetail(String id) {
    // id is concatenated into the path without encoding, so a null id becomes the text null in the
    // path.
    NetWorkUtils.getWithHeader("app/v1/guide/questions/" + id, null, baseCallBack,
      new NetWorkUtils.SuccessCallBack() {
        @Override
        public void requestSuccess(Response<String> response) {
          ServiceQuestionDetailModel model = GsonUtils.json2Bean(response.body(), ServiceQuestionDetailModel.class);
          getQuestionDetail().setValue(model.getData());
        }
      });
  }
}
