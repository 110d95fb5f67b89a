/*
 * Pairs a price with a fee that may be null; both stay private to the class.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.Price

data class CostsSummaryOverview(
    private var price: Price,
    private var fee: Price?
)
