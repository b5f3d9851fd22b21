/*
 * Camera QR scanner that either returns the decoded text to its caller or, when launched from the
 * web view, opens scanned links there. setupActivityComponent injects the route parameters and
 * creates the permission helper. Every onStart asks for camera permission and starts the preview
 * and decoding once it is granted, and onStop and onDestroy shut the camera down. Scan results
 * arrive through the QRCodeView.Delegate callbacks.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Patterns;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Route(path = "/mine/qrcode/sacn")
public class ScanQrCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * False unless the launching route passes true. It decides which branch onScanQRCodeSuccess
     * takes.
     */
    @Autowired
    boolean fromWebView;
    @BindView(R2.id.zxing_view)
    ZXingView mQRCodeView;

    /**
     * Created in setupActivityComponent and used by each onStart, so it must exist before the
     * activity starts.
     */
    private RxPermissions permissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Route parameters (fromWebView) are injected before the scan result is handled.
        ARouter.getInstance().inject(this);
        permissions = new RxPermissions(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_scan_qr_code;
    }

    /**
     * Lays the toolbar over the camera preview with transparent system bars, then sets its back
     * button and title to the C30 color.
     */
    @Override
    protected void processImmersionBar() {
        mImmersionBar
                .titleBar(mToolbar)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
        mToolbar.setTitleColor(ContextCompat.getColor(this, R.color.C30));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the background asks again. If permission is
        // granted, the preview and decoding start. A refusal that can still be asked again shows a
        // toast, and a refusal marked never ask again does nothing.
        permissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission value) throws Exception {
                        handlePermission(value);
                    }

                    public void handlePermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            mQRCodeView.startCamera();
                            mQRCodeView.startSpot();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast(ScanQrCodeActivity.this, "处理打开相机出错");
                        }

                    }
                });

    }

    @Override
    protected void onStop() {
        // onStart opens the camera again when the screen comes back.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the camera and releases the view before the base class tears down the activity.
        mQRCodeView.stopCamera();
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Log.i("ScanActivity", "result:" + result);
        if (fromWebView){
            if (Patterns.WEB_URL.matcher(result).matches() || result.startsWith("sgj://")){
                ARouter.getInstance().build("/base/webview").withString("url", result).navigation();
                this.finish();
            } else {
                mQRCodeView.startSpot();
            }
        } else {
            // Otherwise the raw text is returned under "qrcode" with RESULT_OK. This only reaches
            // a caller that started this screen for a result.
            Intent intent = new Intent();
            intent.putExtra("qrcode", result);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast(ScanQrCodeActivity.this, "处理打开相机出错");
    }

}
