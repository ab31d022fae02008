/*
 * Shows a result screen after a payment or a top-up, chosen by the integer "type" extra: 1 means
 * top-up, and any other value, including a missing extra (read as 0), means payment. In payment
 * mode the "orderId" extra is kept and passed to ChargeActivity when the confirm button is
 * pressed. In top-up mode the button sends a broadcast instead. Both paths finish this screen, so
 * back navigation never returns to it.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityPaySuccessBinding;
import com.garvora.k9charge.http.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    private ActivityPaySuccessBinding mBinding;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initUi so the listeners attach to the same views that
        // setContentView then installs.
        mBinding = ActivityPaySuccessBinding.inflate(LayoutInflater.from(this));
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        int type = getIntent().getIntExtra("type",0);
        if (type==1){
            mBinding.naviBar.title.setText("充值成功");
            mBinding.text.setText("充值成功");
        }else{
            // orderId is read only in payment mode; in top-up mode it stays null, and that branch
            // never uses it.
            orderId = getIntent().getStringExtra("orderId");
            mBinding.naviBar.title.setText("支付成功");
            mBinding.text.setText("支付成功");
        }
        mBinding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                    // In top-up mode it broadcasts the "com.garvora.k9charge" action instead of
                    // opening another screen. Receivers registered for that action react to it.
                    Intent mIntent = new Intent("com.garvora.k9charge");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //发送广播
                    sendBroadcast(mIntent);
                    finish();
                    // Returning here keeps the top-up path from also opening ChargeActivity below.
                    return;
                }
                Intent intent = new Intent(PaySuccessActivity.this,ChargeActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                // Finishing after startActivity means that pressing back on the charge screen
                // skips this result page.
                finish();
            }
        });
    }
}
