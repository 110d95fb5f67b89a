/*
 * Holds a completion flag and an untyped list; equality compares the list elements too.
 */
package de.elnonix.flex.models.onboarding

data class OrderOverview(
    private var isCompleted: Boolean,
    private var list: List<Any>
)
