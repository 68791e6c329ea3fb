/*
 * Dagger module for the network layer whose single provider hands back NetworkAdapter's own lazily
 * built object, so injected classes and direct callers share one Retrofit service.
 */
package com.galverel.protracker.repository.dagger.module

import android.content.Context
import com.galverel.protracker.repository.dagger.scope.AppScope
import com.galverel.protracker.repository.networkoperator.NetworkAdapter

import dagger.Module
import dagger.Provides

@Module
class NetworkAdapterHelperModule(private val context: Context) {

    /**
     * Provides the process-wide NetworkAdapter, the same one NetworkAdapter.getInstance() returns.
     */
    @AppScope
    @Provides
    fun provideNetworkHelper(): NetworkAdapter {
        return NetworkAdapter.getInstance()
    }
}
