/*
 * Receives WeChat's result intent, turns a payment answer into a local broadcast, and closes
 * straight away.
 */
package com.garvora.k9charge.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvora.k9charge.common.Common;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat hands a payment's answer: sends Common.WXPAY_CALLBACK_BROADCAST with type 1 when
 * paid, 0 otherwise, to the screen that waits for it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the incoming intent and calls onReq or onResp on this activity.
        WXAPIFactory.createWXAPI(this, Common.WX_APPID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment answers are broadcast. Any other answer just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(Common.WXPAY_CALLBACK_BROADCAST);
            // An errCode of 0 means success and maps to type 1. Every other code, including a user
            // cancel, maps to 0.
            intent.putExtra("type", resp.errCode == 0 ? 1 : 0);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }
}
