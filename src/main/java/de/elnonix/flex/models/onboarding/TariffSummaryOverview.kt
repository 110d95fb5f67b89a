/*
 * Holds a tariff label and a high-speed flag in one mutable holder.
 */
package de.elnonix.flex.models.onboarding

data class TariffSummaryOverview(var label: String, var isHighSpeed: Boolean)
