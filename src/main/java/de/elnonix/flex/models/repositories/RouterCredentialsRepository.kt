/*
 * Holds a SIM PIN with its line id and can wipe all router credentials.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.customer.customer_product_services.Line

interface RouterCredentialsRepository {
	var simPin: String?
	var simPinLineId: Line.Id?
	fun clearRouterCredentials()
}
