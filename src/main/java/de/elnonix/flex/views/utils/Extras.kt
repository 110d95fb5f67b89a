package de.elnonix.flex.views.utils
