/*
 * Builds the ConfigSource by wrapping the scope's Activity and ServiceProvider in an
 * ActivityAdHost, which RepositoryDefinition then consumes.
 */
package app.di

import android.app.Activity
import app.analytics.ActivityAdHost
import app.contract.ConfigSource
import app.service.ServiceProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ActivityDefinition : (Scope, DefinitionParameters) -> ConfigSource {
    /**
     * Throws if either dependency cannot be found in the scope.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConfigSource =
        ActivityAdHost(p1.get<Activity>(), p1.get<ServiceProvider>())

    companion object {
        val instance = ActivityDefinition()
    }
}
