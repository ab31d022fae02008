/*
 * Shows the user's message list and deletes a message when a row's content is clicked. onCreate
 * sets up the view model and sends the list request from initUi; initRlv then attaches the adapter
 * and the observer. Because the result comes through LiveData, a value posted before observe is
 * still delivered once the activity is active. The field list is the array handed to
 * MessageAdapter, so every change to the rows is made by changing it and then notifying the
 * adapter.
 */
package com.garvora.k9charge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvora.k9charge.adapter.MessageAdapter;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityMessageBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.MessageModel;
import com.garvora.k9charge.mvvm.viewmodel.MessageViewModel;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding mBinding;
    private MessageViewModel mViewModel;
    private MessageAdapter adapter;
    private ArrayList <MessageModel.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=ActivityMessageBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        // Registers the activity as the view model's base listener before initUi sends any
        // request.
        mViewModel.setBaseListener(this);
        initUi();
        initRlv();
        setContentView(mBinding.getRoot());
    }

    private void initRlv() {
        list=new ArrayList<>();
        adapter=new MessageAdapter(this,list);
        mBinding.mRlv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRlv.setAdapter(adapter);
        // A content click deletes at once: the server delete is requested and the row is removed
        // locally without waiting for a reply, so position must still be the row's current index
        // in list.
        adapter.setonContetnclick(new MessageAdapter.onContetnclick() {
            @Override
            public void onContentclick(int position,String messageId) {
                mViewModel.onDeleteMessage(messageId);
                list.remove(position);
                // Rebinds every row rather than animating one removal; later positions shift down
                // by one, so deleting index 2 of 5 rows leaves indexes 0 to 3.
                adapter.notifyDataSetChanged();
            }
        });

        mViewModel.getMessageList().observe(this, new Observer<ArrayList<MessageModel.DataBean>>() {
            @Override
            public void onChanged(ArrayList<MessageModel.DataBean> recordsBean) {
                // Each emission replaces the whole list instead of adding to it, so repeated
                // results never duplicate rows.
                list.clear();
                list.addAll(recordsBean);
                // mLl is the empty-state view, shown only when the result has no messages.
                if (list.size()==0){
                    mBinding.mLl.setVisibility(View.VISIBLE);
                }else {
                    mBinding.mLl.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Asks for confirmation before the same delete the content click performs; on confirm it
     * animates the single removal with notifyItemRemoved instead of a full rebind, and cancel just
     * closes the dialog.
     */
    private void showDelete(int position, String id) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("删除")
                .setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mViewModel.onDeleteMessage(id);
                        list.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);//点击外部不可解除
        dialog.show();
    }


    private void initUi() {
        mBinding.naviBar.title.setText("消息中心");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The request body is the JSON form of {"messageType": 1}.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageType",1);
        String json=JsonUtils.mapToJson(hashMap);
        Log.i("TAG",json);
        mViewModel.onMessage(json);
    }
}
