/*
 * Readable error carrying the SIM-activation-failed-with-unknown-cause string resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class SimActivationFailedWithUnknownCauseException : ReadableException(
    stringTextId = R.string.exception_sim_activation_failed_unkown_cause
)
