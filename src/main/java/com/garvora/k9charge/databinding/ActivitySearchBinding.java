/*
 * Exposes the activity_search layout's views as typed final fields. It also offers static
 * factories that either inflate the layout or attach to an already inflated root, and each factory
 * passes the layout id to ViewDataBinding's inflateInternal or bind. The concrete subclass
 * supplies the views from its bindings array through the protected constructor, so the fields are
 * set once and never reassigned. Callers use inflate when they need a new view tree and bind when
 * the tree already exists.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView hint1;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final LinearLayout mLl1;

    @NonNull
    public final SmartRefreshLayout mRefreshRecommend;

    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final RecyclerView mRlvUse;

    @NonNull
    public final TagFlowLayout tag;

    /**
     * Arguments after _localFieldCount arrive in field declaration order, not slot order, so the
     * subclass must cast each bindings slot to the matching parameter. Swapping two views of the
     * same type, such as hint and hint1, would still compile but would wire the wrong view.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel,
        ImageView close, TextView emptyHint, EditText etSearch, TextView hint, TextView hint1,
        ConstraintLayout mCl, LinearLayout mLl, LinearLayout mLl1, SmartRefreshLayout mRefreshRecommend,
        RecyclerView mRlv, RecyclerView mRlvUse, TagFlowLayout tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.close = close;
        this.emptyHint = emptyHint;
        this.etSearch = etSearch;
        this.hint = hint;
        this.hint1 = hint1;
        this.mCl = mCl;
        this.mLl = mLl;
        this.mLl1 = mLl1;
        this.mRefreshRecommend = mRefreshRecommend;
        this.mRlv = mRlv;
        this.mRlvUse = mRlvUse;
        this.tag = tag;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was registered through
        // DataBindingUtil, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is also added to root. When it is false, a
        // non-null root only supplies layout parameters.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's parent-dependent layout attributes are not applied and
        // the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        // Intended for a view tree that was already inflated from activity_search without a
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_search layout.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
