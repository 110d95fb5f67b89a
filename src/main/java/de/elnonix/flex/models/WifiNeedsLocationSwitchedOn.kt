package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the Wi-Fi-needs-location-switched-on message string resource.
 */
class WifiNeedsLocationSwitchedOn : ReadableException(
    stringTextId = R.string.exception_wifi_needs_location_switched_on
)
