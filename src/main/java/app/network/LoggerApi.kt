package app.network

import kotlinx.coroutines.Deferred
import retrofit2.http.POST as e_2
import retrofit2.http.Query as q

/**
 * Every call sends all nine values, each under the key in its annotation, and returns a Deferred
 * to await from a coroutine.
 */
interface LoggerApi {
    @e_2("/")
    fun postLog(
        @q("user") user: String,
        @q("app") app: String,
        @q("time") time: String,
        @q("android") android: String,
        @q("appsDevId") appsDevId: String,
        @q("advertId") advertId: String,
        @q("metricaId") metricaId: String,
        @q("kochavaId") kochavaId: String,
        @q("userAgent") userAgent: String
    ) : Deferred<String>
}
