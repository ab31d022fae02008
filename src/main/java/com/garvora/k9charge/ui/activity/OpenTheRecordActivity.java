/*
 * Lists the user's membership activation records with paging. onCreate sets the starting page to
 * 1, hands the refresh layout to BaseActivity, sends the first-page request in initData and only
 * then attaches the observers in initUi; LiveData still delivers a value that was set before
 * observe. First-page results arrive on getGiftList and replace the list. Load-more results arrive
 * on getGiftSucceedList and are appended, so the two streams must not be swapped.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.OpenTheRecordAdapter;
import com.garvora.k9charge.bean.MemberBean;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityOpenTheRecordBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.GiftListModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class OpenTheRecordActivity extends BaseActivity {

    private ActivityOpenTheRecordBinding mBinding;
    private MemberViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= ActivityOpenTheRecordBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        mViewModel.setBaseListener(this);
        // Sets the inherited page counter that onLoadMoreData later reads as page.
        initPageNum(1);
        useRefresh(mBinding.mRefreshRecommend);
        initData();
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("开通记录");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // The list and adapter are local and captured by both observers below; the adapter gets
        // this array, so rows change only by changing it and then notifying.
        ArrayList<GiftListModel.DataBean.RecordsBean> list=new ArrayList<>();
        OpenTheRecordAdapter adapter=new OpenTheRecordAdapter(this,list);
        mBinding.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRlv.setAdapter(adapter);

        mViewModel.getGiftList().observe(this, new Observer<ArrayList<GiftListModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<GiftListModel.DataBean.RecordsBean> recordsBeans) {
                list.clear();
                list.addAll(recordsBeans);
                // mLl is the empty-state view, shown only when the first page comes back empty.
                if (list.size()==0){
                    mBinding.mLl.setVisibility(View.VISIBLE);
                }else {
                    mBinding.mLl.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Reports the finished first-page load to BaseActivity's refresh handling.
                onLoadSuccess();
            }
        });
        mViewModel.getGiftSucceedList().observe(this, new Observer<ArrayList<GiftListModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<GiftListModel.DataBean.RecordsBean> recordsBeans) {
                // Rows are appended, not replaced: a second page of 10 after a first page of 10
                // gives 20 rows.
                list.addAll(recordsBeans);
                adapter.notifyDataSetChanged();
                // Hands only the new batch, not the whole list, to BaseActivity's load-more
                // handling.
                onLoadMoreSuccess(recordsBeans);
            }
        });
    }

    /**
     * Builds the first-page request with pageIndex 1, pageSize 10 and giftType 1, serialized with
     * GsonUtils.
     */
    @Override
    protected void initData() {
        super.initData();

        MemberBean memberBean=new MemberBean();
        MemberBean.PageParamBean pageParam=new MemberBean.PageParamBean();
        pageParam.setPageIndex(1);
        pageParam.setPageSize(10);

        MemberBean.SearchOptionBean searchOption=new MemberBean.SearchOptionBean();
        searchOption.setGiftType(1);
        memberBean.setPageParam(pageParam);
        memberBean.setSearchOption(searchOption);
        String json= GsonUtils.beanToString1(memberBean);
        Log.i("TAG",json);
        mViewModel.onGiftList(json);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshlayout) {
        super.onLoadMoreData(refreshlayout);

        MemberBean memberBean=new MemberBean();
        MemberBean.PageParamBean pageParam=new MemberBean.PageParamBean();
        pageParam.setPageIndex(page);
        pageParam.setPageSize(10);

        MemberBean.SearchOptionBean searchOption=new MemberBean.SearchOptionBean();
        searchOption.setGiftType(1);
        memberBean.setPageParam(pageParam);
        memberBean.setSearchOption(searchOption);
        String json= GsonUtils.beanToString1(memberBean);
        Log.i("TAG",json);
        mViewModel.onGiftSucceedList(json);
    }
}
