package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the Wi-Fi-needs-manual-connection message string resource.
 */
class WifiNeedsManualConnection : ReadableException(
    stringTextId = R.string.exception_wifi_needs_manual_connection
)
