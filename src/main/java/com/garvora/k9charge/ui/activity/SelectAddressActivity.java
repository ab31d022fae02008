/*
 * Lets the user choose an address and hands it back to the caller through setResult, with "type" 1
 * for the current location or type 2 plus an "AddressBean" extra. Choices come from the saved
 * address history, loaded from CityViewModel when a token is stored, or from an AMap POI search
 * run as the user types, limited to the selected city. Choosing a POI first saves it through
 * addSearchAddress, and the getAddSearchList observer then finishes with the returned bean. The
 * city comes from AppContext, from the cached reverse-geocode result, or from CitySelectActivity
 * through request code 101.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvora.k9charge.adapter.SearchAddressAdapter;
import com.garvora.k9charge.adapter.SelectAddressAdapter;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivitySelectAddressBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.SearchAddressModel;
import com.garvora.k9charge.mvvm.viewmodel.CityViewModel;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private ActivitySelectAddressBinding mBinding;
    private CityViewModel mViewModel;
    /**
     * POI search results. The adapter from initRlv and onPoiSearched share this list, so it must
     * exist before any search result arrives.
     */
    private ArrayList<PoiItem> list;
    private RegeocodeAddress regeocodeAddress;
    private SelectAddressAdapter adapter;
    private SearchAddressAdapter searchAddressAdapter;
    /**
     * Saved address history, shown by searchAddressAdapter and cleared locally by the clear
     * button.
     */
    private ArrayList<SearchAddressModel.DataBean> searchList;
    /**
     * City used to limit every POI query; it is changed by initText and onActivityResult.
     */
    private String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySelectAddressBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(CityViewModel.class);
        mViewModel.setBaseListener(this);

        regeocodeAddress = (RegeocodeAddress) AppContext.getMap().get("RegeocodeAddress");

        city = (String) AppContext.getMap().get("city");
        if (!SPUtils.getString("token", "").isEmpty()) {
            mViewModel.searchAddress();
        }
        initText();

        initRlv();
        // Runs after initRlv so the result list and adapter exist when onPoiSearched fires. With
        // the field still empty, this first query uses an empty keyword in the current city.
        initQuery();

        setContentView(mBinding.getRoot());
    }

    private void initText() {
        mBinding.naviBar.title.setText("选择地址");
        mBinding.naviBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // A city cached in AppContext wins, else the reverse-geocode city is used; the current
        // location shows the first POI title either way. With neither, city stays "" and the
        // label prompts for a city.
        if (StringUtil.hasText(city)) {
            mBinding.city.setText(city);
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                mBinding.location.setText(regeocodeAddress.getPois().get(0).getTitle());
            }
        } else {
            if (regeocodeAddress != null && regeocodeAddress.getPois().size() > 0) {
                city = regeocodeAddress.getCity();
                mBinding.city.setText(city);
                if (regeocodeAddress.getPois().size() > 0) {
                    mBinding.location.setText(regeocodeAddress.getPois().get(0).getTitle());
                }

            } else {
                city = "";
                mBinding.city.setText("选择城市");
            }
        }

        mBinding.city.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(SelectAddressActivity.this, CitySelectActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        mBinding.currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Type 1 carries no address, so the caller is left to use the current location
                // itself.
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change starts a fresh POI search and shows the results panel;
                // empty text hides the panel without searching.
                if (s.toString().length() > 0) {
                    initQuery();
                    mBinding.mCl2.setVisibility(View.VISIBLE);
                } else {
                    mBinding.mCl2.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model to delete the saved history and empties the local list at
                // once, without waiting for a reply.
                mViewModel.deleteSearchAddress();
                searchList.clear();
                searchAddressAdapter.notifyDataSetChanged();
            }
        });

        // Fires after addSearchAddress succeeds and returns the saved address as a type 2 result.
        mViewModel.getAddSearchList().observe(this, new Observer<AddressBean>() {
            @Override
            public void onChanged(AddressBean addressBean) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("AddressBean", addressBean);

                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }


    private void initRlv() {
        list = new ArrayList<>();

        mBinding.mRlvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAddressAdapter(this, list);
        mBinding.mRlvAddress.setAdapter(adapter);

        // A POI row tap first saves the address; the activity only finishes when the view model
        // reports back.
        adapter.setonContetnclick(new SelectAddressAdapter.onContetnclick() {
            @Override
            public void onContetnclick(PoiItem bean, AddressBean addressBean) {
                initAdd(bean, addressBean);
            }
        });
        searchList = new ArrayList<>();

        searchAddressAdapter = new SearchAddressAdapter(this, searchList);


        mBinding.mRlv.setLayoutManager(new LinearLayoutManager(this));

        mBinding.mRlv.setAdapter(searchAddressAdapter);
        searchAddressAdapter.setonContetnclick(new SearchAddressAdapter.onContetnclick() {
            @Override
            public void onContetnclick(AddressBean addressBean) {
                Intent intent = new Intent();
                intent.putExtra("AddressBean", addressBean);
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        mViewModel.getSearchAddressList().observe(this, new Observer<ArrayList<SearchAddressModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<SearchAddressModel.DataBean> dataBeans) {
                searchList.clear();
                searchList.addAll(dataBeans);
                // The history section mCl1 is shown only when at least one saved address exists.
                if (searchList.size() == 0) {
                    mBinding.mCl1.setVisibility(View.GONE);
                } else {
                    mBinding.mCl1.setVisibility(View.VISIBLE);
                }

                searchAddressAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Turns the POI into the JSON that addSearchAddress sends. The address is city name, district
     * name and snippet joined with no separator: "CityA", "DistrictB" and "5 Road" give
     * "CityADistrictB5 Road". The "countryCode" key holds the POI's ad code.
     */
    private void initAdd(PoiItem bean, AddressBean addressBean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("address", bean.getCityName() + bean.getAdName() + bean.getSnippet());
        map.put("cityCode", bean.getCityCode());
        map.put("countryCode", bean.getAdCode());
        map.put("latitude", bean.getLatLonPoint().getLatitude());
        map.put("longitude", bean.getLatLonPoint().getLongitude());
        map.put("provinceCode", bean.getProvinceCode());
        map.put("name", bean.getTitle());
        map.put("cityName", bean.getCityName());

        // addressBean is passed along with the request and comes back through getAddSearchList.
        mViewModel.addSearchAddress(JsonUtils.mapToJson(map), addressBean);
    }


    /**
     * Starts an asynchronous POI keyword search for the field's text and returns the first page of
     * at most 15 items to onPoiSearched. Each call builds its own PoiSearch, so overlapping
     * searches all report to the same callback and the last one to arrive fills the list.
     */
    private void initQuery() {
        String searchKey = mBinding.etSearch.getText().toString();
        // The POI category is left empty; results are limited to the selected city.
        String category = "";
        PoiSearch.Query query = new PoiSearch.Query(searchKey, category, city);
        query.requireSubPois(true);                  //true 搜索结果包含POI父子关系; false 搜索结果不包含POI父子关系
        query.setExtensions("all");  //设置POI的扩展信息
        query.setPageNum(0);//设置查询页码
        query.setPageSize(15);                   //设置每页最多返回多少条poiitem

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(SelectAddressActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // If the PoiSearch constructor threw, no search is started and the current list stays as
        // it is.
        if (poiSearch == null) {
            return;
        }
        poiSearch.setOnPoiSearchListener(this);  //设置数据返回的监听器
        poiSearch.setQuery(query);               //设置查询参数
        poiSearch.searchPOIAsyn();               //开始搜索
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the city picker started with request code 101. Clearing the text after the
        // new city is set hides the POI panel through the watcher.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            city = data.getStringExtra("city");
            mBinding.city.setText(city);
            mBinding.etSearch.setText("");

        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results replace the previous list; a failed search, with no result, empties it.
        list.clear();
        if (poiResult != null && poiResult.getPois() != null) {
            list.addAll(poiResult.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
