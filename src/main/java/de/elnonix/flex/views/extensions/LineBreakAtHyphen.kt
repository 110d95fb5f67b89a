package de.elnonix.flex.views.extensions

// Appends a zero-width space after each hyphen so text may wrap there
private object LineBreakAtHyphen : (String) -> CharSequence by { it.replace("-", "-\u200B") }
