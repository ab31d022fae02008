/*
 * Shows a tab strip over a ViewPager whose pages come from `list`, which holds a single
 * WelfareFragment titled from `mTitles`. The MainViewModel is taken from the host activity, so it
 * is the same instance other fragments of that activity get. `initInfo` builds a welfare query as
 * JSON (current `page`, page size 10, city code "010"), logs it and returns it.
 */
package com.garvora.k9charge.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.R;
import com.garvora.k9charge.bean.WelfareBean;
import com.garvora.k9charge.databinding.FragmentCommunityBinding;
import com.garvora.k9charge.http.BaseFragment;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.WordUtil;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment {
    private MainViewModel mViewModel;
    /**
     * `getPageTitle` indexes this array by page position, so it needs one title for each fragment
     * in `list`; adding a page without a title would overrun it.
     */
    String[] mTitles = {WordUtil.getString(R.string.all_welfare)};
    private FragmentCommunityBinding binding;
    private ArrayList<Fragment> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommunityBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        initUi();
        return binding.getRoot();
    }

    private String initInfo() {
        WelfareBean welfareBean = new WelfareBean();
        WelfareBean.PageParamBean pageParamBean = new WelfareBean.PageParamBean();
        // `page` is inherited from BaseFragment, so the query asks for whatever page that field
        // holds when this runs.
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(10);
        WelfareBean.SearchOptionBean searchOptionBean = new WelfareBean.SearchOptionBean();
        searchOptionBean.setCityCode("010");
        welfareBean.setPageParam(pageParamBean);
        welfareBean.setSearchOption(searchOptionBean);
        String json = GsonUtils.beanToString1(welfareBean);
        Log.i("TAG", json);
        return json;
    }

    private void initUi() {
        // The list is rebuilt each time the view is created, and `VpAdapter` reads it through the
        // outer field rather than a copy.
        list = new ArrayList<>();
        list.clear();
        list.add(new WelfareFragment());

        // Using the child fragment manager makes the pages children of this fragment rather than
        // of the activity.
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager());
        binding.mVp.setAdapter(vpAdapter);
        binding.mTab.setupWithViewPager(binding.mVp);
        // With only one page, this limit of two has no visible effect until more pages are added.
        binding.mVp.setOffscreenPageLimit(2);

    }

    /**
     * Serves pages and titles straight from the outer fragment's `list` and `mTitles`, so both
     * must stay the same length.
     */
    public class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Returns the instance stored in `list` rather than creating a new one.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }
    }
}
