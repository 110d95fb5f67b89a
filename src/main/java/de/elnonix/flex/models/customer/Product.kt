package de.elnonix.flex.models.customer

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/** A complete product description */
data class Product private constructor(
    val id: Id,

    val label: String,

    val policy: ProductPolicy,
) {
    companion object {
        val funkProduct = Product(Id("1"), "freenet FUNK", ProductPolicy.dayTermPolicy)
        val flexProduct = Product(Id("102"), "freenet FLEX", ProductPolicy.defaultPolicy)
        val lteProduct = Product(Id("90"), "freenet Internet LTE", ProductPolicy.routerPolicy)
        val dslProduct = Product(Id("91"), "freenet Internet DSL", ProductPolicy.basicPolicy)

        /**
         * Resolves to funkProduct. It must stay below the four products, because companion
         * properties initialize in order and would still be null here otherwise.
         */
        val defaultProduct = findProductById(Id("1"))

        /** Find product by product id, falling back to default Flex product if not known. */
        fun findProductById(id: Id): Product = when (id.value) {
            // Matches on the raw string value. Unknown ids yield flexProduct, not defaultProduct.
            funkProduct.id.value -> funkProduct
            flexProduct.id.value -> flexProduct
            lteProduct.id.value -> lteProduct
            dslProduct.id.value -> dslProduct
            else -> flexProduct
        }
    }

    /** An id typesave id for a [Product] */
    @JvmInline
    @Parcelize
    value class Id(val value: String) : Parcelable
}
