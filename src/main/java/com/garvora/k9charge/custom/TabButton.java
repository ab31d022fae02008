package com.garvora.k9charge.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.garvora.k9charge.R;

/**
 * One tab of TabButtonGroup: a text (with its icon as a compound drawable) that is checked only
 * by the group, never by its own tap. Checked tabs show green text, the others grey.
 */
public class TabButton extends AppCompatCheckedTextView {

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first matching state set wins, so the checked entry must come before the empty
        // catch-all. The other order would always show grey.
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getResources().getColor(R.color.colorGreen41), getResources().getColor(R.color.colorGray93)}));
    }
}
