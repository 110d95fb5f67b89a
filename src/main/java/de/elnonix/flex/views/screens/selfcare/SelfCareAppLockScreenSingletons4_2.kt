package de.elnonix.flex.views.screens.selfcare
