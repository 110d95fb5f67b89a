/*
 * Captures the generic type List<WifiCredentials> so Gson can deserialize such lists.
 */
package de.elnonix.flex.models.repositories

import com.google.gson.reflect.TypeToken
import de.elnonix.flex.models.router.WifiCredentials

class WifiCredentialsListTypeToken internal constructor() :
	TypeToken<List<WifiCredentials>>()
