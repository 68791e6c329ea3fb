/*
 * Defines the scope annotation that ties bindings to one AppComponent instance.
 */
package com.galverel.protracker.repository.dagger.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
