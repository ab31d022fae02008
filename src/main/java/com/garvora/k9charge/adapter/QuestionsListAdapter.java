/*
 * Lists common questions as rows and opens QuestionDetailActivity when a question is tapped.
 * bindData takes the row's DataBean and sets its question text when present. It picks the
 * divider's visibility from the position and the size of the list given to the constructor, so
 * that list must be the same one the adapter shows. Tapping a row starts the detail screen with
 * the question's id, content and answer as extras.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ServiceQuestionModel;
import com.garvora.k9charge.mvvm.model.ServiceQuestionTagsModel;
import com.garvora.k9charge.ui.activity.QuestionDetailActivity;

import java.util.List;

/**
 * 常见问题适配器
 */
public class QuestionsListAdapter extends BaseAdapter {

    List<ServiceQuestionModel.DataBean> list;
    Context context;

    public QuestionsListAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void bindData(Object data, VH vh, int position) {
        ServiceQuestionModel.DataBean dataBean = (ServiceQuestionModel.DataBean) data;
        TextView questionTitle = vh.getViewById(R.id.questionTitle);
        View line = vh.getViewById(R.id.line);
        ConstraintLayout mConstraintlayout = vh.getViewById(R.id.constraintlayout);
        // A null bean leaves the title and divider as the reused view already had them.
        if (dataBean != null) {
            if (dataBean.getQuestionContent() != null) {
                questionTitle.setText(dataBean.getQuestionContent());
            }
            // With more than one row, every row but the last shows its divider.
            if (list.size() > 1) {
                if (position == 0) {
                    line.setVisibility(View.VISIBLE);
                } else if (position == list.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                // With a single row, position 0 is also the last one, so its divider is hidden.
                if (position == list.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                }
            }
        }
        mConstraintlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Questions without a non-empty tag id do nothing when tapped.
                if (dataBean.getQuestionTagId() != null && !dataBean.getQuestionTagId().isEmpty()) {
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    // The tapped question travels as three extras, keyed id, content and answer.
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("content", dataBean.getQuestionContent());
                    intent.putExtra("answer", dataBean.getAnswerContent());
                    context.startActivity(intent);
                }
            }
        });
    }

    public interface onItemClick {
        void onItem(ServiceQuestionTagsModel.DataBean dataBean);
    }

    QuestionsTabAdapter.onItemClick onItemClick;

    public void onItemClick(QuestionsTabAdapter.onItemClick onItemClick) {

        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.item_question;
    }


}
