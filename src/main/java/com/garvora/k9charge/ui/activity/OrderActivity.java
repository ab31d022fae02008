/*
 * Hosts four order tabs (all, underway, completed, to be charged) in a pager linked to a tab bar.
 * The activity closes itself when the string "orderFinish" is posted on the default EventBus.
 * Registration in onCreate and unregistration in onDestroy are paired, so the bus does not keep a
 * destroyed activity.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityOrderBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.OrderViewModel;
import com.garvora.k9charge.ui.fragment.AllOrderFragment;
import com.garvora.k9charge.ui.fragment.CompletedOrderFragment;
import com.garvora.k9charge.ui.fragment.ToBeChargedOrderFragment;
import com.garvora.k9charge.ui.fragment.UnderwayOrderFragment;
import com.garvora.k9charge.utils.WordUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {


    private ActivityOrderBinding mBinding;
    private OrderViewModel mViewModel;
    /**
     * The pager looks up titles by page position, so this order must match the fragment order in
     * list.
     */
    String[] mTitles = {
            WordUtil.getString(R.string.order_all),
            WordUtil.getString(R.string.order_underway),
            WordUtil.getString(R.string.order_completed),
            WordUtil.getString(R.string.order_tobecharged)
    };

    private ArrayList<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= ActivityOrderBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.setBaseListener(this);
        EventBus.getDefault().register(this);
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("订单");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The fragment order here defines the tabs: index 0 is all, 1 underway, 2 completed and 3
        // to be charged.
        list=new ArrayList<>();
        list.clear();
        list.add(new AllOrderFragment());
        list.add(new UnderwayOrderFragment());
        list.add(new CompletedOrderFragment());
        list.add(new ToBeChargedOrderFragment());
        mBinding.mVp .setNoScroll(false);
        mBinding.mVp .setAdapter(new VpAdapter(getSupportFragmentManager()));
        mBinding.mTab.setupWithViewPager(mBinding.mVp );
        // With four pages, a limit of 4 keeps every other tab's fragment alive, so switching tabs
        // does not recreate them.
        mBinding. mVp .setOffscreenPageLimit(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if (string.equals("orderFinish")) {
            finish();
        }
    }


    /**
     * Serves fragments straight from list, so getCount and the page titles follow list's size and
     * order.
     */
    public class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
