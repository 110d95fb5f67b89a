/*
 * Declares an empty singleton object with no members or values.
 */
package de.elnonix.flex.views.screens.identification

object Constants
