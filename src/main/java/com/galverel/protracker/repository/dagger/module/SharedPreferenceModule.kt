package com.galverel.protracker.repository.dagger.module

import android.content.Context
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.repository.dagger.scope.AppScope

import dagger.Module
import dagger.Provides

@Module
class SharedPreferenceModule(private val context: Context) {

    /**
     * Scoped, so every activity injected by one AppComponent shares one SharedPreferenceHelper.
     */
    @AppScope
    @Provides
    fun provideSharedPreference(): SharedPreferenceHelper {
        return SharedPreferenceHelper(context)
    }
}
