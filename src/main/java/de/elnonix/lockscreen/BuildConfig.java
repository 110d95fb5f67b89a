package de.elnonix.lockscreen;

public final class BuildConfig {
}
