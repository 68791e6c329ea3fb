/*
 * Supplies AppHelper to the graph, scoped so one instance is shared per AppScope component.
 */
package com.galverel.protracker.repository.dagger.module

import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.scope.AppScope

import dagger.Module
import dagger.Provides

@Module
class AppHelperModule {

    /**
     * This scope must match the scope of any component that installs this module, or Dagger
     * rejects the graph at compile time.
     */
    @AppScope
    @Provides
    fun provideAppHelper(): AppHelper{
        return AppHelper()
    }
}
