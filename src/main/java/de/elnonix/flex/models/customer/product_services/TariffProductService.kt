/*
 * Models a tariff service offered for a product, parcelable so it can pass between Android
 * components. The linked Product is looked up from productId on every read, and instances order by
 * price amount alone.
 */
package de.elnonix.flex.models.customer.product_services

import android.os.Parcelable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.Product
import java.util.UUID
import kotlin.jvm.JvmInline
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TariffProductService(
    val id: Id = Id(),
    val label: Label = Label(""),
    val name: String,
    val productId: Product.Id = Product.flexProduct.id,
    val price: Price = Price("0.99"),
    val shortDescription: String? = null,
    val longDescription: String? = null,
    val features: Set<Feature> = emptySet(),
    val productDataSheetURL: String? = null,
    val productInformationSheetURL: String? = null,
) : Comparable<TariffProductService>, Parcelable {

    @JvmInline
    @Parcelize
    value class Id(val value: String = UUID.randomUUID().toString()) : Parcelable

    val product: Product
        get() = Product.findProductById(productId)

    val isPrimaryLabel
        get() = label == Label.secondLabel

    val isSecondaryLabel
        get() = label == Label.pauseLabel

    val hasLabel
        get() = !label.value.isEmpty()

    override fun compareTo(other: TariffProductService): Int {
        // Only the price amount counts here, so equal prices give 0 even when equals is false.
        return price.amountValue.compareTo(other.price.amountValue)
    }
}
