/*
 * Assembles the ConfigHolder as a MainProcessor from three singletons: the activity-backed
 * ConfigSource, the preference-backed store and the logging API.
 */
package app.di

import app.analytics.MainProcessor
import app.analytics.PreferenceStore
import app.contract.ConfigHolder
import app.contract.ConfigSource
import app.network.LoggerApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RepositoryDefinition : (Scope, DefinitionParameters) -> ConfigHolder {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConfigHolder {
        // Each get runs its own definition on first use.
        return MainProcessor(p1.get<ConfigSource>(), p1.get<PreferenceStore>(), p1.get<LoggerApi>())
    }

    companion object {
        val instance = RepositoryDefinition()
    }
}
