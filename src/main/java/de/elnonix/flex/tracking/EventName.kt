/*
 * Maps each tracking event to its string value. ChangeAdConsent and Referral use strings that
 * differ from their names.
 */
package de.elnonix.flex.tracking

enum class EventName(val value: String) {
    CreateUser("create_user"),
    ContractAction("contract_action"),
    ChangeAdConsent("change_advertising_class"),
    CheckoutProgress("checkout_progress"),
    UserDataUpdate("user_data_update"),
    ServiceAction("service_action"),
    Contact("contact"),
    Referral("dashboard_share")
}
