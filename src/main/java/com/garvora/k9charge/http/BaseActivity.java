package com.garvora.k9charge.http;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvora.k9charge.common.Common;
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
 * Base of the screens. It is the listener the screens give their view models: the service's
 * refusals and transport failures are shown as toasts, and a refused token signs the user out
 * and opens the login screen. It also pages a list behind a refresh layout (useRefresh), binds a
 * screen's ButterKnife *_ViewBinding once its content is set and, while it shows, reports network
 * changes through NetBroadcastReceiver.
 */
public class BaseActivity extends AppCompatActivity implements BaseViewModel.BaseViewModelListener,
        NetBroadcastReceiver.NetChangeListener {
    /**
     * The lists ask for 10 rows a page; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static and set in onCreate, so it holds the activity created last, not the one returned to
     * the front.
     */
    public static NetBroadcastReceiver.NetChangeListener listener;
    private NetBroadcastReceiver netBroadcastReceiver;
    private Unbinder unbinder;
    private RefreshLayout refreshLayout;
    /**
     * First page number; initPageNum changes it for lists that count from another number.
     */
    private int startPage = 1;
    /**
     * Page of the list to ask for: the first page again on each refresh, one more on each
     * load-more.
     */
    protected int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Bound after the content is in place, since the binding looks its views up in it.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Null when setContentView(View) never ran, since only that call binds.
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built here, so it takes the listeners of the screen and fragment now showing.
        netBroadcastReceiver = new NetBroadcastReceiver();
        // CONNECTIVITY_ACTION is sticky, so the current state arrives at once on each resume and
        // an offline toast can show every time.
        registerReceiver(netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so it is never unregistered without being registered; an
        // unregistered receiver would throw IllegalArgumentException.
        unregisterReceiver(netBroadcastReceiver);
    }

    @Override
    public void onChangeListener(int state) {
        // Only a lost connection is announced; a reconnect is silent.
        if (state == NetUtil.NETWORK_NONE) {
            ToastUtils.show("网络连接已断开，请检查网络设置");
        }
    }

    /**
     * Call before useRefresh or the first request; it sets both the first page and the current
     * one.
     */
    protected void initPageNum(int startPage) {
        this.startPage = startPage;
        page = startPage;
    }

    /**
     * A pull down reloads from the first page through initData; a pull up asks for the next page
     * through onLoadMoreData.
     */
    protected void useRefresh(SmartRefreshLayout smartRefreshLayout) {
        refreshLayout = smartRefreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = startPage;
                initData();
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
     * Loads the first page; the screen adds its request.
     */
    protected void initData() {
        // Subclasses call super first, so page is reset before their request reads it.
        page = startPage;
    }

    protected void onLoadMoreData(RefreshLayout refreshLayout) {
    }

    /**
     * The first page has arrived: the refresh ends and later pages may load again.
     */
    protected void onLoadSuccess() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clears the no-more-data state left by an earlier short page.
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
        // Example: 7 rows end loading. Exactly 10 allow one more load, which ends it once it comes
        // back short or empty.
        if (list == null || list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void takePhoneCall(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void requestError(Common.ResponsCode responseCode, String errorMsg) {
        // Ends both the refresh and the load-more, since the failed request could be either.
        stopRefresh();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
        if (responseCode == Common.ResponsCode.authorizeError) {
            // The token is cleared before the login screen opens.
            SPUtils.setString(Common.TOKEN, "");
            Intent intent = new Intent();
            // Named by string, so this package has no compile-time tie to the ui package. A rename
            // of LoginActivity fails only at run time.
            intent.setClassName(this, "com.garvora.k9charge.ui.activity.LoginActivity");
            startActivity(intent);
        }
    }

    @Override
    public void requestFailed(String failMsg) {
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
