/*
 * Application subclass that stores itself as a static singleton at startup, creates a process-wide
 * static map, and then initialises the toast library and WeChat login with itself as context.
 */
package com.garvora.k9charge.common;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.wxapi.WxLogin;

import java.util.HashMap;

public class AppContext extends Application {


    private static AppContext sInstance;
    public static HashMap<String, Object> map;
    public String plantId;
    public String inviteCode;

    @Override
    public void onCreate() {
        super.onCreate();

        // getInstance returns null until this line runs, so callers must not use it before the
        // application is created.
        sInstance = this;
        // The map is created here, so getMap returns null before onCreate.
        map = new HashMap<>();

        //吐司初始化
        ToastUtils.init(this);
        WxLogin.initWx(this);
    }

    public static AppContext getInstance() {
        return sInstance;
    }

    public static HashMap<String, Object> getMap(){
        return map;
    }
}
