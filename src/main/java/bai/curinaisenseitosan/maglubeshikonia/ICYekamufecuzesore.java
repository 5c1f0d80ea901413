/*
 * Application subclass that, when the process starts, first initializes the OneSignal SDK with
 * this context and then sets its app ID.
 */
package bai.curinaisenseitosan.maglubeshikonia;

import android.app.Application;

import com.onesignal.OneSignal;

public class ICYekamufecuzesore extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
