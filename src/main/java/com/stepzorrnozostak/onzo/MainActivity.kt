package com.stepzorrnozostak.onzo

import android.app.Activity
import android.os.Bundle
import app.ModuleLambda
import app.ModuleOwner
import app.contract.ConfigHolder
import app.di.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The start: builds the Koin graph around the application and this activity, then runs the
 * processor, which shows its result here.
 */
class MainActivity : Activity(), ModuleOwner {
    override val outer: Any
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koin = startKoin {
            androidContext(application)
            modules(AppModule.koin, module { single(definition = ModuleLambda(this@MainActivity)) bind Activity::class })
        }.koin
        koin.get<ConfigHolder>().process()
    }

    override fun onDestroy() {
        // The singles hold this activity, so the next one gets a graph of its own
        stopKoin()
        super.onDestroy()
    }
}
