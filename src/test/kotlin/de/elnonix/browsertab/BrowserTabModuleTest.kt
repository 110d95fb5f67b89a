/*
 * A Robolectric test of BrowserTabModule. It opens a URL through the module and checks that an
 * activity was started for result with a view intent on that URL. It then checks that only the
 * matching activity result sends the BrowserTabDidFinish event to JavaScript.
 */
package de.elnonix.browsertab

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserTabModuleTest {

    @Test
    fun openStartsACustomTabAndItsResultEmitsBrowserTabDidFinish() {
        // the React Native host's part: a context with the current activity and a JS event emitter
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        // A dynamic proxy implements the event emitter interface and records the first argument of
        // every call, the event name.
        val emitter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)) { _, _, args ->
            events += args[0] as String
        }
        // getJSModule returns that proxy for any interface, and onHostResume sets the activity as
        // the context's current activity.
        val context = object : BridgeReactContext(activity.application) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = emitter as T
        }.apply { onHostResume(activity) }
        val module = BrowserTabModule(context)
        var opened = false

        module.open("https://example.com/terms", { opened = true }, { error -> throw AssertionError(error.toString()) })
        // Runs the tasks queued on the main looper, so work posted there has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(true, opened)
        assertEquals(Uri.parse("https://example.com/terms"), started.intent.data)
        assertEquals(Intent.ACTION_VIEW, started.intent.action)

        // A result with a different request code must emit nothing. The real request code then
        // emits the event once, even with RESULT_CANCELED.
        context.onActivityResult(activity, started.requestCode + 1, Activity.RESULT_OK, null)
        assertEquals(emptyList<String>(), events)
        context.onActivityResult(activity, started.requestCode, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("BrowserTabDidFinish"), events)
    }
}
