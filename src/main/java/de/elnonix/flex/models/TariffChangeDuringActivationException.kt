package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the tariff-change-during-activation message string resource.
 */
class TariffChangeDuringActivationException : ReadableException(
    stringTextId = R.string.exception_tariff_change_during_activation
)
