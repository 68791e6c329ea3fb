package com.galverel.protracker.ui.dashboard.ui.placinghold

import android.location.LocationManager

/**
 * This is top-level, and reading it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var locationManager: LocationManager
