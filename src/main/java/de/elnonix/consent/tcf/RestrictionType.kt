/*
 * Three restriction kinds, each carried as its integer value 0, 1 or 2.
 */
package de.elnonix.consent.tcf

enum class RestrictionType(override val value: Int) : TCValue2 {
    NotAllowed(0),
    RequireConsent(1),
    RequireLegitimateInterest(2)
}
