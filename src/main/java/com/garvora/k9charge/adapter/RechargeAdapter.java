/*
 * Shows top-up amounts as checkable tiles and reports the chosen amount through onContetnclick.
 * Each bind compares the holder's adapter position with typeIndex to pick green or gray styling. A
 * tap that leaves the checkbox checked records its position in typeIndex, calls back and redraws
 * every row, so only one tile stays selected. setTypeIndex lets the host preselect a row.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.MoneyConfigModel;
import com.garvora.k9charge.utils.PreventUtil;

import java.util.List;

/**
 * 个人页余额充值适配器
 */
public class RechargeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Position of the selected amount; 10 means no row starts selected unless the list has at
	 * least 11 rows or setTypeIndex sets it.
	 */
	private int typeIndex = 10;


	public RechargeAdapter(Context context, List data) {
		super(context, data);
		this.context = context;
	}

	/**
	 * 定义接口点击事件
	 */
	public interface onContetnclick {

		void onContetnclick(int money);// 充值金额
	}

	onContetnclick onContetnclick;

	public void setonContetnclick(RechargeAdapter.onContetnclick onContetnclick) {
		this.onContetnclick = onContetnclick;
	}

	@Override
	protected void bindData(Object obj, final VH vh, final int position) {
		final MoneyConfigModel.DataBean bean = (MoneyConfigModel.DataBean) obj;
		final CheckBox amount = vh.getViewById(R.id.amount);
		TextView presenter = vh.getViewById(R.id.presenter);
		ConstraintLayout mCl = vh.getViewById(R.id.mCl);
		// The amount text is the whether0 value cast to int, so any fraction is dropped.
		amount.setText((int) PreventUtil.whether0(bean.getMoney()) + "");

		// The bonus label shows only for a non-null amount above zero; INVISIBLE keeps its space
		// in the layout.
		if (bean.getPresentedMoney() != null && bean.getPresentedMoney() > 0) {
			presenter.setVisibility(View.VISIBLE);
			presenter.setText("赠" + PreventUtil.whether0(bean.getPresentedMoney()) + "元");
		} else {
			presenter.setVisibility(View.INVISIBLE);
		}
		// Uses the holder's adapter position, not the bound position, to match typeIndex.
		if (vh.getAdapterPosition() == typeIndex) {
			amount.setChecked(true);
			mCl.setBackground(context.getResources().getDrawable(R.drawable.shape_green_10));
			amount.setTextColor(context.getResources().getColor(R.color.colorGreen00));
		} else {
			amount.setChecked(false);
			mCl.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_10));
			amount.setTextColor(context.getResources().getColor(R.color.colorGray2));
		}
		amount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap that unchecks a tile changes neither typeIndex nor calls back. When the
				// tile is checked, the callback gets getMoney() / 100 by integer division, so 5050
				// becomes 50.
				if (amount.isChecked()) {
					// 当你选中的时候，记录选中项位置
					typeIndex = vh.getAdapterPosition();
					// 回调点击的金额
					onContetnclick.onContetnclick(bean.getMoney() / 100);
					notifyDataSetChanged();
				}

			}
		});

	}

	public void setTypeIndex(int typeIndex) {
		this.typeIndex = typeIndex;
	}

	@Override
	protected int getLayout(int type) {
		return R.layout.item_recharge;
	}

}
