/*
 * Holds tariff name strings, price strings and an index as mutable, value-compared fields.
 */
package de.elnonix.flex.models.onboarding

data class Tariffs(var availableTariffs: List<String>, var prices: List<String>, var index: Int)
