/*
 * Models the parameters attached to tracked events as a sealed set of cases and turns each case
 * into map entries. A caller passes a mutable map to addTrackingParameters and gets that same map
 * back with entries added, so calls can be chained into one payload. Most cases add one key.
 * orderedProduct adds transaction, value, currency and shipping entries. cartItem adds an items
 * array of Android Bundles.
 */
package de.elnonix.flex.tracking

import android.os.Bundle
import androidx.core.os.bundleOf
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.product_services.TariffProductService

sealed class TrackingParameter {
    data class status(val rawValue: Event.Status) : TrackingParameter()

    data class updateStatus(val rawValue: Event.Status) : TrackingParameter()

    data class actionType(val name: String) : TrackingParameter()

    data class updateType(val name: String) : TrackingParameter()

    data class adConsent(val advertisingClass: AdvertisingClass) : TrackingParameter()

    /**
     * Carries no data, so one object serves every use, and it always records WhatsApp as the
     * contact_method.
     */
    object whatsapp : TrackingParameter()

    data class orderedProduct(
        val customerProduct: CustomerProduct,
        val tariffProductService: TariffProductService
    ) : TrackingParameter()

    data class cartItem(val tariffProductService: TariffProductService) : TrackingParameter()

    data class progress(val step: Int) : TrackingParameter()

    data class checkoutOption(val option: String) : TrackingParameter()

    // Writes this parameter's tracking entries into the given map and returns it.
    fun addTrackingParameters(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        /**
         * Both are declared without initial values. Every branch except cartItem assigns both, and
         * cartItem returns early, so the shared write at the end always has them.
         */
        val value: Any
        val key: String
        when (this) {
            is status -> {
                key = "status"
                value = this.rawValue.name
            }
            is actionType -> {
                key = "action_type"
                value = this.name
            }
            is updateType -> {
                key = "update_type"
                value = this.name
            }
            is updateStatus -> {
                key = "update_status"
                value = this.rawValue.name
            }
            is adConsent -> {
                key = "new_advertising_class"
                value = this.advertisingClass.name
            }
            is whatsapp -> {
                key = "contact_method"
                value = "WhatsApp"
            }
            is orderedProduct -> {
                // orderedProduct puts three entries directly, with currency fixed to EUR, and
                // leaves shipping, always 0, to the shared write below.
                parameters.put("transaction_id", this.customerProduct.id.value)
                parameters.put("value", this.tariffProductService.price.amountValue)
                parameters.put("currency", "EUR")
                key = "shipping"
                value = 0
            }
            is cartItem -> {
                // All fields sit in a single bundle, so items holds exactly one bundle.
                parameters.put(
                    "items", arrayOf<Bundle?>(bundleOf(
                        "item_id" to this.tariffProductService.id.value,
                        "item_name" to this.tariffProductService.id.value,
                        "item_brand" to "freenet FLEX",
                        "item_category" to "allnet-flats/sim-only",
                        "currency" to "EUR",
                        "price" to this.tariffProductService.price.amountValue,
                        "quantity" to 1)))
                // The early return is needed because this branch sets no key or value, so it skips
                // the shared write.
                return parameters
            }
            is progress -> {
                key = "checkout_step"
                value = this.step
            }
            is checkoutOption -> {
                key = "checkout_option"
                value = this.option
            }
        }
        /**
         * Assignment replaces any entry already stored under the key, so a later parameter of the
         * same kind wins. For example, progress(3) stores checkout_step = 3.
         */
        return parameters.apply { this[key] = value }
    }
}
