/*
 * Names the possible order progress values as ten constants with no extra data.
 */
package de.elnonix.flex.viewmodels

enum class OrderProgressSteps {
    STEP_ONE,
    STEP_TWO,
    STEP_THREE,
    STEP_FOUR,
    STEP_THREE_ADDRESS,
    STEP_FIVE,
    STEP_SIX,
    STEP_NO_ACTION,
    ALL_COMPLETED,
    INCOMPLETE
}
