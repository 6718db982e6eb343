/*
 * Subclasses the Getui PushService without changes, giving the app its own service class for that
 * SDK.
 */
package com.dravibex.driver.module.push.getui;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
