/*
 * Exposes the question, answer and cell_service text views of activity_question_detail, plus the
 * included navigation bar binding. It also supplies factories that inflate that layout or bind an
 * existing root. The overloads without a component use DataBindingUtil's default and forward to
 * the deprecated ones. Those call ViewDataBinding.inflateInternal, or the inherited bind lookup,
 * with R.layout.activity_question_detail.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_question_detail; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView cellService;

    /**
     * This is a nested binding for the included navigation bar, not a view; the bar's views are
     * reached through it.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionAnswer;

    /**
     * Parameters follow field-name order: cellService, naviBar, question, questionAnswer. Three of
     * them are TextView, so swapping question and questionAnswer would still compile and cross the
     * fields.
     */
    protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cellService, IncludeCommonNavaBarBinding naviBar, TextView question, TextView questionAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellService = cellService;
        this.naviBar = naviBar;
        this.question = question;
        this.questionAnswer = questionAnswer;
    }

    /**
     * root provides the layout params, and attachToRoot decides whether the inflated tree is added
     * to it.
     */
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, root, attachToRoot, component);
    }

    /**
     * Goes through inflate(inflater, default component) to inflateInternal with a null root and
     * attachToRoot false, so the result has no parent.
     */
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, null, false, component);
    }

    /**
     * Wraps a root already inflated from activity_question_detail, using the default component.
     */
    public static ActivityQuestionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_question_detail layout.
        return (ActivityQuestionDetailBinding)bind(component, view, R.layout.activity_question_detail);
    }
}
