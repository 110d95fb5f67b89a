/*
 * Another TariffProductService callback of the same type, also with an empty body.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal val TariffSelectionOnTariffSelectedAgain: (TariffProductService) -> Unit = {}
