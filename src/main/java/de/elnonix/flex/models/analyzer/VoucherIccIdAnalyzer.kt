package de.elnonix.flex.models.analyzer

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Scans each camera frame and passes the value of the first barcode found to onScanSuccess.
 */
class VoucherIccIdAnalyzer(
    private val onScanSuccess: (iccId: String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Set on the first successful read and never reset in this class, so from then on the analyzer
     * no longer closes frames.
     */
    @Volatile
    private var barcodeFound = false

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODE_128 or Barcode.FORMAT_CODE_39 or Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODE_128
            ).build()
            val scanner = BarcodeScanning.getClient(options)

            val task: Task<List<Barcode>> = scanner.process(inputImage)
            // Only the first barcode of a frame is used. An empty list or a null value leaves
            // barcodeFound unchanged.
            task.addOnSuccessListener { barcodes ->
                barcodes.getOrNull(0)?.rawValue?.let { iccId ->
                    barcodeFound = true
                    onScanSuccess(iccId)
                }
            }.addOnCompleteListener {
                scanner.close()
                // release imageProxy once scanning has finished if no barcode was found
                if(!barcodeFound) {
                    imageProxy.close()
                }
            }
        } ?: run {
            // Frames without a media image are released right away if no barcode was found.
            if(!barcodeFound) {
                imageProxy.close()
            }
        }
    }
}
