/*
 * Enum of three number kinds; ordinals follow declaration order, POOL 0 to NONE 2.
 */
package de.elnonix.flex.models.onboarding

enum class NumberType {
    POOL,
    MNP,
    NONE,
}
