// Stand-in for the Getui push SDK 2.x (com.igexin.sdk.message.GTNotificationMessage): not served. The app's handlers
// for notification messages are empty, so nothing builds one here.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
