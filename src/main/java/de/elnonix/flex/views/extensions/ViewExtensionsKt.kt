package de.elnonix.flex.views.extensions

// empty
