/*
 * Runs the signed-in dashboard: a navigation drawer whose entries swap fragments into one
 * container, open web pages, or start logout, with the user's name, id and image read from
 * prefHelper. onCreate shows the home fragment, starts a background version check and asks for
 * location permission. goToFragment records the clicked view id in currentFragment, so tapping the
 * entry already shown does not replace the fragment again. The version check runs on the IO
 * dispatcher and switches to Main to touch views. It stores the download URL in techAppUrl for the
 * drawer entry and the install dialog, and onDestroy cancels it. Logout clears the stored user and
 * token before opening Login.
 */
package com.galverel.protracker.ui.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityDashboardBinding
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.profile.FProfile
import com.galverel.protracker.ui.dashboard.ui.recentactivity.FRecentactivity
import com.galverel.protracker.ui.dashboard.ui.settings.FSettings
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.base.BaseVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Dashboard activity hosts drawer navigation, version checks, permissions, and main fragments. */
class Dashboard : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate by casting the base class binding; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityDashboardBinding
    /**
     * View id of the entry whose fragment is shown; 0 means none yet, and resource ids are never
     * 0, so the first goToFragment call always commits.
     */
    private var currentFragment = 0
    /**
     * Stays empty until a successful version response fills it; the download entry skips
     * startActivity while it is empty.
     */
    var techAppUrl = ""
    var techAppLiveVersion = ""
    /**
     * Kept so onDestroy can cancel the version request and its main-thread view updates once the
     * activity is gone.
     */
    private var versionJob: Job? = null
    override fun getMViewDataBinding(): ViewDataBinding = setUpBinding() as ActivityDashboardBinding

    override fun getViewModel(): ViewModel = setUpVM<BaseVM, Dashboard>(this, BaseVM())

    override fun getContext(): Context = this

    override fun bindData() {
        // Falls back to an empty UserModel when nothing is stored under this key, the same empty
        // model that logout writes.
        val model = prefHelper.readUser("Profile CompanyData") ?: UserModel()

        viewBinding.drawerMenuLayout.include.usernameTV.setUsername(model.name, model.employeeNumber)

        viewBinding.appBarDashboard.tvUserId.setUserId(model.employeeNumber)

        val imageUrl = prefHelper.get("Profile image", "")
        viewBinding.drawerMenuLayout.include.profileView.loadImage(imageUrl)
    }

    override fun setViewModel(value: ViewModel) {}

    override fun initListeners() {}

    override fun getLayoutId(): Int = R.layout.activity_dashboard

    /**
     * Each navigation branch closes the drawer, checks its own entry, unchecks the others by hand
     * and passes the clicked view id to goToFragment. The profile branch is reached from four ids,
     * so tapping profileIV and then nav_profile counts as a change of currentFragment and replaces
     * FProfile a second time.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nav_ProTracker -> {
                viewBinding.drawerLayout.closeDrawers()
                viewBinding.drawerMenuLayout.navProTracker.isChecked = true
                viewBinding.drawerMenuLayout.navProfile.isChecked = false
                viewBinding.drawerMenuLayout.navLogout.isChecked = false
                viewBinding.drawerMenuLayout.navSettings.isChecked = false
                viewBinding.drawerMenuLayout.navRecentActivity.isChecked = false
                goToFragment(FHome(), v.id)
            }
            R.id.profileIV, R.id.profileView, R.id.usernameTV, R.id.nav_profile -> {
                viewBinding.drawerLayout.closeDrawers()
                viewBinding.drawerMenuLayout.navProfile.isChecked = true
                viewBinding.drawerMenuLayout.navLogout.isChecked = false
                viewBinding.drawerMenuLayout.navSettings.isChecked = false
                viewBinding.drawerMenuLayout.navRecentActivity.isChecked = false
                viewBinding.drawerMenuLayout.navProTracker.isChecked = false
                goToFragment(FProfile(), v.id)
            }
            R.id.nav_settings -> {
                viewBinding.drawerLayout.closeDrawers()
                viewBinding.drawerMenuLayout.navSettings.isChecked = true
                viewBinding.drawerMenuLayout.navProfile.isChecked = false
                viewBinding.drawerMenuLayout.navLogout.isChecked = false
                viewBinding.drawerMenuLayout.navProTracker.isChecked = false
                viewBinding.drawerMenuLayout.navRecentActivity.isChecked = false
                goToFragment(FSettings(), v.id)
            }
            R.id.nav_recent_activity -> {
                viewBinding.drawerLayout.closeDrawers()
                viewBinding.drawerMenuLayout.navRecentActivity.isChecked = true
                viewBinding.drawerMenuLayout.navProfile.isChecked = false
                viewBinding.drawerMenuLayout.navLogout.isChecked = false
                viewBinding.drawerMenuLayout.navProTracker.isChecked = false
                viewBinding.drawerMenuLayout.navSettings.isChecked = false
                goToFragment(FRecentactivity(), v.id)
            }
            // The drawer closes right after the dialog appears; nothing is cleared unless the user
            // confirms in the dialog.
            R.id.nav_logout -> {
                showLogoutDialog(this, "Are your sure you want to logout?")
                viewBinding.drawerLayout.closeDrawers()
            }
            R.id.nav_download_mobile_app -> {
                // The intent is always built, but it is only started once checkVersion has stored
                // a URL.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(techAppUrl))
                if (techAppUrl.isNotEmpty()) startActivity(intent)
                viewBinding.drawerLayout.closeDrawers()
            }
            R.id.nav_support -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/support.php"))
                startActivity(intent)
                viewBinding.drawerLayout.closeDrawers()
            }

            R.id.nav_privacy -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/privacy-policy.php"))
                startActivity(intent)
                viewBinding.drawerLayout.closeDrawers()
            }

            R.id.nav_terms -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/terms-condition.php"))
                startActivity(intent)
                viewBinding.drawerLayout.closeDrawers()
            }
            // Reloads the profile image each time the drawer opens, so an image saved after
            // bindData still shows.
            R.id.menuIV -> {
                val imageUrl = prefHelper.get("Profile image", "")
                viewBinding.drawerMenuLayout.include.profileView.loadImage(imageUrl)
                viewBinding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before goToFragment below, which uses viewBinding.
        viewBinding = binding as ActivityDashboardBinding
        viewBinding.appBarDashboard.toolbar.setTitle("")
        setSupportActionBar(viewBinding.appBarDashboard.toolbar)

        // Keyed with nav_ProTracker, so a later tap on that entry finds it already current and
        // does not recreate FHome.
        goToFragment(FHome(), R.id.nav_ProTracker)
        checkVersion()
        onLocationPermission()
    }

    /**
     * Commits a fade replace into nav_host_fragment only when itemId differs from currentFragment,
     * tagging the fragment with the id as a string and checking the matching navView item. The
     * drawer closes in either case. For example, with nav_settings current, tapping settings again
     * runs no transaction and only closes the drawer.
     */
    fun goToFragment(fragment: Fragment, itemId: Int) {
        if (itemId != currentFragment) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            ft.replace(R.id.nav_host_fragment, fragment, itemId.toString())
            ft.commit()
            currentFragment = itemId
            viewBinding.navView.setCheckedItem(currentFragment)
        }
        viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Closes the drawer on leaving, so it is not still open when the user returns.
        viewBinding.drawerLayout.closeDrawers()
    }

    override fun onDestroy() {
        // Cancelled before super so no pending version callback reaches views of a destroyed
        // activity.
        versionJob?.cancel()
        super.onDestroy()
    }

    /**
     * Builds a non-cancelable dialog, so back and outside taps do nothing and only the two buttons
     * close it. Confirming dismisses it, overwrites the stored user with an empty UserModel and
     * the token with an empty string, starts Login and finishes this activity, so back does not
     * return to the dashboard.
     */
    fun showLogoutDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val text: TextView = dialog.findViewById(R.id.txtMsg) as TextView
        text.setText(msg)
        val dialogButton = dialog.findViewById(R.id.doneBtn) as Button
        dialogButton.setText(getString(R.string.logout))
        dialogButton.isEnabled = true
        dialogButton.setOnClickListener {
            dialog.dismiss()
            prefHelper.writeUserInfo("Profile CompanyData", UserModel())
            prefHelper.put("TOKEN", "")
            startActivity(Intent(this, Login::class.java))
            finish()
        }
        val dialogButtonCancel = dialog.findViewById(R.id.cancelBtn) as Button
        dialogButtonCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun checkVersion() {
        // Launched in its own IO scope, tied to the activity only through versionJob. If the
        // request throws, the coroutine returns quietly and techAppUrl stays empty; with no token
        // stored, an empty string is sent.
        versionJob = CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                val service = RetrofitFactory.makeRetrofitService()
                service.checkVersion(prefHelper.get("TOKEN", "") ?: "")
            } catch (e: Exception) {
                return@launch
            }
            // Views and dialogs must be touched on the main thread, so the response is handled
            // after switching to Main.
            withContext(Dispatchers.Main) {
                try {
                    // Any exception here, including a null field reaching !!, is caught and
                    // ignored below. If the version field alone is null, techAppUrl keeps the URL
                    // already assigned.
                    if (response.isSuccessful && response.body() != null) {
                        techAppUrl = response.body()?.techapp_apk_url!!
                        techAppLiveVersion = response.body()?.tech_android_version!!
                        // Hide the download entry when the installed version already matches the live one
                        if (getString(R.string.app_version).contains(techAppLiveVersion)) {
                            viewBinding.drawerMenuLayout.navDownloadMobileApp.visibility = View.GONE
                        } else {
                            // Reached when app_version does not contain the live version. For
                            // example, with app_version "1.4" and live "1.5", the label becomes
                            // the download text plus " V1.5" and the install prompt opens. An
                            // empty live version is contained in any string and so always hides
                            // the entry.
                            viewBinding.drawerMenuLayout.navDownloadMobileApp.text = getString(R.string.download_mobile_app) + " V" + techAppLiveVersion
                            showAppInstallDialog(this@Dashboard, "You have new version of application available. Please update the application.")
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Only called after techAppUrl is set from a response. Install opens that URL without
     * dismissing the non-cancelable dialog, so it is still showing when the user comes back; Later
     * dismisses it.
     */
    fun showAppInstallDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val text: TextView = dialog.findViewById(R.id.txtMsg) as TextView
        text.setText(msg)
        val dialogButton = dialog.findViewById(R.id.doneBtn) as Button
        dialogButton.setText(getString(R.string.install))
        dialogButton.isEnabled = true
        dialogButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(techAppUrl))
            startActivity(intent)
        }
        val dialogButtonCancel = dialog.findViewById(R.id.cancelBtn) as Button
        dialogButtonCancel.setText(getString(R.string.later))
        dialogButtonCancel.isEnabled = true
        dialogButtonCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only defers to the superclass; this activity adds no result handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Requests fine and coarse location through Dexter. The listener calls showLocationDialog in
     * both branches, so the call runs whether or not every permission was granted.
     */
    private fun onLocationPermission() {
        Dexter
            .withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showLocationDialog(this@Dashboard)
                    } else {
                        showLocationDialog(this@Dashboard)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // Continues without a custom explanation, so the system prompt appears again
                    // when a rationale would be due.
                    token.continuePermissionRequest()
                }
            }).check()
    }
}
