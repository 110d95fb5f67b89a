package de.elnonix.flex.compose.util
