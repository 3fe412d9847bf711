/*
 * Provides the ServiceProvider as a plain DefaultServiceProvider with no dependencies, and as a
 * singleton it is shared, including with ActivityDefinition.
 */
package app.di

import app.service.DefaultServiceProvider
import app.service.ServiceProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ServiceDefinition: (Scope, DefinitionParameters) -> ServiceProvider {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ServiceProvider {
        return DefaultServiceProvider()
    }

    companion object {
        val instance = ServiceDefinition()
    }
}
