/*
 * Shows a user's balance, gifted balance and transaction history. onCreate reads "userId" from the
 * launching intent and requests both the balance and the transaction details from the view model.
 * It then wires the observers that fill two amount fields and a list. A receiver on the
 * "com.garvora.k9charge" action repeats both requests, so the screen refreshes after changes made
 * elsewhere. That receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.garvora.k9charge.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.MyBalanceAdapter;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityMeBalanceBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.BalanceModel;
import com.garvora.k9charge.mvvm.model.TransacationDetailModel;
import com.garvora.k9charge.mvvm.viewmodel.MeBalanceViewModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.ArrayList;

/*
 * 我的余额
 * **/
public class MeBalanceActivity extends BaseActivity {
    private ActivityMeBalanceBinding mBind;
    private MeBalanceViewModel mViewModel;
    private RefreshReceiver refreshReceiver;
    private String userId;
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * One list instance is shared with the adapter; the observer refills it in place rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private ArrayList<TransacationDetailModel.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityMeBalanceBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MeBalanceViewModel.class);
        mViewModel.setBaseListener(this);
//        获取Id
        userId = getIntent().getStringExtra("userId");
        // Both requests start before the observers are attached; LiveData still hands the latest
        // value to each observer once it becomes active.
        mViewModel.getBalance(userId);
        mViewModel.getTransactionDetail();
        initUi();
        initModel();
        initBoast();
        setContentView(mBind.getRoot());
    }

    //初始化UI
    private void initUi() {
        mBind.naviBar.title.setText("我的余额");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.recharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(MeBalanceActivity.this, RechargeActivity.class));
            }
        });
        // The list and adapter are created here, before initModel attaches the observer that fills
        // them.
        list = new ArrayList<>();
        mBind.mRlv.setLayoutManager(new LinearLayoutManager(this));
        myBalanceAdapter = new MyBalanceAdapter(this, list);
        mBind.mRlv.setAdapter(myBalanceAdapter);
    }

    private void initModel() {
//        获取余额数据
        mViewModel.getBalanceList().observe(this, new Observer<BalanceModel.DataBean>() {
            @Override
            public void onChanged(BalanceModel.DataBean dataBean) {
//                充值金额
                mBind.money.setText(PreventUtil.whether0(Integer.valueOf(dataBean.getBalance())) + "");
//                赠送金额
                mBind.sendMoney.setText(PreventUtil.whether0(Integer.valueOf(dataBean.getPresentedBalance())) + "");
            }
        });
//        获取交易明细
        mViewModel.getTransacationDetailList().observe(this, new Observer<ArrayList<TransacationDetailModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<TransacationDetailModel.DataBean> dataBean) {
                // Clears and refills the list so each result replaces the earlier rows instead of
                // adding to them.
                list.clear();
                list.addAll(dataBean);
                // An empty result shows the placeholder, a later one with rows the list again.
                if (list.size() == 0) {
                    mBind.mLl1.setVisibility(View.VISIBLE);
                    mBind.mRlv.setVisibility(View.GONE);
                } else {
                    mBind.mLl1.setVisibility(View.GONE);
                    mBind.mRlv.setVisibility(View.VISIBLE);
                }
                myBalanceAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initBoast() {
        // Listens for the custom "com.garvora.k9charge" action, which other screens send after a
        // recharge or similar change.
        IntentFilter intentFilter = new IntentFilter("com.garvora.k9charge");
        refreshReceiver = new RefreshReceiver();
        // Registered with the activity context, so it must be unregistered in onDestroy to release
        // the receiver.
        registerReceiver(refreshReceiver, intentFilter);
    }

    //    接受APP刷新回调
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the userId taken from the launching intent, so a refresh reloads the same
            // user's data.
            mViewModel.getBalance(userId);
            mViewModel.getTransactionDetail();
        }

    }

    @Override
    public void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
