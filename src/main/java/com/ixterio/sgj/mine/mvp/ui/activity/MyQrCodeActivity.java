/*
 * Shows the signed-in user's avatar and a QR code built from their invite code inside a card with
 * a shadow. setupActivityComponent takes the image loader from the app component. initData then
 * reads the current user, draws the card shadow, loads or hides the avatar, and renders the code.
 * generateQrCode encodes the text with ZXing and copies the dark modules into a bitmap that is
 * shown in the ImageView.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowProperty;
import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowViewDrawable;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.entities.User;

import java.util.Hashtable;
import java.util.Map;

@Route(path = "/mine/qrcode/my")
public class MyQrCodeActivity extends BaseActivity {
    @BindView(R2.id.iv_qr_code)
    ImageView qrCode;

    @BindView(R2.id.qr_code_ll)
    LinearLayout qrCodeLl;
    @BindView(R2.id.iv_header)
    ImageView rivHeader;

    @BindView(R2.id.default_header)
    ImageView defaultHeader;


    /**
     * Assigned in setupActivityComponent and used by initData, so it must be set before initData
     * runs.
     */
    ImageLoader imageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_my_qrcode;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        User user = UserApp.getInstance().getUser(false);
        applyShadow();

        // A null or empty header URL shows the default avatar and hides rivHeader. Otherwise the
        // visibility is reversed, and the loader fetches the URL into rivHeader with a placeholder
        // and corners rounded by 6 dp converted to pixels.
        if (TextUtils.isEmpty(user.getHeaderUrl())) {
            rivHeader.setVisibility(View.GONE);
            defaultHeader.setVisibility(View.VISIBLE);
        } else {
            rivHeader.setVisibility(View.VISIBLE);
            defaultHeader.setVisibility(View.GONE);
            imageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(user.getHeaderUrl())
                    .imageView(rivHeader)
                    .placeholder(R.mipmap.icon_qrcode_default)
                    .transformation(new RoundedCorners((int) DeviceUtils.dp2px(this, 6)))
                    .build());
        }

        // A missing invite code skips drawing, so the QR ImageView keeps whatever the layout
        // defines. An encoding failure is only printed, so the screen still opens without a code.
        try {
            String inviteCode = user.getInviteCode();
            if (!TextUtils.isEmpty(inviteCode)) {
                generateQrCode(inviteCode+inviteCode, (int) DeviceUtils.dp2px(this, 240), (int) DeviceUtils.dp2px(this, 240));
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints a soft shadow behind the card container by giving it a ShadowViewDrawable background
     * built from the color, radius and side settings below.
     */
    private void applyShadow(){
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(0x26999999)
                .setShadowOffset(0)
                .setShadowRadius(LibBaseUtils.dpToPx(MyQrCodeActivity.this, 12))
                .setShadowSide(0x1111);


        ShadowViewDrawable shadowViewDrawable = new ShadowViewDrawable(shadowProperty, 0, 0, 0);

        ViewCompat.setBackground(qrCodeLl, shadowViewDrawable);

        // Puts the container on a software layer so the shadow drawable is rendered by the
        // software pipeline rather than a hardware layer.
        qrCodeLl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Encodes content as a QR matrix at the requested pixel size and shows it in qrCode. It throws
     * WriterException when ZXing cannot encode the text, and initData catches that.
     */
    private void generateQrCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hint = new Hashtable<>();
        // UTF-8 allows non-ASCII text to be encoded. Level H is ZXing's highest error-correction
        // level, and a margin of 0 removes the quiet-zone border around the symbol.
        hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hint.put(EncodeHintType.ERROR_CORRECTION, "H");
        hint.put(EncodeHintType.MARGIN, 0);
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hint);
        addMargin(bitMatrix, 0);

        // The pixel array is row-major, so module (x, y) goes to index y*imgWidth+x. For example,
        // with imgWidth 600 the module at x=3, y=2 is index 1203.
        int imgWidth = bitMatrix.getWidth(), imgHeight = bitMatrix.getHeight();
        int[] data = new int[imgWidth * imgHeight];
        for (int y = 0; y<imgHeight; y++){
            for (int x = 0; x<imgWidth; x++){
                // Dark modules become opaque black. All other pixels keep the array's default of
                // 0, which is fully transparent in ARGB_8888, so the card background shows
                // through.
                if (bitMatrix.get(x, y)){
                    data[y*imgWidth+x] = 0xFF000000;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(data, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        qrCode.setImageBitmap(bitmap);
    }

    /**
     * Crops a matrix to the bounding box of its set modules and adds margin empty cells on each
     * side. getEnclosingRectangle returns left, top, width and height. For example, with margin 2
     * and a 100 by 100 box at (10, 10), the result is 104 by 104 and result cell (2, 2) copies
     * source cell (10, 10).
     */
    private static BitMatrix addMargin(BitMatrix matrix, int margin) {
        // Shifting left by one doubles the margin, one margin for each side.
        int doubleMargin = margin << 1;
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + doubleMargin;
        int resHeight = rec[3] + doubleMargin;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Only the inner area is copied. The margin band stays empty because of the clear() call
        // above.
        for (int i = margin; i < resWidth - margin; i++) {
            for (int j = margin; j < resHeight - margin; j++) {
                if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}
