/*
 * Declares a separate FragmentScope component built only from the network adapter module, exposing
 * no inject or provision methods.
 */
package com.galverel.protracker.repository.dagger.component

import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule
import com.galverel.protracker.repository.dagger.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(
    modules = [
        NetworkAdapterHelperModule::class
    ]
)
interface FragmentComponent
