/*
 * Immutable state holding a share count and two icon flags, defaulting to zero and false.
 */
package de.elnonix.flex.models.app

data class FunkShareIconState(
    val funkShareCount: Int = 0,
    val funkShareIconEnabled: Boolean = false,
    val hasBeenAskedToChangeIcon: Boolean = false
) {
    companion object {
        const val FRIEND_LAUNCHER_ICON_MIN_SHARE_COUNT = 5
    }
}
