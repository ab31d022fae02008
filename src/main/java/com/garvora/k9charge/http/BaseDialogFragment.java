package com.garvora.k9charge.http;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the subclass names its layout, theme and whether a back press or a
 * tap outside closes it, and sets up the window once it shows. The layout's views are bound by
 * the subclass's generated *_ViewBinding, and unbound with the view.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract boolean canCancel();

    protected abstract int getDialogStyle();

    protected abstract void setWindowAttributes(Window window);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle works only before the dialog is created, so it is done here.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        setCancelable(canCancel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds the subclass's annotated fields and methods to the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Dialog exists only after onCreateDialog, so its outside-tap rule and window are set
        // here and not in onCreate.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(canCancel());
            setWindowAttributes(getDialog().getWindow());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second onDestroyView does not unbind again, which ButterKnife
            // refuses with an IllegalStateException.
            unbinder = null;
        }
    }
}
