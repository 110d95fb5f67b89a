/*
 * Readable error whose message is the SIM-already-activated string resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class SIMAlreadyActivated : ReadableException(
    stringTextId = R.string.exception_sim_already_activated
)
