/*
 * Closed set of scanner states; only the error state carries data, a message.
 */
package de.elnonix.flex.views.screens.simactivation

sealed class ICCIDScannerState {
    object CameraTimeRunOut : ICCIDScannerState()
    data class Error(val message: String) : ICCIDScannerState()
    object BarCodeScan : ICCIDScannerState()

}
