/*
 * Shows terminals from the activity-scoped CollectViewModel in one of two modes chosen by that
 * view model's status: 1 fetches used terminals, and any other value fetches collected ones. Both
 * streams fill a single local list and adapter. An empty result shows the mLl placeholder with a
 * message. The adapter's collect toggle sends a JSON body with collectType 2 and the item id to
 * Collect or CancelCollect, and a cancel removes the row locally at once. Tapping a row opens
 * TerminalDetailsActivity with the item's code.
 */
package com.garvora.k9charge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.adapter.TheChargingTerminalsAdapter;
import com.garvora.k9charge.databinding.FragmentChargingStationBinding;
import com.garvora.k9charge.mvvm.model.CollectTerminalsModel;
import com.garvora.k9charge.mvvm.viewmodel.CollectViewModel;
import com.garvora.k9charge.ui.activity.TerminalDetailsActivity;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TheChargingTerminalsFragment extends Fragment {

    private CollectViewModel mViewModel;
    private FragmentChargingStationBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChargingStationBinding.inflate(inflater, container, false);
        // Taken from the activity, so its status and lists are shared with any other fragment of
        // that activity that asks for CollectViewModel.
        mViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        initUi();
        return binding.getRoot();
    }

    private void initUi() {

        // The list and adapter are local but captured by every callback below; the observers go
        // with this view, so a new view gets its own list.
        ArrayList<CollectTerminalsModel.DataBean> list = new ArrayList<>();
        TheChargingTerminalsAdapter adapter = new TheChargingTerminalsAdapter(getContext(), list);
        binding.mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRlv.setAdapter(adapter);
        adapter.setonContetnclick(new TheChargingTerminalsAdapter.onContetnclick() {
            @Override
            public void onItemonClick(String code) {
                Intent intent = new Intent(getActivity(), TerminalDetailsActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }

            @Override
            public void onCollect(String id, int position, boolean isCollect) {
                // With status 2 every tap is treated as a cancel and the row is dropped. Otherwise
                // isCollect chooses between collect and cancel, and only a cancel removes the row.
                Integer status = mViewModel.getStatusList().getValue();
                if (status == 2) {
                    // The body is JSON of collectType 2 and collectSignId set to id. All three
                    // branches build the same body and differ only in the call they make.
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("collectType", 2);
                    stringObjectHashMap.put("collectSignId", id);
                    String json = JsonUtils.mapToJson(stringObjectHashMap);
                    mViewModel.CancelCollect(json);
                    // The row is dropped at once, without waiting for the server's reply.
                    // notifyDataSetChanged redraws every row, so rows after position are bound to
                    // their new positions.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                    ToastUtils.show("取消收藏");
                } else {
                    if (isCollect) {
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.put("collectType", 2);
                        stringObjectHashMap.put("collectSignId", id);
                        String json = JsonUtils.mapToJson(stringObjectHashMap);
                        mViewModel.Collect(json);
                        ToastUtils.show("收藏成功");
                    } else {
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.put("collectType", 2);
                        stringObjectHashMap.put("collectSignId", id);
                        String json = JsonUtils.mapToJson(stringObjectHashMap);
                        mViewModel.CancelCollect(json);
                        ToastUtils.show("取消收藏");
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });

        mViewModel.getCollectTerminalsList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CollectTerminalsModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<CollectTerminalsModel.DataBean> dataBeans) {
                // Replaces the whole list; an empty result shows the mLl placeholder with the
                // message for having no collected terminals.
                list.clear();
                list.addAll(dataBeans);
                if (list.size() == 0) {
                    binding.text.setText("您还暂未收藏充电终端哦～");
                    binding.mLl.setVisibility(View.VISIBLE);
                } else {
                    binding.mLl.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

            }
        });
        mViewModel.getUseTerminalsList().observe(getViewLifecycleOwner(), new Observer<ArrayList<CollectTerminalsModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<CollectTerminalsModel.DataBean> dataBeans) {
                // A null value shows the placeholder but leaves the list and adapter as they were.
                if (dataBeans != null) {
                    list.clear();
                    list.addAll(dataBeans);
                    if (list.size() == 0) {
                        binding.text.setText("您还暂未使用过的充电终端哦～");
                        binding.mLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.mLl.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    binding.text.setText("您还暂未使用过的充电终端哦～");
                    binding.mLl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Status picks which list to fetch. LiveData delivers the current status when this
        // observer starts, so a view created after status was set still loads its list.
        mViewModel.getStatusList().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 1) {
                    mViewModel.getUseTerminals();
                } else {
                    mViewModel.getCollectTerminals();
                }
            }
        });
    }

    /**
     * Adds nothing to super; loading is driven by the status observer.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
