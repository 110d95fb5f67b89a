/*
 * Checks the generated Apollo operation classes at the JSON boundary. It parses a response into
 * typed data, serializes variables with an empty set of custom scalar adapters, and verifies that
 * each operation's id is the SHA-256 hex digest of its document text.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import org.junit.Assert.assertEquals
import org.junit.Test
import java.security.MessageDigest

class OperationJsonTest {

    @Test
    fun responseIsParsedIntoDataAndVariablesAreSentUnderTheDocumentsNames() {
        val query = CitiesAndStreetsForPostalCodeQuery(postalCode = "10115")
        val data = query.parseJsonResponse(
            """{"data":{"AddressCheck":{"__typename":"AddressCheck","citiesAndStreets":{"__typename":"CitiesAndStreetsResult",
               "cities":["Berlin"],"streets":["Invalidenstraße","Chausseestraße"]}}}}"""
        ).dataAssertNoErrors
        assertEquals(listOf("Berlin"), data.addressCheck.citiesAndStreets.cities)
        assertEquals(listOf("Invalidenstraße", "Chausseestraße"), data.addressCheck.citiesAndStreets.streets)
        // valueMap keys are the variable names as declared in the operation document.
        assertEquals(mapOf("postalCode" to "10115"), query.variables(CustomScalarAdapters.Empty).valueMap)

        // An absent optional variable is left out of the request; a present null is sent as null.
        assertEquals(mapOf("customerProductID" to "cp1"),
            StartLineActivationMutation("cp1", Optional.Absent).variables(CustomScalarAdapters.Empty).valueMap)
        // Optional.Absent drops the key entirely, while Optional.Present(null) keeps refundID with
        // a null value.
        assertEquals(mapOf("customerProductID" to "cp1", "refundID" to null),
            StartLineActivationMutation("cp1", Optional.Present(null)).variables(CustomScalarAdapters.Empty).valueMap)
    }

    @Test
    fun rebuiltOperationsAreIdentifiedByTheSha256OfTheirDocument() {
        listOf(CitiesAndStreetsForPostalCodeQuery("10115"), CreateCustomerMutation(),
            CreateMobileCustomerProductMutation("1"), CreateFNETCustomerProductMutation("91")).forEach {
            // Hashes the exact document text, encoded as UTF-8 by toByteArray.
            val sha = MessageDigest.getInstance("SHA-256").digest(it.document().toByteArray())
            // %02x turns each byte into two lowercase hex digits, a negative byte such as -1 into
            // ff, giving the 64-character id; name() is the failure message, identifying the
            // operation that broke.
            assertEquals(it.name(), sha.joinToString("") { b -> "%02x".format(b) }, it.id())
        }
    }
}
