/*
 * Launch screen that plays a logo animation and a background cross-fade, then routes the user
 * after a fixed delay. With no saved TOKEN it opens Login. With a token and a network connection
 * it logs in again in the background using the stored profile. It saves the new token and profile
 * and then opens Dashboard. With a token but no connection it shows a snackbar and stays on this
 * screen. onDestroy cancels the delayed routing if the activity goes away first.
 */
package com.galverel.protracker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivitySplashBinding
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.base.BaseVM
import com.galverel.protracker.utils.isConnected
import com.galverel.protracker.utils.showToast
import com.galverel.protracker.utils.RetrofitFactory
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

class Splash : BaseActivity() {
    /**
     * The 3100 ms value is used both as the postDelayed delay and as the background transition
     * length, so the cross-fade finishes just as routing runs.
     */
    private val SPLASH_DELAY_LENGTH: Long=3100
    private lateinit var viewBinding: ActivitySplashBinding
    private var handler: Handler? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivitySplashBinding
    }

    override fun getViewModel(): ViewModel {
        return setUpVM(this, BaseVM())
    }

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics


        FirebaseCrashlytics.getInstance()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Turns Crashlytics report collection on at runtime each time the splash starts.
        crashlytics.setCrashlyticsCollectionEnabled(true)

        viewBinding = binding as ActivitySplashBinding
        val anim = AnimationUtils.loadAnimation(viewBinding.imageView2.context, R.anim.splash_anim_custom)
        viewBinding.imageView2.startAnimation(anim)
        // The cast requires the splash view's background to be a TransitionDrawable.
        // startTransition fades its first layer into its second over 3100 ms.
        val background = viewBinding.splash.background as TransitionDrawable
        background.startTransition(SPLASH_DELAY_LENGTH.toInt())
        scheduleSplashScreen()
        // Shows the app_version string with a "V" prefix.
        viewBinding.tvVersion.text = "V"+getString(R.string.app_version)
    }

    private fun scheduleSplashScreen() {
        // The handler is kept in a field so that onDestroy can remove the pending routing
        // callback.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(java.lang.Runnable {
            // The stored value is read as CharSequence. Null or "" leads to Login, while a saved
            // value such as "Bearer abc" leads to login().
            if ((prefHelper.get("TOKEN", "") as CharSequence?)?.isNotEmpty() == true) {
                try {
                    // On the offline branch only a snackbar is shown and nothing is finished, so
                    // the app stays on the splash screen.
                    if (applicationContext.isConnected()) {
                        login()
                    } else {
                        appHelper.showSnackBarCustomWithTextColor(
                            context, getString(R.string.internet_not_connected), viewBinding.alertView,
                            ContextCompat.getColor(mContext, R.color.colorError),ContextCompat.getColor(mContext, R.color.white),Snackbar.LENGTH_LONG
                        )
                    }
                } catch (e: Exception) {
                    // This catches only exceptions thrown while starting login(). Errors inside
                    // its coroutine happen later and are handled there.
                    e.printStackTrace()
                }
            } else {
                startActivity(Intent(this@Splash, Login::class.java))

                // On API 34 and later the non-deprecated overrideActivityTransition applies the
                // same fade pair. Older versions use overridePendingTransition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.fade_in,
                        R.anim.fade_out,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }

                // finish removes the splash from the back stack, so pressing Back from Login does
                // not return here.
                finish()
            }
        }, SPLASH_DELAY_LENGTH)
    }


    private fun login(){

        // If no profile is saved, an empty UserModel is sent, so the login request is still made.
        var userInformation: UserModel? = prefHelper.readUser("Profile CompanyData")

        if (userInformation == null) {
            userInformation = UserModel()
        }

        CoroutineScope(Dispatchers.IO).launch {

            // Only IOException is caught here. A network failure becomes a null response, which
            // still ends in Dashboard below.
            val response = try {
                RetrofitFactory.makeRetrofitService().login(userInformation)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            withContext(Dispatchers.Main) {

                try {
                    // The response is used only if it is not null, the HTTP status is successful,
                    // and there is a body.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val receivedData = response.body()
                        if (receivedData != null) {
                            // The stored password, companyId and employeeNumber are copied onto
                            // the server's response. The saved profile therefore keeps these local
                            // values whatever the server returned.
                            receivedData.password = userInformation.password
                            receivedData.companyId = userInformation.companyId
                            receivedData.employeeNumber = userInformation.employeeNumber
                            val token = receivedData.token
                            if (token != null) {
                                // The token is saved with a "Bearer " prefix, so "abc" becomes
                                // "Bearer abc". A null token leaves the previous TOKEN in place.
                                prefHelper.put("TOKEN", "Bearer " + token)
                            }
                            prefHelper.writeUserInfo("Profile CompanyData", receivedData)
                        }
                    } else {
                        response?.code()
                    }
                } catch (e: HttpException) {

                } catch (throwable: Throwable) {
                    // Any other error shows a toast, and navigation still continues.
                    applicationContext.showToast("Ooops: Something else went wrong")

                }

                // This runs after the try/catch, so Dashboard opens on success, on failure and on
                // error alike.
                startActivity(Intent(this@Splash, Dashboard::class.java))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.fade_in,
                        R.anim.fade_out,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                finish()

            }
        }
    }

    override fun onDestroy() {
        // Removes the pending delayed runnable so routing does not run after the activity is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun bindData() {

    }

    override fun initListeners() {

    }

    override fun setViewModel(t: ViewModel) {

    }

}
