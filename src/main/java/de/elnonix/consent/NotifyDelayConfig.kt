/*
 * Groups two Delay settings, one for all accepted and one for partly accepted, each with a
 * default.
 */
package de.elnonix.consent

data class NotifyDelayConfig(
    val allAccepted: Delay = Delay(1, 1),
    val partiallyAccepted: Delay = Delay(2, 1)
)
