package de.elnonix.flex.tracking

import de.elnonix.flex.models.customer.product_services.TariffProductService

sealed class Event {

    /**
     * @param status state of the signup action
     */
    data class signup(val status: Status): Event()

    /**
     * Triggered when user starts entering personal data during signup
     */
    object personalDataStarted : Event()

    object productOrdered : Event()
    object simActivated : Event()

    /**
     * @param status state of the terminate product workflow
     */
    data class terminateProduct(val status: Status): Event()

    /**
     * @param status state of the tariff change
     */
    data class tariffChange(val status: Status): Event()

    /**
     * @param status state of the delete account action
     */
    data class deleteAccount(val status: Status): Event()

    /**
     * @param status state of the update address workflow
     */
    data class updateAddress(val status: Status): Event()

    /**
     * @param status state of the change PayPal account workflow
     */
    data class changePaypal(val status: Status): Event()

    /**
     * @param status state of the change SEPA account workflow
     */
    data class changeSepa(val status: Status): Event()

    /**
     * @param status state of the change password workflow
     */
    data class changePassword(val status: Status): Event()
    object simLocked : Event()
    object simUnlocked : Event()
    data class willChangeAdConsent(val hasConsent: Boolean): Event()
    object whatsapp : Event()
    object referral : Event()
    data class ecommerceViewTariffDetails(val tariff: TariffProductService): Event()
    data class ecommerceSelectTariff(val tariff: TariffProductService): Event()
    data class ecommerceChangeSelectedTariff(val oldTariff: TariffProductService, val newTariff: TariffProductService): Event()
    object ecommerceSelectSearchedNumber : Event()
    object ecommerceSelectRandomNumber : Event()
    object ecommerceSelectMNP : Event()
    object ecommerceSelectDelivery : Event()

    enum class Status {
        started,
        finished,
        failed,
    }
}
