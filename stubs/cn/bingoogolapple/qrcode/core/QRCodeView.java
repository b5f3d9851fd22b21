// Stand-in for BGAQRCode-Android (cn.bingoogolapple:bga-qrcode-core), written for this project.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

/**
 * A camera preview that looks for a QR code in the preview frames and hands the decoded text to
 * its delegate. The camera is the device's back camera; frames arrive through the camera's preview
 * callback. After a code is found, spotting stops until startSpot() is called again.
 */
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Camera mCamera;
    protected Delegate mDelegate;
    private final SurfaceView mPreview;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera and starts its preview; a camera that can't be opened is reported to the delegate. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
        if (mCamera == null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCamera.setPreviewCallback(this);
        startPreview();
    }

    /** Starts looking for a code in the preview frames. */
    public void startSpot() {
        mSpotting = true;
    }

    public void stopCamera() {
        mSpotting = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotting || mCamera == null || data == null) {
            return;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        final String result = processData(data, size.width, size.height);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        mSpotting = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    /** The text of the code in an NV21 preview frame, or null when none is found. */
    protected abstract String processData(byte[] data, int width, int height);

    private void startPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            if (mPreview.getHolder().getSurface() != null && mPreview.getHolder().getSurface().isValid()) {
                mCamera.setPreviewDisplay(mPreview.getHolder());
            }
            mCamera.startPreview();
        } catch (Exception e) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
