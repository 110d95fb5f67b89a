package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable error carrying the Wi-Fi-connection-failed message string resource.
 */
class WifiConnectionFailed : ReadableException(
    stringTextId = R.string.exception_wifi_connection_failed
)
