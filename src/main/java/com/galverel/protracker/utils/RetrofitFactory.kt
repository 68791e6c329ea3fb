package com.galverel.protracker.utils

import com.galverel.protracker.BuildConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the RetrofitService on BuildConfig.BASE_URL with Gson, and the OkHttp client that
 * NetworkAdapter shares.
 *
 * Server setting: when the system property `protracker.server` holds a URL such as
 * `http://127.0.0.1:8089`, every request of both clients goes to that scheme, host and port,
 * keeping its own path and query (BASE_URL and absolute @Url addresses alike). Without the property
 * the addresses named in the code are used. The property is read on every request.
 */
object RetrofitFactory {

    const val SERVER_PROPERTY = "protracker.server"

    /** Rewrites each request to the server named by SERVER_PROPERTY, when it is set. */
    val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val server = serverUrl()
        if (server == null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(redirect(request.url, server)).build())
        }
    }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(serverInterceptor)
            .build()
    }

    private val retrofitService: RetrofitService by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }

    fun makeRetrofitService(): RetrofitService = retrofitService

    /**
     * The server setting, or null when it is not given or cannot be read as a URL. A value with no
     * scheme, such as `127.0.0.1:8089`, is taken as http.
     */
    fun serverUrl(): HttpUrl? {
        val value = System.getProperty(SERVER_PROPERTY)?.trim()
        if (value.isNullOrEmpty()) return null
        return (if (value.contains("://")) value else "http://$value").toHttpUrlOrNull()
    }

    /** url with the scheme, host and port of server, keeping url's path and query. */
    fun redirect(url: HttpUrl, server: HttpUrl): HttpUrl =
        url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
}
