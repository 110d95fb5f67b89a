/*
 * Exception whose message comes from the LTE router SIM-missing string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterLTERouterSIMMissing : ReadableException(R.string.exception_router_lterouter_sim_missing)
