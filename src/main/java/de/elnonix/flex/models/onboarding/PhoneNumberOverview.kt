/*
 * Holds a phone number together with its number type as one mutable pair.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.PhoneNumber

data class PhoneNumberOverview(var phoneNumber: PhoneNumber, var type: NumberType)
