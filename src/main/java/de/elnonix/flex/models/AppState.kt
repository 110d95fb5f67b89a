/*
 * Immutable snapshot of customer data, local settings, sign-in status, tariffs, fees and feature
 * flags.
 */
package de.elnonix.flex.models

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.product_services.FeeProductService
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.feature.FeatureFlags

/**
 * Every field has a default, so AppState() is a signed-out state with no tariffs, fees or mail,
 * and default flags.
 */
data class AppState(
    val customerState: CustomerState = CustomerState(),
    val localState: LocalAppState = LocalAppState(),
    val isSignedIn: Boolean = false,
    val availableTariffs: List<TariffProductService> = listOf(),
    val activationFee: FeeProductService? = null,
    val orderFee: FeeProductService? = null,
    val signUpMail: String? = null,
    val features: FeatureFlags = FeatureFlags()
) {
    companion object Examples
}
