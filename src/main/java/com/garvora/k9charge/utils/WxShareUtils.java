/*
 * Shares a web page link to WeChat through its OpenSDK, creating a new IWXAPI on each call. If
 * WeChat is not installed a toast is shown and nothing is sent; otherwise the URL, title,
 * description and thumbnail go into one request whose scene is chosen from type.
 */
package com.garvora.k9charge.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * 微信分享网址Url
     * webUrl 网址Url
     * title 网址标题
     * content 网址内容
     * bm 网址图片
     * type  发送类型 1 表示发送到会话(微信好友) 其余表示发送到朋友圈
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bm,
                                int type) {
        // The third argument turns on signature checking of the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("检测到未安装微信，无法进行分享");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        msg.setThumbImage(bm);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag comes back with WeChat's response; every share made here uses the
        // same tag.
        req.transaction = "webpage";
        req.message = msg;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }
}
