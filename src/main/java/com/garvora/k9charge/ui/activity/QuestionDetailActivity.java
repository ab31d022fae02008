/*
 * Shows one service question with its answer, plus a button that phones customer service. The
 * intent's "id" is sent to ServiceViewModel, whose detail emission fills the question and answer
 * text. MainViewModel's profile request supplies the phone field used by the call button. Until
 * that profile arrives, phone is null and the button dials a fixed fallback number instead.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityQuestionDetailBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.model.ServiceQuestionDetailModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.mvvm.viewmodel.ServiceViewModel;

public class QuestionDetailActivity extends BaseActivity {
    private ActivityQuestionDetailBinding binding;
    private ServiceViewModel serviceViewModel;
    private String id;
    private String content;
    private String answer;
    private MainViewModel mViewModel;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionDetailBinding.inflate(LayoutInflater.from(this));
        serviceViewModel = ViewModelProviders.of(this).get(ServiceViewModel.class);
        serviceViewModel.setBaseListener(this);
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mViewModel.setBaseListener(this);
        // The profile answer reaches phone only through the observer in initModel; before then the
        // call button uses the fallback.
        mViewModel.getMeInfo();
        initUi();
        initModel();
        setContentView(binding.getRoot());
    }

    private void initUi() {
        binding.naviBar.title.setText("问题详情");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        answer = getIntent().getStringExtra("answer");
        // The overload taking an id starts the request, and the no-argument one in initModel
        // returns the LiveData it fills.
        serviceViewModel.getQuestionDetail(id);
        //返回
        binding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        //联系客服
        binding.cellService.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null phone means no profile has arrived yet, or it carried no tel, so the
                // fixed number is dialed through takePhoneCall.
                takePhoneCall(phone==null?"4000-123-456":phone);
            }
        });
    }

    private void initModel() {
        serviceViewModel.getQuestionDetail().observe(this, new Observer<ServiceQuestionDetailModel.DataBean>() {
            @Override
            public void onChanged(ServiceQuestionDetailModel.DataBean dataBean) {
                // Each text is set only when present, so a missing question or answer leaves that
                // view's layout text unchanged.
                if (dataBean!=null){
                    if (dataBean.getQuestionContent()!=null)binding.question.setText(dataBean.getQuestionContent());
                    if (dataBean.getAnswerContent()!=null)binding.questionAnswer.setText(dataBean.getAnswerContent());
                }
            }
        });
        mViewModel.getMeList().observe(this, new Observer<MeModel.DataBean>() {
            @Override
            public void onChanged(MeModel.DataBean dataBean) {
                // Every profile emission overwrites phone, and a null tel puts the call button
                // back on the fallback number.
                phone = dataBean.getTel();
            }
        });
    }
}
