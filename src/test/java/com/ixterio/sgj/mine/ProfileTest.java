/*
 * Covers the profile screen of a logged-in user in two parts. First the nickname editor: two
 * rejected names leave the server value alone, and an accepted one updates both the server and the
 * profile label. Then the avatar: the photo picker and crop screen are answered by hand. The test
 * writes the cropped file itself, so the upload sends it, the server records an avatar, and the
 * local user's header URL matches it. Each step waits for the previous screen's started-for-result
 * intent, so the order of clicks and results must be kept.
 */
package com.ixterio.sgj.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.UpdateNicknameActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, opened from the me tab's header: the nickname (3 to 15 letters, digits or
 * CJK; a shorter one and one with other characters refused) and a new avatar picked, cropped and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editsNicknameAndUploadsAvatar() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User carol = AccountEndpoints.addUser(server, "13800000041", "secret1");
        // The nickname is set on the server record before login, so the profile can only show
        // "Carol" by fetching it.
        carol.nickName = "Carol";
        // Writes the token and user row to the device before launch, so the me-tab header opens
        // the profile rather than the login screen.
        Mine.loggedIn(server, carol);
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        UserInfoActivity profile = Drive.open(UserInfoActivity.class);
        Drive.until(() -> "Carol".equals(Mine.text(profile, R.id.tv_nickname)));
        assertEquals("13800000041", Mine.text(profile, R.id.tv_phone));

        Mine.click(profile, R.id.ll_nickname);
        // Robolectric does not start activities launched for a result, so the editor is built
        // below from the captured intent and set up by hand.
        Intent edit = Mine.startedForResult(profile);
        UpdateNicknameActivity editor = org.robolectric.Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        assertEquals("Carol", Mine.text(editor, R.id.et_nickname));
        // "Ca" is two characters, below the minimum of 3, so it is refused.
        Mine.type(editor, R.id.et_nickname, "Ca");
        Mine.click(editor, R.id.btn_submit);
        Mine.toast("昵称为3-15位字母、数字或汉字");
        assertEquals("Carol", carol.nickName);
        // "Ca_rol" has six characters but contains an underscore, which is not a letter, digit or
        // CJK character, so it is refused too.
        Mine.type(editor, R.id.et_nickname, "Ca_rol");
        Mine.click(editor, R.id.btn_submit);
        Mine.toast("昵称为3-15位字母、数字或汉字");
        assertEquals("Carol", carol.nickName);
        // Three CJK characters plus two digits make five characters, within 3 to 15, so this one
        // is accepted.
        Mine.type(editor, R.id.et_nickname, "卡罗尔01");
        Mine.click(editor, R.id.btn_submit);
        Drive.until(editor::isFinishing);
        assertEquals("卡罗尔01", carol.nickName);
        // Hands the editor's own result code and data back to the profile, as the system would
        // after the editor finishes.
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("卡罗尔01", Mine.text(profile, R.id.tv_nickname));

        // a picture from the gallery, cropped by the crop screen, then uploaded
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
        // The gallery is not run either, so a small file is written under external storage for the
        // picker result to point at.
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Mine.click(profile, R.id.ll_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
        Intent pick = Mine.startedForResult(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop screen is also not run; its output path comes from the crop intent's
        // EXTRA_OUTPUT extra, and the picture is copied there as the crop result.
        Intent crop = Mine.startedForResult(profile);
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(picture.toPath(), cropped.toPath());
        // Checked before the crop result so the later wait proves the upload set the avatar.
        assertNull(carol.avatar);
        // A null data intent is enough here, because the profile reads the cropped image from the
        // output path it chose.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        Drive.until(() -> carol.avatar != null);
        Drive.until(() -> carol.avatar.equals(UserApp.getInstance().getUser(false).getHeaderUrl()));
        // After the upload the profile is expected to delete its temporary cropped file.
        assertTrue(!cropped.exists());
    }
}
