/*
 * Models a hardware offer as id, label, price, display name and two sheet URLs, all fixed at
 * construction. Equality, hashing and printing cover all six fields, so instances act as values. A
 * nested Availability enum lists three stock levels, and the companion factories build two preset
 * devices. Only the id is public, so other code can tell instances apart but reads their details
 * only through toString.
 */
package de.elnonix.flex.models.customer.product_services

import de.elnonix.flex.models.Price
import kotlin.jvm.JvmInline

public class HardwareProductService {
    public val id: Id

    private val label: String

    private val price: Price

    private val name: String

    private val productDataSheetUrl: String

    private val productInformationSheetUrl: String

    public constructor(
        id: Id,
        label: String,
        price: Price,
        name: String,
        productDataSheetUrl: String,
        productInformationSheetUrl: String
    ) {
        this.id = id
        this.label = label
        this.price = price
        this.name = name
        this.productDataSheetUrl = productDataSheetUrl
        this.productInformationSheetUrl = productInformationSheetUrl
    }

    /**
     * Checks stop at the first differing field, id first, so two different devices usually fail on
     * the cheap id check before the strings are compared.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HardwareProductService) return false

        if (this.id != other.id) return false
        if (this.label != other.label) return false
        if (this.price != other.price) return false
        if (this.name != other.name) return false
        if (this.productDataSheetUrl != other.productDataSheetUrl) return false
        if (this.productInformationSheetUrl != other.productInformationSheetUrl) return false

        return true
    }

    public override fun hashCode(): Int {
        // Same 31-multiplier fold as equals' field order: start with id's hash, then for each of
        // the five further fields compute 31 * result + field hash.
        var result = this.id.hashCode()
        result = 31 * result + this.label.hashCode()
        result = 31 * result + this.price.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.productDataSheetUrl.hashCode()
        result = 31 * result + this.productInformationSheetUrl.hashCode()
        return result
    }

    public override fun toString(): String = "HardwareProductService(id=${this.id}, label=${this.label}, price=${this.price}, name=${this.name}, productDataSheetUrl=${this.productDataSheetUrl}, productInformationSheetUrl=${this.productInformationSheetUrl})"

    /**
     * Declared from most to least stock, so ordinal and compareTo rank AVAILABLE lowest and
     * OUT_OF_STOCK highest.
     */
    public enum class Availability {
        AVAILABLE,
        LOW,
        OUT_OF_STOCK,
    }

    @JvmInline
    public value class Id constructor(public val `value`: String)

    public companion object {
        /**
         * Builds a new object on each call, so two calls give results that are == but not ===.
         */
        public fun createFritzBox8620(): HardwareProductService = HardwareProductService(id =
                Id("117"), label = "fritzBox 6820 LTE", price = Price("149.99"),
                name = "Fritz!Box 8620 LTE", productDataSheetUrl = "https://shop.example",
                productInformationSheetUrl = "https://shop.example")

        /**
         * Shares price and URLs with the other factory but differs in id, so the two presets are
         * never equal and equals rejects them at the first check.
         */
        public fun createFritzBox7530(): HardwareProductService = HardwareProductService(id =
                Id("123"), label = "FRITZ!Box 7530 AX", price = Price("149.99"),
                name = "FRITZ!Box 7530 AX", productDataSheetUrl = "https://shop.example",
                productInformationSheetUrl = "https://shop.example")
    }
}
