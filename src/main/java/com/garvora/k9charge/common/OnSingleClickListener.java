/*
 * Click listener that passes a click to onSingleClick only when at least 3000 ms have passed since
 * the last passed click on the same instance; clicks in between are dropped.
 */
package com.garvora.k9charge.common;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

	private long lastClickTime;
	private static final int CLICK_DELAY_TIME = 3000;
	public abstract void onSingleClick(View view);

	@Override
	public void onClick(View view) {
		long currentTimeMillis = System.currentTimeMillis();
		// lastClickTime starts at 0, so the first click always passes; dropped clicks do not
		// restart the wait.
		if(currentTimeMillis - lastClickTime >= CLICK_DELAY_TIME){
			lastClickTime = currentTimeMillis;
			onSingleClick(view);
		}
	}

}
