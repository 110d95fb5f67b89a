package de.elnonix.flex.hardware

import android.os.Handler
import com.google.android.gms.vision.CameraSource

class Camera {
  private var cameraSource: CameraSource? = null
  var callback: (String) -> Unit = {}
  private lateinit var handler: Handler
  private lateinit var runnable: Runnable

  /**
   * handler and runnable are lateinit, so both are checked for assignment before use.
   */
  private fun cancelTimeout() {
    cameraSource?.release()
    if (::handler.isInitialized && ::runnable.isInitialized) handler.removeCallbacks(runnable)
  }

  fun release() {
    cancelTimeout()
    cameraSource = null
  }
}
