// Stand-in for the Getui push SDK (com.getui:sdk), written for this project.
package com.igexin.sdk.message;

/** A push message type handed to GTIntentService callbacks; this stand-in never sends one. */
public class GTNotificationMessage {
}
