/*
 * Names the four checks that PasswordValidator maps to regexes.
 */
package de.elnonix.flex.viewmodels.utils

enum class PasswordRule {
    IS_LONG_ENOUGH,
    CONTAINS_LOWER_CASE,
    CONTAINS_UPPER_CASE,
    CONTAINS_NUMBER
}
