/*
 * Supplies the app-wide SharedPreferences, opened from the Application found in the Koin scope,
 * and StoreDefinition wraps the result.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Get Android Shared Preferences
 */
class PreferencesDefinition: (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPreferences {
        // Any lookup failure is turned into MissingAndroidContextException, which reports that
        // Koin was started without an Android context.
        val app = try {
            p1.get<Application>()
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        // A fixed file name in private mode means the same preferences file is opened each time.
        return app.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
    }

    companion object {
        val instance = PreferencesDefinition()
    }
}
