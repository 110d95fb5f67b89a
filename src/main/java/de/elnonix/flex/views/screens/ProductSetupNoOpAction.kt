/*
 * A singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package de.elnonix.flex.views.screens

private object ProductSetupNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
