// Stand-in for the Getui push SDK 2.x (com.igexin.sdk.PushService): not served. The push connection itself lives in
// PushManager's stand-in, so the service only exists to be subclassed and declared.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
