/*
 * QR scanning screen built on CaptureActivity that turns a terminal code into a
 * TerminalDetailsActivity launch. The code can come from a live camera scan, from a gallery image
 * decoded on a background task, or from a 10-character code typed into a hidden panel; each path
 * passes it as the "code" extra and finishes this screen. Camera permission requests are throttled
 * through a timestamp kept in SPUtils, and a separate button switches the torch by hand.
 */
package com.garvora.k9charge.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.R;
import com.garvora.k9charge.utils.PermissionUtils;
import com.garvora.k9charge.utils.QRCodeParseUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.garvora.k9charge.utils.StatusBarUtil;
import com.garvora.k9charge.utils.StringUtil;
import com.garvora.k9charge.utils.UriUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.CameraConfig;

import java.lang.ref.WeakReference;

public class SweepActivity extends CaptureActivity {

    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    public boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniUi();
        // Runs after the views are wired; without the permission this only asks for it or returns,
        // and does not touch the camera setup.
        initCamare(this);
    }

    private void checkCameraPermissions() {
        PermissionUtils.permission("android.permission-group.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        iniUi();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show("需要打开摄像头权限才可以进行扫描");
                        finish();
                    }
                })
                .request();
    }

    /**
     * Asks only when the camera permission is missing, and at most once per 600000 ms (ten
     * minutes) from the stored "camare" time. E.g. a request five minutes ago gives 300000 and
     * returns without asking; eleven minutes ago gives 660000, which clears the key, stores the
     * current time and asks again. With nothing stored the request goes out at once.
     */
    public void initCamare(Activity context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //未获取到权限，先判断距上次请求的时间间隔
            String time = SPUtils.getString("camare", null);
            if (StringUtil.hasText(time)) {
                long lastTime = Long.parseLong(time);
                long currentTime = System.currentTimeMillis();
                long timeInterval = currentTime - lastTime;
                if (timeInterval > 600000) {
                    SPUtils.setString("camare", null);
                } else {
                    return;
                }
            }
            SPUtils.setString("camare", System.currentTimeMillis() + "");
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 999);
        }
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        DecodeConfig decodeConfig = new DecodeConfig()
                .setHints(DecodeFormatManager.QR_CODE_HINTS)//只识别二维码
                .setFullAreaScan(false)//不进行全区域识别
                .setAreaRectRatio(1.0f)//识别区域比例
                .setAreaRectVerticalOffset(0)//识别区域垂直方向偏移量
                .setAreaRectHorizontalOffset(0);//识别区域水平方向偏移量
        // Besides this automatically bound flashlight view, the open button in iniUi toggles the
        // torch directly through the same getCameraScan().
        CameraScan cameraScan = getCameraScan()
                .setPlayBeep(false)//不播放扫描成功的提示音
                .setVibrate(false)//不震动
                .setCameraConfig(new CameraConfig())
                .setNeedAutoZoom(false)//不自动缩放
                .setNeedTouchZoom(true)//多指触摸控制变焦
                .setDarkLightLux(45f)//光线足够暗的阈值（单位lux）
                .setBrightLightLux(100f)//光线足够明亮的阈值（单位lux）
                .bindFlashlightView(ivFlashlight)//绑定手电筒
                .setOnScanResultCallback(this)//设置扫码结果回调
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))//设置图像分析器
                .setAnalyzeImage(true);//分析图像
        cameraScan.startCamera();//启动摄像头预览
    }

    private void iniUi() {
        StatusBarUtil.setTranslucentStatus(this);
        TextView close = findViewById(R.id.close);
        final TextView instructions = findViewById(R.id.instructions);
        final TextView inputTv = findViewById(R.id.tv_input);
        final TextView open = findViewById(R.id.open);
        final TextView selectTv = findViewById(R.id.select);
        final EditText inputEdit = findViewById(R.id.et_input);
        final TextView sure = findViewById(R.id.sure);
        final ConstraintLayout mCl = findViewById(R.id.mCl);
        // Tapping the input text only reveals the mCl panel holding et_input and sure; nothing in
        // this class hides it again.
        inputTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCl.setVisibility(View.VISIBLE);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = inputEdit.getText().toString();
                // The typed code is checked only for length: exactly 10 characters, spaces
                // included, e.g. 1234567890 opens the details screen while a 9-character entry
                // shows a toast and keeps the screen open.
                if (code.length() == 10) {
                    Intent intent = new Intent(SweepActivity.this, TerminalDetailsActivity.class);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show("编号位数不正确");
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SweepActivity.this.finish();
            }
        });
        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SweepActivity.this, CommonUrlActivity.class));
            }
        });
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested on each tap; only when granted does the picker
                // open with REQUEST_CODE_PHOTO, so onActivityResult can tell its result apart.
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(innerIntent, REQUEST_CODE_PHOTO);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.show("需要打开文件权限才可以选择图片");
                            }
                        })
                        .request();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // torchOn tracks the torch state locally and is set only after the torch call.
                if (!torchOn) {
                    getCameraScan().enableTorch(true);
                    torchOn = true;
                    open.setText("关闭手电筒");
                } else {
                    getCameraScan().enableTorch(false);
                    torchOn = false;
                    open.setText("打开手电筒");
                }
            }
        });
    }


    @Override
    public boolean onScanResultCallback(Result result) {
        String s = result.getText();
        String[] split = s.split("/");
        Log.i("TAG", s + "哈哈" + split[split.length - 1] + "哈哈");
        Intent intent = new Intent(this, TerminalDetailsActivity.class);
        intent.putExtra("code", split[split.length - 1]);
        startActivity(intent);
        finish();
        return super.onScanResultCallback(result);
    }

    // 选择相册
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a null data check decide whether to decode; a cancelled pick
        // typically arrives with null data and stops at the check below.
        if (requestCode == REQUEST_CODE_PHOTO) {

            if (data == null) {
                return;
            }
            // 获取选中图片的路径
            String photoPath = UriUtils.getImagePath(this, data);
            parsePhoto(photoPath);


        }

    }

    /**
     * 解析二维码图片
     */
    private void parsePhoto(String path) {
        // The path goes both into the task's constructor and into execute; doInBackground reads
        // the stored field, so the varargs value is not used.
        new QrCodeAsyncTask(this, path).execute(path);


    }

    /**
     * Decodes the chosen image off the main thread. The activity is held only through a
     * WeakReference, so a running task does not keep a closed screen in memory, and a result
     * arriving after the activity is gone is dropped.
     */
    static class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {
        private WeakReference<Activity> mWeakReference;
        private String path;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        protected String doInBackground(String... strings) {
            return QRCodeParseUtils.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The cast relies on the task having been started by a SweepActivity, which parsePhoto
            // does by passing this.
            SweepActivity activity = (SweepActivity) mWeakReference.get();
            if (activity != null)
                activity.handleQrCode(result);
        }


    }

    /**
     * Receives the decoded text on the main thread from onPostExecute; a null result leads only to
     * the cannot-recognise toast.
     */
    public void handleQrCode(String result) {
        if (result == null) {
            ToastUtils.show("该图片无法识别二维码");
        } else {
            //获取到二维码解析结果
            handleResult(result);
        }
    }

    /**
     * Same last-segment rule as the camera path, e.g. "x/y/AB12" sends "AB12".
     */
    private void handleResult(String result) {
        String[] split = result.split("/");
        Log.i("TAG", result);
        Intent intent = new Intent(this, TerminalDetailsActivity.class);
        intent.putExtra("code", split[split.length - 1]);
        startActivity(intent);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep;
    }
}
