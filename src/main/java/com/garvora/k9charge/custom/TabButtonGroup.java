/*
 * Row of tab buttons that keeps exactly one checked and drives an optional ViewPager.
 * onFinishInflate tags each child with its index and makes the group its click listener; onClick
 * reads that index, and for tabs 3 and 4 it first checks for a stored token, opening the login
 * screen when it is empty. setViewPager must be called for page switching to take effect; checking
 * works without it.
 */
package com.garvora.k9charge.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.utils.SPUtils;

public class TabButtonGroup extends LinearLayout implements View.OnClickListener {

    private TabButton[] mTabButtons;
    private ViewPager mViewPager;

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each child must be a TabButton, because the cast throws ClassCastException for any other
        // view type.
        int childCount = getChildCount();
        // With no children mTabButtons stays null, and any later setChecked call then throws
        // NullPointerException.
        if (childCount > 0) {
            mTabButtons = new TabButton[childCount];
            View childView;
            for (int i = 0; i < childCount; i++) {
                childView = getChildAt(i);
                childView.setTag(i);
                childView.setOnClickListener(this);
                mTabButtons[i] = (TabButton) childView;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without an index tag are ignored; every child gets one during inflation.
        if (tag == null) {
            return;
        }
        Integer index = (Integer) tag;
         Intent intent;
        // Tabs 0 to 2 switch freely; 3 and 4 need a non-empty token, and any other index does
        // nothing.
        switch (index) {
            case 0:
                setChecked(index);
                setCurPosition(0);
                break;
            case 1:
                setChecked(index);
                setCurPosition(1);
                break;
            case 2:

                setChecked(index);
                setCurPosition(2);

                break;
            case 3:
                if (!TextUtils.isEmpty(SPUtils.getString(Common.TOKEN, ""))) {
                    setChecked(index);
                    setCurPosition(3);
                } else {
                    intent = new Intent(AppContext.getInstance(), LoginActivity.class );
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(SPUtils.getString(Common.TOKEN, ""))) {
                    setChecked(index);
                    setCurPosition(4);
                } else {
                    intent = new Intent(AppContext.getInstance(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                }
                break;
        }
    }


    public void setCurPosition(int curPosition) {
        // Does nothing until setViewPager has been called; false switches pages without a smooth
        // scroll.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(curPosition, false);
         }
    }

    /**
     * 选中指定按钮并取消其他按钮的选中
     *
     * @param index 要选中的按钮位置
     */
    public void setChecked(int index) {
        // An index outside the button array throws ArrayIndexOutOfBoundsException.
        mTabButtons[index].setChecked(true);
        for (int i = 0; i < mTabButtons.length; i++) {
            if (index != i) {
                mTabButtons[i].setChecked(false);
            }
        }
    }

    /**
     * 切换tab
     */
    public void setCurrentPosition(int index) {
        // Unlike onClick, this skips the token check, so tabs 3 and 4 can be shown without logging
        // in.
        setChecked(index);
        setCurPosition(index);
    }

    /**
     * 设置ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

  }
