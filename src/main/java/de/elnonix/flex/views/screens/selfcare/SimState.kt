/*
 * Lists SIM lock states plus success outcomes of locking and unlocking.
 */
package de.elnonix.flex.views.screens.selfcare

enum class SimState {
    SimLocked,
    SimLockSuccess,
    SimUnlocked,
    SimUnlockSuccess
}
