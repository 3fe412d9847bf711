package app.service

import android.app.Activity

interface ServiceProvider {
    fun show(activity: Activity, result: String)
}
