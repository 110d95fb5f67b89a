package de.elnonix.flex.viewmodels.utils
