package com.galverel.protracker.utils

const val INVALIED = "Invalid"

const val VERIFIED = "Verified"
const val NOT_VERIFIED = "Verify"
const val PROFILE_DATA = "Profile CompanyData"
const val PROFILE_IMAGE = "Profile image"
const val JOB_LIST = "job list"


/**
 * Accept and reject are sent as the Int flags 1 and 0, not as a boolean.
 */
const val ACCEPT=1
const val REJECT=0

const val EMPLOY_NO="employee number"
const val EMPLOY_PASS="employee password"
const val COMPANY_NAME="Company Name"

const val SAMPLE="sample"
const val TOKEN="TOKEN"

/**
 * The two image request codes differ, so each result can be matched to the request that produced
 * it.
 */
const val REQUEST_IMAGE=101
const val REQUEST_IMAGE_PAYRECEIPT=102

const val TOTAL_HRS="total_hrs"
const val STRAIGHT_HRS="straight_hrs"
const val OVERTIME_HRS="overtime_hrs"

/**
 * Expiration time for a geofence, in hours.
 */
private const val GEOFENCE_EXPIRATION_IN_HOURS: Long = 12

const val JOB_TYPE_PTO = "pto"
const val JOB_TYPE_CHALLENGE="challenge"

/**
 * (Constants) For easy calculation, we will convert the hours to milliseconds
 */
val GEOFENCE_EXPIRATION_IN_MILLISECONDS: Long =
    GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000

/**
 * (Constants) radius of the geofence, in meters.
 */
val GEOFENCE_RADIUS_IN_METERS= 509.0f

const val LAST_SELECTED_JOB_NAME = "LAST_SELECTED_JOB_NAME"


val GEOFENCES_ADDED_KEY = "com.galverel.protracker.GEOFENCES_ADDED_KEY"

const val REQUEST_CHECK_SETTINGS = 1

const val KEY_TOKEN="YOUR_KEY_TOKEN"
