/*
 * Defines the scope annotation used by FragmentComponent for its bindings.
 */
package com.galverel.protracker.repository.dagger.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
