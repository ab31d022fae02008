package com.garvora.k9charge.http;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.dialog.ProgressDailog;
import com.garvora.k9charge.utils.NetBroadcastReceiver;
import com.garvora.k9charge.utils.NetUtil;
import com.garvora.k9charge.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Base of the tab and list fragments. It pages a list behind a refresh layout (useRefresh): a
 * pull down restarts at the first page through initSearch, a pull up asks for the next page
 * through onLoadMoreData, and a short page ends loading more. As a view-model listener it shows
 * errors as toasts and signs the user out on a refused token; the last fragment created hears
 * network changes.
 */
public class BaseFragment extends Fragment implements BaseViewModel.BaseViewModelListener,
        NetBroadcastReceiver.NetChangeListener {
    /**
     * The lists ask for 10 rows a page; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static and set in onCreate, so it holds the fragment created last. onChangeListener does
     * nothing here unless a subclass overrides it.
     */
    public static NetBroadcastReceiver.NetChangeListener listener;
    private RefreshLayout refreshLayout;
    private ProgressDailog progressDailog;
    private int startPage = 1;
    /**
     * Page of the list to ask for: the first page again on each refresh, one more on each
     * load-more.
     */
    protected int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = this;
    }

    protected void initPageNum(int startPage) {
        this.startPage = startPage;
        page = startPage;
    }

    protected void useRefresh(SmartRefreshLayout smartRefreshLayout) {
        refreshLayout = smartRefreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = startPage;
                // initSearch resets page again itself, so an override that skips super still
                // starts at the first page only through this reset.
                initSearch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before onLoadMoreData, so the request reads the new number.
                page++;
                onLoadMoreData(refreshLayout);
            }
        });
    }

    /**
     * Reloads from the first page; by default through initData.
     */
    public void initSearch() {
        page = startPage;
        // Subclasses override initData with their request; page is already reset when it runs.
        initData();
    }

    public void initData() {
    }

    protected void onLoadMoreData(RefreshLayout refreshLayout) {
    }

    /**
     * The first page has arrived, however it was asked for: the next load-more asks for the page
     * after it, the refresh ends and later pages may load again.
     */
    protected void onLoadSuccess() {
        // Example with startPage 1: after this a pull up asks for page 2, even if a load-more had
        // already raised page.
        page = startPage;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * A further page has arrived; a short one ends loading more.
     */
    protected void onLoadMoreSuccess(List list) {
        if (refreshLayout == null) {
            return;
        }
        if (list == null || list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public boolean checkNet() {
        // requireContext throws an IllegalStateException if the fragment is not attached.
        return NetUtil.getNetWorkState(requireContext()) != NetUtil.NETWORK_NONE;
    }

    @Override
    public void onChangeListener(int state) {
    }

    public void requestStart() {
        // Created once and reused for every later request.
        if (progressDailog == null) {
            progressDailog = new ProgressDailog(requireContext());
        }
        progressDailog.show("加载中...");
    }

    public void requestFinish() {
        // Does nothing if no request ever showed the dialog.
        if (progressDailog != null && progressDailog.isShowing()) {
            progressDailog.dismiss();
        }
    }

    /**
     * The token was refused: it is cleared and the login screen opens.
     */
    public void tokenOverTimeError() {
        SPUtils.setString(Common.TOKEN, "");
        Intent intent = new Intent();
        // requireContext throws if the fragment has been detached by the time the error comes
        // back.
        intent.setClassName(requireContext(), "com.garvora.k9charge.ui.activity.LoginActivity");
        startActivity(intent);
    }

    @Override
    public void requestError(Common.ResponsCode responseCode, String errorMsg) {
        // The loading dialog is hidden and both refresh spinners stop before the message shows.
        requestFinish();
        stopRefresh();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
        if (responseCode == Common.ResponsCode.authorizeError) {
            tokenOverTimeError();
        }
    }

    @Override
    public void requestFailed(String failMsg) {
        requestFinish();
        stopRefresh();
        // A fixed message stands in when failMsg is empty.
        ToastUtils.show(TextUtils.isEmpty(failMsg) ? "网络请求失败，请稍后重试" : failMsg);
    }

    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
