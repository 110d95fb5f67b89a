/*
 * Maps a backend environment to a display label and to a suffix used to build per-product
 * configuration names.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.customer.Product

enum class APIEnvironment(val label: String, val suffix: String) {
    TEST("Test", "test"),
    PROD("Produktion", "prod");

    //todo alternative to funkProduct? one is description of client, one is for api url
    fun configurationName(product: Product) = when (product) {
        // For example, TEST gives "funk-test" for the funk product. Any product not listed throws
        // IllegalStateException through error.
        Product.funkProduct -> "funk-$suffix"
        Product.dslProduct,
        Product.lteProduct,
        -> "internet-$suffix"

        Product.flexProduct -> "flex-$suffix"
        else -> error("Product ${product.label} not supported")
    }

    companion object {
        fun fromSuffix(name: String): APIEnvironment {
            // Matches the end of the name, so "x-test" gives TEST. With no match it falls back to
            // PROD.
            return values().firstOrNull { name.endsWith(it.suffix) } ?: PROD
        }
    }
}
