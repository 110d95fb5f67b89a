/*
 * Pairs the response of the mobile customer-product creation mutation with its Product, so the
 * result can be passed around as a CustomerProductIdentifiable.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product

class CreateMobileCustomerProductReference(
    private val data: CreateMobileCustomerProductMutation.Data,
    override val product: Product
) : CustomerProductIdentifiable {
    /**
     * Both are getters, so the id is wrapped afresh from mobileCustomerProductAdd on each read and
     * productID always follows product.
     */
    override val id get() = CustomerProduct.Id(data.mobileCustomerProductAdd.id)
    override val productID get() = product.id
}
