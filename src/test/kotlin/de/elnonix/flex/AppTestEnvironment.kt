package de.elnonix.flex

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.util.Size
import androidx.work.impl.WorkManagerImpl
import de.elnonix.stubs.keystore.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Robolectric runs this before it creates each test's Application. The app's encrypted stores need the device key
 * store, and the SIM scanner a back camera (a plain one, which sends no frames); and an uncaught exception fails the
 * test through Robolectric's handler, where a device has one too, instead of AppCenter Crashes (started by App) ending
 * the JVM when it finds no handler to pass the exception on to.
 */
class AppTestEnvironment : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AndroidKeyStoreStandIn.install()
        ShadowCameraManager().addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also { camera ->
            val shadow = Shadow.extract<ShadowCameraCharacteristics>(camera)
            shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            // Preview and analysis streams no larger than the screen, as CameraX's preview takes.
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(320, 240)).addOutputSize(ImageFormat.YUV_420_888, Size(320, 240)).build())
        })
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
