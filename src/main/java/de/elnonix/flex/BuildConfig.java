package de.elnonix.flex;

public final class BuildConfig {
}
