/*
 * Subclasses JPush's JCommonService without changes, giving the app its own service class for that
 * SDK.
 */
package com.dravibex.driver.module.push.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
