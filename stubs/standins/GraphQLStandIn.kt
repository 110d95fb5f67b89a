// Stand-in for the app's GraphQL API (the AppSync-style server NetworkHandler's Apollo client talks to): it parses and
// runs the app's own operation documents with graphql-java against resources/standins/schema.graphqls. Each customer's
// state lives in memory, starting from the catalogue in resources/standins/catalogue.json; mutations change what later
// queries return. The signed-in customer is the user named by the Cognito stand-in's access token (Authorization
// header). Errors come back as {"errors":[{"message":"<code>: ..."}]} with the codes the app's ErrorConverter reads.
package standins

import com.google.gson.Gson
import graphql.ExceptionWhileDataFetching
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.WiringFactory
import java.math.BigInteger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

private typealias Obj = MutableMap<String, Any?>
private typealias Args = Map<String, Any?>

/** An error the API answers with; its message is what the app's ErrorConverter reads. */
class ApiError(message: String) : RuntimeException(message)

@Suppress("UNCHECKED_CAST")
class GraphQLStandIn(private val baseUrl: String) {
    private val catalogue = resolveUrls(Gson().fromJson(resource("catalogue.json"), Map::class.java)) as Map<String, Any?>
    private val services = list("productServices").associate { ps ->
        ps["id"] as String to obj("ProductService", "id" to ps["id"], "label" to ps["label"], "price" to ps["price"],
            "marketingInfo" to obj("MarketingInfo", "name" to ps["name"], "shortDescription" to ps["shortDescription"],
                "longDescription" to ps["shortDescription"], "productDataSheetURL" to "$baseUrl/documents/datenblatt-${ps["id"]}.pdf",
                "productInformationSheetURL" to "$baseUrl/documents/produktinformation-${ps["id"]}.pdf",
                "featureList" to (ps["features"] as List<String>? ?: emptyList()).map { obj("FeatureListItem", "name" to it, "included" to true) }))
    }
    private val customers = LinkedHashMap<String, Customer>()
    private val tans = HashMap<String, Pair<String, String>>()
    private val reserved = HashMap<String, String>()
    private val paypalApproved = HashMap<String, String>()
    private var lastId = 1000
    private val engine = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(resource("schema.graphqls")),
        RuntimeWiring.newRuntimeWiring().wiringFactory(object : WiringFactory {
            override fun getDefaultDataFetcher(environment: FieldWiringEnvironment) = DataFetcher { env ->
                val value = (env.getSource<Any?>() as? Map<*, *>)?.get(env.fieldDefinition.name)
                if (value is Function1<*, *>) (value as (Args) -> Any?)(env.arguments) else value
            }
            override fun providesTypeResolver(environment: InterfaceWiringEnvironment) = true
            override fun getTypeResolver(environment: InterfaceWiringEnvironment) =
                TypeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) }
        }).build())).build()

    /** The feature flags the feature-flag host serves. */
    val features get() = catalogue["features"]

    /** The last SMS TAN sent to this mobile number (the SMS itself is printed). */
    @Synchronized fun lastTan(mobileNumber: String): String? = tans.values.lastOrNull { it.first == mobileNumber }?.second

    /** The names of the operations run so far, in order. */
    val operations: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf())

    /** Runs one GraphQL request ({query, operationName, variables}) for the holder of [accessToken]; returns the response body. */
    @Synchronized fun execute(request: Map<String, Any?>, accessToken: String?): Map<String, Any?> {
        operations += request["operationName"] as String?
        val customer = CognitoUsers.userFor(accessToken)?.let { customers.getOrPut(it.name) { Customer(it.name) } }
        val result = engine.execute(ExecutionInput.newExecutionInput(request["query"] as String? ?: "")
            .operationName(request["operationName"] as String?).variables(request["variables"] as Map<String, Any?>? ?: emptyMap())
            .root(root(customer)).build())
        if (result.errors.isEmpty()) return mapOf("data" to result.getData<Any?>())
        // Any error drops the whole data entry, and each error keeps only its message, taken from
        // the thrown exception rather than graphql-java's wrapped text; a server following the
        // GraphQL specification also answers with data (null where fields failed) and gives field
        // errors their path and locations.
        return mapOf("errors" to result.errors.map { mapOf("message" to ((it as? ExceptionWhileDataFetching)?.exception?.message ?: it.message)) })
    }

    /** Marks the PayPal payment method [id] approved, as the payer's approval page does; returns where it sends the browser. */
    @Synchronized fun approvePaypal(id: String): String? = paypalApproved[id]?.also { paypalApproved[id] = "approved" }

    private inner class Customer(val id: String) {
        val products = mutableListOf<Obj>()
        val data = obj("Customer", "id" to id, "marketingConsent" to obj("MarketingConsent", "consent" to "NONE"),
            "identification" to null, "details" to null, "address" to null, "customerProductInfos" to f {
                products.map { p -> obj("CustomerProductInfo", "id" to p["id"], "state" to p["state"], "customLabel" to p["customLabel"],
                    "productId" to p["productId"], "booked" to p["booked"], "lineActivationStateInfo" to activationInfo(p)) } })

        fun product(id: Any?) = products.firstOrNull { it["id"] == id } ?: fail("ABE-E0009: no customer product $id")
        /** The customer product service [id] (SIM, number, payment method, tariff, refund) and its product. */
        fun service(id: Any?): Pair<Obj, Obj> = products.firstNotNullOfOrNull { p ->
            listOf("sims", "mobileNumbers", "_payments", "_tariffs", "_refunds").flatMap { p[it] as List<Obj> }
                .firstOrNull { it["id"] == id }?.let { p to it }
        } ?: fail("ABE-E0009: no customer product service $id")
    }

    private fun root(c: Customer?): Obj {
        fun me() = (c ?: fail("UnauthorizedException: not signed in")).also { it.products.forEach(::tick) }
        fun prod(a: Args) = me().product(a["customerProductId"])
        fun cps(a: Args) = me().service(a["customerProductServiceId"])
        return obj(null,
            // queries
            "me" to f { me().data },
            "MobileCustomerProduct" to f { prod(it) },
            "FNETCustomerProduct" to f { fail("ABE-E0009: no fixed-net product ${it["customerProductId"]}") },
            "tariffProductServices" to f { product(it["productId"])["tariffs"].ids() },
            "lineProductServices" to f { listOf(service(product(it["productId"])["line"])) },
            "paymentMethodProductServices" to f { catalogue["paymentMethods"].ids() },
            "productService" to f { service(it["productServiceId"]) },
            "availableNumbers" to f { a -> numbers().filter { it.contains(a["pattern"] as String) && it !in reserved }.take(10) },
            "AddressCheck" to obj("AddressCheck", "validate" to f { obj("ValidationResult", "isValid" to addressValid(it)) },
                "citiesAndStreets" to f { a -> (map("addresses")[a["forPostalCode"]] as Map<String, Any?>? ?: mapOf("cities" to emptyList<String>(),
                    "streets" to emptyList<String>())).let { obj("CitiesAndStreetsResult", "cities" to it["cities"], "streets" to it["streets"]) } }),
            "identificationDocumentCombinations" to f { list("identification").map { country -> obj("IdentificationDocumentCombination",
                "countryCode" to country["countryCode"], "countryName" to country["countryName"],
                "documents" to (country["documents"] as List<Map<String, Any?>>).map { doc -> obj("IdentificationDocument",
                    "label" to doc["label"], "documentTypeId" to doc["documentTypeId"],
                    "imageURLs" to (doc["imageURLs"] as List<Map<String, Any?>>).map { obj("ImageItem", *it.pairs()) }) }) } },
            "identificationDocumentVerify" to f { document(it["data"] as Args) != null },
            "eeccDocuments" to f { a -> prod(a); obj("EECCDocumentList", "documents" to listOf("CONTRACTUAL_SUMMARY", "CONTRACT_INFORMATION").map {
                // The product services go into the file name: the app's document viewer takes only URLs that end in .pdf.
                obj("EECCDocument", "type" to it, "pending" to false, "url" to "$baseUrl/documents/eecc-${a["customerProductId"]}-${a["context"]}-$it-"
                    + (a["productServiceIds"] as List<String>).joinToString("-") + ".pdf") }) },
            "VoucherUtil" to obj("VoucherUtil", "verify" to f { a -> voucher(a["code"], a["type"], a["useCase"]).let { v ->
                obj("VoucherVerifyResult", "isUsed" to (v != null && used(v)), "isValid" to (v != null && !used(v) && v["expires"] as String > now()),
                    "expires" to v?.get("expires")) } }),
            "DevHelper" to obj("DevHelper", "freeICCID" to f { a -> generateSequence { luhn("8949" + digits(iccidDigits(a["simProductServiceId"]) - 5)) }
                .first { iccidFree(it) } }),
            "iccidIsValid" to f { iccidValid(it["iccid"] as String, it["simProductServiceId"]) && iccidFree(it["iccid"] as String) },
            "mnpOtherProviders" to f { list("mnpProviders").map { obj("MNPOtherProvider", *it.pairs()) } },
            "successorStartDatesForTariff" to f { a -> val p = me().products.lastOrNull { it["productId"] == a["productId"] } ?: fail("ABE-E0009: no product")
                product(a["productId"])["tariffs"].ids().filter { it["id"] != a["activeProductServiceId"] }
                    .map { obj("SuccessorStartDate", "psId" to it["id"], "startsOn" to periodEnd(p)) } },
            "TeaserContentList" to obj("TeaserContentList", "all" to f { a -> content("teasers", listOf(a["productId"])) }),
            "InfoContentList" to obj("InfoContentList", "all" to f { a -> content("infoContents", listOf(a["productId"])) }),
            "FAQs" to obj("FAQs", "all" to f { a -> content("faq", a["productIds"] as List<*>) }),
            // mutations on the customer
            "customerCreate" to f { Customer(UUID.randomUUID().toString()).also { customers[it.id] = it }.data },
            "customerDetailsUpdate" to f { a -> me().also { updateDetails(it, a["details"] as Args) }.data },
            "customerAddressUpdate" to f { a -> me().data.also { d -> val address = a["address"] as Args
                if (!addressValid(address) || address["countryCode"] != "DE") fail("ABE-E0089: address not found")
                d["address"] = obj("Address", *address.pairs()) } },
            "customerMarketingConsentUpdate" to f { a -> me().data.also { it["marketingConsent"] = obj("MarketingConsent", *(a["newMarketingConsentData"] as Args).pairs()) } },
            "customerIdentificationUpdate" to f { a -> me().data.also { d -> val data = a["data"] as Args
                val (country, doc) = document(data) ?: fail("ABE-E0088: identification document not valid")
                d["identification"] = obj("Identification", "documentTypeId" to doc["documentTypeId"], "documentTypeName" to doc["label"],
                    "issuingCountry" to country["countryCode"]) } },
            // mutations on customer products
            "MobileCustomerProductAdd" to f { a -> addProduct(me(), a["productId"] as String) },
            "FNETCustomerProductRemove" to f { a -> prod(a).let { p -> if (p["state"] != "CREATED") fail("ABE-E0009: product already ordered")
                me().products.remove(p); p["id"] } },
            "MobileCustomerProductOrder" to f { a -> prod(a).also { p -> val customer = me().data
                if (customer["details"] == null || customer["address"] == null) fail("ABE-E0009: customer details and address are missing")
                if (p["state"] == "CREATED") p["state"] = if (product(p["productId"])["orderFee"] != null && !paid(p)) "ORDER_PENDING_PAYMENT" else "ORDERED"
                p["ordered"] = now() } },
            "MobileCustomerProductTerminate" to f { a -> prod(a).also { p -> if (p["ends"] != null) fail("ABE-E0009: already terminated")
                p["ends"] = periodEnd(p); p["terminationMode"] = "byCustomer" } },
            "MobileCustomerProductChangeLineBarring" to f { a -> prod(a).also { p -> if (activated(p) == null) fail("ABE-E0009: line not active")
                p["hasBarredLine"] = a["desiredStateForHasBarredLine"] } },
            "updateCustomLabelForCustomerProduct" to f { a -> prod(a).also { it["customLabel"] = a["customLabelText"] } },
            "CustomerProductStartLineActivation" to f { a -> prod(a).also { p -> activate(p, (p["sims"] as List<Obj>).firstOrNull()
                ?: fail("ABE-E0009: no line")) } },
            "tariffAddToCustomerProduct" to f { a -> addTariff(prod(a), a["productServiceId"] as String) },
            "lineAddToCustomerProduct" to f { a -> prod(a).let { p -> if (a["productServiceId"] != product(p["productId"])["line"]) fail("ABE-E0009: no such line")
                obj("SIMCustomerProductService", "id" to id(), "state" to "CREATED", "productServiceId" to a["productServiceId"], "booked" to now(),
                    "ordered" to null, "activationDate" to null, "ends" to null, "iccid" to null, "shouldBeDelivered" to true,
                    "delivery" to obj("DeliveryDetails", "deliveryProvider" to null, "address" to null, "state" to null, "trackingDetails" to null),
                    "pinPukInfo" to obj("PinPukInfo", "pin1" to digits(4), "puk1" to digits(8))).also { (p["sims"] as MutableList<Obj>).add(it) } } },
            "lineOrder" to f { a -> cps(a).second.also { sim -> if (sim["ordered"] != null) fail("ABE-E0009: line already ordered")
                sim["ordered"] = now(); sim["state"] = "READY"
                (sim["delivery"] as Obj).putAll(mapOf("state" to "PREPARING", "trackingDetails" to obj("TrackingDetails", "stateId" to "PREPARING",
                    "stateLabel" to "Wird vorbereitet", "trackingURL" to "$baseUrl/pages/sendung-${sim["id"]}.html"))) } },
            "simICCIDUpdate" to f { a -> cps(a).second.also { sim -> val iccid = a["iccid"] as String
                if (!iccidValid(iccid, sim["productServiceId"])) fail("ABE-E0070: ICCID $iccid is not valid")
                if (!iccidFree(iccid) && sim["iccid"] != iccid) fail("ABE-E0095: ICCID $iccid is in use")
                sim["iccid"] = iccid } },
            "simActivate" to f { a -> cps(a).let { (p, sim) -> activate(p, sim); sim } },
            "simDeliveryAddressUpdate" to f { a -> cps(a).second.also { sim -> val address = a["address"] as Args
                if (!Regex("\\d{5}").matches(address["postalCode"] as String)) fail("ABE-E0089: delivery address not valid")
                (sim["delivery"] as Obj)["address"] = obj("DeliveryAddress", "deliveryPossibilities" to list("deliveryProviders").map { d ->
                    val earliest = LocalDate.now(zone).plusDays((d["days"] as Double).toLong())
                    obj("DeliveryPossibility", "provider" to d["provider"], "providerLabel" to d["providerLabel"], "earliestDeliveryDate" to day(earliest),
                        "deadline" to day(LocalDate.now(zone).plusDays(1)), "laterDeliveryDate" to day(earliest.plusDays(7))) }) } },
            "simDeliveryProviderUpdate" to f { a -> cps(a).second.also { sim -> val delivery = sim["delivery"] as Obj
                val possible = ((delivery["address"] as Obj?)?.get("deliveryPossibilities") as List<Obj>?).orEmpty().map { it["provider"] }
                if (a["provider"] !in possible) fail("ABE-E0063: delivery provider ${a["provider"]} not available")
                delivery["deliveryProvider"] = a["provider"] } },
            // mobile numbers and porting
            "mobileNumberReserve" to f { a -> val number = national(a["mobileNumber"])
                if (number !in numbers()) fail("ErrInvalidPhoneNumber")
                if (reserved[number].let { it != null && it != a["customerId"] }) fail("FTRM-E032: number $number is taken")
                number.also { reserved[it] = a["customerId"] as String } },
            "mobileNumberAddToCustomerProduct" to f { a -> addNumber(prod(a), "PoolMobileNumberCPS", catalogue["poolNumber"], "CREATED") },
            "mobileNumberUpdate" to f { a -> cps(a).second.also { n -> if (reserved[national(a["mobileNumber"])] != me().id) fail("ABE-E0182: number not reserved")
                n["number"] = a["mobileNumber"] } },
            "mobileNumberOrder" to f { a -> cps(a).second.also { n -> if (n["number"] == null) fail("FTRM-E045: no number reserved")
                n["ordered"] = now(); n["state"] = "READY" } },
            "mnpImportAddToCustomerProduct" to f { a -> addNumber(prod(a), "MNPImportCustomerProductService", catalogue["mnpImport"],
                "INCOMPLETE_LACKS_OTHER_CONTRACT").apply { putAll(mapOf("otherContract" to null, "otherProviderShortcut" to null,
                "otherProviderCustomName" to null, "mnpInfos" to obj("MNPInfos", "confirmedPortingDate" to null, "lastPortingResult" to null,
                "problemCode" to null, "problemReason" to null))) } },
            "mnpImportUpdate" to f { a -> cps(a).second.also { updateImport(it, a["data"] as Args) } },
            "mnpImportOrder" to f { a -> cps(a).second.also { n -> if (n["state"] != "READY_FOR_MNP_ORDER") fail("ABE-E0009: porting is incomplete")
                n["state"] = "MNP_PORTING_IN_PROGRESS"; n["ordered"] = now()
                (n["mnpInfos"] as Obj)["confirmedPortingDate"] = Instant.now().plus(3, ChronoUnit.DAYS).toString() } },
            "tanCreate" to f { a -> val number = mobileNumber(a["mobileNumber"] as String)
                UUID.randomUUID().toString().also { tans[it] = number to digits(6); println("[GraphQL stand-in] SMS TAN for $number: ${tans[it]!!.second}") } },
            "tanVerify" to f { a -> tans[a["tanReference"]]?.second == a["tan"] },
            // payment methods and vouchers
            "PaypalPaymentMethodAdd" to f { a -> addPayment(prod(a), a["productServiceId"], "31", "PaypalPaymentMethod").apply {
                paypalApproved[get("id") as String] = (a["customCallbackURLs"] as Args)["returnURL"] as String
                putAll(mapOf("agreement" to null, "approvalChallenge" to obj("PaypalApprovalChallenge", "approvalURL" to "$baseUrl/paypal/approve/${get("id")}",
                    "expireDate" to Instant.now().plus(3, ChronoUnit.HOURS).toString()))) } },
            "PaypalPaymentMethodActivate" to f { a -> cps(a).let { (p, pm) -> if (paypalApproved[pm["id"]] != "approved") fail("PayPal agreement not approved yet")
                pm["agreement"] = obj("PaypalAgreementInfo", "payerInfo" to obj("PaypalAgreementPayerInfo",
                    "email" to ((me().data["details"] as Obj?)?.get("contactEmail") ?: CognitoUsers.find(me().id)?.email ?: "")))
                activatePayment(p, pm) } },
            "SepaPaymentMethodAdd" to f { a -> val data = a["data"] as Args; val iban = (data["iban"] as String).replace(" ", "").uppercase()
                if (!ibanValid(iban)) fail("ErrInvalidIban")
                prod(a).let { p -> activatePayment(p, addPayment(p, a["productServiceId"], "32", "SepaPaymentMethod").apply {
                    putAll(mapOf("maskedIBAN" to iban.take(4) + "*".repeat(iban.length - 8) + iban.takeLast(4), "bankAccountOwner" to data["bankAccountOwner"])) }) } },
            "createVoucherRefund" to f { a -> prod(a).let { p -> val v = voucher(a["voucherCode"], a["voucherType"], a["voucherUseCase"])
                if (v == null || used(v) || v["expires"] as String <= now()) fail("ABE-E0009: voucher not valid")
                obj("VoucherRefund", "id" to id(), "state" to "CREATED", "productServiceId" to catalogue["refund"], "ordered" to null,
                    "_voucher" to v["code"], "_fee" to a["belongsToCustomerProductServiceId"]).also { (p["_refunds"] as MutableList<Obj>).add(it) } } },
            "orderVoucherRefund" to f { a -> cps(a).second.also { r -> r["ordered"] = now(); r["state"] = "ORDERED" } },
        )
    }

    // customer products

    private fun addProduct(c: Customer, productId: String): Obj {
        val def = product(productId)
        if (c.products.any { it["ends"].let { ends -> ends == null || ends as String > now() } }) fail("ErrMaxProductInstancesReached")
        val p = obj(def["typename"] as String, "id" to id(), "state" to "CREATED", "productId" to productId, "booked" to now(), "starts" to now(),
            "ends" to null, "terminationMode" to null, "customLabel" to null, "hasBarredLine" to false, "remainingPause" to (def["pauseDays"] as Double).toInt(),
            "mobileNumbers" to mutableListOf<Obj>(), "sims" to mutableListOf<Obj>(), "_payments" to mutableListOf<Obj>(),
            "_tariffs" to mutableListOf<Obj>(), "_refunds" to mutableListOf<Obj>(), "_activation" to null)
        p["lineActivationState"] = f { p["_activation"] }
        p["tariffCustomerProductServices"] = f { (p["_tariffs"] as List<Obj>).filter { t -> t["ends"].let { it == null || it as String > now() } } }
        p["activePaymentMethod"] = f { (p["_payments"] as List<Obj>).let { pm -> pm.lastOrNull { it["state"] == "ACTIVE" } ?: pm.lastOrNull() } }
        p["termInformation"] = f { obj("CustomerProductTermInformation", "term" to obj("TermInformationTerm", "start" to periodStart(p), "end" to periodEnd(p)),
            "termination" to obj("TermInformationTermination", "latestTermination" to periodEnd(p), "nextEndOfTerm" to periodEnd(p))) }
        p["bills"] = f { bills(p) }
        p["invoices"] = f { invoices(p) }
        p["invoice"] = f { a -> invoices(p).firstOrNull { it["name"] == a["name"] }?.let { i -> obj("Invoice", "name" to i["name"],
            "contentType" to "application/pdf", "base64Data" to Base64.getEncoder().encodeToString(pdf(listOf("Rechnung ${i["name"]}",
                "Zeitraum ${i["month"]}/${i["year"]}", "Betrag ${i["amount"]} EUR") + bills(p).filter { (it["billedDate"] as String)
                    .startsWith("${i["year"]}-${i["month"]}") }.map { "${(it["billedDate"] as String).take(10)}  ${it["netAmount"]} EUR" }))) } }
        return p.also { c.products.add(it) }
    }

    private fun addTariff(p: Obj, psId: String): Obj {
        if (psId !in product(p["productId"])["tariffs"] as List<*>) fail("ABE-E0009: tariff $psId is not offered for this product")
        val activation = p["_activation"] as Obj?
        if (activation != null && activation["finished"] == null) fail("ErrTariffOrderNotAllowedDuringLineActivation")
        val tariffs = p["_tariffs"] as MutableList<Obj>
        if (service(psId)["label"] == "Pause" && activation == null) fail("ABE-E0112: a pause needs an active line")
        val tariff = obj("TariffCustomerProductService", "id" to id(), "state" to "CREATED", "productServiceId" to psId,
            "productServiceInfo" to service(psId), "starts" to now(), "ends" to null)
        if (activation == null) tariffs.clear() else {
            val start = periodEnd(p)
            tariffs.removeAll { it["starts"] as String >= start }
            tariffs.filter { it["ends"] == null }.forEach { it["ends"] = start }
            tariff["starts"] = start
        }
        return tariff.also { tariffs.add(it) }
    }

    private fun activate(p: Obj, sim: Obj) {
        if (activated(p) != null || sim["activationDate"] != null) fail("FTRM-E035: SIM already activated")
        if (p["_activation"] != null) fail("FTRM-E037: activation already started")
        if (sim["iccid"] == null) fail("ABE-E0094: no ICCID on this SIM")
        if ((p["mobileNumbers"] as List<Obj>).none { it["number"] != null || it["otherContract"] != null }) fail("FTRM-E031: no mobile number")
        if ((p["_tariffs"] as List<*>).isEmpty()) fail("ABE-E0009: no tariff")
        sim["state"] = "ACTIVATION_IN_PROGRESS"
        p["_activation"] = obj("LineActivationState", "started" to now(), "problem" to null, "finished" to null)
    }

    /** Brings a product up to date before it is read: a started activation completes, tariffs that reached their start begin. */
    private fun tick(p: Obj) {
        val activation = p["_activation"] as Obj?
        if (activation != null && activation["finished"] == null) {
            val at = now()
            activation["finished"] = at
            (p["sims"] as List<Obj>).forEach { it["state"] = "ACTIVE"; it["activationDate"] = at }
            (p["mobileNumbers"] as List<Obj>).filter { it["__typename"] == "PoolMobileNumberCPS" && it["number"] != null }.forEach { it["state"] = "READY" }
            (p["_tariffs"] as List<Obj>).forEach { it["starts"] = at }
            p["starts"] = at
            if (p["state"] == "CREATED") p["state"] = "ORDERED"
        }
        if (activation?.get("finished") != null) (p["_tariffs"] as List<Obj>).forEach { if (it["starts"] as String <= now()) it["state"] = "ACTIVE" }
    }

    private fun activated(p: Obj) = (p["_activation"] as Obj?)?.get("finished") as String?

    private fun activationInfo(p: Obj) = (p["_activation"] as Obj?)?.let { if (it["finished"] != null) "FINISHED" else "STARTED" } ?: "NOT_STARTED"

    /** Start of the product's current term: terms of termDays days run from activation (or booking). */
    private fun periodStart(p: Obj): String {
        val start = Instant.parse(activated(p) ?: p["booked"] as String)
        val days = (product(p["productId"])["termDays"] as Double).toLong()
        return start.plus(ChronoUnit.DAYS.between(start, Instant.now()) / days * days, ChronoUnit.DAYS).toString()
    }

    private fun periodEnd(p: Obj) =
        Instant.parse(periodStart(p)).plus((product(p["productId"])["termDays"] as Double).toLong(), ChronoUnit.DAYS).toString()

    /** One bill per started term since activation (the tariff's price), plus the order and activation fees. */
    private fun bills(p: Obj): List<Obj> {
        val def = product(p["productId"])
        val fees = listOfNotNull(def["orderFee"]?.let { fee -> (p["ordered"] as String?)?.let { it to fee } },
            def["activationFee"]?.let { fee -> activated(p)?.let { it to fee } })
        val days = (def["termDays"] as Double).toLong()
        val terms = activated(p)?.let { start -> generateSequence(Instant.parse(start)) { it.plus(days, ChronoUnit.DAYS) }
            .takeWhile { it <= Instant.now() && it.toString() < (p["ends"] as String? ?: "9") }.mapNotNull { at ->
                (p["_tariffs"] as List<Obj>).lastOrNull { it["starts"] as String <= at.toString() }?.let { at.toString() to it["productServiceId"] } }
                .toList() }.orEmpty()
        return (fees + terms).sortedBy { it.first }.map { (at, ps) -> obj("CustomerProductBill", "billedDate" to at,
            "isPayed" to paid(p), "netAmount" to service(ps)["price"], "productService" to service(ps)) }
    }

    /** The bills of each month, as one invoice per month. */
    private fun invoices(p: Obj) = bills(p).groupBy { (it["billedDate"] as String).take(7) }.map { (month, bills) ->
        obj("InvoiceListItem", "name" to "RE-${p["id"]}-$month", "invoiceDate" to bills.last()["billedDate"], "year" to month.take(4),
            "month" to month.takeLast(2), "amount" to "%.2f".format(java.util.Locale.ROOT, bills.sumOf { (it["netAmount"] as String).toDouble() }))
    }

    // numbers, SIMs, payment

    /** A number as the pool lists it (0…); the app sends it with the country code (49…). */
    private fun national(number: Any?) = (number as String).replace(Regex("^49"), "0")

    private fun numbers() = (catalogue["numberPrefixes"] as List<String>).flatMap { prefix ->
        (0 until 40).map { prefix + ((it * 7919 + prefix.takeLast(3).toInt() * 131) % 1_000_000).toString().padStart(6, '0') } }

    private fun addNumber(p: Obj, type: String, psId: Any?, state: String) = obj(type, "id" to id(), "number" to null, "state" to state,
        "ordered" to null, "productServiceId" to psId, "usage" to obj("Usage", "usedDataPercentage" to 0.0, "usedData" to emptyList<Obj>()))
        .also { (p["mobileNumbers"] as MutableList<Obj>).add(it) }

    private fun updateImport(n: Obj, data: Args) {
        (data["otherContract"] as Args?)?.let { contract ->
            val other = (n["otherContract"] as Obj? ?: obj("MNPImportOtherContract", "contractType" to null, "mobileNumber" to null,
                "mobileNumberIsVerified" to false)).also { n["otherContract"] = it }
            contract["mobileNumber"]?.let { other["mobileNumber"] = mobileNumber(it as String); n["number"] = other["mobileNumber"] }
            contract["mobileNumberIsVerified"]?.let { other["mobileNumberIsVerified"] = it }
            contract["contractType"]?.let { if (it !in setOf("Prepaid", "Postpaid")) fail("ABE-E0009: contract type $it"); other["contractType"] = it }
        }
        data["otherProviderShortcut"]?.let { s -> if (list("mnpProviders").none { it["shortcut"] == s }) fail("ABE-E0009: provider $s")
            n["otherProviderShortcut"] = s; n["otherProviderCustomName"] = null }
        data["otherProviderCustomName"]?.let { n["otherProviderCustomName"] = it; n["otherProviderShortcut"] = null }
        val other = n["otherContract"] as Obj?
        n["state"] = when {
            other?.get("mobileNumber") == null || other["contractType"] == null -> "INCOMPLETE_LACKS_OTHER_CONTRACT"
            n["otherProviderShortcut"] == null && n["otherProviderCustomName"] == null -> "INCOMPLETE_LACKS_OTHER_PROVIDER"
            else -> "READY_FOR_MNP_ORDER"
        }
    }

    private fun mobileNumber(number: String) = number.replace(" ", "").replace(Regex("^(\\+49|0049|49)"), "0")
        .takeIf { Regex("01[5-7]\\d{7,9}").matches(it) } ?: fail("ErrInvalidPhoneNumber")

    private fun addPayment(p: Obj, psId: Any?, expected: String, type: String): Obj {
        if (psId != expected) fail("ABE-E0009: payment method $psId does not fit $type")
        return obj(type, "id" to id(), "state" to "CREATED", "productServiceId" to psId).also { (p["_payments"] as MutableList<Obj>).add(it) }
    }

    private fun activatePayment(p: Obj, pm: Obj): Obj {
        (p["_payments"] as List<Obj>).filter { it["state"] == "ACTIVE" }.forEach { it["state"] = "FINISHED" }
        pm["state"] = "ACTIVE"
        if (p["state"] == "ORDER_PENDING_PAYMENT") p["state"] = "ORDERED"
        return pm
    }

    private fun paid(p: Obj) = (p["_payments"] as List<Obj>).any { it["state"] == "ACTIVE" }

    /** An ICCID for SIMs of the product service [simPs]: 89…, as many digits as its product's SIMs have, the last a Luhn check digit. */
    private fun iccidValid(iccid: String, simPs: Any?) =
        Regex("89\\d{${iccidDigits(simPs) - 2}}").matches(iccid) && luhn(iccid.dropLast(1)) == iccid

    private fun iccidDigits(simPs: Any?) = (map("products").values.map { it as Map<String, Any?> }.first { it["line"] == simPs }["iccidDigits"] as Double).toInt()

    private fun iccidFree(iccid: String) = customers.values.none { c -> c.products.any { p -> (p["sims"] as List<Obj>).any { it["iccid"] == iccid } } }

    private fun luhn(digits: String) = digits + (10 - digits.reversed().mapIndexed { i, ch ->
        (ch - '0').let { if (i % 2 == 0) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum() % 10) % 10

    private fun ibanValid(iban: String) = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(iban) &&
        BigInteger((iban.drop(4) + iban.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString(""))
            .mod(BigInteger.valueOf(97)).toInt() == 1

    // customer data

    private fun updateDetails(c: Customer, input: Args) {
        input["dateOfBirth"]?.let { dob -> val born = runCatching { LocalDate.parse(dob as String) }.getOrNull()
            if (born == null || born.plusYears(18) > LocalDate.now(zone)) fail("ABE-E0012: date of birth $dob not allowed") }
        input["contactEmail"]?.let { email -> if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email as String)) fail("ABE-E0010: e-mail not valid")
            if (customers.values.any { it !== c && (it.data["details"] as Obj?)?.get("contactEmail") == email }) fail("COHO-E005: e-mail in use") }
        val details = c.data["details"] as Obj? ?: obj("Details", "firstName" to "", "lastName" to "", "dateOfBirth" to "", "contactEmail" to "")
        c.data["details"] = details.apply { input.forEach { (k, v) -> if (v != null) put(k, v) } }
    }

    private fun addressValid(a: Args) = (map("addresses")[a["postalCode"]] as Map<String, List<String>>?)?.let {
        a["city"] in it["cities"]!! && a["street"] in it["streets"]!! && (a["houseNumber"] as String).isNotBlank() } ?: false

    /** The country and document type a document number fits, if any. */
    private fun document(data: Args) = list("identification").flatMap { c -> (c["documents"] as List<Map<String, Any?>>).map { c to it } }
        .firstOrNull { (_, doc) -> doc["documentTypeId"] == data["documentTypeId"] && Regex(doc["pattern"] as String).matches(data["documentNumber"] as String) }

    private fun voucher(code: Any?, type: Any?, useCase: Any?) =
        list("vouchers").firstOrNull { it["code"] == code && it["type"] == type && it["useCase"] == useCase }

    private fun used(v: Map<String, Any?>) = customers.values.any { c -> c.products.any { p ->
        (p["_refunds"] as List<Obj>).any { it["_voucher"] == v["code"] && it["ordered"] != null } } }

    private fun content(name: String, productIds: List<*>) = list(name).filter { item -> (item["productIds"] as List<*>).any { it in productIds } }
        .map { item -> obj(null, *item.pairs()) }

    // helpers

    private val zone = ZoneId.of("Europe/Berlin")
    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
    private fun day(date: LocalDate) = date.atStartOfDay(zone).toInstant().toString()
    private fun id() = "cps-${++lastId}"
    private fun digits(n: Int) = (1..n).map { Random.nextInt(10) }.joinToString("")
    private fun product(id: Any?) = map("products")[id] as Map<String, Any?>? ?: fail("ABE-E0009: unknown product $id")
    private fun service(id: Any?) = services[id] ?: fail("ABE-E0009: unknown product service $id")
    private fun Any?.ids() = (this as List<*>).map { service(it) }
    private fun map(name: String) = catalogue[name] as Map<String, Any?>
    private fun list(name: String) = catalogue[name] as List<Map<String, Any?>>
    private fun f(block: (Args) -> Any?) = block
    private fun fail(message: String): Nothing = throw ApiError(message)
    private fun Map<String, Any?>.pairs() = entries.map { it.key to it.value }.toTypedArray()
    private fun obj(typename: String?, vararg pairs: Pair<String, Any?>): Obj =
        linkedMapOf(*pairs).also { if (typename != null) it["__typename"] = typename }

    private fun resolveUrls(value: Any?): Any? = when (value) {
        is String -> if (value.startsWith("/")) baseUrl + value else value
        is Map<*, *> -> value.mapValues { resolveUrls(it.value) }
        is List<*> -> value.map { resolveUrls(it) }
        else -> value
    }

    companion object {
        fun resource(name: String) = GraphQLStandIn::class.java.getResourceAsStream("/standins/$name")!!.reader().readText()
    }
}
