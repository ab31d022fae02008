/*
 * Receives connectivity-change broadcasts, reads the current network state with NetUtil and passes
 * it to an activity listener and a fragment listener. Both listeners are taken from static fields
 * of BaseActivity and BaseFragment when the receiver is constructed.
 */
package com.garvora.k9charge.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.http.BaseFragment;

/**
 * 监听网络状态变化的 广播接收者
 */

public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Copied at construction, so a listener assigned in BaseActivity or BaseFragment afterwards is
     * not seen by this instance.
     */
    public NetChangeListener listener = BaseActivity.listener;
    public NetChangeListener fragmentListener = BaseFragment.listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("NetBroadcastReceiver", "NetBroadcastReceiver changed");
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {// 监测当前网络的连接状态
            // 获取网络连接状态
            int netWorkState = NetUtil.getNetWorkState(context);
            if (listener != null) {
                // 接口回调传过去状态的类型
                listener.onChangeListener(netWorkState);
            }
            if (fragmentListener != null) {
                // 接口回调传过去状态的类型
                fragmentListener.onChangeListener(netWorkState);
            }
        }
    }

    public interface NetChangeListener {
        void onChangeListener(int state);
    }
}
