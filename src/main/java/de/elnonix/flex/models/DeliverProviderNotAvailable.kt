/*
 * Signals an unavailable delivery provider, with a readable message resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class DeliverProviderNotAvailable : ReadableException(R.string.exception_delivery_provider_not_available)
