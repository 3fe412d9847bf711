/*
 * Builds the Retrofit client behind LoggerApi, taking the base URL from a system property or
 * falling back to a default.
 */
package app.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitDefinition : (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Retrofit {
        var baseUrl = System.getProperty("logger.url", "https://logger.example/")
        // Retrofit requires a trailing slash on a base URL, so a value ending in /v1 becomes /v1/.
        if (baseUrl.last() != '/') {
            baseUrl += '/'
        }
        // The coroutine adapter allows Deferred return types, and the scalars converter yields the
        // response body as a String.
        return Retrofit.Builder()
            .baseUrl(baseUrl).addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create()).build()
    }

    companion object {
        val instance = RetrofitDefinition()
    }
}
