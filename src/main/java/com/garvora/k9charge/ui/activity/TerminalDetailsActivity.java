/*
 * Loads one charge port's details by the "code" intent extra and fills the screen when the view
 * model publishes them. The same stored value later supplies the ids and codes used for price
 * details, favourites and starting a charge. The go-charge and favourite taps first check for a
 * non-empty "token" in SPUtils, and without one they open LoginActivity instead. Starting a charge
 * takes two steps: the tap asks the view model for order status, and the observer on that status
 * opens PayActivity, either directly or after UnfinishedOrderDialog. Each favourite tap sends one
 * request, and the replies set the checkbox through the collect and cancel-collect observers.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityTerminalDetailsBinding;
import com.garvora.k9charge.dialog.UnfinishedOrderDialog;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.GunInfoModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;
import com.garvora.k9charge.utils.CopyUtils;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one charge port's details and is the entry point for starting a charge on it; everything
 * shown is read from the view model's terminal details value, and a tap that needs it does
 * nothing until that load has delivered a value.
 */
public class TerminalDetailsActivity extends BaseActivity {
    private ActivityTerminalDetailsBinding mBind;
    private PriceDetailViewModel mViewModel;
    /**
     * Port code taken from the intent; it is only used to request the details.
     */
    private String code;
    /**
     * Set to the latest created instance in onCreate and cleared when that instance is destroyed,
     * so other screens (PayActivity) can reach this activity while it lives.
     */
    public static TerminalDetailsActivity terminalDetailsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        terminalDetailsActivity = this;
        mBind = ActivityTerminalDetailsBinding.inflate(LayoutInflater.from(this));
        // Scoped to this activity, so the view model and the details value it holds survive a
        // configuration change.
        mViewModel = ViewModelProviders.of(this).get(PriceDetailViewModel.class);
        mViewModel.setBaseListener(this);
        code = getIntent().getStringExtra("code");
        // The request is sent before initModel attaches its observers. LiveData still hands its
        // latest value to an observer registered later, so a fast reply is not lost.
        mViewModel.getChargePortsInfo(code);
        initUi();
        initModel();
        // The content is set last, after all listeners and observers are bound to the inflated
        // views.
        setContentView(mBind.getRoot());
    }

    private void initUi() {
        mBind.naviBar.title.setText("终端详情");
        mBind.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBind.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the details load, or when the pile id text is empty, a tap copies
                // nothing.
                if (StringUtil.hasText(mBind.pileId.getText().toString())) {
                    CopyUtils.copyString(TerminalDetailsActivity.this, mBind.pileId.getText().toString());
                }
            }
        });
        mBind.priceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the station id from the loaded details, so a tap before they arrive does
                // nothing.
                if (mViewModel.getTerminalDetailsList().getValue() == null) {
                    return;
                }
                Intent intent = new Intent(TerminalDetailsActivity.this, PriceDetailsActivity.class);
                intent.putExtra("id", mViewModel.getTerminalDetailsList().getValue().getChargeStation().getId());
                startActivity(intent);
            }
        });
        mBind.goCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored non-empty token counts as logged in; without one, the tap only opens
                // LoginActivity.
                if (!SPUtils.getString("token", "").isEmpty()) {
                    if (mViewModel.getTerminalDetailsList().getValue() == null) {
                        return;
                    }
                    // Charging can only start from port status "05" or "01"
                    if (mViewModel.getTerminalDetailsList().getValue().getChargePortStatusVO().getPortStatus().equals("05")
                            || mViewModel.getTerminalDetailsList().getValue().getChargePortStatusVO().getPortStatus().equals("01")) {
                        // This does not open payment itself; the answer arrives in the
                        // getOrderStatus observer set up in initModel.
                        mViewModel.orderStatus();
                    } else {
                        ToastUtils.show("当前枪的状态不是在空闲中");
                    }
                } else {
                    startActivity(new Intent(TerminalDetailsActivity.this, LoginActivity.class));
                }
            }
        });
        mBind.cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same logged-in test as the charge button.
                if (!SPUtils.getString("token", "").isEmpty()) {
                    if (mViewModel.getTerminalDetailsList().getValue() == null) {
                        // No details yet: nothing is sent, so the toggle is undone.
                        mBind.cbCollect.setChecked(!mBind.cbCollect.isChecked());
                        return;
                    }
                    // The checkbox has already toggled when onClick runs. So checked means the
                    // user asked to add a favourite, and unchecked means remove it.
                    if (mBind.cbCollect.isChecked()) {
                        Map<String, Object> paramesMap = new HashMap<>();
                        // Ports use collectType 2 here, while the station list screen sends 1; the
                        // port id goes as collectSignId.
                        paramesMap.put("collectType", 2);
                        paramesMap.put("collectSignId", mViewModel.getTerminalDetailsList().getValue().getChargePort().getId());
                        mViewModel.Collect(JsonUtils.mapToJson(paramesMap));
                    } else {
                        Map<String, Object> paramesMap = new HashMap<>();
                        paramesMap.put("collectType", 2);
                        paramesMap.put("collectSignId", mViewModel.getTerminalDetailsList().getValue().getChargePort().getId());
                        mViewModel.CancelCollect(JsonUtils.mapToJson(paramesMap));
                    }
                } else {
                    // Without a login, the toggle is forced off before the login screen opens.
                    mBind.cbCollect.setChecked(false);
                    startActivity(new Intent(TerminalDetailsActivity.this, LoginActivity.class));
                }

            }
        });
    }

    private void initModel() {
        mViewModel.getTerminalDetailsList().observe(this, new Observer<GunInfoModel.DataBean>() {
            @Override
            public void onChanged(GunInfoModel.DataBean dataBean) {
                List<GunInfoModel.DataBean.StationImgsBean> imgs = dataBean.getImgs();
                // Only the first image is shown; with none the image is left as it is.
                if (imgs != null && imgs.size() > 0) {
                    ImageLoader.loadImageNo(imgs.get(0).getShowURL(), mBind.img);
                }
                // Type 1 is shown as the DC fast-charge label and any other value as the AC
                // slow-charge label; type1 repeats the same choice.
                mBind.type.setText(dataBean.getChargePort().getType() == 1 ? "直流快充" : "交流慢充");
                mBind.name.setText(PreventUtil.whetherNull(dataBean.getChargePort().getName()));
                mBind.pileId.setText(PreventUtil.whetherNull(dataBean.getChargePort().getChargePileId()));
                mBind.type1.setText(dataBean.getChargePort().getType() == 1 ? "直流快充" : "交流慢充");
                // When whetherNull yields an empty string, the parking field shows the fallback
                // text instead.
                if (!PreventUtil.whetherNull(dataBean.getChargePort().getParkingNumber()).equals("")) {
                    mBind.carNo.setText(PreventUtil.whetherNull(dataBean.getChargePort().getParkingNumber()));
                } else {
                    mBind.carNo.setText("无");
                }

                // The numbers are joined exactly as they arrive; for example, min 7 and max 60
                // power give "7kw-60kw".
                mBind.energyType.setText(dataBean.getChargePort().getAuxiliaryPower() + "V");
                mBind.power.setText(dataBean.getChargePort().getMinPower() + "kw" + "-" + dataBean.getChargePort().getMaxPower() + "kw");
                mBind.voltage.setText(dataBean.getChargePort().getMinVoltage() + "v" + "-" + dataBean.getChargePort().getMaxVoltage() + "v");
                mBind.money.setText(PreventUtil.whether0(dataBean.getChargeBillingModelSlot().getChargePrice()) + "");
                mBind.referencePrice.setText(dataBean.getChargeStation().getParkingRate() + "");
                mBind.stationDescribe.setText(PreventUtil.whetherNull(dataBean.getChargeStation().getStationDescribe()));
                mBind.time.setText(dataBean.getChargeStation().getBusinessHoursStart() + "-" + dataBean.getChargeStation().getBusinessHoursEnd());
                // A favourite flag of 1 checks the box. setChecked does not fire the click
                // listener, so no collect request is sent from here.
                mBind.cbCollect.setChecked(dataBean.getFavoriteFlag() == 1);
                // Each pile port type adds a label followed by a space: 1 gives 国标2011 and any
                // other value gives 国标2015, so [1, 2] shows "国标2011 国标2015 ". With a null or empty
                // list, the port text keeps its previous value.
                if (dataBean.getChargePile().getPilePortTypes() != null && dataBean.getChargePile().getPilePortTypes().size() > 0) {
                    StringBuffer s = new StringBuffer();
                    for (int i = 0; i < dataBean.getChargePile().getPilePortTypes().size(); i++) {

                        if (dataBean.getChargePile().getPilePortTypes().get(i) == 1) {
                            s.append("国标2011" + " ");
                        } else {
                            s.append("国标2015" + " ");
                        }
                    }
                    mBind.port.setText(s.toString());
                }
            }
        });
        // The result of a cancel request forces the box off, whatever the tap left it at.
        mViewModel.getCancelCollectList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBind.cbCollect.setChecked(false);
                ToastUtils.show("取消收藏");
            }
        });
        // The mirror of the cancel observer: a successful add forces the box on.
        mViewModel.getCollectList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBind.cbCollect.setChecked(true);
                ToastUtils.show("收藏成功");
            }
        });
        // Status "1" shows UnfinishedOrderDialog first; its confirm opens PayActivity with the
        // same extras, and its cancel opens OrderActivity. Any other status opens PayActivity at
        // once.
        mViewModel.getOrderStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                if (status.equals("1")) {
                    UnfinishedOrderDialog unfinishedOrderDialog = new UnfinishedOrderDialog();
                    unfinishedOrderDialog.show(getSupportFragmentManager(), "UnfinishedOrderDialog");
                    unfinishedOrderDialog.setonContetnclick(new UnfinishedOrderDialog.onContetnclick() {
                        @Override
                        public void onContetnclick() {
                            Intent intent = new Intent(TerminalDetailsActivity.this, PayActivity.class);
                            // PayActivity receives the pile code, port code and port type, all
                            // read from the held details at tap time.
                            intent.putExtra("chargePileCode", mViewModel.getTerminalDetailsList().getValue().getChargePort().getChargePileCode());
                            intent.putExtra("code", mViewModel.getTerminalDetailsList().getValue().getChargePort().getCode());
                            intent.putExtra("chargePileType", mViewModel.getTerminalDetailsList().getValue().getChargePort().getType());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelclick() {
                            startActivity(new Intent(TerminalDetailsActivity.this, OrderActivity.class));
                        }
                    });
                } else {
                    Intent intent = new Intent(TerminalDetailsActivity.this, PayActivity.class);
                    intent.putExtra("chargePileCode", mViewModel.getTerminalDetailsList().getValue().getChargePort().getChargePileCode());
                    intent.putExtra("code", mViewModel.getTerminalDetailsList().getValue().getChargePort().getCode());
                    intent.putExtra("chargePileType", mViewModel.getTerminalDetailsList().getValue().getChargePort().getType());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static reference. Clearing it only when
        // it still points here keeps that newer one reachable.
        if (terminalDetailsActivity == this) {
            terminalDetailsActivity = null;
        }
    }
}
