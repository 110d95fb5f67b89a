/*
 * Exception whose message comes from the LTE-router-not-connected string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class RouterLTERouterNotConnected : ReadableException(R.string.exception_router_lterouter_not_connected)
