/*
 * Starts camera, gallery and crop activities for a result and post-processes images. takePhoto and
 * cropPhoto turn file paths into Uris through getImageUri, using a FileProvider authority from
 * Android 7 on, and getImagePath turns a gallery result Intent back into a file path.
 * compressImage downsamples a file and re-encodes it as JPEG under a size budget, for example into
 * the path from getTempImagePath.
 */
package com.ixterio.sgj.libbese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、相册选图、裁剪和压缩
 */
public class PhotoUtils {

    /**
     * 打开相机，照片保存到photoPath
     */
    public static void takePhoto(Activity activity, String photoPath, int requestCode) {
        File photoFile = new File(photoPath);
        if (photoFile.getParentFile() != null) {
            // The camera app writes to photoPath itself, so the parent folders are created first.
            photoFile.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri(activity, getFileProviderAuthority(activity), photoPath));
        // The grant flags give the camera app access to the content Uri passed as its output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选图
     */
    public static void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪srcPath的图片为1:1，结果写到cropPath
     */
    public static void cropPhoto(Activity activity, String srcPath, String cropPath, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageUri(activity, getFileProviderAuthority(activity), srcPath), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A 1:1 aspect with 300 x 300 output asks the crop app for a square image; return-data
        // false makes it write to EXTRA_OUTPUT instead of returning a bitmap in the result Intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        // The crop app writes through a plain file Uri; Intent only checks file Uris in the data
        // and clip data, not in this extra.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri(activity, null, cropPath));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uri of the image at path: a FileProvider content Uri when authority is given, otherwise a
     * file Uri (what the media scanner expects).
     */
    public static Uri getImageUri(Context context, String authority, String path) {
        File file = new File(path);
        if (authority == null) {
            // A null authority yields a file Uri; cropPhoto uses this for its output, and before
            // Android 7 every path gets one.
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * 相册返回的图片路径，取不到时返回null
     */
    public static String getImagePath(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        // Some galleries return a file Uri directly, whose path is used without a query.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The DATA column holds the file path; an empty result gives null, and the cursor is
            // closed in both cases.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 压缩图片的临时文件路径（应用缓存目录）
     */
    public static String getTempImagePath(Context context) {
        // The name is fixed, so each compression into this path overwrites the previous one.
        return new File(context.getCacheDir(), "temp_img_compress.jpg").getAbsolutePath();
    }

    /**
     * 压缩图片：先按尺寸缩小到maxWidth x maxHeight以内（横竖图都按长边对长边），再从quality起每次降低
     * qualityStep，直到不超过maxSizeKb（maxSizeKb <= 0 时不限大小），结果以JPEG写到destPath。
     */
    public static void compressImage(String srcPath, String destPath, int maxSizeKb, int quality, int qualityStep,
                                     float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decode only fills outWidth and outHeight without allocating pixels, so the sample
        // size is chosen before the real decode.
        BitmapFactory.decodeFile(srcPath, options);
        float longLimit = Math.max(maxWidth, maxHeight);
        float shortLimit = Math.min(maxWidth, maxHeight);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles until both sides fit, long side against long limit: 4000x3000 with limits
        // 1280x720 gives 1000x750 at 4, still over 720, so 8 gives 500x375.
        while (longSide / sampleSize > longLimit || shortSide / sampleSize > shortLimit) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            // A file that cannot be decoded leaves destPath untouched.
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are compared in whole KB: with maxSizeKb 200, quality 90 and step 10, a 350 KB
        // first pass retries at 80, 70 and so on, and stops below 201 KB or once quality is no
        // longer above the step.
        while (maxSizeKb > 0 && out.size() / 1024 > maxSizeKb && quality > qualityStep) {
            quality -= qualityStep;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destPath);
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write deletes the partly written destination file.
            new File(destPath).delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * From Android 7 file Uris may not leave the app, so camera and crop get a content Uri from
     * the app's FileProvider (authority "<package>.fileprovider", declared in the manifest).
     */
    private static String getFileProviderAuthority(Context context) {
        // Before Android 7 the null authority makes getImageUri return a file Uri.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getPackageName() + ".fileprovider" : null;
    }
}
