/*
 * Creates the LoggerApi implementation from the shared Retrofit singleton, so it inherits
 * RetrofitDefinition's base URL, call adapter and converter.
 */
package app.di

import app.network.LoggerApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class LoggerApiDefinition : (Scope, DefinitionParameters) -> LoggerApi {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoggerApi {
        return p1.get<Retrofit>().create(LoggerApi::class.java)
    }

    companion object {
        val instance = LoggerApiDefinition()
    }
}
