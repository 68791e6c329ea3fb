package com.galverel.protracker.utils

import android.content.Context
import com.galverel.protracker.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes

/**
 * A helper class for providing Geofence error messages.
 */
object GeofenceErrorMessages {
  /**
   * Returns the error string for a geofencing exception.
   */
  fun getErrorString(context: Context, e: Exception): String {
    // Only ApiException carries a status code to map. Every other exception gets the generic
    // unknown-error text.
    if (e is ApiException) {
      return getErrorString(context, e.statusCode)
    }
    return context.resources.getString(R.string.geofence_unknown_error)
  }

  /**
   * Returns the error string for a geofencing error code.
   */
  fun getErrorString(context: Context, errorCode: Int): String {
    val mResources = context.resources
    // Any code not listed here falls back to the unknown-error string, including codes that are
    // not errors.
    return when (errorCode) {
      GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> mResources.getString(R.string.geofence_not_available)
      GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> mResources.getString(R.string.geofence_too_many_geofences)
      GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> mResources.getString(R.string.geofence_too_many_pending_intents)
      else -> mResources.getString(R.string.geofence_unknown_error)
    }
  }
}
