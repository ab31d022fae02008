/*
 * Builds the two coupon tabs and passes the caller's intent extras down to them. The extras type,
 * chargePileType and money are copied into a Bundle that both fragments receive as arguments. The
 * optional num extra only changes the first tab's title.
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
import com.garvora.k9charge.databinding.ActivityCouponBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.ui.fragment.NoUseCouponFragment;
import com.garvora.k9charge.ui.fragment.UseCouponFragment;

import java.util.ArrayList;

/*
 * 我的优惠券：可使用、不可使用两个标签页
 * type 1 由支付页打开（带 chargePileType、money），选中的券由 UseCouponFragment 带回；type 2 由我的页面打开，只查看
 * **/
public class CouponActivity extends BaseActivity {

    private ActivityCouponBinding mBind;
    private MemberViewModel mViewModel;
    private ArrayList<Fragment> list;
    private String[] mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityCouponBinding.inflate(LayoutInflater.from(this));
        // 两个标签页共用这个 ViewModel，请求的错误由本页提示
        mViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        mViewModel.setBaseListener(this);
        initUi();
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("优惠券");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // 我的页面带来可用券张数
        String use = "可使用";
        // The count is shown only when the caller sends it; for example, num 3 gives the title
        // 可使用(3), and without it the title stays plain 可使用.
        if (getIntent().hasExtra("num")) {
            use = use + "(" + getIntent().getIntExtra("num", 0) + ")";
        }
        mTitles = new String[]{use, "不可使用"};

        Bundle bundle = new Bundle();
        // Missing extras fall back to type 2, the view-only mode, and to 0 for pile type and
        // money.
        bundle.putInt("type", getIntent().getIntExtra("type", 2));
        bundle.putInt("chargePileType", getIntent().getIntExtra("chargePileType", 0));
        bundle.putInt("money", getIntent().getIntExtra("money", 0));
        list = new ArrayList<>();
        UseCouponFragment useCouponFragment = new UseCouponFragment();
        // Each fragment gets its own copy of the bundle, so a change one makes to its arguments
        // does not show up in the other's.
        useCouponFragment.setArguments(new Bundle(bundle));
        list.add(useCouponFragment);
        NoUseCouponFragment noUseCouponFragment = new NoUseCouponFragment();
        noUseCouponFragment.setArguments(new Bundle(bundle));
        list.add(noUseCouponFragment);

        mBind.mVp.setNoScroll(false);
        mBind.mVp.setAdapter(new VpAdapter(getSupportFragmentManager()));
        mBind.mTab.setupWithViewPager(mBind.mVp);
        // With two pages, a limit of 2 keeps both tabs alive while switching.
        mBind.mVp.setOffscreenPageLimit(2);
    }

    /**
     * The page order in list and in mTitles must match: index 0 is the usable tab and index 1 the
     * unusable one.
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
