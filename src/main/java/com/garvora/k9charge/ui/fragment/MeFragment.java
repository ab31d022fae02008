/*
 * A profile screen built on the activity-scoped MainViewModel. `initModel` copies each `getMeList`
 * value into the coupon count, balance, charge amount, name, avatar and membership button text.
 * `initUi` wires clicks to other screens. The avatar, name, balance and membership handlers read
 * the current `getMeList` value and return early while it is null. `initBoast` registers a
 * receiver on the activity that asks the view model for user info again, and `onDestroy`
 * unregisters it.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.FragmentMeBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.ui.activity.CollectActivity;
import com.garvora.k9charge.ui.activity.CouponActivity;
import com.garvora.k9charge.ui.activity.CustomerServiceCenterActivity;
import com.garvora.k9charge.ui.activity.MeBalanceActivity;
import com.garvora.k9charge.ui.activity.MeInfoActivity;
import com.garvora.k9charge.ui.activity.MemberActivity;
import com.garvora.k9charge.ui.activity.OpenedMemberActivity;
import com.garvora.k9charge.ui.activity.OrderActivity;
import com.garvora.k9charge.ui.activity.RechargeActivity;
import com.garvora.k9charge.ui.activity.SettingActivity;
import com.garvora.k9charge.ui.activity.SignInActivity;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;

/**
 * Profile tab. It loads user info only when a token is stored, and refreshes it whenever a
 * "com.garvora.k9charge" broadcast arrives.
 */
public class MeFragment extends BaseFragment {
    private MainViewModel mViewModel;
    private FragmentMeBinding binding;
    /**
     * Stays null until `initBoast` runs. Once set, it also acts as the guard that stops a second
     * registration when the view is recreated for the same fragment instance.
     */
    private RefreshReceiver refreshReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        String token = SPUtils.getString("token", "");
        // Without a token no request is made, so getMeList() may hold no value; the click handlers
        // below that read it do nothing until it has one.
        if (!token.isEmpty()) {
            // The response is not read here; it arrives through `getMeList`, which `initModel`
            // observes.
            mViewModel.getMeInfo();
        }
        // Because the view model belongs to the activity, `getMeList` may already hold a value
        // from an earlier view. The new observer receives that value at once, so the fields fill
        // even when no request is sent.
        initModel();
        initUi();
        initBoast();

        return binding.getRoot();
    }

    private void initUi() {
        binding.goToTopUp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            }
        });
        binding.mClOrder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getActivity(), OrderActivity.class));
            }
        });
        binding.mClCollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getActivity(), CollectActivity.class));
            }
        });
        binding.setting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel.getMeList().getValue() == null) return;
                Intent intent = new Intent(getActivity(), MeInfoActivity.class);
                // When the id is null, this handler passes an empty string, while the name and
                // balance handlers below pass `getId()` as it is.
                intent.putExtra("userId", mViewModel.getMeList().getValue().getId() == null ? "" : mViewModel.getMeList().getValue().getId());
                startActivity(intent);
            }
        });
        binding.name.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mViewModel.getMeList().getValue() == null) return;
                Intent intent = new Intent(getActivity(), MeInfoActivity.class);
                intent.putExtra("userId", mViewModel.getMeList().getValue().getId());
                startActivity(intent);
            }
        });
        binding.money.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mViewModel.getMeList().getValue() == null) return;
                Intent intent = new Intent(getActivity(), MeBalanceActivity.class);
                intent.putExtra("userId", mViewModel.getMeList().getValue().getId());
                startActivity(intent);
            }
        });
        binding.mCl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel.getMeList().getValue() == null) return;
                // A null `vipStatus` or any value other than 1 leads to MemberActivity; only 1
                // leads to OpenedMemberActivity. This matches the button text chosen in
                // `initModel`.
                if (mViewModel.getMeList().getValue().getVipStatus() == null) {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                } else if (mViewModel.getMeList().getValue().getVipStatus() == 1) {
                    startActivity(new Intent(getActivity(), OpenedMemberActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                }
            }
        });
        binding.Ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CouponActivity.class);
                intent.putExtra("type", 2);
                // The count is parsed back from the text `initModel` wrote. For example, a usable
                // coupon count of 3 becomes "3" and then 3 here, so the text must hold a plain
                // integer.
                intent.putExtra("num", Integer.valueOf(binding.discountNum.getText().toString()));
                startActivity(intent);

            }
        });
        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SignInActivity.class);
                // The sign-in screen gets its address from `Common.SIGNIN` as the "url" extra.
                intent.putExtra("url", Common.SIGNIN);
                startActivity(intent);
            }
        });
        binding.mClService.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(),
                        CustomerServiceCenterActivity.class);
                startActivity(intent);
            }
        });
        binding.Ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initModel() {
        // Observes with the view as lifecycle owner, so each onCreateView's observer ends with
        // its view.
        mViewModel.getMeList().observe(getViewLifecycleOwner(), new Observer<MeModel.DataBean>() {
            @Override
            public void onChanged(MeModel.DataBean dataBean) {
                // Concatenating with "" turns the number into text, for example 3 into "3", which
                // the coupon click handler later parses.
                binding.discountNum.setText("" + dataBean.getCouponUsableNum());
                binding.money.setText("" + PreventUtil.whether0(dataBean.getBalance()));
                // The charge amount is formatted by PreventUtil and then gets the unit "度"
                // appended.
                binding.limit.setText(PreventUtil.whetherMileage(dataBean.getChargDegree()) + "度");
                binding.name.setText(PreventUtil.whetherNull(dataBean.getName()));
                ImageLoader.loadImage(dataBean.getOssAvatar(), binding.img, 50);
                // A `vipStatus` of 1 shows "查看详情" ("view details"); null or any other value shows
                // "立即开通" ("activate now"), matching the screen `mCl2` opens.
                if (dataBean.getVipStatus() == null) {
                    binding.open.setText("立即开通");
                } else if (dataBean.getVipStatus() == 1) {
                    binding.open.setText("查看详情");
                } else {
                    binding.open.setText("立即开通");
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Registers on the activity the first time onCreateView runs; onDestroy unregisters it.
     */
    private void initBoast() {
        /**
         * 注册广播接收器，收到广播后刷新个人信息
         */
        if (refreshReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter("com.garvora.k9charge");
        refreshReceiver = new RefreshReceiver();
        // The receiver is registered on the activity, so it outlives this fragment's view and
        // stays registered until `onDestroy`.
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {

        // This is the only place that unregisters the receiver registered by `initBoast`.
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Each broadcast requests user info again without checking the token. The result reaches the
     * `getMeList` observer and updates the views while the view is alive.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            mViewModel.getMeInfo();

        }

    }


}
