package com.garvora.k9charge.wxapi;

import android.content.Context;

import com.garvora.k9charge.bean.WeixinPayBean;
import com.garvora.k9charge.common.Common;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: registered once with the app id, then used for payments.
 * WeChat answers a payment to WXPayEntryActivity, which sends the broadcast
 * Common.WXPAY_CALLBACK_BROADCAST.
 */
public class WxLogin {

    /**
     * This is null until initWx runs; payWx before that throws.
     */
    public static IWXAPI mWxApi;

    public static void initWx(Context context) {
        // Passing true makes the SDK check the app's signature.
        mWxApi = WXAPIFactory.createWXAPI(context, Common.WX_APPID, true);
        mWxApi.registerApp(Common.WX_APPID);
    }

    /**
     * Hands the service's payment order to WeChat; without the WeChat app nothing is sent and
     * the listener is told.
     */
    public static void payWx(Context context, WeixinPayBean bean, WxPayUtilsInterface listener) {
        // With no WeChat app installed, nothing is sent and no broadcast follows.
        if (!mWxApi.isWXAppInstalled()) {
            listener.unInstalledWX();
            return;
        }
        // The fields go to WeChat as the service gave them, because the sign was made over them.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        mWxApi.sendReq(req);
    }

    public interface WxPayUtilsInterface {
        void unInstalledWX();
    }
}
