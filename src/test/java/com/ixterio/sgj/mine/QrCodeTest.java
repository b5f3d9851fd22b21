/*
 * Covers the QR code screens. One test renders the user's own QR code and decodes its bitmap.
 * Others give the scan screen a camera preview frame drawn from a QR code of chosen text. Scans
 * started from the profile return their text as a result. An invite code is then bound, a link
 * opens the web view, and other text is only shown in a toast. Scans started from a web page act
 * on links only. Each test resets the router and uses a fresh server in setUp, and tearDown drains
 * the main looper.
 */
package com.ixterio.sgj.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.MyQrCodeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.ScanQrCodeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My QR code, and scanning a code from the profile or a web page. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /**
     * Set in setUp for each test and read by the tests to add accounts.
     */
    private FinanceServer server;

    @Before
    public void setUp() throws Exception {
        // The router is reset before useServer and before any screen opens, so navigation uses
        // this test's Application.
        Screen.restartRouter();
        server = TestApp.useServer();
        // The scan screen uses the camera, so the permission is granted up front and no permission
        // prompt appears.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Lets the screens' posted work run (ButterKnife re-enables clicks by a post after each click). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myQrCodeCarriesTheInviteCode() throws Exception {
        AccountEndpoints.User account = AccountEndpoints.addUser(server, "13800000051", "secret1");
        Mine.loggedIn(server, account);
        Mine.launchToMeTab();
        // Waits until the me tab has loaded the user from the server, because the QR screen draws
        // from the stored user's invite code.
        Drive.until(() -> account.inviteCode.equals(UserApp.getInstance().getUser(false).getInviteCode()));

        ARouter.getInstance().build("/mine/qrcode/my").navigation();
        MyQrCodeActivity mine = Drive.open(MyQrCodeActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // The decoded text is expected to be the invite code written twice in a row, for example
        // "AB12" gives "AB12AB12".
        assertEquals(account.inviteCode + account.inviteCode, decode(qr));
    }

    @Test
    public void scannedInviteCodeIsBoundFromTheProfile() throws Exception {
        AccountEndpoints.User inviter = AccountEndpoints.addUser(server, "13800000052", "secret1");
        AccountEndpoints.User account = AccountEndpoints.addUser(server, "13800000053", "secret1");
        Mine.loggedIn(server, account);
        UserInfoActivity profile = openProfile();
        Mine.click(profile, R.id.ll_scan);
        // Drive.show keeps the controller, so returnScan can take the scan screen's own intent and
        // result.
        ActivityController<ScanQrCodeActivity> scan = Drive.show(ScanQrCodeActivity.class);

        // The scanned text uses the same doubled form as the user's own QR code, and the scan
        // screen finishes once it reads it.
        showToCamera(scan.get(), inviter.inviteCode + inviter.inviteCode);
        assertTrue(scan.get().isFinishing());
        returnScan(profile, scan);
        Mine.toast("恭喜你成功绑定邀请码");
        // The inviter's single invite code ends up as the scanning account's degreeCode on the
        // server.
        assertEquals(inviter.inviteCode, account.degreeCode);
    }

    @Test
    public void aScannedLinkOpensTheWebPageAndOtherTextIsOnlyShown() throws Exception {
        Mine.loggedIn(server, AccountEndpoints.addUser(server, "13800000054", "secret1"));
        UserInfoActivity profile = openProfile();

        Mine.click(profile, R.id.ll_scan);
        ActivityController<ScanQrCodeActivity> scan = Drive.show(ScanQrCodeActivity.class);
        showToCamera(scan.get(), "sgj://native/investment/recommend");
        returnScan(profile, scan);
        // The web page belongs to another area, so only the started intent and its "url" extra are
        // checked.
        Intent web = Screen.next();
        assertEquals("sgj://native/investment/recommend", web.getStringExtra("url"));

        // Lets the main looper run posted work for 100 ms, so the scan row accepts clicks again
        // before it is clicked a second time.
        Drive.idle(100);
        Mine.click(profile, R.id.ll_scan);
        scan = Drive.show(ScanQrCodeActivity.class);
        showToCamera(scan.get(), "hello world");
        returnScan(profile, scan);
        Mine.toast("结果：hello world");
        // Plain text shows a toast only, so no activity is left in the started queue.
        assertEquals(null, shadowOf(TestApp.app()).peekNextStartedActivity());
    }

    @Test
    public void aScanStartedFromAWebPageOpensOnlyLinks() throws Exception {
        ScanQrCodeActivity scan = scanFromWebPage();
        // Text that is not a link leaves the scan screen open and starts nothing.
        showToCamera(scan, "no link here");
        assertFalse(scan.isFinishing());
        assertEquals(null, shadowOf(TestApp.app()).peekNextStartedActivity());

        scan = scanFromWebPage();
        showToCamera(scan, "https://example.com/event?id=7");
        assertTrue(scan.isFinishing());
        assertEquals("https://example.com/event?id=7", Screen.next().getStringExtra("url"));
        // The web page scan opens the link itself and does not send the text back as a result, so
        // the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    /** A web page asks the app to scan through its sgj:// bridge. */
    private static ScanQrCodeActivity scanFromWebPage() throws Exception {
        ARouter.getInstance().build("/base/webview").withString("url", "https://pages.example/scan.html").navigation();
        WebView web = Drive.open(WebViewActivity.class).findViewById(R.id.m_web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://app/scanQRcode");
        return Drive.open(ScanQrCodeActivity.class);
    }

    private static UserInfoActivity openProfile() throws Exception {
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        return Drive.open(UserInfoActivity.class);
    }

    /** The scan screen closes with its result; the profile that asked for it receives it. */
    private static void returnScan(UserInfoActivity profile, ActivityController<ScanQrCodeActivity> scan) {
        // The scan screen's intent stands in for the one the profile started for a result, and its
        // result code and data are delivered back to the profile.
        shadowOf(profile).receiveResult(scan.getIntent(), shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The camera (a device) delivers a preview frame showing a QR code of the text. */
    private static void showToCamera(ScanQrCodeActivity scan, String text) throws Exception {
        // The camera sits in QRCodeView's private mCamera field, reached by reflection so a frame
        // can be pushed through its preview callback.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan.findViewById(R.id.zxing_view));
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn at the full preview size, so each matrix cell maps to one luma byte.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame holds width*height luma bytes and then half as many chroma bytes; a
        // 640x480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luma 0 and light ones 255, giving the decoder full contrast.
                nv21[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // All chroma bytes are 128, which carries no colour and leaves a grey image.
        for (int i = size.width * size.height; i < nv21.length; i++) nv21[i] = (byte) 128;
        shadowOf(camera).invokePreviewCallback(nv21);
        // Runs the decode and any result handling posted to the main thread before the caller
        // checks the outcome.
        ShadowLooper.idleMainLooper();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Maps each pixel to pure black or white: only fully opaque black stays black, and any
        // other value turns white.
        for (int i = 0; i < pixels.length; i++) pixels[i] = pixels[i] == 0xFF000000 ? 0xFF000000 : 0xFFFFFFFF;
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // PURE_BARCODE tells the reader the image holds only the code, with no other content
        // around it.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
