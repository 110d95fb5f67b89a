/*
 * Pairs the response of the FNET customer-product creation mutation with its Product, so the
 * result can be passed around as a CustomerProductIdentifiable.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.CreateFNETCustomerProductMutation
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product

class CreateFNETCustomerProductReference(
    private val data: CreateFNETCustomerProductMutation.Data,
    override val product: Product
) :  CustomerProductIdentifiable {
    /**
     * Both are getters, so the id is wrapped afresh from fnetCustomerProductAdd on each read and
     * productID always follows product.
     */
    override val id get() = CustomerProduct.Id(data.fnetCustomerProductAdd.id)
    override val productID get() = product.id
}
