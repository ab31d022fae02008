/*
 * Shows the installed version and lets the user ask the service for the newest one. onCreate reads
 * the version name from the package manager, attaches the observer on MainViewModel's version
 * data, wires the views and only then sets the content view. A tap on update calls getVersions.
 * The observer compares the answer with the installed version and picks between the dialog and a
 * toast.
 */
package com.garvora.k9charge.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityAboutUsactivityBinding;
import com.garvora.k9charge.dialog.UpdateDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.VersionsModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.ArrayList;

/**
 * About us: the installed version, and the update check. A newer version on the service opens
 * the update dialog with its notes, the same way the home page does at start.
 */
public class AboutUSActivity extends BaseActivity {

    private ActivityAboutUsactivityBinding mBinding;
    private MainViewModel mViewModel;
    /**
     * Stays null if the lookup below fails; string concatenation then shows it as "null" after the
     * V.
     */
    private String curentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutUsactivityBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mViewModel.setBaseListener(this);
        try {
            // Flag 0 asks for no extra package details; only versionName is needed.
            curentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // initModel runs before initUi wires the update button, so the observer exists before the
        // first request can be made.
        initModel();
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("关于我们");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // For versionName 1.2.0 the label reads 当前版本 V1.2.0.
        mBinding.version.setText("当前版本 V" + curentVersion);
        mBinding.update.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap sends a new request; the answer arrives through the observer in
                // initModel, not here.
                mViewModel.getVersions();
            }
        });
    }

    private void initModel() {
        // Observed with this activity as owner, so updates stop reaching it once it is destroyed.
        mViewModel.getVersionsList().observe(this, new Observer<VersionsModel.DataBean>() {
            @Override
            public void onChanged(VersionsModel.DataBean dataBean) {
                // compareVersion answers 2 when the service's version is the newer one.
                if (dataBean != null && PreventUtil.compareVersion(curentVersion, dataBean.getVersion()) == 2) {
                    // The dialog takes a list of notes, so the single detail string is wrapped in
                    // a one-item list.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(dataBean.getDetail());
                    UpdateDialog dialog = new UpdateDialog();
                    // forceType passes through unchanged; per VersionsModel, 1 makes the update
                    // mandatory.
                    dialog.setInfo(arrayList, dataBean.getForceType(), dataBean.getVersion());
                    dialog.show(getSupportFragmentManager(), "UpdateDialog");
                } else {
                    // Also reached when dataBean is null, so a null answer shows the same
                    // up-to-date message.
                    ToastUtils.show("已是最新版本");
                }
            }
        });
    }
}
