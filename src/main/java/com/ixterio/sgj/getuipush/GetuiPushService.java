package com.ixterio.sgj.getuipush;

import com.igexin.sdk.PushService;

/**
 * Push SDK service started by PushManager.initialize; the SDK does its work in the base class.
 */
public class GetuiPushService extends PushService {
}
