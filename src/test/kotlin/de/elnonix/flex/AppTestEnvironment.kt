package de.elnonix.flex

import androidx.work.impl.WorkManagerImpl
import de.elnonix.stubs.keystore.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric runs this before it creates each test's Application. The app's encrypted stores need the device key
 * store; and an uncaught exception fails the test through Robolectric's handler, where a device has one too, instead
 * of AppCenter Crashes (started by App) ending the JVM when it finds no handler to pass the exception on to.
 */
class AppTestEnvironment : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        // The last test's Koin stays until here: its app's background work (the session restore) may still read it.
        stopKoin()
        // WorkManager would outlive the test's app in the JVM, bound to the last app: its files, and its network state,
        // which Robolectric resets (the periodic teaser refresh that App enqueues keeps it tracking). Each app starts
        // its own, as in a new process.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
}
