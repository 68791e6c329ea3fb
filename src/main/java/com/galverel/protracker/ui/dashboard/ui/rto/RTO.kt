/*
 * Shows a month calendar of days marked as RTO and lets the user schedule or unschedule a day. On
 * creation it reads the stored token and user and calls getRTO, which fetches the list on rtoScope
 * and turns each parsed date into a blue calendar event. Tapping a day no earlier than today opens
 * a confirm dialog whose wording depends on whether that day already has events. Confirming calls
 * submitRTO, which sends the status and date and then calls getRTO again so the marks match the
 * server. The clickable flag blocks a second dialog until one of the dialog's buttons resets it.
 */
package com.galverel.protracker.ui.dashboard.ui.rto

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityRtoBinding
import com.galverel.protracker.model.ErrorResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM
import com.galverel.protracker.ui.dashboard.ui.home.rto.RTOResponse
import com.galverel.protracker.ui.dashboard.ui.recentactivity.RecentHistoryRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.showToast
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RTO : BaseActivity(), View.OnClickListener {

    lateinit var rtoInVM: HomeVM
    lateinit var viewBinding: ActivityRtoBinding
    /**
     * Date the calendar is sent back to when the user scrolls into an earlier month; it starts as
     * the moment the screen is created.
     */
    private var lastselecteddate= Date()
    /**
     * False while a schedule dialog is open; only the dialog's two buttons set it back to true.
     */
    private var clickable=true
    /**
     * Cancelled in onDestroy, so a getRTO fetch still running stops when the screen closes.
     */
    private val rtoScope = MainScope()

    override fun getLayoutId(): Int {
        return R.layout.activity_rto
    }

    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityRtoBinding
    }

    override fun getViewModel(): ViewModel {
        return setUpVM(this, HomeVM())
    }

    override fun setViewModel(value: ViewModel) {

    }

    override fun bindData() {

    }

    override fun getContext(): Context {
        return this
    }

    override fun onDestroy() {
        rtoScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = getBinding() as ActivityRtoBinding
        rtoInVM = getViewModel() as HomeVM
        viewBinding.viewModal = rtoInVM
        viewBinding = getBinding() as ActivityRtoBinding
        rtoInVM = getViewModel() as HomeVM
        viewBinding.viewModal = rtoInVM
        // A missing token becomes an empty string at the call below.
        val token = prefHelper.get("TOKEN", "")
        var userdata = prefHelper.readUser("Profile CompanyData")
        if (userdata == null) {
            userdata = UserModel()
        }
        getRTO(token ?: "", userdata)
        viewBinding.calendarView.setFirstDayOfWeek(Calendar.MONDAY)

        viewBinding.calendarView.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                lastselecteddate=dateClicked
                // Whether the clicked day already has events decides between the unschedule and
                // the schedule dialog.
                val events: List<Event> = viewBinding.calendarView.getEvents(dateClicked.time)
                val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                val ondate = sdf.format(dateClicked)

                // This is now minus one day. For example, at 10:00 on the 15th it is the 14th at
                // 10:00, so a clicked date at the start of the 14th is not after it and is
                // ignored, while the 15th passes.
                var yesterdaysblankDate = Calendar.getInstance()
                yesterdaysblankDate.add(Calendar.DATE, -1);

                if(dateClicked.after(yesterdaysblankDate.time) && clickable) {
                    clickable=false
                    if (events != null && events.isNotEmpty()) {
                        showRTODialog(
                            this@RTO,
                            "UnSchedule RTO for " + ondate,
                            "Unschedule",
                            dateClicked
                        )

                    } else {

                        showRTODialog(
                            this@RTO,
                            "Schedule RTO for $ondate",
                            "schedule",
                            dateClicked
                        )

                    }
                }

            }

            override fun onMonthScroll(firstDayOfNewMonth: Date?) {
                var systemMonth= Calendar.getInstance();
                systemMonth.time=Date()
                var currentSystemMonth = systemMonth.get(Calendar.MONTH);

                var selectedMonth: Calendar = Calendar.getInstance()
                // Throws if the listener is given a null month.
                selectedMonth.time=firstDayOfNewMonth!!
                var currentSelectedMonth = selectedMonth.get(Calendar.MONTH);

                // scrolling back into a past month snaps back to the last selected date
                if(firstDayOfNewMonth.before(Date())) {
                    if(currentSystemMonth != currentSelectedMonth) {
                        viewBinding.calendarView.setCurrentDate(lastselecteddate)
                    } else{
                        // Scrolling into the current month keeps its first day as the date to
                        // return to.
                        lastselecteddate=firstDayOfNewMonth
                    }
                }
                else{
                    // A later month's first day becomes the return date, so a later scroll into a
                    // past month snaps back to it.
                    lastselecteddate=firstDayOfNewMonth
                }

                // The label is read from the calendar after any snap back, so it names the month
                // actually shown.
                viewBinding.textViewMonth.text = SimpleDateFormat(
                    "MMMM   yyyy",
                    Locale.getDefault()
                ).format(viewBinding.calendarView.getFirstDayOfCurrentMonth())
            }
        })

    }

    override fun initListeners() {
        // Sets the starting month label. After this, onMonthScroll keeps it up to date.
        viewBinding.textViewMonth.setText(
            SimpleDateFormat(
                "MMMM   yyyy",
                Locale.getDefault()
            ).format(viewBinding.calendarView.getFirstDayOfCurrentMonth())
        );

        viewBinding.imageViewPrev.setOnClickListener() {
            viewBinding.calendarView.scrollLeft()
        }

        viewBinding.imageViewNext.setOnClickListener() {
            viewBinding.calendarView.scrollRight()
        }
    }


    /**
     * Shows or hides the shared progress dialog. Each request path below hides it again when it
     * finishes.
     */
    fun showLoader(show: Boolean) {
        if (show) {
            appHelper.showProgressDialog(mContext)
        } else {
            appHelper.hideProgressDialog()
        }
    }

    /**
     * click listener for the back and profile views; both close this screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backBtn, R.id.profileIV ->
                finishAfterTransition()
        }
    }

    /**
     * Fetches the user's RTO days and redraws the calendar marks. The network call runs on the IO
     * dispatcher, and all view work runs on Main.
     */
    fun getRTO(token: String, userData: UserModel) {
        showLoader(true)
        rtoScope.launch(Dispatchers.IO) {

            val service = RetrofitFactory.makeRetrofitService()
            val result = try {
                val body = RecentHistoryRequest()
                // A null empId throws here inside the try, so it ends in a toast and a hidden
                // loader, and no request is sent.
                body.empId=userData.empId!!
                service.getRTO(token, body)
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    showLoader(false)
                    showToast(applicationContext, throwable.localizedMessage ?: "Unknown error")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                try{
                    if (result.isSuccessful && result.body() != null) {
                        val gson = Gson()
                        try{
                            // The body is turned back into JSON and read as a list. If it is not a
                            // JSON array, this throws, and the catch below reads it as
                            // ErrorResponse and shows its description.
                            val listType = object : TypeToken<List<RTOResponse>>() {}.type
                            val rtoils: List<RTOResponse> =
                                gson.fromJson(gson.toJson(result.body()),listType )
                            rtoils?.let {

                                if (it != null) {
                                    // Old marks are cleared first, so a day that was just
                                    // unscheduled stops showing as marked.
                                    viewBinding.calendarView.removeAllEvents()
                                    var list= mutableListOf<Event>()
                                    it.forEach {
                                        if (it.date.isNullOrEmpty()==false){
                                            // Dates must be "yyyy-MM-dd". A malformed one makes
                                            // parse throw, which skips addEvents and leaves the
                                            // calendar cleared.
                                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                            val date = sdf.parse(it.date)
                                            if(date!=null){
                                                list.add(Event(Color.BLUE, date!!.time))
                                            }
                                        }
                                    }
                                    viewBinding.calendarView.addEvents(list)
                                }

                            }

                        }catch (throwable:Throwable){
                            val mod1 = gson.fromJson(gson.toJson(result.body()), ErrorResponse::class.java)
                            showErr(mod1.description)
                        }

                    } else {
                        // Only a 404 gets a message. Other failing codes just hide the loader.
                        if (result.code() == 404){
                            showErr("No Record found")

                        }
                    }
                }
                catch (e: HttpException){
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
                catch (throwable:Throwable){
                    showToast(applicationContext, throwable.localizedMessage ?: "Unknown error")
                }


                // Reached after every branch of the Main block, because each exception is caught
                // above.
                showLoader(false)
            }

        }

    }

    /**
     * Sends one schedule or unschedule request for the given date, then refreshes the calendar.
     */
    private  fun submitRTO(status:String,date:Date){
        showLoader(true)

        // A confirmed request is not cancelled when the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitFactory.makeRetrofitService()
            val body= RTOsubmitRequest()
            var userdata = prefHelper.readUser("Profile CompanyData")
            if (userdata == null) {
                userdata = UserModel()
            }
            // The same "yyyy-MM-dd" format that getRTO parses, so the refreshed marks line up with
            // the submitted day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val ondate = sdf.format(date)

            body.empId = userdata.empId!!
            body.status = status
            body.date =ondate


            val token = prefHelper.get("TOKEN", "")
            val result = try {
                // A null token throws inside this try and ends in a toast, like a failed call.
                service.submitRto(token!!, body)
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    showLoader(false)
                    showToast(applicationContext, throwable.localizedMessage ?: "Unknown error")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                try{
                    // The loader is hidden before the result is shown, because getRTO below shows
                    // it again for the refresh.
                    showLoader(false)
                    if (result.isSuccessful && result.body() != null) {
                        val data = result.body()

                        if (data!=null){
                            appHelper.showSnackBarCustom(
                                data.message ?: getString(R.string.unknown_error),
                                viewBinding.alertView,
                                ContextCompat.getColor(mContext, R.color.colorSuccess)
                            )
                        }

                    } else {
                        if (result.code() == 404){
                            showErr("No Record found")

                        }
                    }
                }
                catch (e: HttpException){
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
                catch (throwable:Throwable){
                    showToast(applicationContext, throwable.localizedMessage ?: "Unknown error")
                }



                // Runs whether or not the submit succeeded, as long as a response arrived. It
                // re-fetches the list so the calendar reflects the server's state.
                getRTO(token ?: "",userdata)
            }

        }

    }

    /**
     * Shows msg in the error colour, or the unknown-error string when msg is null.
     */
    fun showErr(msg:String?){
        appHelper.showSnackBarCustom(
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorError)
        )
    }

    /**
     * Builds a two-button confirm dialog. The status text is both the button label and the value
     * sent to the server: "schedule" or "Unschedule".
     */
    private fun showRTODialog(activity: Activity, msg: String, status: String, dateClicked: Date) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With back and outside taps disabled, only the two buttons can close the dialog. That
        // guarantees clickable is reset.
        dialog.setCancelable(false)

        val window: Window? = dialog.getWindow()
        if (window != null) {
            // A transparent window background lets the alert_common layout draw its own shape.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog.setContentView(R.layout.alert_common)

        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = msg

        val token = prefHelper.get("TOKEN", "")
        var userdata = prefHelper.readUser("Profile CompanyData")
        if (userdata == null) {
            userdata = UserModel()
        }
        val doneBtn = dialog.findViewById<Button>(R.id.doneBtn)
        doneBtn.text="$status"
        doneBtn.isEnabled=true
        doneBtn.setOnClickListener({
            // Reset before submitting so the calendar accepts taps again while the request runs.
            clickable=true
            submitRTO(status,dateClicked)

            dialog.dismiss()

        })
            
        val cancelBtn = dialog.findViewById<Button>(R.id.cancelBtn)
        cancelBtn.setOnClickListener(View.OnClickListener {
            // Cancelling sends no request and only re-enables day taps.
            clickable=true
            dialog.dismiss()
        })

        dialog.show()
    }

}
