// Stand-in for the JPush Android SDK (cn.jpush.android): not served by any registry here and needs the vendor's servers; the service the app subclasses and declares, which binds nothing here.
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
