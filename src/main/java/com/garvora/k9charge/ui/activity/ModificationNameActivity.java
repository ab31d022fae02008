/*
 * Edits the user's nickname. The name from the launching intent fills the field, the Save text in
 * the navigation bar uploads the edited name, and a clear icon empties the field. The upload
 * result arrives through MeViewModel's LiveData, and its observer sends a broadcast, shows a
 * success toast and closes the screen. A missing "name" extra gives null, which leaves the field
 * empty.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityModificationNameBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.MeViewModel;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.HashMap;

public class ModificationNameActivity extends BaseActivity {

    private ActivityModificationNameBinding mBinding;
    private MeViewModel mViewModel;
    private String userId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=ActivityModificationNameBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        mViewModel.setBaseListener(this);
        userId=getIntent().getStringExtra("userId");
        name=getIntent().getStringExtra("name");
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("昵称");
        mBinding.naviBar.content.setText("保存");
        mBinding.etName.setText(name);
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.naviBar.content.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reads the edited text at tap time.
                String newName=mBinding.etName.getText().toString();
                // Only a zero-length string is rejected; nothing is trimmed, so whitespace such as
                // "  " passes and is uploaded as typed.
                if (!newName.isEmpty()){
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The request body is {"name": newName}.
                    hashMap.put("name",newName);
                    String json=JsonUtils.mapToJson(hashMap);
                    Log.i("TAG",json);
                    mViewModel.uploadMeInfo(json);
                }else {
                    ToastUtils.show("昵称不可为空");
                }
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has at least one character; this
                // covers every edit made after the watcher is attached, including the clear
                // button's own reset.
                if (s.length()>0){
                    mBinding.img.setVisibility(View.VISIBLE);
                }else {
                    mBinding.img.setVisibility(View.GONE);
                }
            }
        });
        mBinding.img.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Setting "" fires afterTextChanged with length 0, which hides this icon.
                mBinding.etName.setText("");
            }
        });

        // Any emitted value counts as success; its content is never read.
        mViewModel.getUploadMeList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Broadcasts the "com.garvora.k9charge" action so other screens can reload the profile
                // before this one closes.
                Intent intent=new Intent("com.garvora.k9charge");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendBroadcast(intent);
                ToastUtils.show("修改成功");
                finish();
            }
        });

    }
}
