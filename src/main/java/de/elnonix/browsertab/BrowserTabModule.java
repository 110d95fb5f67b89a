/*
 * Exposes a React Native module that opens a URL in a Custom Tab and tells JavaScript when that
 * tab's activity returns. The constructor registers the module as an activity event listener. open
 * builds a default CustomTabsIntent on the UI thread and starts it for a result with a fixed
 * request code. onActivityResult matches that code and emits a device event.
 */
package de.elnonix.browsertab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import javax.annotation.Nullable;

public class BrowserTabModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public BrowserTabModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Without this registration onActivityResult is never called, so the finish event would
        // never reach JavaScript.
        reactContext.addActivityEventListener(this);
    }

    private final ReactApplicationContext reactContext;
    /**
     * Tags the tab launch so results from other activities started by the app are ignored.
     */
    private static final int browserRequestCode = 20042;

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == browserRequestCode) {
            // The event carries no payload, so JavaScript only learns that the tab closed, not
            // how.
            sendEvent(this.reactContext, "BrowserTabDidFinish", null);
        }
    }



    @ReactMethod
    public void open(final String url, final Callback successCallback, final Callback failCallback) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                final CustomTabsIntent intent = builder.build();
                try {
                    final Activity currentActivity = getCurrentActivity();
                    if (currentActivity != null) {
                        intent.intent.setData(Uri.parse(url));
                        currentActivity.startActivityForResult(intent.intent, browserRequestCode);
                        // Success means the launch was started, not that the page loaded.
                        successCallback.invoke();
                    } else {
                        failCallback.invoke("Current activity was null.");
                    }
                } catch (RuntimeException e) {
                    // Catches launch failures such as ActivityNotFoundException, which is a
                    // RuntimeException, when no app can handle the intent.
                    failCallback.invoke(e.getMessage());
                }
            }
        });
    }


    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public String getName() {
        return "BrowserTab";
    }
}
