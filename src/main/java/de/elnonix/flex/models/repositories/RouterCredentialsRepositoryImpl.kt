/*
 * Keeps router credentials and a SIM PIN in one encrypted data store, each value through its own
 * property delegate. The SIM PIN line id is kept as a plain string and is wrapped into Line.Id
 * only when read, so a missing string reads as null.
 */
package de.elnonix.flex.models.repositories

import com.google.gson.Gson
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.data_persistence.EncryptedDataStore

class RouterCredentialsRepositoryImpl(
	private val gson: Gson,
	routerCredentialsDataStore: EncryptedDataStore
) : RouterCredentialsRepository {

	private val dataStore = routerCredentialsDataStore

	private var routerUser: String? by EncryptedStringDelegate(routerCredentialsDataStore)

	private var routerPass: String? by EncryptedStringDelegate(routerCredentialsDataStore)

	override var simPin: String? by EncryptedStringDelegate(routerCredentialsDataStore)

	private var simPinLineIdString: String? by EncryptedStringDelegate(routerCredentialsDataStore)

	private var wifiCredentialsString: String? by EncryptedStringDelegate(routerCredentialsDataStore)

	override var simPinLineId: Line.Id?
		get() = simPinLineIdString?.let { Line.Id(it) }
		set(value) {
			simPinLineIdString = value?.value
		}

	/**
	 * Wipes the one store that backs every delegated property here, private ones included, not
	 * just the SIM PIN.
	 */
	override fun clearRouterCredentials() {
		dataStore.deleteAllEntries()
	}

}
