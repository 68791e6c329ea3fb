/*
 * Shows one day's punches for an employee and job, fetched through PlacingHoldApi and listed by
 * TimeEntryPunchAdapter, and leads on to adding a punch or submitting the day with a reason.
 * onCreate injects the helpers, loads the token and user, and registers observers. onStart
 * requests location permission and starts GPS and last-location lookups, and onStop removes them
 * again. Each onResume rereads the intent extras and refetches the punches. Every location fix
 * updates userLat, useLong and geoDetails, and these are passed to the adapter each time it is
 * rebuilt.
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
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityTimeEntryBinding
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.ui.clockin.LocationUpdatesGnssCallback
import com.galverel.protracker.ui.dashboard.ui.placinghold.adapter.TimeEntryPunchAdapter
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.toJson
import com.galverel.protracker.utils.currentFullDate
import com.galverel.protracker.utils.convertTimeEntryPunchDate
import com.galverel.protracker.utils.convertJobnameJobNumber
import com.galverel.protracker.utils.log
import com.galverel.protracker.utils.base.AppApplication
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Top-level, so a single LocationManager is shared across the process; onCreate assigns it, and
 * reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var locationManager: LocationManager

class TimeEntryActivity : AppCompatActivity(), View.OnClickListener, LocationListener  {

    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    @Inject
    lateinit var appHelper: AppHelper

    lateinit var viewBinding: ActivityTimeEntryBinding

    lateinit var mContext: Context

    /**
     * Read from the preference key TOKEN; wherever it is sent, null is replaced with an empty
     * string.
     */
    var token: String? = null

    /**
     * Falls back to a freshly constructed UserModel when no stored profile is read.
     */
    lateinit var userData: UserModel
    private lateinit var placingHoldApi: PlacingHoldApi
    /**
     * Replaced as a whole by each punch-data response; the adapter, the Add Punch intent and the
     * Submit handler all read it.
     */
    private var arrTimeEntryPunchList = ArrayList<TimeEntryPunchResponse>()
    /**
     * These four come from the launching intent on every resume and default to empty strings when
     * an extra is missing.
     */
    private var attendanceDate: String = ""
    private var jobId: String = ""
    private var employeeId: String = ""
    private var timeTrackerId: String = ""
    private var geoDetails: String = ""
    /**
     * Stay 0.0 until a fix arrives; the adapter receives whatever values are held when it is
     * built.
     */
    private var userLat = 0.0
    private var useLong = 0.0
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private lateinit var criteria: Criteria

    /**
     * Held so that onStop can unregister it; it is null while nothing is registered.
     */
    private var gnssStatusCallback: GnssStatus.Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_time_entry)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        (applicationContext as AppApplication).getAppComponent().inject(this)

        mContext = this
        token = prefHelper.get("TOKEN", "")
        userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        placingHoldApi = PlacingHoldApi()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Must be set before onStart, where location requests begin.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Observers are registered once here; loading the data waits for onResume.
        initAction()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and is paired with onStop, which removes the location listeners
        // again.
        onLocationPermission()
    }

    override fun onStop() {
        super.onStop()
        // Undoes locationUpdates, so no fixes or GNSS status reach this activity while it is
        // stopped.
        locationManager.removeUpdates(this)
        gnssStatusCallback?.let { locationManager.unregisterGnssStatusCallback(it) }
        gnssStatusCallback = null
    }

    private fun init() {
        viewBinding.tvEmpNo.text = userData.employeeNumber
        attendanceDate = intent.getStringExtra("attendance_date") ?: ""
        jobId = intent.getStringExtra("job_id") ?: ""
        employeeId = intent.getStringExtra("employee_id") ?: ""
        timeTrackerId = intent.getStringExtra("time_tracker_id") ?: ""

        placingHoldApi.getUpdatedPunchData(token ?: "", userData, timeTrackerId, employeeId,
            jobId, attendanceDate)

        // This is a plain string comparison, so attendance_date must use the same format as
        // currentFullDate for the match to hide Submit.
        if (currentFullDate() == attendanceDate) {
            viewBinding.btnSubmit.visibility = View.GONE
        }

        // Only a flag of exactly "1" hides both actions; any other value, null included, leaves
        // them as they are.
        if (userData.isTechappDisable == "1") {
            viewBinding.ivAddPunch.visibility = View.GONE
            viewBinding.btnSubmit.visibility = View.GONE
        }
    }

    private fun initAction() {
        apiObserve()
    }

    private fun apiObserve() {
        placingHoldApi.isLoading.observe(this) {
            if (it) {
                viewBinding.rlLoader.visibility = View.VISIBLE
            } else {
                viewBinding.rlLoader.visibility = View.GONE
            }
        }

        // Error dialogs pass apiCall = false, so pressing OK only dismisses them and does not
        // refetch.
        placingHoldApi.apiError.observe(this) {
            it?.let { it1 -> showAlertDialog(this, it1, false, false) }
        }

        placingHoldApi.apiGetUpdatedPunchResponse.observe(this) {
            // A null response throws here. The adapter is built with the coordinates and
            // geoDetails held right now; location fixes that arrive later rebuild it with the
            // newer values.
            arrTimeEntryPunchList = it!!
            bindPunchAdapter()
        }

        // Uses the default apiCall = true, so pressing OK on the delete message reloads the punch
        // list.
        placingHoldApi.apiDeletePunchResponse.observe(this) {
            showAlertDialog(this, it.message, false)
        }
    }

    private fun bindPunchAdapter() {
        // Called from the punch observer and from both location paths; each call builds a fresh
        // layout manager and adapter, and a null techapp flag is passed as "0".
        viewBinding.rvTimeEntry.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        viewBinding.rvTimeEntry.adapter = TimeEntryPunchAdapter(
            arrTimeEntryPunchList,
            attendanceDate,
            jobId,
            employeeId,
            timeTrackerId,
            placingHoldApi,
            token ?: "",
            userData.companyId,
            userLat,
            useLong,
            geoDetails,
            getSystemDetail(),
            userData.isTechappDisable ?: "0"
        )
    }

    override fun onResume() {
        super.onResume()
        // init runs here rather than in onCreate, so each return to the screen, for example from
        // AddPunchEntryActivity or TimeEntryReasonActivity, rereads the extras and reloads the
        // punches.
        init()
    }

    override fun onClick(view: View?) {
        // Ids other than the three below are ignored.
        when (view?.id) {
            R.id.backBtn -> finish()
            R.id.ivAddPunch -> {
                val addPunchEntryIntent = Intent(this, AddPunchEntryActivity::class.java)
                addPunchEntryIntent.putExtra("attendance_date", attendanceDate)
                addPunchEntryIntent.putExtra("job_id", jobId)
                addPunchEntryIntent.putExtra("employee_id", employeeId)
                addPunchEntryIntent.putExtra("time_tracker_id", timeTrackerId)
                addPunchEntryIntent.putExtra("is_update", false)
                // An ArrayList resolves to the Serializable putExtra overload, so each punch
                // element must be serializable when the intent is sent.
                addPunchEntryIntent.putExtra("punch_list", arrTimeEntryPunchList)
                startActivity(addPunchEntryIntent)
            }
            R.id.btnSubmit -> {
                val intent = Intent(this, TimeEntryReasonActivity::class.java)
                intent.putExtra("attendance_date", attendanceDate)
                intent.putExtra("job_id", jobId)
                intent.putExtra("employee_id", employeeId)
                intent.putExtra("time_tracker_id", timeTrackerId)
                // Reads the first punch, so submitting needs a non-empty punch list; with an empty
                // list Submit does nothing.
                if (arrTimeEntryPunchList.isEmpty()) return
                intent.putExtra("CurrentDate", arrTimeEntryPunchList[0].actual_datetime.convertTimeEntryPunchDate())
                // The converted job name is followed by the job number in brackets; for example,
                // job_number 42 gives "<name> (42)".
                intent.putExtra("jobName", "${arrTimeEntryPunchList[0].job_name.convertJobnameJobNumber()} (${arrTimeEntryPunchList[0].job_number})")
                startActivity(intent)
            }
        }
    }

    private fun showAlertDialog(context: Activity, msg: String?, isBack: Boolean = false, apiCall: Boolean = true, isLocation: Boolean = false) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so only the OK button closes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)

        val message = dialog.findViewById<TextView>(R.id.txtMsg)
        message.text = msg

        val tvDone = dialog.findViewById<Button>(R.id.doneBtn)
        tvDone.text = getString(R.string.ok)
        tvDone.isEnabled = true

        // In order, OK opens the location settings when isLocation is set, refetches the punches
        // when apiCall is set, and then dismisses the dialog.
        tvDone.setOnClickListener {
            if (isLocation)
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            if (apiCall)
            placingHoldApi.getUpdatedPunchData(token ?: "", userData, timeTrackerId, employeeId,
                jobId, attendanceDate)

            dialog.dismiss()
        }
        dialog.show()
    }


    fun Context?.CheckGpsStatus(): Boolean? {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun Activity.showLocationDialog() {
        // Asks Play services whether the settings allow high-accuracy location; only a resolvable
        // failure shows the system prompt, under request code 1, which onActivityResult handles.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnFailureListener(OnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // If the prompt cannot be sent, the exception is dropped and nothing is shown.
                    e.startResolutionForResult(this@showLocationDialog, 1)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // Accepting needs no further step; any other result shows a toast and checks the
                // settings again, so the prompt returns until the settings are satisfied.
                when (resultCode) {
                    RESULT_OK -> {
                    }
                    else -> {
                        Toast.makeText(this, R.string.permission_rationale, Toast.LENGTH_SHORT).show()
                        showLocationDialog()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getSystemDetail(): String {
        // Produces text such as "<brand> <model>;Ver: 14;SDK: 34;<android id>;", ending with a
        // semicolon.
        return android.os.Build.BRAND + " " + Build.MODEL + ";Ver: " + Build.VERSION.RELEASE + ";SDK: " + Build.VERSION.SDK_INT + ";" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) + ";"
    }

    private fun onLocationPermission() {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Location work starts whether or not permission is granted. When it is
                    // denied, locationUpdates logs its SecurityException, and the last-location
                    // lookup can fail, which leaves the coordinates at 0.0.
                    if (report.areAllPermissionsGranted()) {
                        this@TimeEntryActivity.showLocationDialog()
                        locationUpdates()
                        focusOnCurrentLocation()
                    } else {
                        this@TimeEntryActivity.showLocationDialog()
                        locationUpdates()
                        focusOnCurrentLocation()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    // Goes straight on to the system prompt without showing any rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    @SuppressLint("InvalidPeriodicWorkRequestInterval")
    private fun locationUpdates() {
        try {
            criteria = Criteria()
            criteria.setAccuracy(Criteria.ACCURACY_FINE)
            criteria.powerRequirement = Criteria.POWER_MEDIUM
            criteria.isAltitudeRequired = false
            criteria.isSpeedRequired = false
            criteria.isCostAllowed = true
            criteria.isBearingRequired = true
            criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
            criteria.verticalAccuracy = Criteria.ACCURACY_HIGH

            val callback = LocationUpdatesGnssCallback()
            // The callback is registered and stored before requesting updates, so onStop can still
            // unregister it if requestLocationUpdates then throws.
            locationManager.registerGnssStatusCallback(callback)
            gnssStatusCallback = callback

            // Asks for fixes at least 10 000 ms and 25 m apart, delivered to onLocationChanged; a
            // null Looper means the calling thread's looper, which here is the main thread.
            locationManager.requestLocationUpdates(10000L, 25f, criteria, this, null)

        } catch (e: SecurityException) {
            Log.i("TAG", "fail to request location update, ignore", e)
        } catch (e: IllegalArgumentException) {
            Log.d("TAG", "gps provider does not exist " + e.message)
        }
    }

    private fun logGpsStatus(gpsStatus: Int) {
        Log.e("TAG", " addGpsStatusListener $gpsStatus")
    }

    @SuppressLint("MissingPermission")
    private fun focusOnCurrentLocation() {
        // Reads the cached last fix once; the listeners are tied to this activity, so they are
        // removed when it stops.
        fusedLocationClient?.lastLocation?.apply {
            addOnSuccessListener(this@TimeEntryActivity) { location: Location? ->
                if (location == null) {
                    Log.w("DriverHome", "onSuccess:null")
                } else {
                    userLat = location.latitude
                    useLong = location.longitude
                    //the location is mock or not
                    var isMock = false

                    // isMock exists from API 31 (S); older releases use isFromMockProvider.
                    isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        location.isMock
                    } else {
                        location.isFromMockProvider
                    }
                    // Holds vertical accuracy, horizontal accuracy, fix time, provider and mock
                    // flag, for example "3.0;12.5;<fix time>;gps;false"; the time is formatted in
                    // the default locale.
                    geoDetails = "${location.verticalAccuracyMeters};${location.accuracy};${SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(Date(location.time))};${location.provider};$isMock"
                    // Before punch data arrives there is no adapter, so these values wait for its
                    // first build.
                    if (viewBinding.rvTimeEntry.adapter != null) bindPunchAdapter()
                }
            }.addOnFailureListener(this@TimeEntryActivity) { e: Exception ->
                Log.w("DriverHome", "getLastLocation:onFailure", e)
            }
        }
    }

    /**
     * Each fix replaces the coordinates and geoDetails; an adapter already built is rebuilt with
     * them.
     */
    override fun onLocationChanged(location: Location) {
        log(" onLocationChanged  ${location.toJson()}  ")
        userLat = location.latitude
        useLong = location.longitude
        //the location is mock or not
        var isMock = false

        // Uses the same mock check and geoDetails layout as focusOnCurrentLocation, so both
        // sources produce the same string format.
        isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            location.isFromMockProvider
        }
        geoDetails = "${location.verticalAccuracyMeters};${location.accuracy};" +
                "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(location.time))};${location.provider};$isMock"
        if (viewBinding.rvTimeEntry.adapter != null) bindPunchAdapter()
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // Status and provider changes are only logged; they do not stop or restart updates.
        log(" onStatusChanged  $provider  $status  ")
    }

    override fun onProviderEnabled(provider: String) {
        log("  onProviderEnabled $provider")
    }

    override fun onProviderDisabled(provider: String) {
        log("  onProviderDisabled $provider")
    }
}
