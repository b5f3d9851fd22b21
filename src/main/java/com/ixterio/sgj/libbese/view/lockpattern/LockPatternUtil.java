/*
 * Static helpers for a lock pattern: circle hit-testing, point distance, and hashing and checking
 * a pattern. The hash is a SHA-1 digest of one byte per cell index, taken in path order.
 * Verification hashes the candidate path again and compares the bytes.
 */
package com.ixterio.sgj.libbese.view.lockpattern;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class LockPatternUtil {
    public static boolean isPointInCell(float px, float py, float cellSize, float cx, float cy, float strokeWidth) {
        // True when the point moved by strokeWidth on both axes lies strictly within cellSize of
        // the centre, so cellSize acts as a radius. Example: a point equal to the centre with
        // strokeWidth 0 gives 0 < cellSize.
        return Math.sqrt((px - cx + strokeWidth) * (px - cx + strokeWidth) + (py - cy + strokeWidth) * (py - cy + strokeWidth)) < cellSize;
    }

    public static float distance(float px, float py, float cx, float cy) {
        return (float) Math.sqrt((cx - px) * (cx - px) + (cy - py) * (cy - py));
    }

    /**
     * 对List&lt;LockPatternView.Cell&gt;进行SHA-1摘要
     *
     * @return 返回对应二进制
     */
    public static byte[] hashPattern(List<LockPatternView.Cell> pattern) {
        byte[] patternHash = null;
        if (pattern == null) {
            return null;
        } else {
            final int patternSize = pattern.size();
            byte[] res = new byte[patternSize];
            for (int i = 0; i < patternSize; i++) {
                LockPatternView.Cell cell = pattern.get(i);
                // Each cell becomes one byte, so order matters. Path indexes 1,2,3 give {1,2,3},
                // while 3,2,1 gives different input, and an empty list hashes empty input. A
                // successful SHA-1 digest is 20 bytes.
                res[i] = (byte) (cell.getIndex());
            }
            // 摘要失败时返回未摘要的字节
            patternHash = res;
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                patternHash = md.digest(res);
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
            }
        }
        return patternHash;

    }

    /*对比*/
    public static boolean verifyPattern(List<LockPatternView.Cell> pattern, byte[] hash) {
        // Returns false when either argument is null. Otherwise it hashes the pattern again and
        // compares the bytes with Arrays.equals.
        return pattern == null || hash == null ? false : Arrays.equals(hash, hashPattern(pattern));
    }
}
