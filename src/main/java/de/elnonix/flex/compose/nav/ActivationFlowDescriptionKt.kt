/*
 * Adds an activation() factory that returns the FlowIdentifier "activation".
 */
@file:JvmName("ActivationFlowDescriptionKt")

package de.elnonix.flex.compose.nav

fun FlowIdentifier.Identifiers.activation() = FlowIdentifier("activation")
