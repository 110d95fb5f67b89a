/*
 * Holds build settings as an immutable data class whose defaults describe the funk flavour;
 * flavour flags are derived once, at construction, by comparing buildFlavour strings.
 */
package de.elnonix.flex.models

@Suppress("DataClassPrivateConstructor")
data class BuildConfigProvider constructor(
    private val isDebug: Boolean = false,
    val shouldEnableDebugMenu: Boolean = false,
    val isSmsCodeRetrieverEnabled: Boolean = true,
    val versionName: String = "4.1.0",
    val versionCode: String = "3501",
    val buildFlavour: String = "funk",
    val paypalPaymentAgreementSuccess: String = "exampleapp://paypal.success",
    val paypalPaymentAgreementCancel: String = "exampleapp://paypal.cancel",
    val authority: String = "de.elnonix.funk.fileprovider"
) {
    private val isFunkFlavour = buildFlavour == "funk"
    private val isInternetFlavour = buildFlavour == "internet"
    /**
     * Exact, case-sensitive match, so it is true only for "flex" and false for the default "funk".
     */
    val isFlexFlavour = buildFlavour == "flex"
}
