package de.elnonix.flex

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.variables
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.AddMNPImportMutation
import de.elnonix.flex.graphql.AddPoolNumberMutation
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.AvailableNumbersQuery
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation
import de.elnonix.flex.graphql.FlexActivateSIMMutation
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.OrderMobileCustomerProductMutation
import de.elnonix.flex.graphql.OrderPoolNumberMutation
import de.elnonix.flex.graphql.ReserveMobileNumberMutation
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation
import de.elnonix.flex.graphql.UpdateICCIDMutation
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.UpdateMNPImportMutation
import de.elnonix.flex.graphql.UpdatePoolNumberMutation
import standins.CognitoUsers
import standins.StandIns

/**
 * A confirmed account whose customer, before the app starts, has ordered the FUNK product (id 1) with a new number
 * (with [porting], a verified number to port, 0170 1234567, that still lacks provider and contract type), personal data,
 * address and identification, whose SIM is activated with the tariff "Unbegrenzt" (201), and who pays by SEPA: the app's
 * own operations, sent to the GraphQL stand-in as that user. [until] stops before the operation of that name, one of the
 * last three: UpdateICCID (ordered, no ICCID, no payment), FlexActivateSIM, AddSepa (active, no payment method).
 */
fun AppDriver.activeCustomer(email: String = "erika@example.de", until: String? = null, porting: Boolean = false): String {
    val token = CognitoUsers.token(CognitoUsers.user(account(email)), "access")
    var stopped = false
    fun op(operation: Operation<*>, field: String): Any? {
        stopped = stopped || operation.name() == until
        return if (stopped) null else op(token, operation)[field]
    }
    fun id(operation: Operation<*>, field: String) = (op(operation, field) as Map<*, *>)["id"] as String
    op(UpdateCustomerDetailsMutation(email, "1990-04-01", "Erika", "Mustermann"), "customerDetailsUpdate")
    op(UpdateAddressMutation("10115", "Berlin", "Torstraße", "1", "DE"), "customerAddressUpdate")
    op(UpdateIdentifictionnMutation("DE_ID_CARD", "T22000129"), "customerIdentificationUpdate")
    val product = id(CreateMobileCustomerProductMutation("1"), "MobileCustomerProductAdd")
    if (porting) op(UpdateMNPImportMutation(id(AddMNPImportMutation(product), "mnpImportAddToCustomerProduct"), "01701234567", true),
        "mnpImportUpdate")
    else {
        val number = (op(AvailableNumbersQuery("401", email, ""), "availableNumbers") as List<*>).first() as String
        val numberId = id(AddPoolNumberMutation(product), "mobileNumberAddToCustomerProduct")
        op(ReserveMobileNumberMutation(email, number), "mobileNumberReserve")
        op(UpdatePoolNumberMutation(number, numberId), "mobileNumberUpdate")
        op(OrderPoolNumberMutation(numberId), "mobileNumberOrder")
    }
    op(AddTariffMutation(product, "201"), "tariffAddToCustomerProduct")
    val sim = id(AddLineMutation(product, "401"), "lineAddToCustomerProduct")
    op(OrderLineMutation(sim), "lineOrder")
    op(OrderMobileCustomerProductMutation(product), "MobileCustomerProductOrder")
    op(UpdateICCIDMutation(sim, (op(FreeICCIDQuery("401"), "DevHelper") as Map<*, *>)["freeICCID"] as String), "simICCIDUpdate")
    op(FlexActivateSIMMutation(sim), "simActivate")
    op(AddSepaMutation(product, "32", "Erika Mustermann", "DE89370400440532013000"), "SepaPaymentMethodAdd")
    return email
}

/** Runs [operation] (its document, name and variables as the app's Apollo client sends them); fails on an error. */
private fun op(token: String, operation: Operation<*>): Map<*, *> {
    val answer = StandIns.graphQL.execute(mapOf("query" to operation.document(), "operationName" to operation.name(),
        "variables" to operation.variables(CustomScalarAdapters.Empty).valueMap), token)
    return answer["data"] as Map<*, *>? ?: throw AssertionError("${operation.name()}: ${answer["errors"]}")
}
