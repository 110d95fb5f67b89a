package de.elnonix.flex.viewmodels.utils

import de.elnonix.flex.viewmodels.utils.PasswordRule.CONTAINS_LOWER_CASE
import de.elnonix.flex.viewmodels.utils.PasswordRule.CONTAINS_NUMBER
import de.elnonix.flex.viewmodels.utils.PasswordRule.CONTAINS_UPPER_CASE
import de.elnonix.flex.viewmodels.utils.PasswordRule.IS_LONG_ENOUGH
import kotlin.text.Regex

class PasswordValidator(minLength: Int = 8) {

    /**
     * @property longEnough does the input have the minimum length
     * @property containsNumber does the input contain at least one number
     * @property containsLowerCase does the input contain at least one lowercase character
     * @property containsUpperCase does the input contain at least one uppercase character
     * @property valid does the input meet all previous requirements
     * @property empty has nothing been entered
     */
    data class PasswordCharacteristics(
        val longEnough: Boolean = false,
        val containsNumber: Boolean = false,
        val containsLowerCase: Boolean = false,
        val containsUpperCase: Boolean = false,
        val valid: Boolean = false,
        val empty: Boolean = true
    )

    /**
     * Only ASCII letters and digits count, so "ä" meets no letter rule. The length rule is
     * anchored because containsMatchIn searches anywhere, and "." stops at line breaks: with
     * minLength 8, "abcdefgh" passes, "abcdefg" and "ab\ncdefghij" fail.
     */
    private val rules = mapOf(
        IS_LONG_ENOUGH to Regex("^.{$minLength,}$"),
        CONTAINS_LOWER_CASE to Regex("[a-z]"),
        CONTAINS_UPPER_CASE to Regex("[A-Z]"),
        CONTAINS_NUMBER to Regex("[0-9]"),
    )

    /**
     * @param password The String to be validated.
     *
     * @return a password characteristics object
     */
    fun validate(password: String): PasswordCharacteristics {
        val results = rules.mapValues { (_, regex) -> regex.containsMatchIn(password) }
        /**
         * For "" every rule fails, so with the default minLength the result equals
         * PasswordCharacteristics().
         */
        return PasswordCharacteristics(
            longEnough = results[IS_LONG_ENOUGH] ?: false,
            containsNumber = results[CONTAINS_NUMBER] ?: false,
            containsLowerCase = results[CONTAINS_LOWER_CASE] ?: false,
            containsUpperCase = results[CONTAINS_UPPER_CASE] ?: false,
            valid = results.all { (_, value) -> value },
            empty = password.isEmpty()
        )
    }

}
