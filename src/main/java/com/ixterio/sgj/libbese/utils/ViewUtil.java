/*
 * Finds views by id to set a background or text, and captures a view to the gallery.
 * saveScreenshot asks for storage write permission through RxPermissions, draws the target view
 * into a bitmap, writes it as JPEG under DCIM/Screenshots on external storage, asks the media
 * scanner to index the file and reports through OnScreenshotListener. When permission is denied
 * and the system will no longer prompt, showPermissionTipsDialog offers a jump to the app's
 * settings page.
 */
package com.ixterio.sgj.libbese.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

public class ViewUtil {

    public static void setViewBackground(ViewGroup vg, int id, int drawable) {
        // The id must belong to a view inside vg; findViewById returns null otherwise and the next
        // line throws NullPointerException.
        View view = vg.findViewById(id);
        view.setBackgroundResource(drawable);
    }

    public static void setViewText(ViewGroup vg, int id, String s) {
        // The found view must be a TextView, or the cast throws ClassCastException.
        TextView tv = (TextView) vg.findViewById(id);
        tv.setText(s);
    }

    public static TextView findTextView(ViewGroup v, int id) {
        return (TextView) v.findViewById(id);
    }

    /**
     * 保存手机截屏
     * @param targetView view
     * @param context context
     * @param listener saved listener
     */
    public static void saveScreenshot(final View targetView, final Context context, final OnScreenshotListener listener) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        final RxPermissions permissions = new RxPermissions((Activity) context);
        // requestEach emits one Permission result per requested permission, so this callback runs
        // once here.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // A granted result requests the same permission again, and the capture only runs
                // inside that second granted result.
                if (permission.granted) {
                    permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // A null view, or one not yet laid out with zero width or height,
                                // ends here without calling either listener method.
                                if (targetView == null || targetView.getWidth() < 1 || targetView.getHeight() < 1) {
                                    return;
                                }
                                View view = targetView;
                                Bitmap bitmap;
                                view.setDrawingCacheEnabled(true);
                                view.buildDrawingCache();
                                // ARGB_8888 takes 4 bytes per pixel, e.g. a 1080x1920 view needs
                                // 1080*1920*4 = 8,294,400 bytes, about 8.3 MB.
                                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                                view.draw(new Canvas(bitmap));
                                if (bitmap != null) {
                                    try {
                                        File dcim = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator+ "Screenshots" + File.separator);
                                        if (!dcim.exists()) {
                                            dcim.mkdir();
                                        }
                                        // The millisecond timestamp gives calls in different
                                        // milliseconds distinct names of the form
                                        // SGJ_<millis>.jpg.
                                        String pictureName = "SGJ_" + System.currentTimeMillis() + ".jpg";
                                        File file = new File(dcim, pictureName);
                                        // Quality 100 is the highest JPEG setting; the inner
                                        // finally closes the stream even if compress or flush
                                        // throws.
                                        FileOutputStream fos = new FileOutputStream(file);
                                        try {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                            fos.flush();
                                        } finally {
                                            fos.close();
                                        }

                                        //保存图片后刷新手机相册
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri uri = Uri.fromFile(file);
                                        intent.setData(uri);
                                        context.sendBroadcast(intent);
                                        // Reached only after the file is written and the broadcast
                                        // sent; any exception in this block goes to
                                        // onScreenshotFailed instead, and the listener must be
                                        // non-null in both paths.
                                        listener.onScreenshotSaved();
                                    } catch (Exception e) {
                                        //截图保存失败
                                        listener.onScreenshotFailed();
                                    }finally {
                                        if (bitmap != null) {
                                            // Frees the pixel memory on success and on failure;
                                            // the bitmap cannot be drawn after this.
                                            bitmap.recycle();
                                        }
                                    }
                                }

                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // A denial with shouldShowRequestPermissionRationale false means
                                // the system will not prompt again, so only the settings page can
                                // grant it; an ordinary denial does nothing.
                                showPermissionTipsDialog(context);
                            }
                        }
                    });
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    showPermissionTipsDialog(context);
                }
            }
        });
    }


    /**
     * Receives the outcome of saveScreenshot; neither method runs when permission is denied or the
     * view has no size.
     */
    public interface OnScreenshotListener {
        void onScreenshotSaved();
        void onScreenshotFailed();
    }

    /**
     * Builds the dialog from string resources; confirm opens this app's system details page, where
     * permissions can be granted by hand.
     */
    public static void showPermissionTipsDialog(final Context context) {
        final TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setContent(context.getString(R.string.no_write_permission));
        tipsDialog.setConfirmText(context.getString(R.string.go_settings));
        tipsDialog.setCancelText(context.getString(R.string.cancel));
        tipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到权限管理界面
                Intent intent = new Intent();
                // NEW_TASK lets startActivity succeed even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package:<name> URI selects which app's details page opens.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);

                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
}
