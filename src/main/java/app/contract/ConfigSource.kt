package app.contract

import android.content.Context
import app.service.ServiceProvider

/**
 * Where the processor's result is shown.
 */
interface ConfigSource {
    val config: ServiceProvider
    val context: Context

    fun show(result: String)
}
