package com.galverel.protracker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    @Before fun setUp() = AppTestSupport.run { server; reset() }

    @Test fun homeLoads() {
        AppTestSupport.signIn()
        val dash = AppTestSupport.start(Dashboard::class.java).get()
        AppTestSupport.waitUntil(4000) { false }
        AppTestSupport.advance(2100)
        AppTestSupport.waitUntil(3000) { false }
        val home = dash.supportFragmentManager.fragments.first() as FHome
        val rv = home.viewBinding.recyclerView
        println("rv children=" + rv.childCount + " adapter=" + rv.adapter?.itemCount + " vis=" + rv.visibility)
        println("straight=" + home.viewBinding.straightTimeTV.text + " ot=" + home.viewBinding.overTimeValue.text)
        println("badge=" + home.viewBinding.payadminMsgBadge.text + " clockIn vis=" + home.viewBinding.clockInBtn.visibility)
        println("prefs=" + AppTestSupport.prefs().all)
        println("header=" + dash.viewBinding.drawerMenuLayout.include.usernameTV.text + " id=" + dash.viewBinding.appBarDashboard.tvUserId.text)
        println("dl=" + dash.viewBinding.drawerMenuLayout.navDownloadMobileApp.visibility)
        println("dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog())
        println("next=" + org.robolectric.Shadows.shadowOf(dash).nextStartedActivity)
    }
}
