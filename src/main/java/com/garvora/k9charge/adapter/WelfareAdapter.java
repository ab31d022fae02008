/*
 * Fills a welfare row from a WelfareModel.DataBean.RecordsBean: an image loaded with Glide,
 * falling back to the app icon on error, plus title, description, a time line and an "opening"
 * marker. A tap on the row's RelativeLayout routes by skip type. Type 2 opens an in-app screen
 * chosen by skip location: member centre, or share with the item id. Type 1 opens the web screen
 * with the skipHtml URL. Any other combination does nothing.
 */
package com.garvora.k9charge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.WelfareModel;
import com.garvora.k9charge.ui.activity.MemberActivity;
import com.garvora.k9charge.ui.activity.ShareActivity;
import com.garvora.k9charge.ui.activity.WebUpActivity;
import com.garvora.k9charge.utils.StringUtil;

import java.util.List;

/**充电福利列表*/
public class WelfareAdapter extends BaseAdapter {
    private Context context;

    public WelfareAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void bindData(Object data, VH holder, final int position) {
        final WelfareModel.DataBean.RecordsBean bean = (WelfareModel.DataBean.RecordsBean) data;
        RelativeLayout rLayout = holder.getViewById(R.id.relativelayout);
        ImageView iv = holder.getViewById(R.id.welfareIv);
        TextView title = holder.getViewById(R.id.title);
        TextView describe = holder.getViewById(R.id.describe);
        TextView time = holder.getViewById(R.id.time);
        TextView opening = holder.getViewById(R.id.opening);
        // The image loads on every bind, so a reused row's ImageView gets the new item's image or
        // the error icon.
        Glide.with(context).load(bean.getOssImgPath()).error(R.drawable.k9_charge_icon).into(iv);
        if (bean != null) {
            // Title and description are only written when non-null, so a null value leaves
            // whatever text the reused row last held.
            if (bean.getWealName() != null) {
                title.setText(bean.getWealName());
            }
            if (bean.getWealDesc() != null) {
                describe.setText(bean.getWealDesc());
            }
            // The long-term case needs no times; the dated case needs both, and any other case
            // clears the time text of a reused row.
            if (bean.getTimeStatus() == 1) {
                //长期有效
                time.setText("长期有效");
            } else if (bean.getTimeStatus() == 2 && bean.getStartTime() != null && bean.getEndTime() != null) {
                //不是长期有效
                time.setText("活动时间:" + bean.getStartTime() + "-" + bean.getEndTime());
            } else {
                time.setText("");
            }
            // Only status 1 shows the opening marker. Any other value hides it.
            if (bean.getStatus() == 1) {
                opening.setVisibility(View.VISIBLE);
            } else {
                //未开启
                opening.setVisibility(View.GONE);
            }
        }
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip type 2 with location 1 starts MemberActivity with no extras. Location 2
                // needs a non-empty id, passed as the "id" extra. Other locations do nothing.
                if (bean.getSkipType() == 2) {
                    //跳转应用内页面
                    if (bean.getSkipLocation() == 1) {
                        //会员中心
                        Intent intent = new Intent(context, MemberActivity.class);
                        context.startActivity(intent);
                    } else if (bean.getSkipLocation() == 2) {
                        //充电分享
                        if (!StringUtil.isEmpty(bean.getId())) {
                            Intent intent = new Intent(context, ShareActivity.class);
                            intent.putExtra("id", bean.getId());
                            context.startActivity(intent);
                        }
                    }
                } else if (bean.getSkipType() == 1) {
                    //跳转活动页
                    if (bean.getSkipHtml() != null && !bean.getSkipHtml().isEmpty()) {
                        Intent intent = new Intent(context, WebUpActivity.class);
                        intent.putExtra("url", bean.getSkipHtml());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
    @Override
    protected int getLayout(int type) {
        return R.layout.item_welfare;
    }
}
