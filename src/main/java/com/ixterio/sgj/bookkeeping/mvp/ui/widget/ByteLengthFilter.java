/*
 * Caps the encoded byte length of an EditText's content as an InputFilter. filter works out how
 * many of the inserted characters still fit under maxBytes in the given charset. It returns null
 * to accept the edit, an empty string to reject it, or a leading part of the insertion. Every
 * measurement goes through byteLength, which counts 0 bytes when the charset is unsupported.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class ByteLengthFilter implements InputFilter {
    private int maxBytes;
    private String charsetName;

    public ByteLengthFilter(int maxBytes, String charsetName) {
        this.maxBytes = maxBytes;
        this.charsetName = charsetName;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
                               Spanned dest, int destStart, int destEnd) {
        // An empty charset or a negative maxBytes turns the filter off, so every edit is accepted.
        if(TextUtils.isEmpty(charsetName) || maxBytes < 0) {
            return null;
        }
        String newContent = "" + dest.subSequence(0, destStart) + source.subSequence(sourceStart, sourceEnd);
        // This comes to maxBytes minus the bytes of the resulting text plus the inserted character
        // count. For maxBytes 10, text "abc" and "de" typed at the end, that is 10 - 5 + 2 = 7,
        // which covers both inserted characters, so the edit is accepted whole.
        int remainBytes = remainingBytes(newContent + dest.subSequence(destEnd, dest.length())) - (dest.length() - (destEnd - destStart));
        int selectableBytes = 0;
        if(remainBytes >= 0) {
            selectableBytes = remainBytes;
        }
        int lengthOfString = fitLength(dest.subSequence(0, destStart).toString() + dest.subSequence(destEnd, dest.length()), source.toString(), sourceStart);
        // With maxBytes 5, text "ab" and "中文" inserted in UTF-8, selectableBytes is 0 but
        // fitLength gives 1, so only "中" is kept.
        return selectableBytes <= 0 && lengthOfString <= 0 ? "" : selectableBytes >= sourceEnd - sourceStart ? null : dest.length() == 0 && lengthOfString <= 0 ? source.subSequence(sourceStart, sourceStart + selectableBytes) : lengthOfString <= 0 ? "" : source.subSequence(sourceStart, sourceStart + lengthOfString);
    }

    // Shrinks the inserted text until its bytes fit into what the current text leaves free.
    private int fitLength(String orig, String dest, int start) {
        int lengthOfDest = dest.length() - start;
        int remainingBytes = maxBytes - byteLength(orig);
        // The loop stops at the longest prefix whose bytes fit; an empty prefix counts 0 bytes.
        for(; byteLength(dest.subSequence(start, start + lengthOfDest).toString()) > remainingBytes; --lengthOfDest);
        return lengthOfDest;
    }

    private int remainingBytes(String originStr) {
        return byteLength(originStr) == 0 ? 0 : maxBytes - (byteLength(originStr) - originStr.length());
    }

    private int byteLength(String string) {
        int byteLen = 0;
        try {
            byteLen = string.getBytes(this.charsetName).length;
        } catch (UnsupportedEncodingException e) {
        }
        return byteLen;
    }
}
