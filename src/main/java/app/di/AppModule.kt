/*
 * Registers all seven definitions in one Koin module as singletons, so each lambda runs once and
 * its result is shared.
 */
package app.di

import org.koin.core.module.Module

object AppModule {
    val koin = Module(false, false)

    init {
        koin.apply {
            // The order here does not fix the build order, because dependencies resolve by type on
            // first request.
            single(definition = PreferencesDefinition.instance)
            single(definition = RetrofitDefinition.instance)
            single(definition = LoggerApiDefinition.instance)
            single(definition = ServiceDefinition.instance)
            single(definition = ActivityDefinition.instance)
            single(definition = StoreDefinition.instance)
            single(definition = RepositoryDefinition.instance)
        }
    }
}
