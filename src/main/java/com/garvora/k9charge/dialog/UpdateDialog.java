/*
 * A centred dialog, 85% of the screen wide, that shows the new version and its notes and, on
 * update, opens the store listing for this package. Several places read forceType: whether the
 * dialog can be cancelled, whether the later button shows, and whether update closes it. All three
 * agree only if setInfo ran before the fragment was created.
 */
package com.garvora.k9charge.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.adapter.VersionUpdateAdapter;
import com.garvora.k9charge.http.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Announces a newer version with its notes. Update opens the app's page in the store. With
 * forceType 1 the update is forced: no later button, and the dialog cannot be closed.
 */
public class UpdateDialog extends BaseDialogFragment {
    /**
     * It starts empty, so the notes list has a value even if setInfo is never called.
     */
    private ArrayList<String> list = new ArrayList<>();
    private int forceType;
    private String version;

    /**
     * Must be called before show.
     */
    public void setInfo(ArrayList<String> list, int forceType, String version) {
        this.list = list;
        this.forceType = forceType;
        this.version = version;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected boolean canCancel() {
        // The base class reads this when the dialog is created and each time it starts; with 1,
        // neither a back press nor a tap outside closes the dialog.
        return forceType != 1;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.version)).setText("发现新版本 V" + version);
        RecyclerView mRlv = view.findViewById(R.id.mRlv);
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlv.setAdapter(new VersionUpdateAdapter(getContext(), list));
        View cancel = view.findViewById(R.id.cancel);
        cancel.setVisibility(forceType == 1 ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // In forced mode the dialog stays up after the store opens, so it still shows when
                // the user comes back to the app.
                if (forceType != 1) {
                    dismiss();
                }
            }
        });
    }
}
