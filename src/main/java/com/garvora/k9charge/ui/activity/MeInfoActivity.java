/*
 * Shows the user's profile and lets them replace the avatar by picking a gallery image, uploading
 * it to an OSS bucket and sending the new object path to the server. onCreate asks the view model
 * for the profile and for temporary OSS credentials, and the credentials observer builds
 * ossClient, which uploadHead needs. A picked image goes from onActivityResult to uploadHead,
 * whose success callback calls uploadMeInfo. That result's observer broadcasts the app action, and
 * RefreshReceiver (registered in onCreate, unregistered in onDestroy) catches it and reloads the
 * profile.
 */
package com.garvora.k9charge.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityMeInfoBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.MeModel;
import com.garvora.k9charge.mvvm.model.OssModel;
import com.garvora.k9charge.mvvm.viewmodel.MeViewModel;
import com.garvora.k9charge.utils.BitmapUtils;
import com.garvora.k9charge.utils.ImageLoader;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.PermissionUtils;
import com.garvora.k9charge.utils.PreventUtil;
import com.garvora.k9charge.utils.UriUtils;

import java.io.IOException;
import java.util.HashMap;

public class MeInfoActivity extends BaseActivity {

    private ActivityMeInfoBinding mBinding;
    private MeViewModel mViewModel;
    private String url;
    private String userId;
    private OSS ossClient;
    /**
     * Endpoint comes from a system property and falls back to the given endpoint when the property
     * is unset.
     */
    String ossPoint = System.getProperty("k9charge.ossPoint", "https://oss-cn-beijing.aliyuncs.com");
    /**
     * key, secret, securityToken and bucketName are set only by the OSS observer and stay null
     * until credentials arrive; uploadHead reads bucketName.
     */
    String key;
    String secret;
    String securityToken;
    String bucketName;
    private RefreshReceiver refreshReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the observers and listeners below touch its views; the
        // content view is set last.
        mBinding = ActivityMeInfoBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        mViewModel.setBaseListener(this);
        userId = getIntent().getStringExtra("userId");
        // Both requests go out before their observers attach; LiveData hands an observer the
        // latest value when it starts observing, so an early reply is still shown.
        mViewModel.getMeInfo();
        mViewModel.getOss();
        initModle();
        initUi();
        initBoast();
        setContentView(mBinding.getRoot());
    }

    private void initModle() {
        mViewModel.getMeList().observe(this, new Observer<MeModel.DataBean>() {
            @Override
            public void onChanged(MeModel.DataBean dataBean) {
                ImageLoader.loadImage(dataBean.getOssAvatar(), mBinding.head,50);
                mBinding.name.setText(PreventUtil.whetherNull(dataBean.getName()));
                mBinding.rename.setText(PreventUtil.whetherNull(dataBean.getName()) );
                mBinding.id.setText("ID:"+dataBean.getId());
                // Null gender shows the unselected text, 1 shows male and any other value shows
                // female, so 0 or 2 both show female.
                mBinding.sex.setText(dataBean.getGender()==null?"未选择":dataBean.getGender()==1?"男":"女");
                // Only status 1 counts as verified and hides the red mark; every other value shows
                // unverified with the mark visible.
                mBinding.realName.setText(dataBean.getVerifyStatus()==1?"已实名":"未实名");
                mBinding.redImg.setVisibility(dataBean.getVerifyStatus()==1?View.GONE:View.VISIBLE);
            }
        });
        mViewModel.getOssList().observe(this, new Observer<OssModel.DataBean>() {
            @Override
            public void onChanged(OssModel.DataBean dataBean) {
                // Each delivery overwrites the credentials and builds a new client, so refreshed
                // credentials replace ossClient.
                key = dataBean.getAccessKeyId();
                secret=dataBean.getAccessKeySecret();
                securityToken=dataBean.getSecurityToken();
                bucketName = dataBean.getBucketName();
                initOss();

            }
        });
        mViewModel.getUploadMeList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String ss) {
                // Sent with the app action that RefreshReceiver listens for, so a successful
                // update also reloads the profile on this screen.
                Intent intent = new Intent("com.garvora.k9charge");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendBroadcast(intent);
                ToastUtils.show("修改成功");
            }
        });
    }

    private void initUi() {
        mBinding.naviBar.title.setText("个人信息");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.mCl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping the avatar row first asks for storage permission; the picker opens only
                // once it is granted.
                checkPermission();
            }
        });
        mBinding.rename.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the user id and the name currently shown to the rename screen.
                Intent intent = new Intent(MeInfoActivity.this,ModificationNameActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("name",mBinding.name.getText().toString());
                MeInfoActivity.this.startActivity(intent);
            }
        });
        mBinding.realName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only status 2 opens the verification screen; any other status, including
                // unverified states other than 2, shows the verified toast. Until the profile has
                // loaded the tap does nothing.
                if (mViewModel.getMeList().getValue()==null){
                    return;
                }
                if (mViewModel.getMeList().getValue().getVerifyStatus()==2){
                    MeInfoActivity.this.startActivity(new Intent(MeInfoActivity.this,RealNameAuthenticationActivity.class));
                }else {
                    ToastUtils.show("已实名");
                }
            }
        });
    }

    private void checkPermission() {
        PermissionUtils.permission("android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                        MeInfoActivity.this.startActivityForResult(intent, REQUEST_CODE_PHOTO);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show("");
                    }
                }).request();
    }
    /**
     * Ties the picker request to the branch in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled.
        if (requestCode == REQUEST_CODE_PHOTO && data!=null) {
            String imgPath = UriUtils.getImagePath(this, data);
            Log.i("TAG", imgPath);
            // Below Android Q the picked file is scaled by BitmapUtils with 3000 by 3000 bounds,
            // saved into the media store as a new image, and that copy's file path is uploaded.
            // From Q on, the path from UriUtils is uploaded as is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    Bitmap scaleBitmap = BitmapUtils.getInstance().getScaleBitmap(imgPath, 3000, 3000);
                    // insertImage returns null if the save fails, and then nothing is uploaded.
                    String imageUri = MediaStore.Images.Media.insertImage(this.getContentResolver(), scaleBitmap, null, null);
                    if (imageUri==null){
                        ToastUtils.show("头像上传失败");
                        return;
                    }
                    // Turns the content URI returned by insertImage into a file path, which
                    // PutObjectRequest takes.
                    String realPathFromUri = getRealPathFromUri(this,Uri.parse(imageUri));

                    uploadHead(realPathFromUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("头像上传失败");
                }
            } else {
                uploadHead(imgPath);
            }
        }
    }
    /**
     * Reads the DATA column of the first row for the given content URI. The finally block closes
     * the cursor whether the read returns or throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }





    /**
     * Registers RefreshReceiver for the app action; onDestroy must unregister it.
     */
    private void initBoast() {
        IntentFilter intentFilter = new IntentFilter("com.garvora.k9charge") ;
        refreshReceiver = new RefreshReceiver();
        registerReceiver(refreshReceiver,intentFilter);
    }

    private void uploadHead(String compressPath) {
        // The key is "tmp/" followed by the millisecond clock, a random double times 10000 and
        // ".png". With a clock of 1000 and a random value of 0.5 this gives "tmp/10005000.0.png".
        // The tmp/ prefix is what avatarPath is cut from.
        String objectKey = "tmp/"+System.currentTimeMillis()+Math.random()*10000+".png";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, compressPath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("oss_upload", currentSize + "/" + totalSize);
                if (currentSize == totalSize) {
                    request.getUploadFilePath();
                }
            }
        });
        // The upload needs ossClient from initOss, which exists only after the OSS credentials
        // have arrived; before that nothing is uploaded.
        if (ossClient==null){
            ToastUtils.show("头像上传失败");
            return;
        }
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                // Builds the object's public URL. avatarPath keeps the text after the slash before
                // "tmp", so a URL ending in "/tmp/10005000.0.png" gives "tmp/10005000.0.png".
                url=ossClient.presignPublicObjectURL(request.getBucketName(),request.getObjectKey());
                String avatarPath = url.substring(url.indexOf("/tmp")+1);
                HashMap<String,String> map=new HashMap<>();
                map.put("avatar",avatarPath);
                // Sends {"avatar": path} to the server; that result's observer then broadcasts the
                // refresh.
                String s = JsonUtils.mapToJson(map);
                Log.i("TAG", s);

                mViewModel.uploadMeInfo(s);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                ToastUtils.show("头像上传失败");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }
    /**
     * Called from the OSS observer after key, secret and securityToken are stored, and builds a
     * client for ossPoint from those STS credentials.
     */
    private void initOss(){


        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(key, secret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        ossClient=new OSSClient(getApplicationContext(), ossPoint, credentialProvider, conf);

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initBoast.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Reloads the profile on every broadcast of the app action, including the one this screen
     * sends after an update.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mViewModel.getMeInfo();
        }
    }
}
