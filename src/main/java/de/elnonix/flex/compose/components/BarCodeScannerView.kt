/*
 * Shows a full-size camera preview whose frames go to an analyzer built around the capture
 * callback.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.elnonix.flex.models.analyzer.VoucherIccIdAnalyzer

@Composable
fun BarCodeScannerView(
    onBarcodeCaptured: (iccid: String) -> Unit,
    onTorchStateChanged: ((Boolean) -> Unit)? = null
) {
    // remember keeps one analyzer across recompositions, so it stays bound to the first callback
    // passed.
    val analyzer = remember { VoucherIccIdAnalyzer(onBarcodeCaptured) }
    CameraView(
        Modifier.fillMaxSize(),
        imageAnalyzer = analyzer
    )
}
