/*
 * Exception whose message comes from the DSL-router-not-connected string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterDSLRouterNotConnected : ReadableException(R.string.exception_router_dslrouter_not_connected)
