// Stand-in for the Getui push SDK 2.x (com.igexin.sdk.message.GTCmdMessage): not served. The app's command-result
// handler is empty, so nothing builds one here.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
