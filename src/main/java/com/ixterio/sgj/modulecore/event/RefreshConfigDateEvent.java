/*
 * Has no fields, so the event's type alone carries the signal.
 */
package com.ixterio.sgj.modulecore.event;

public class RefreshConfigDateEvent {

}
