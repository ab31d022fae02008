/*
 * Holds the two pages in a tabbed ViewPager and keeps one mode value in the activity-scoped
 * CollectViewModel. showStatus is the only writer of that value here: it sets the title, sets the
 * nav bar's right text to name the other mode, and stores the value. Tapping the right text flips
 * the value between 2 and 1.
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

import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityCollectBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.CollectViewModel;
import com.garvora.k9charge.ui.fragment.ChargingStationFragment;
import com.garvora.k9charge.ui.fragment.TheChargingTerminalsFragment;

import java.util.ArrayList;

/**
 * Favourite and used stations and ports: a station tab and a port tab over the shared
 * CollectViewModel, whose status picks the lists of both (2 favourites, 1 used). The nav bar's
 * right text switches between the two.
 */
public class CollectActivity extends BaseActivity {

    private ActivityCollectBinding mBinding;
    private CollectViewModel mViewModel;
    /**
     * Tab titles, matched by index to the pages in list.
     */
    String[] mTitles = {"充电站", "充电终端"};
    private ArrayList<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCollectBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(CollectViewModel.class);
        mViewModel.setBaseListener(this);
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
        mBinding.naviBar.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value to flip it; showStatus(2) below runs in initUi before
                // any click can happen, so the Integer is already set when it is unboxed here.
                showStatus(mViewModel.getStatusList().getValue() == 2 ? 1 : 2);
            }
        });
        // The screen opens in favourites mode.
        showStatus(2);

        list = new ArrayList<>();
        list.add(new ChargingStationFragment());
        list.add(new TheChargingTerminalsFragment());
        mBinding.mVp.setNoScroll(false);
        mBinding.mVp.setAdapter(new VpAdapter(getSupportFragmentManager()));
        mBinding.mTab.setupWithViewPager(mBinding.mVp);
        // With two pages, a limit of 2 keeps both created, so switching tabs does not rebuild
        // either page.
        mBinding.mVp.setOffscreenPageLimit(2);
    }

    private void showStatus(int status) {
        mBinding.naviBar.title.setText(status == 2 ? "我的收藏" : "使用过");
        mBinding.naviBar.content.setText(status == 2 ? "使用过" : "我的收藏");
        mViewModel.getStatusList().setValue(status);
    }

    /**
     * Pages come straight from list and titles from mTitles, so the two must keep the same length
     * and order.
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
}
