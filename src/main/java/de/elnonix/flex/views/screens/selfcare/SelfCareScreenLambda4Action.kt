package de.elnonix.flex.views.screens.selfcare

/**
 * Action that does nothing.
 */
internal object SelfCareScreenLambda4Action : () -> Unit {
    /**
     * Usable wherever a no-argument callback is expected; calling it has no effect.
     */
    override fun invoke() { }
}
