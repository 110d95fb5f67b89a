package de.elnonix.flex.models.deserializer
