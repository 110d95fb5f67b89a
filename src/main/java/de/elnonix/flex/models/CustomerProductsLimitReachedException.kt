/*
 * Signals that a customer's product limit was reached, with a readable message resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class CustomerProductsLimitReachedException : ReadableException(R.string.exception_customer_product_limit)
