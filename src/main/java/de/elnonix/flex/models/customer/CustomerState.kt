/*
 * Holds one snapshot of a customer's account, product, line, delivery, hardware and DSL data in a
 * single data class whose fields are all read-only. Each field defaults to null or an empty
 * collection, so an instance can be built with no arguments, and the generated copy function can
 * return a changed snapshot while leaving the original as it was.
 */
package de.elnonix.flex.models.customer

import de.elnonix.flex.models.customer.customer_product_services.Appointment
import de.elnonix.flex.models.customer.customer_product_services.DSLExecutionPeriods
import de.elnonix.flex.models.customer.customer_product_services.DSLOrderData
import de.elnonix.flex.models.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.Hardware
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.MNP
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.Tariff
import de.elnonix.flex.models.customer.customer_product_services.VoucherRefund

/**
 * Equality and hashCode use all fifteen constructor fields, so two states are equal only when
 * every part compares equal. The deliveries map holds at most one Delivery per Line.Id. Nothing
 * here ties its keys to the entries in lines.
 */
data class CustomerState(
    val customer: Customer? = null,
    val customerProduct: CustomerProduct? = null,
    val tariffs: List<Tariff> = ArrayList(),
    val mobileNumber: MobileNumber? = null,
    val dataUsage: DataUsage? = null,
    val mnp: MNP? = null,
    val paymentMethod: PaymentMethod? = null,
    val lines: List<Line> = emptyList(),
    val deliveries: Map<Line.Id, Delivery> = emptyMap(),
    val termInformation: TermInformation? = null,
    val refunds: List<VoucherRefund> = ArrayList(),
    val hardware: List<Hardware> = ArrayList(),
    val dslOrderData: DSLOrderData? = null,
    val dslPeriods: DSLExecutionPeriods? = null,
    val appointments: List<Appointment> = ArrayList(),
)
