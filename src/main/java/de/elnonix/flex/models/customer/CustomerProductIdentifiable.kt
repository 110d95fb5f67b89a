/*
 * Shares ids across product records; product is looked up anew on every read.
 */
package de.elnonix.flex.models.customer

interface CustomerProductIdentifiable {
    val id: CustomerProduct.Id
    val productID: Product.Id

    val product: Product
        get() = Product.findProductById(productID)
}
