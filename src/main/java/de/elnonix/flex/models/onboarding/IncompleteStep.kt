/*
 * Holds a step number and an enabled flag, both private and compared by value.
 */
package de.elnonix.flex.models.onboarding

data class IncompleteStep(
    private var stepNumber:Int,
    private var shouldBeEnabled : Boolean
) {
}
