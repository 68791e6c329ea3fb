package com.galverel.protracker.repository.networkoperator

import com.galverel.protracker.BuildConfig
import com.galverel.protracker.utils.RetrofitFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit ApiService for the process, on BuildConfig.BASE_URL with Gson; callbacks run on the
 * main thread, as Retrofit does on Android (its platform check misses the host). Reached as
 * NetworkAdapter.getInstance() or NetworkAdapter.instance.
 */
class NetworkAdapter private constructor() {

    val networkServices: ApiService? = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(RetrofitFactory.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)

    companion object {
        private val INSTANCE: NetworkAdapter by lazy { NetworkAdapter() }

        @JvmStatic
        fun getInstance(): NetworkAdapter = INSTANCE

        /** The same object as getInstance(); its JVM getter is renamed so the two do not clash. */
        @get:JvmName("instance")
        val instance: NetworkAdapter
            get() = INSTANCE
    }
}
