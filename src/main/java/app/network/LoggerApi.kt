/*
 * Declares one logging POST that sends every identifier as a query parameter and no body, and the
 * reply arrives as text.
 */
package app.network

import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Query

interface LoggerApi {
    /**
     * The leading slash resolves against the host root, dropping any path in the base URL.
     */
    @POST("/")
    fun postLog(
        @Query("user") user: String,
        @Query("app") app: String,
        @Query("time") time: String,
        @Query("android") android: String,
        @Query("appsDevId") appsDevId: String,
        @Query("advertId") advertId: String,
        @Query("metricaId") metricaId: String,
        @Query("kochavaId") kochavaId: String,
        @Query("userAgent") userAgent: String
    ) : Deferred<String>
}
