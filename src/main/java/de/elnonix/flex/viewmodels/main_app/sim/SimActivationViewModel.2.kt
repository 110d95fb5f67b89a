package de.elnonix.flex.viewmodels.main_app.sim

import de.elnonix.flex.models.customer.Product

/**
 * funkProduct takes 20 ICCD digits; every other product takes 19.
 */
private fun Product.numberOfICCDDigits(): Int =
    if (this == Product.funkProduct) 20 else 19
