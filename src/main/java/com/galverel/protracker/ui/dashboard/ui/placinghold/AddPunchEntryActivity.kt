/*
 * Lets an employee add a new in/out punch, or edit an existing one, for one job and attendance
 * date, and sends it with the device's location and details. The caller passes the punch list,
 * ids, date and update flag as intent extras. init fills the header and list, the time picker and
 * In/Out popup fill two fields, and a watcher enables Save only when both fields are set. Save
 * picks one of four PlacingHoldApi calls depending on whether this is an update and whether the
 * date is today, and LiveData observers show the reply in a dialog. Location permission, settings
 * and updates start in onStart and stop in onStop, and each fix overwrites shared fields that
 * every save reads.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityAddPunchEntryBinding
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.ui.clockin.LocationUpdatesGnssCallback
import com.galverel.protracker.ui.dashboard.ui.placinghold.adapter.AddPunchEntryAdapter
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.TimePickerHelper
import com.galverel.protracker.utils.base.AppApplication
import com.galverel.protracker.utils.convertDateToDate
import com.galverel.protracker.utils.convertJobnameJobNumber
import com.galverel.protracker.utils.convertTimeEntryPunchDate
import com.galverel.protracker.utils.convertTimeEntryPunchTime
import com.galverel.protracker.utils.convertTimePay
import com.galverel.protracker.utils.currentFullDate
import com.galverel.protracker.utils.log
import com.galverel.protracker.utils.toJson
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class AddPunchEntryActivity : AppCompatActivity(), View.OnClickListener, TimePickerHelper.Callback, LocationListener {
    @Inject
    lateinit var prefHelper: SharedPreferenceHelper
    @Inject
    lateinit var appHelper: AppHelper
    lateinit var viewBinding: ActivityAddPunchEntryBinding
    lateinit var placingHoldApi: PlacingHoldApi
    /**
     * Replaced in init by the list passed as the "punch_list" extra. The adapter and every index
     * by position read from that list.
     */
    private var arrTimeEntryPunchList = ArrayList<TimeEntryPunchResponse>()
    private lateinit var criteria: Criteria
    /**
     * These are filled from intent extras in init and passed unchanged to every save call. Missing
     * string extras become "".
     */
    private var attendanceDate: String = ""
    private var jobId: String = ""
    private var employeeId: String = ""
    private var timeTrackerId: String = ""
    /**
     * Only read from the intent when isUpdate is true. It must then be a valid index into
     * arrTimeEntryPunchList, because title, time, type and the save ids are all read at that
     * index.
     */
    private var position: Int = 0
    private var isUpdate: Boolean = false
    lateinit var userData: UserModel
    var token: String? = null
    /**
     * These stay at 0.0 and "" until the first location fix arrives, so a save made before any fix
     * sends those values.
     */
    private var userLat: Double = 0.0
    private var useLong: Double = 0.0
    private var geoDetails: String = ""
    lateinit var mContext: Context
    private var fusedLocationClient: FusedLocationProviderClient?=null
    lateinit var locationManager:LocationManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_punch_entry)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        (applicationContext as AppApplication).appComponent.inject(this)
        mContext = this
        // A missing token is stored as ""; save calls also pass token ?: "", so the API never gets
        // null.
        token = prefHelper.get("TOKEN", "")
        userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        placingHoldApi = PlacingHoldApi()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        init()
        initAction()

        attachObserve()
    }


    /**
     * Kept as a field so that onStop unregisters the same instance that locationUpdates
     * registered.
     */
    private val gnssStatusCallback = LocationUpdatesGnssCallback()

    /**
     * Stops GNSS and location callbacks while the screen is hidden. onStart registers them again
     * each time it becomes visible.
     */
    override fun onStop() {
        locationManager.unregisterGnssStatusCallback(gnssStatusCallback)
        locationManager.removeUpdates(this)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so permission, settings check and location updates are requested
        // again after each return to the screen.
        onLocationPermission()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        viewBinding.tvEmpNo.text = userData.employeeNumber
        // The caller must supply "punch_list" as an ArrayList of TimeEntryPunchResponse; the
        // unchecked cast depends on it.
        arrTimeEntryPunchList = intent.getSerializableExtra("punch_list") as ArrayList<TimeEntryPunchResponse>
        attendanceDate = intent.getStringExtra("attendance_date") ?: ""
        jobId = intent.getStringExtra("job_id") ?: ""
        employeeId = intent.getStringExtra("employee_id") ?: ""
        timeTrackerId = intent.getStringExtra("time_tracker_id") ?: ""
        isUpdate = intent.getBooleanExtra("is_update", false)
        // In update mode, the time and type fields are pre-filled from the chosen entry. Setting
        // their text fires saveButtonWatcher, so Save starts enabled.
        if (isUpdate) {
            position = intent.getIntExtra("position", 0)
            viewBinding.tvTitle.text = getString(R.string.update_punch)
            viewBinding.tvTimeValue.text = convertTimeEntryPunchTime(arrTimeEntryPunchList[position].actual_datetime)
            viewBinding.tvTypeValue.text = arrTimeEntryPunchList[position].in_out_status
        }
        // The header date and job name come from the first entry, so they stay blank when the list
        // is empty.
        if (arrTimeEntryPunchList.size > 0) {
            viewBinding.tvCurrentDate.text = convertTimeEntryPunchDate(arrTimeEntryPunchList[0].actual_datetime)
            viewBinding.tvJobName.text = convertJobnameJobNumber(arrTimeEntryPunchList[0].job_name) + " (" + arrTimeEntryPunchList[0].job_number + ")"
        }
        viewBinding.tvDateValue.text = convertDateToDate(attendanceDate)
        viewBinding.rvCurrentJobInOut.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        viewBinding.rvCurrentJobInOut.adapter = AddPunchEntryAdapter(arrTimeEntryPunchList)
    }

    private fun initAction() {
        // Both fields share one watcher, because Save depends on the two of them together.
        viewBinding.tvTimeValue.addTextChangedListener(saveButtonWatcher)
        viewBinding.tvTypeValue.addTextChangedListener(saveButtonWatcher)
    }

    private val saveButtonWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Reads both fields rather than s, since s is only the field that just changed. Example:
        // time "03:30 PM" with an empty type leaves Save disabled.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            viewBinding.btnSave.isEnabled = viewBinding.tvTimeValue.text.toString().isNotEmpty() && viewBinding.tvTypeValue.text.toString().isNotEmpty()
        }

    }

    private fun attachObserve() {
        // The success dialog uses the default isBack = true, so pressing OK closes this screen
        // after a punch is saved.
        placingHoldApi.apiAddPunchResponse.observe(this, Observer {
            showAlertDialog(this, it.message)
        })
        // Errors use isBack = false, so the dialog only dismisses and the user can change the
        // entry and retry.
        placingHoldApi.apiError.observe(this, Observer {
            if (it != null) {
                showAlertDialog(this, it, isBack = false)
            }
        })
        placingHoldApi.isLoading().observe(this, Observer {
            if (it) {
                viewBinding.loader.visibility = View.VISIBLE
            } else {
                viewBinding.loader.visibility = View.GONE
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backBtn, R.id.btnCancel -> finish()
            R.id.tvTimeValue -> {

                // With an empty time field the picker opens at hour 1, minute 0.
                var hour = 1
                var min = 0
                val time = TimePickerHelper(this, false, true)
                if (viewBinding.tvTimeValue.text.toString().isNotEmpty()) {
                    // The hour is read with its AM/PM, so "03:30 PM" gives hour 15. The minute is
                    // read from a fixed position, after a two-digit hour and one separator.
                    hour = SimpleDateFormat("H", Locale.getDefault()).format(SimpleDateFormat("hh:mm aa", Locale.getDefault()).parse(viewBinding.tvTimeValue.text.toString())!!).toInt()
                    min = viewBinding.tvTimeValue.text.toString().substring(3, 5).toInt()
                }

                time.showDialog(hour, min, this)
            }
            R.id.tvTypeValue -> {
                // The In/Out popup opens for new punches, and for updates on any date other than
                // today. When an update is for today, the type field cannot be changed. The check
                // is a plain string comparison, so currentFullDate and the attendance_date extra
                // must use the same format.
                if (currentFullDate() != attendanceDate || !isUpdate) {
                    val popup = PopupMenu(this, viewBinding.tvTypeValue)
                    val inflater: MenuInflater = popup.menuInflater
                    inflater.inflate(R.menu.menu_in_out, popup.menu)
                    popup.setOnMenuItemClickListener {
                        viewBinding.tvTypeValue.text = it.title
                        true
                    }
                    popup.show()
                }
            }
            // Four paths: update or add, each split by whether attendanceDate equals today. The
            // "Direct" calls are used for today. Every path sends the current userLat, useLong,
            // systemDetail and geoDetails.
            R.id.btnSave -> {
                if (isUpdate) {
                    if (currentFullDate() == attendanceDate) {
                        // For today's updates the date and the time go separately, and only the
                        // entry's tt_temp_id identifies it.
                        placingHoldApi.updatePunchDataDirect(token = token ?: "", userData = userData, employee_id = employeeId, job_id = jobId, attendance_date = attendanceDate, inOutStatus = viewBinding.tvTypeValue.text.toString(), tt_temp_id = arrTimeEntryPunchList[position].tt_temp_id, punch_time = viewBinding.tvTimeValue.text.toString(),userLat = userLat,useLong = useLong,deviceName = systemDetail,geoDetail = geoDetails)
                    } else {
                        // For other dates the date and time are joined as "attendanceDate time",
                        // and the entry is identified by id, tt_temp_id and entry_type along with
                        // timeTrackerId.
                        placingHoldApi.updatePunchData(token ?: "", userData, timeTrackerId, employeeId, jobId, "$attendanceDate ${viewBinding.tvTimeValue.text}", viewBinding.tvTypeValue.text.toString(), arrTimeEntryPunchList[position].id, arrTimeEntryPunchList[position].tt_temp_id, arrTimeEntryPunchList[position].entry_type,userLat,useLong,systemDetail,geoDetails)
                    }
                } else {
                    if (currentFullDate() == attendanceDate) {
                        // For a new punch today, attendance_date carries "date time" and
                        // punch_date carries the plain date.
                        placingHoldApi.addPunchDataDirect(token = token ?: "", userData = userData, employee_id = employeeId, job_id = jobId, attendance_date = "$attendanceDate ${viewBinding.tvTimeValue.text}", inOutStatus = viewBinding.tvTypeValue.text.toString(), punch_date = attendanceDate, punch_time = viewBinding.tvTimeValue.text.toString(),userLat = userLat,useLong = useLong,deviceName = systemDetail,geoDetail = geoDetails)
                    } else {
                        placingHoldApi.addPunchData(token ?: "", userData, timeTrackerId, employeeId, jobId, "$attendanceDate ${viewBinding.tvTimeValue.text}", viewBinding.tvTypeValue.text.toString(),userLat,useLong,systemDetail,geoDetails)
                    }
                }
            }

        }
    }

    override fun onTimeSelected(hourOfDay: Int, minute: Int) {
        // Builds the text with no zero padding, so 15 and 5 become "15:5:00" before
        // convertTimePay. The result is parsed again as "hh:mm aa" when the field is next clicked,
        // and setting it re-runs saveButtonWatcher.
        viewBinding.tvTimeValue.text = convertTimePay("$hourOfDay:$minute:00")
    }

    /**
     * Shows a non-cancelable message with one OK button. On OK, isBack finishes the activity; only
     * if isBack is false does isLocation open the location settings. In both cases the dialog is
     * dismissed.
     */
    private fun showAlertDialog(activity: Activity, msg: String, isBack: Boolean = true, isLocation: Boolean = false) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        dialog.findViewById<TextView>(R.id.txtMsg).text = msg
        dialog.findViewById<Button>(R.id.doneBtn).apply {
            this.text = getString(R.string.ok)
            this.isEnabled = true
            setOnClickListener {
                if (isBack) {
                    finish()
                }else if (isLocation){
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                dialog.dismiss()
            }
        }
        dialog.show()

    }
    /**
     * Returns whether the GPS provider is on. The context argument is not read.
     */
    fun CheckGpsStatus(context: Context?): Boolean? {
        return locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
   /**
    * Asks Play services whether the settings meet a high-accuracy request. If they can be fixed,
    * it shows the system dialog under request code 1, and onActivityResult handles the answer.
    * Unresolvable failures and successes are not acted on.
    */
   public fun showLocationDialog(activity: Activity) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // create a location settings request
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) { // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try { // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    val resolvable = e as ResolvableApiException
                    resolvable.startResolutionForResult(activity, 1)
                } catch (sendEx: IntentSender.SendIntentException) { // Ignore the error.
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // If the user refuses the settings dialog, a toast is shown and the check runs again.
            // This repeats until the user accepts.
            1 -> if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, R.string.permission_rationale, Toast.LENGTH_SHORT).show()
                showLocationDialog(this)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * Sent as deviceName on every save, in the form "BRAND MODEL;Ver: release;SDK:
     * level;ANDROID_ID;". Each read queries Build and Settings.Secure again.
     */
    val systemDetail: String
        get() = Build.BRAND + " " + Build.MODEL + ";Ver: " + Build.VERSION.RELEASE + ";" +
                "SDK: " + Build.VERSION.SDK_INT + ";" + Settings.Secure.getString(
            this@AddPunchEntryActivity.contentResolver,
            Settings.Secure.ANDROID_ID
        ) + ";"
    /**
     * Asks for fine and coarse location through Dexter. Both branches of the result then run the
     * same three steps: settings check, location updates, and last known location.
     */
    private fun onLocationPermission() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showLocationDialog(this@AddPunchEntryActivity)
                        locationUpdates()
                        focusOnCurrentLocation()
                    }else{
                        showLocationDialog(this@AddPunchEntryActivity)
                        locationUpdates()
                        focusOnCurrentLocation()
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale first.
                    token.continuePermissionRequest()
                }

            }).check()
    }
    /**
     * Asks for updates from the provider that best matches the criteria, at most every 10 000 ms
     * and only after 25 m of movement, with this activity as listener. A null looper delivers on
     * the calling thread's looper, here the main thread. Security and missing-provider errors are
     * only logged, so the coordinates keep their earlier values.
     */
    @SuppressLint("MissingPermission")
    private  fun locationUpdates() {
        try {
            criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE // Good accuracy
            criteria.powerRequirement = Criteria.POWER_MEDIUM
            criteria.isAltitudeRequired = false // Choose if you use altitude
            criteria.isSpeedRequired = false // Choose if you use speed
            criteria.isCostAllowed = true
            criteria.isBearingRequired = true // Choose if you use bearing
            criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
            criteria.verticalAccuracy = Criteria.ACCURACY_HIGH

            locationManager.registerGnssStatusCallback(gnssStatusCallback)
            val minTime = 10000L
            val minDistance = 25f

            locationManager.requestLocationUpdates(minTime, minDistance, criteria, this, null)
        } catch (ex: SecurityException) {
            Log.i("TAG", "fail to request location update, ignore", ex)
        } catch (ex: IllegalArgumentException) {
            Log.d("TAG", "gps provider does not exist " + ex.message)
        }
    }

    private fun logGpsStatus(event: Int) {
        Log.e("TAG", " addGpsStatusListener " + event)
    }


        @SuppressLint("MissingPermission")
        private fun focusOnCurrentLocation() {
            // Seeds the location fields from the fused client's last known fix, so a save can
            // carry a position before the first onLocationChanged. A null result or a failure only
            // logs and leaves the fields unchanged.
            fusedLocationClient?.lastLocation?.addOnSuccessListener(this, { location: Location? ->
                if (location != null) {
                    userLat = location.latitude
                    useLong = location.longitude
                    // Location.isMock exists from API 31 (S). Older versions use
                    // isFromMockProvider.
                    val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        location.isMock
                    } else {
                        location.isFromMockProvider
                    }
                    val dateFormat: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(Date(location.time))
                    // geoDetails has the form "verticalAccuracy;accuracy;fix time yyyy-MM-dd
                    // HH:mm:ss;provider;isMock". The same format is used in onLocationChanged.
                    geoDetails =
                        location.verticalAccuracyMeters.toString() + ";" + location.accuracy.toString() + ";" + dateFormat + ";" + location.provider.toString() + ";" + isMock
                } else {
                    Log.w("DriverHome", "onSuccess:null")
                }
            })?.addOnFailureListener(
                this,
                { e -> Log.w("DriverHome", "getLastLocation:onFailure", e) })
        }
        /**
         * Each fix overwrites userLat, useLong and geoDetails, so a save always uses whichever fix
         * arrived last, from this callback or from focusOnCurrentLocation.
         */
        override fun onLocationChanged(location: Location) {
            log(" onLocationChanged  " + location.toJson() + "  ")
            userLat = location.latitude
            useLong = location.longitude
            val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                location.isFromMockProvider
            }
            val dateFormat: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date(location.time))
            geoDetails =
                location.verticalAccuracyMeters.toString() + ";" + location.accuracy.toString() + ";" + dateFormat + ";" + location.provider.toString() + ";" + isMock
        }

        /**
         * Provider status and enable/disable events are only logged. They do not change the stored
         * location.
         */
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            log(" onStatusChanged  " + provider + "  " + status + "  ")
        }

        override fun onProviderEnabled(provider: String) {
            log("  onProviderEnabled " + provider)

        }

        override fun onProviderDisabled(provider: String) {
            log("  onProviderDisabled " + provider)
        }


    }
