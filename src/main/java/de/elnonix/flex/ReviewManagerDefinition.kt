package de.elnonix.flex

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.core.module.Module

// Review manager providing apps with an in-app review dialogue for google play
val ReviewManagerDefinition: Module.() -> Unit = {
    single {
        // The Context is resolved from the container, so a Context definition must be loaded
        // before the first request.
        ReviewManagerFactory.create(get<Context>())
    }
}
