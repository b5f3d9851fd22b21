/*
 * Pins the number and money rules of the shared utilities to exact strings and values, and runs
 * the shared dialog through its submit and cancel paths. The first test is pure arithmetic and
 * formatting. The second builds a money-input dialog on a host activity, types into it, and
 * records which listener each button reaches and what text submit could read.
 */
package com.ixterio.sgj.libbese;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.view.dialog.CommonDialog;
import com.zenlanix.myfinance.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The money and number rules of the shared utils, and the shared dialog's confirm and cancel paths. */
@RunWith(RobolectricTestRunner.class)
public class UtilsAndDialogsTest {

    @Test
    public void moneyIsFormattedTruncatedAndParsedAsTheScreensShowIt() {
        // The money format groups thousands and keeps two decimals. formatOrFallback drops the
        // trailing zero and gives the fallback for null.
        assertEquals("1,234.50", BkValueUtils.getMoneyFormat().format(1234.5));
        assertEquals("1,234.5", BkValueUtils.formatOrFallback(1234.5, "--"));
        assertEquals("--", BkValueUtils.formatOrFallback(null, "--"));
        // These truncate rather than round: 1.239 with "0.00" gives "1.23", and round(2.999) gives
        // 2.99, not 3.00.
        assertEquals("1.23", BkValueUtils.formatFloat(1.239f, "0.00"));
        assertEquals(2.99, BkValueUtils.round(2.999), 0);
        // With 5.0 and 0, the result gets a leading plus sign.
        assertEquals("+5.00", BkValueUtils.formatWithSign(5.0, 0, "0.00"));
        // Grouping commas and surrounding spaces are stripped before parsing; text that cannot be
        // parsed yields the given default.
        assertEquals(1234.5, BkValueUtils.parseDoubleOrDefault("1,234.5 ", -1), 0);
        assertEquals(-1, BkValueUtils.parseDoubleOrDefault("abc", -1), 0);
        // Plain double addition gives 0.30000000000000004, so the exact 0.3 shows add2 computes in
        // decimal.
        assertEquals(0.3, MathUtil.add2(0.1, 0.2), 0);
        // Here 2/3 at scale 2 gives 0.67, so the division rounds up, unlike the truncating
        // formatters above. A zero divisor returns 0 instead of throwing.
        assertEquals(0.67, MathUtil.divideScaled(2, 3, 2), 0);
        assertEquals(0, MathUtil.divideScaled(2, 0, 2), 0);
    }

    @Test
    public void commonDialogHandsTheTypedAmountToSubmitOrTellsCancel() {
        // The activity only supplies a window for the dialog.
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        final CommonDialog.Build build = new CommonDialog.Build(activity).setTitle("Pay").enableInput()
                .setInputMode(CommonDialog.INPUT_MODE_MONEY);
        build.setOnSubmitListener(new CommonDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View v) {
                // The input text is read when submit fires, so it reflects what the filter let
                // through.
                calls.add("submit " + build.getInputText());
            }
        }).setOnCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel(View v) {
                calls.add("cancel");
            }
        });
        CommonDialog dialog = build.create();
        dialog.show();
        EditText input = (EditText) dialog.findViewById(com.ixterio.sgj.libbese.R.id.et_input);
        // In money mode the field keeps at most two decimals: "12.3" plus "4" becomes "12.34", and
        // the appended "5" is dropped.
        input.setText("12.3");
        input.append("4");
        input.append("5");
        dialog.findViewById(com.ixterio.sgj.libbese.R.id.tv_submit).performClick();
        // Submitting dismisses the dialog as well as calling the listener.
        assertFalse(dialog.isShowing());

        // The same dialog is shown again to check that cancel also dismisses it and reaches only
        // the cancel listener.
        dialog.show();
        dialog.findViewById(com.ixterio.sgj.libbese.R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[submit 12.34, cancel]", calls.toString());
    }
}
