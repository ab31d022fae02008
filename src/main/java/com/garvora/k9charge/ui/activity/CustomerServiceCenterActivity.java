/*
 * Loads the question tags once, then loads questions for one tag at a time. The tags answer fills
 * the tab row and at once asks for the first tag's questions; tapping a tab asks again with that
 * tag's id. Both lists are owned here and shared with their adapters, so each answer is copied
 * into them and followed by notifyDataSetChanged.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.QuestionsListAdapter;
import com.garvora.k9charge.adapter.QuestionsTabAdapter;
import com.garvora.k9charge.bean.ServiceQuestionBean;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityCustomerServiceCenterBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.ServiceQuestionModel;
import com.garvora.k9charge.mvvm.model.ServiceQuestionTagsModel;
import com.garvora.k9charge.mvvm.viewmodel.ServiceViewModel;
import com.garvora.k9charge.utils.GsonUtils;

import java.util.ArrayList;

/**
 * 客服中心: the question tags in a row, and below them the questions of the chosen tag; the first
 * tag is chosen when the tags arrive. A question opens QuestionDetailActivity.
 */
public class CustomerServiceCenterActivity extends BaseActivity {

    private ActivityCustomerServiceCenterBinding mBinding;
    private ServiceViewModel mViewModel;
    private QuestionsTabAdapter tabAdapter;
    private QuestionsListAdapter listAdapter;
    /**
     * Both lists are passed to the adapters in initUi, so they must be changed in place, never
     * reassigned.
     */
    private ArrayList<ServiceQuestionTagsModel.DataBean> tags = new ArrayList<>();
    private ArrayList<ServiceQuestionModel.DataBean> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCustomerServiceCenterBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(ServiceViewModel.class);
        mViewModel.setBaseListener(this);
        initUi();
        initModel();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("客服中心");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        tabAdapter = new QuestionsTabAdapter(this, tags);
        // The horizontal layout puts the tags in a single scrolling row.
        mBinding.mTabRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.mTabRlv.setAdapter(tabAdapter);
        tabAdapter.onItemClick(new QuestionsTabAdapter.onItemClick() {
            @Override
            public void onItem(ServiceQuestionTagsModel.DataBean dataBean) {
                // Only the questions are reloaded; the tags stay as they are.
                getQuestions(dataBean.getId());
            }
        });
        listAdapter = new QuestionsListAdapter(this, questions);
        mBinding.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRlv.setAdapter(listAdapter);
        // The request goes out here, before initModel attaches the observers; LiveData still
        // delivers the latest value once they are attached.
        mViewModel.getQuestionTagsTerminals();
    }

    private void initModel() {
        mViewModel.getQuestionsTagsList().observe(this, new Observer<ArrayList<ServiceQuestionTagsModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<ServiceQuestionTagsModel.DataBean> dataBeans) {
                // An empty or missing answer leaves the old tabs and questions in place and
                // requests nothing more.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    return;
                }
                tags.clear();
                tags.addAll(dataBeans);
                // The selection map is rebuilt before the rows bind, with the first tag chosen.
                tabAdapter.refersh(tags);
                tabAdapter.notifyDataSetChanged();
                // Loads the first tag's questions so the list is filled when the screen opens.
                getQuestions(tags.get(0).getId());
            }
        });
        mViewModel.getQuestionsList().observe(this, new Observer<ArrayList<ServiceQuestionModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<ServiceQuestionModel.DataBean> dataBeans) {
                questions.clear();
                // A null answer empties the list instead of keeping the previous tag's questions.
                if (dataBeans != null) {
                    questions.addAll(dataBeans);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for the questions under one tag: {"searchOption":{"questionTagId":id}}.
     */
    private void getQuestions(String tagId) {
        ServiceQuestionBean bean = new ServiceQuestionBean();
        ServiceQuestionBean.SearchOptionBean searchOption = new ServiceQuestionBean.SearchOptionBean();
        searchOption.setQuestionTagId(tagId);
        bean.setSearchOption(searchOption);
        // The serialised bean is sent as the request body; its answer reaches the getQuestionsList
        // observer.
        mViewModel.getQuestionsTerminals(GsonUtils.beanToString1(bean));
    }
}
