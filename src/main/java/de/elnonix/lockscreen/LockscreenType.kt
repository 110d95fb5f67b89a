/*
 * Lock modes, persisted by ordinal, so their order must stay fixed.
 */
package de.elnonix.lockscreen

enum class LockscreenType {
    NONE, PIN_LOCK, BIOMETRIC
}
