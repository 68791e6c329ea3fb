package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.clockin.Clockin
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClockinJobsTest {
    @Before fun setUp() = AppTestSupport.run { server; reset() }

    @Test fun explore() {
        AppTestSupport.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val c = openClockin()
        println("jobs=" + c.listJobData?.map { it.jobName + "/" + it.isGroup })
        println("crew=" + c.viewBinding.swShowCrewList.isChecked + " sel=" + c.arrEmpSelectedData.map { it.name } + " last=" + c.lastJobStatusResponse)
        c.viewBinding.clockInOutbtn.performClick()
        AppTestSupport.waitUntil(1000) { false }
        val d = ShadowDialog.getLatestDialog()
        println("dialog=" + d)
        val lv = d?.findViewById<ListView>(R.id.jobListView)
        println("rows=" + (0 until (lv?.adapter?.count ?: 0)).map { lv!!.adapter.getItem(it) })
    }

    private fun openClockin(): Clockin {
        val dash = AppTestSupport.start(Dashboard::class.java).get()
        lateinit var home: FHome
        assertTrue(AppTestSupport.waitUntil { dash.supportFragmentManager.fragments.firstOrNull { it is FHome }?.let { home = it as FHome; home.viewBinding.clockInBtn.visibility == View.VISIBLE } == true })
        shadowOf(dash).clearNextStartedActivities()
        home.viewBinding.clockInBtn.performClick()
        var next: Activity? = null
        assertTrue(AppTestSupport.waitUntil { next = AppTestSupport.next(dash); next != null })
        val c = next as Clockin
        assertTrue(AppTestSupport.waitUntil { c.listJobData!!.any { it.isGroup == true } && c.clockInVM.isLoading.value == false })
        return c
    }
}
