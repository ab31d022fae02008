/*
 * Dialog that inflates base_progress_dialog in onCreate and writes a message into its tv_show text
 * each time show(String) is called. The one-argument constructor applies the ProgressCustomDialog
 * theme.
 */
package com.garvora.k9charge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvora.k9charge.R;

public class ProgressDailog extends Dialog {


    private TextView mTextView;
    private View mRoot;

    public ProgressDailog(@NonNull Context context) {
       this(context, R.style.ProgressCustomDialog);
    }

    public ProgressDailog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // If no inflater is returned, no content view is set and mTextView stays null, so
        // show(String) only shows the dialog.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater!=null){
            mRoot = inflater.inflate(R.layout.base_progress_dialog, null);
            setContentView(mRoot);
            initview();
        }

    }

    private void initview() {
        // Returns early when inflation did not happen, leaving mTextView null.
        if (mRoot==null){
            return;
        }
        mTextView = mRoot.findViewById(R.id.tv_show);
    }
    public void show(String text) {
      // super.show() runs first because the first show triggers onCreate, which creates mTextView.
      // Setting the text earlier would find the field null and skip the message.
      super.show();
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }
}
