/*
 * Writes a parsed MobileCustomerProductQuery response into an in-memory Apollo normalized store,
 * then reads it back through several narrower observation queries. Those reads succeed only if
 * every query resolves to the same records. The key generator stores each object that has both an
 * id and a __typename as its own record keyed typename:id, and the resolver never maps a field to
 * a key, so reads follow the references saved during the write. A later mutation response for the
 * same SIM changes that record, and the SIM observation query returns the new ICCID without the
 * product query being written again.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.api.CacheHeaders
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * A MobileCustomerProductQuery response goes into the normalized cache the way NetworkHandler sets it up
 * (objects keyed `__typename:id`, no field redirects) and the app's *ForObservation queries read it back.
 */
class NormalizedCacheTest {
    /**
     * Memory-only store, built anew for each test instance, so nothing carries over between runs.
     */
    private val store = ApolloStore(
        MemoryCacheFactory(),
        object : CacheKeyGenerator {
            // An object without a String id or a String __typename gets null and stays embedded in
            // its parent's record; LineActivationState in the response has no id, so it lives
            // inside the product record.
            override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
                val id = obj["id"] as? String ?: return null
                val typename = obj["__typename"] as? String ?: return null
                // The SIM object with __typename SIMCustomerProductService and id sim1 becomes the
                // key SIMCustomerProductService:sim1, the record loaded at 427.
                return CacheKey(typename, id)
            }
        },
        object : CacheKeyResolver() {
            // Null for every field means no argument is read as a key; every read goes through the
            // reference stored in the parent record.
            override fun cacheKeyForField(field: CompiledField, variables: Executable.Variables): CacheKey? = null
        }
    )

    private val response = """{"data":{"MobileCustomerProduct":{"__typename":"FUNKCustomerProduct","id":"cp1","state":"ACTIVE",
        "productId":"1","starts":"2024-01-01","ends":null,"remainingPause":0,"terminationMode":null,"customLabel":"Handy",
        "hasBarredLine":false,"lineActivationState":{"__typename":"LineActivationState","started":"2024-01-02","problem":null,
        "finished":"2024-01-03"},
        "mobileNumbers":[{"__typename":"PoolMobileNumberCPS","id":"n1","number":"+4915112345678","state":"ACTIVE",
        "ordered":"2024-01-01","productServiceId":"7"}],
        "sims":[{"__typename":"SIMCustomerProductService","id":"sim1","state":"ACTIVE","productServiceId":"5",
        "booked":"2024-01-01","ordered":"2024-01-01","activationDate":"2024-01-03","ends":null,"iccid":"8949000000000000001",
        "shouldBeDelivered":true}],
        "activePaymentMethod":{"__typename":"SepaPaymentMethod","id":"pm1","state":"ACTIVE","productServiceId":"32",
        "maskedIBAN":"DE89 **** 3000","bankAccountOwner":"Erika Mustermann"},
        "tariffCustomerProductServices":[{"__typename":"TariffCustomerProductService","id":"t1","state":"ACTIVE",
        "productServiceId":"10","productServiceInfo":{"__typename":"ProductService","id":"10","label":"Funk unlimited",
        "price":"0.99","marketingInfo":null},"starts":"2024-01-01","ends":null}]}}}"""

    @Test
    fun productResponseIsReadBackThroughTheObservationQueries() = runBlocking {
        val query = MobileCustomerProductQuery("cp1", includeDelivery = false, includeTracking = false, includeDataUsage = false)
        // dataAssertNoErrors throws when the response carries errors or no data, so a parse
        // problem fails here rather than in a later read.
        store.writeOperation(query, query.parseJsonResponse(response).dataAssertNoErrors)
        // A non-null record proves the SIM was normalized into its own record instead of being
        // embedded under the product.
        assertNotNull(store.accessCache { it.loadRecord("SIMCustomerProductService:sim1", CacheHeaders.NONE) })

        // readOperation throws on a cache miss, so each observation query also proves that every
        // field it selects was written by the product query.
        val product = store.readOperation(MobileCustomerProductForObservationQuery("cp1")).mobileCustomerProduct.customerProductFragment!!
        assertEquals("ACTIVE", product.state)
        assertEquals("2024-01-03", product.lineActivationState!!.finished)
        assertEquals(false, product.onMobileCustomerProduct!!.hasBarredLine)

        // single() also asserts the product has exactly one SIM.
        val sim = store.readOperation(MobileSIMForObservationQuery("cp1")).mobileCustomerProduct.sims.single().lineFragment
        assertEquals("8949000000000000001", sim.onSIMCustomerProductService!!.iccid)
        val tariff = store.readOperation(MobileTariffsForObservationQuery("cp1")).mobileCustomerProduct.tariffs.single().tariffFragment
        assertEquals("Funk unlimited", tariff.productServiceInfo.productServiceFragment.label)
        val payment = store.readOperation(MobilePaymentMethodsForObservationQuery("cp1")).mobileCustomerProduct.activePaymentMethod!!
        assertEquals("Erika Mustermann", payment.paymentMethodFragment.onSepaPaymentMethod!!.bankAccountOwner)
        val number = store.readOperation(MobileNumbersForObservationQuery("cp1")).mobileCustomerProduct.mobileNumbers!!.single()
        assertEquals("+4915112345678", number.mobileNumberFragment.number)

        // A mutation's answer updates the same SIM record, so the observation query sees the new ICCID.
        val update = UpdateICCIDMutation(simID = "sim1", iccid = "8949000000000000002")
        // The answer carries only id, typename, state and iccid. Written under the same key, it
        // merges into the existing SIM record, changes iccid and keeps the other fields the SIM
        // query still needs.
        store.writeOperation(update, update.parseJsonResponse("""{"data":{"simICCIDUpdate":{"__typename":"SIMCustomerProductService",
            "id":"sim1","state":"ACTIVE","iccid":"8949000000000000002"}}}""").dataAssertNoErrors)
        val updated = store.readOperation(MobileSIMForObservationQuery("cp1")).mobileCustomerProduct.sims.single().lineFragment
        assertEquals("8949000000000000002", updated.onSIMCustomerProductService!!.iccid)
    }
}
