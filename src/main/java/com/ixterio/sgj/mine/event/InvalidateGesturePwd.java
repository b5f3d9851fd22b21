package com.ixterio.sgj.mine.event;

/**
 * Posted when the stored gesture is cleared.
 */
public class InvalidateGesturePwd {
}
