package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState

/**
 * A change that is applied on top of an [AppState].
 *
 * By default a patch is identified by the simple name of its class.
 */
interface AppStatePatch {
    /**
     * Anonymous classes have a null simpleName, so they must override id. Otherwise !! throws. Two
     * instances of one class share an id.
     */
    val id: String
        get() = this::class.simpleName!!

    fun applyPatch(appState: AppState): AppState
}
