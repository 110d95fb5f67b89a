/*
 * Hands the first non-empty batch of barcode detections to the camera's callback once, on the main
 * thread, and releases the camera before the callback runs.
 */
package de.elnonix.flex.hardware

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode

class CameraBarcodeProcessor(private val camera: Camera) : Detector.Processor<Barcode> {
  @Volatile private var delivered = false
  override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
    val barcodes = detections?.detectedItems ?: return

    if (barcodes.size() != 0 && !delivered) {
      // Set before posting, so batches that arrive while delivery is pending are ignored.
      delivered = true
      val handler = Handler(Looper.getMainLooper())
      handler.post { deliverBarcode(camera, barcodes) }
    }
  }

  private fun deliverBarcode(camera: Camera, barcodes: SparseArray<Barcode>) {
    camera.release()
    val barcode = barcodes.valueAt(0)
    camera.callback(barcode.displayValue)
  }

  override fun release() {
  }
}
