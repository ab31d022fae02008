/*
 * Runs the charging-station search screen: it shows search history and a keyword hint, sends a
 * search request to ScreenViewModel as the user types, and lists the results with paging and links
 * to navigation or station details. The view model only posts results back through LiveData, and
 * the observers registered in initRlv, initUi and initTag write them into the adapters' backing
 * lists and switch which panels are visible. initSearch builds every request body; it adds the
 * city code and the coordinates of the first POI from the reverse-geocode result cached in
 * AppContext under "RegeocodeAddress". History, the user list and the keyword hint are fetched
 * only when a token is stored.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.SearchAdapter;
import com.garvora.k9charge.adapter.TagAdapter;
import com.garvora.k9charge.bean.SearchBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.custom.FlowLayout;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.custom.TagView;
import com.garvora.k9charge.databinding.ActivitySearchBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.viewmodel.ScreenViewModel;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SearchActivity extends BaseActivity {


    /**
     * View binding for the whole screen; every listener and observer reads and toggles views
     * through it.
     */
    private ActivitySearchBinding mBind;
    private ScreenViewModel mViewModel;
    /**
     * Rebuilt each time the search history changes, so it always wraps the latest list.
     */
    private BottomAdapter mBotAdapter;
    /**
     * Set in initTag and used by BottomAdapter.getView to inflate each history tag.
     */
    private LayoutInflater mInflater;

    /**
     * Taken from the launching intent's "cityCode" extra; getStringExtra gives null when the extra
     * is missing. It is sent only when a geocoded POI is available.
     */
    String cityCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivitySearchBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(ScreenViewModel.class);
        mViewModel.setBaseListener(this);

        cityCode = getIntent().getStringExtra("cityCode");

        // A stored token decides which panels start visible: logged-in users get the history panel
        // mCl and their data is requested, while others see mLl and both hint labels are hidden.
        if (!SPUtils.getString("token", "").isEmpty()) {
            // These requests can go out before the observers exist, because a LiveData observer
            // still receives the latest value once the activity is started.
            mViewModel.getSearchRecord();
            mViewModel.getUser();
            mViewModel.getSearchKeyword();
            mBind.mLl.setVisibility(View.GONE);
            mBind.mCl.setVisibility(View.VISIBLE);
        } else {
            mBind.mLl.setVisibility(View.VISIBLE);
            mBind.hint.setVisibility(View.GONE);
            mBind.hint1.setVisibility(View.GONE);
        }
        initPageNum(1);
        useRefresh(mBind.mRefreshRecommend);
        initUi();
        initTag();
        initRlv();
        // The binding's views are fully set up before the root is attached as the content view.
        setContentView(mBind.getRoot());

    }


    /**
     * Sets up two lists with the same click handling: mRlvUse shows the user list from
     * getUserList, and mRlv shows search results, paged by the refresh layout. Each adapter keeps
     * a reference to its local list, so the observers change that list in place and then notify
     * the adapter.
     */
    private void initRlv() {
        mBind.mRlvUse.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SearchModel.DataBean.RecordsBean> mlist = new ArrayList<>();
        SearchAdapter adapter = new SearchAdapter(this, mlist);
        mBind.mRlvUse.setAdapter(adapter);
        adapter.setonContetnclick(new SearchAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String latitude, String longitude, String name) {
                // The adapter passes latitude before longitude, and initNavi takes longitude
                // first, which is why the arguments are swapped.
                initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
            }

            @Override
            public void onItemonClick(String id) {
                // Opens the station details screen, passing the clicked record's id as the "id"
                // extra.
                Intent intent = new Intent(SearchActivity.this, PlantDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        mBind.mRlv.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SearchModel.DataBean.RecordsBean> list = new ArrayList<>();
        SearchAdapter searchAdapter = new SearchAdapter(this, list);
        mBind.mRlv.setAdapter(searchAdapter);
        searchAdapter.setonContetnclick(new SearchAdapter.onContetnclick() {
            @Override
            public void onContetnclick(String latitude, String longitude, String name) {
                initNavi(Double.valueOf(longitude), Double.valueOf(latitude), name);
            }

            @Override
            public void onItemonClick(String id) {
                Intent intent = new Intent(SearchActivity.this, PlantDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        mViewModel.getUserList().observe(this, new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                // Replaces the whole list on each update. An empty list hides its label and list
                // and shows the mLl panel instead.
                mlist.clear();
                mlist.addAll(recordsBeans);
                if (mlist.size() == 0) {
                    mBind.hint1.setVisibility(View.GONE);
                    mBind.mRlvUse.setVisibility(View.GONE);
                    mBind.mLl.setVisibility(View.VISIBLE);
                } else {
                    mBind.mLl.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        mViewModel.getSearchList().observe(this, new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                // A new first page replaces the results. When it is empty, the refresh layout is
                // hidden and mLl1 shows a no-results message that quotes the trimmed query.
                list.clear();
                list.addAll(recordsBeans);
                if (list.size() == 0) {
                    mBind.emptyHint.setText("暂未搜索到 " + mBind.etSearch.getText().toString().trim() + " 相关的电站，换个关键字试试吧");
                    mBind.mLl.setVisibility(View.GONE);
                    mBind.mRefreshRecommend.setVisibility(View.GONE);
                    mBind.mLl1.setVisibility(View.VISIBLE);
                } else {
                    mBind.mRefreshRecommend.setVisibility(View.VISIBLE);
                    mBind.mLl1.setVisibility(View.GONE);

                }
                searchAdapter.notifyDataSetChanged();
                // Tells the base class the first page arrived, which ends its refresh state.
                onLoadSuccess();
            }
        });

        mViewModel.getSearchSuccressList().observe(this, new Observer<ArrayList<SearchModel.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(ArrayList<SearchModel.DataBean.RecordsBean> recordsBeans) {
                // A later page is appended rather than replacing the list, so rows already shown
                // keep their positions.
                list.addAll(recordsBeans);
                searchAdapter.notifyDataSetChanged();
                onLoadMoreSuccess(recordsBeans);
            }
        });
    }

    /**
     * Wires the close and cancel buttons, live search on every text change, the keyboard search
     * action, and the hint text, which comes from getSearchKeywordList.
     */
    private void initUi() {
        mBind.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });


        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves non-blank text sends a new page-1 search. Blank or
                // whitespace-only text sends nothing.
                if (!s.toString().trim().isEmpty()) {

                    mViewModel.search(initSearch(1, s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // afterTextChanged only switches panels. Any text hides the history panel and
                // shows the cancel button, and empty text restores the history panel and hides the
                // results and no-results panels.
                if (s.length() > 0) {
                    mBind.mCl.setVisibility(View.GONE);
                    mBind.cancel.setVisibility(View.VISIBLE);

                } else {
                    mBind.mRefreshRecommend.setVisibility(View.GONE);
                    mBind.cancel.setVisibility(View.GONE);
                    mBind.mCl.setVisibility(View.VISIBLE);
                    mBind.mLl1.setVisibility(View.GONE);
                }
            }
        });


        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false lets other actions
                // go through their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBind.mCl.setVisibility(View.GONE);
                    mBind.mRefreshRecommend.setVisibility(View.VISIBLE);
                    if (v.getText().toString().isEmpty()) {
                        // An empty field searches for the suggested hint. setText fires the
                        // TextWatcher, which also issues a page-1 search for that text before the
                        // explicit call below.
                        mBind.etSearch.setText(mBind.etSearch.getHint().toString());
                        mViewModel.search(initSearch(1, v.getHint().toString()));
                    } else {
                        mViewModel.search(initSearch(1, v.getText().toString()));
                    }
                    return true;
                }
                return false;
            }
        });


        mBind.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the history again so the panel shown below is current; clearing the text
                // also fires the watcher's empty-text branch.
                mViewModel.getSearchRecord();
                mBind.etSearch.setText("");
                mBind.cancel.setVisibility(View.GONE);
                mBind.mLl1.setVisibility(View.GONE);
                mBind.mRefreshRecommend.setVisibility(View.GONE);
                mBind.mCl.setVisibility(View.VISIBLE);
            }
        });


        mViewModel.getSearchKeywordList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBind.etSearch.setHint(s);
            }
        });


    }


    /**
     * Shows the search history as clickable tags in a TagFlowLayout. The inflater has to be set
     * before any tag view is created.
     */
    private void initTag() {
        mInflater = LayoutInflater.from(this);
        mViewModel.getSearchRecordList().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> mListBottom) {
                // An empty history hides both the "hint" label and the tag layout, a later one
                // shows them again; a null value changes nothing.
                if (mListBottom != null) {
                    if (mListBottom.size() == 0) {
                        mBind.hint.setVisibility(View.GONE);
                        mBind.tag.setVisibility(View.GONE);
                    } else {
                        mBind.hint.setVisibility(View.VISIBLE);
                        mBind.tag.setVisibility(View.VISIBLE);
                       mBotAdapter = new BottomAdapter(mListBottom);
                        mBind.tag.setAdapter(mBotAdapter);
                    }
                }
            }
        });



        mBind.tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                // Reads the tapped entry from the view model's current history list by position.
                // The text change then starts a search through the TextWatcher.
                mBind.etSearch.setText(mViewModel.getSearchRecordList().getValue().get(position));
                // Puts the cursor after the inserted text and focuses the field so the user can
                // keep typing.
                mBind.etSearch.setSelection(mBind.etSearch.getText().toString().length());
                mBind.etSearch.requestFocus();
                return true;
            }
        });
    }


    /**
     * Tag adapter over the history strings; each tag is a TextView inflated from
     * item_search_label.
     */
    private class BottomAdapter extends TagAdapter<String> {

        public BottomAdapter(List<String> data) {
            super(data);
        }


        public void setData(List<String> data) {
            setTagData(data);
        }

        @Override
        public View getView(TagFlowLayout parent, int position, String item) {
            // Inflates with attachToRoot set to false so the tag layout can add the view itself.
            TextView view = (TextView) mInflater.inflate(
                    R.layout.item_search_label, parent, false);
            view.setText(item);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);

        }

    }


    /**
     * Builds a driving route from the first POI of the reverse-geocode result cached in AppContext
     * under "RegeocodeAddress" to the chosen station. If there is no cached result or it has no
     * POIs, nothing happens.
     */
    private void initNavi(double longitude, double latitude, String name) {


        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        if (regeocodeAddress == null || regeocodeAddress.getPois().size() == 0) {
            return;
        }

        PoiItem poiItem = regeocodeAddress.getPois().get(0);

        // LatLng takes latitude first; both points are built that way.
        Poi start = new Poi(poiItem.getTitle(), new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), null);
        Poi end = new Poi(name, new LatLng(latitude, longitude), null);

        // Opens the SDK's route page for driving, from the current POI to the station; no waypoint
        // is passed.
        AmapNaviPage.getInstance().showRouteActivity(this,
                new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE), null);

    }


    /**
     * Builds the JSON search body for one page of 20 results. For example, page 2 with "abc" gives
     * pageIndex 2, pageSize 20 and name "abc". City code and coordinates are added only when the
     * cached reverse-geocode result has at least one POI; otherwise only the name is sent.
     */
    public String initSearch(int page, String name) {
        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");

        SearchBean bean = new SearchBean();
        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        pageParamBean.setPageIndex(page);
        pageParamBean.setPageSize(20);
        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        searchOptionBean.setName(name);
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getPois().size() > 0) {
                searchOptionBean.setCityCode(cityCode);
                // Coordinates go out as strings made by concatenation, so 31.23 becomes "31.23".
                searchOptionBean.setLatitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());//纬度
                searchOptionBean.setLongitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());//经度

            }

        }
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);

        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);

        return s;

    }

    @Override
    protected void initData() {

        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");
        SearchBean bean = new SearchBean();
        SearchBean.PageParamBean pageParamBean = new SearchBean.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(20);
        SearchBean.SearchOptionBean searchOptionBean = new SearchBean.SearchOptionBean();
        searchOptionBean.setName(mBind.etSearch.getText().toString());
        if (regeocodeAddress != null) {
            if (regeocodeAddress.getPois().size() > 0) {
                searchOptionBean.setCityCode(cityCode);
                searchOptionBean.setLatitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());//纬度
                searchOptionBean.setLongitude("" + regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());//经度

            }

        }
        bean.setPageParam(pageParamBean);
        bean.setSearchOption(searchOptionBean);

        String s = GsonUtils.beanToString1(bean);
        Log.i("TAG", s);

        mViewModel.search(s);

    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
        // Uses the base class's page counter; the results are appended by the
        // getSearchSuccressList observer.
        mViewModel.searchSuccess(initSearch(page, mBind.etSearch.getText().toString()));

    }
}
