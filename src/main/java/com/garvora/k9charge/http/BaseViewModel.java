package com.garvora.k9charge.http;

import androidx.lifecycle.ViewModel;

import com.garvora.k9charge.common.Common;

/**
 * Base of the view models: every request is given baseCallBack, which hands the service's
 * refusals and transport failures on to the screen that set itself as the listener.
 */
public class BaseViewModel extends ViewModel {

    private BaseViewModelListener baseListener;

    /**
     * Requests get this forwarder, not the listener, so a listener set after sending still hears
     * the answer; with none set, answers are dropped.
     */
    protected BaseViewModelListener baseCallBack = new BaseViewModelListener() {
        @Override
        public void requestError(Common.ResponsCode responseCode, String errorMsg) {
            if (baseListener != null) {
                baseListener.requestError(responseCode, errorMsg);
            }
        }

        @Override
        public void requestFailed(String failMsg) {
            if (baseListener != null) {
                baseListener.requestFailed(failMsg);
            }
        }
    };

    /**
     * One listener at a time: a later call replaces the earlier one.
     */
    public void setBaseListener(BaseViewModelListener baseListener) {
        this.baseListener = baseListener;
    }

    public interface BaseViewModelListener {
        void requestError(Common.ResponsCode responseCode, String errorMsg);

        void requestFailed(String failMsg);
    }
}
