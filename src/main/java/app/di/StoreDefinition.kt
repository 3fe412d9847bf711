/*
 * Wraps the SharedPreferences singleton from PreferencesDefinition in a PreferenceStore, which
 * RepositoryDefinition then passes to MainProcessor.
 */
package app.di

import android.content.SharedPreferences
import app.analytics.PreferenceStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class StoreDefinition : (Scope, DefinitionParameters) -> PreferenceStore {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PreferenceStore {
        return PreferenceStore(p1.get<SharedPreferences>())
    }

    companion object {
        val instance = StoreDefinition()
    }
}
