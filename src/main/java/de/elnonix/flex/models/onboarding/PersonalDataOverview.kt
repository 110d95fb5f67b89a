/*
 * Pairs a delivery address with a birthday in one mutable data holder.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.CustomDate

data class PersonalDataOverview(var address: DeliveryAddress, var birthday: CustomDate)
