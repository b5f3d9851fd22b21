package com.ixterio.sgj.modulecore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.utils.PhotoUtils;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page asks for a photo, the user picks one from the gallery, and the page gets it back as base64. */
@RunWith(RobolectricTestRunner.class)
public class WebPhotoTest {

    @Test
    public void pickedGalleryPhotoReachesThePageAsBase64() throws Exception {
        TestApp.delayedInit();
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/base/webview").withString("url", "https://pages.example/upload.html").navigation();
        WebViewActivity page = Drive.open(WebViewActivity.class);
        WebView web = page.findViewById(R.id.m_web_view);

        // cb=onPhoto names the JavaScript function the answer is passed to, as the wait below
        // shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://api/requestUploadPhoto?size=50&cb=onPhoto"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(com.zenlanix.myfinance.R.id.tv_choose_photo).performClick();

        // The request the page made is taken here and passed back to receiveResult, which routes
        // the result to the page as the answer to that request.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(TestApp.app().getCacheDir(), "gallery.jpg");
        // A 40x30 bitmap saved as JPEG gives a real image file for the app to read and compress.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The answer comes later, so the loop runs until the last script is the onPhoto call.
        // String.valueOf turns a null (no script yet) into "null" instead of throwing.
        Drive.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:onPhoto("));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Cuts off "javascript:onPhoto(" and the final ")" to leave the JSON argument:
        // javascript:onPhoto({...}) gives {...}.
        JsonObject answer = new JsonParser().parse(js.substring("javascript:onPhoto(".length(), js.length() - 1)).getAsJsonObject();
        // 000000 is the success code of the bridge replies, the same one WebTabTest waits for.
        assertEquals("000000", answer.get("code").getAsString());
        // the page gets the compressed copy the app made of the picked photo
        byte[] sent = Base64.decode(answer.getAsJsonObject("data").get("base64").getAsString(), Base64.DEFAULT);
        byte[] compressed = java.nio.file.Files.readAllBytes(new File(PhotoUtils.getTempImagePath(page)).toPath());
        assertTrue(sent.length > 0);
        // Byte equality with the file at getTempImagePath shows the page received that file, not
        // the bytes of gallery.jpg.
        assertTrue(java.util.Arrays.equals(compressed, sent));
    }
}
