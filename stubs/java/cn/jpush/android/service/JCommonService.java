// Stand-in for the JPush Android SDK 3.x (cn.jpush.android.service.JCommonService): not served. The push connection
// lives in JPushInterface's stand-in, so the service only exists to be subclassed and declared.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
