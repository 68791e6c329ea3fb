/*
 * Shows a paged list of work schedules for the signed-in employee. A header shows the employee's
 * name, ID and image, plus the stored straight and overtime hours. onCreate wires the binding,
 * view model, adapter and scroll listener, then calls getScheduler for the first page.
 * getScheduler fetches one page on an IO coroutine and appends it to mScheduleList on the main
 * thread, and the adapter reads that list directly. The page and loading fields are shared with
 * the scroll listener to control when the next page is requested. Observers on the view model
 * drive the loader, error messages and the empty-list view.
 */
package com.galverel.protracker.ui.dashboard.ui.schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityScheduleBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.ScheduleResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.common.recyclerviewbase.PaginationScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Schedule : BaseActivity(), View.OnClickListener {

    lateinit var viewBinding: ActivityScheduleBinding
    lateinit var scheduleVM: ScheduleVM
    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityScheduleBinding
    }

    override fun getViewModel(): ViewModel {
        return setUpVM(this, ScheduleVM())
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_schedule
    }

    override fun getContext(): Context = this

    override fun bindData() {

    }

    override fun setViewModel(value: ViewModel) {

    }

    override fun initListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and view model must be set here before attachObserver and getScheduler run
        // below, since both lateinit fields are read there.
        viewBinding = getBinding() as ActivityScheduleBinding
        scheduleVM = getViewModel() as ScheduleVM
        viewBinding.viewModal = scheduleVM

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)
        viewBinding.recyclerView.layoutManager = viewBinding.recyclerView.layoutManager
        // The list must exist before the adapter is built, because the adapter keeps this same
        // list instance, so later addAll calls followed by notifyDataSetChanged are what update
        // the rows.
        mScheduleList = ArrayList()
        val scheduleAdapter = ScheduleAdapter(mScheduleList)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = scheduleAdapter
        // Tapping a row's location view passes that row's ScheduleResponse to
        // startLocationService.
        scheduleAdapter.locationClick = {
                startLocationService(it)
        }
      
        // The listener's hooks read the page and loading fields that getScheduler updates, so the
        // pagination state lives in this activity.
        viewBinding.recyclerView.addOnScrollListener(object :
            PaginationScrollListener(viewBinding.recyclerView.layoutManager as LinearLayoutManager) {
            // page 1000 marks that no further pages exist
            override fun isLastPage(): Boolean {
                return page == 1000
            }

            override fun loadMoreItems() {
                getScheduler()
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun getTotalPageCount(): Int {
                return 1000
            }

        })
        attachObserver()
        // The hour values are shown as stored strings, with "0.00" when nothing was saved.
        val sTime  = getPrefHelper().get("straight_hrs", "0.00")
        val otTime  = getPrefHelper().get("overtime_hrs", "0.00")
        viewBinding.straightTimeTV.text = sTime
        viewBinding.overTimeValue.text  = otTime
        // A missing stored profile gives a default UserModel, so the header still receives values.
        val uData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
        scheduleVM.eName.set(uData.name)
        scheduleVM.eId.set(uData.employeeNumber)

        val imageUrl = getPrefHelper().get("Profile image", "")
        scheduleVM.eImageUrl.set(imageUrl)
        // Loads the first page, since page starts at 1.
        getScheduler()
    }

    private fun startLocationService(it: ScheduleResponse?) {
        // Null items are ignored; otherwise a VIEW intent for a maps query is built from latitude
        // and longitude, with the site address as a label in parentheses.
        it?.let {
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?q=loc:"+it.lat+","+it.long+" (" + it.siteAddress + ")")
            )
            startActivity(mapIntent)
        }

    }

    /**
     * Next page number to request; getScheduler increments it after each successful page and sets
     * it to 1000 on a 404.
     */
    internal var page = 1
    private  lateinit var mScheduleList : ArrayList<ScheduleResponse>
    /**
     * True while a request is in flight; the scroll listener reads it so that loads do not
     * overlap.
     */
    internal var loading = false
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.backBtn -> this.finishAfterTransition()
        }
    }

    private fun attachObserver(){
        // Only List payloads are appended, and only if check finds at least one ScheduleResponse
        // in them; a failing cast is logged and shown as an unknown error, and non-list payloads
        // just clear the loading flag.
        scheduleVM.apiResponse
            .observe(this) {
                if (it != null) {
                    if (it is List<*>) {
                        try {
                            if (check(it)) {
                                mScheduleList.addAll(
                                    it as List<ScheduleResponse>
                                )
                                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                            validateJobList()
                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            showErr(null)
                        }
                    } else {
                        scheduleVM.isLoading().value = false
                        validateJobList()
                    }
                }
            }

        // A BaseModel error shows its description, a String is shown as is, and any other value
        // shows the generic unknown-error text.
        scheduleVM.apiError.observe(this) {it ->
            when (it) {
                is BaseModel -> showErr(it.description)
                is String -> showErr(it)
                else -> showErr(null)
            }
            validateJobList()
        }


        scheduleVM.isLoading().observe(this) { aBoolean ->
                if (aBoolean!!) {
                    showLoader()
                } else
                    hideLoader()
        }

    }

    /**
     * Shows the no-record view whenever mScheduleList is empty, which is why it is rerun after
     * every load, whether it succeeded or failed.
     */
    private fun validateJobList() {
        if (mScheduleList.isNotEmpty()) {
            viewBinding.noRecordFound.visibility = View.GONE
        } else viewBinding.noRecordFound.visibility = View.VISIBLE

    }

    private fun hideLoader() {
        viewBinding.loader.visibility = View.GONE
    }

    private fun showLoader() {
        viewBinding.loader.visibility = View.VISIBLE
    }


    /**
     * A null message falls back to the unknown_error string; resetting the loading LiveData also
     * hides the loader through its observer.
     */
    private fun showErr(msg: String?) {
        appHelper.showSnackBarCustom(
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(
                mContext, R.color.colorError
            )
        )
        scheduleVM.isLoading().value = false
    }

    /**
     * True if at least one element is a ScheduleResponse: for example, a list of a String and a
     * ScheduleResponse gives true, and an empty list gives false.
     */
    private fun check(list: List<*>): Boolean {
        var isValid = false
        for (obj in list) {
            if (obj is ScheduleResponse)
                isValid = true
        }
        return isValid
    }

    /**
     * Fetches the page held in page for the stored employee; loading is set before the coroutine
     * starts so the scroll listener cannot start a second request meanwhile.
     */
    internal fun getScheduler() {
       showLoader()
        loading = true
        val token = getPrefHelper().get("TOKEN", "")
        // The network call runs on the IO dispatcher, and every list, view and field update is
        // moved back to Main with withContext.
        CoroutineScope(Dispatchers.IO).launch {
            val uData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()

            val response = try {
                RetrofitFactory.makeRetrofitService().getSchedular(
                    token!!,
                    ScheduleRequest().apply {
                        emp_id = uData.empId
                        this.page=this@Schedule.page
                    })
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
                withContext(Dispatchers.Main) {
                    showErr(null)
                    hideLoader()
                    validateJobList()
                    loading = false
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                try {
                    // A successful page is appended and page advances, so after page 1 loads, the
                    // next request asks for page 2.
                    if (response.isSuccessful && response.body() != null) {
                        mScheduleList.addAll(response.body()!!)
                        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                        page += 1

                    } else if (response.code() == 404) {
                        // A 404 ends pagination by moving page to the value that isLastPage checks
                        // for.
                        page = 1000
                    }
                } catch (e: Throwable) {
                }
                // These run after every response, successful or not, so the loader is hidden and
                // the next scroll can load again.
                hideLoader()
                validateJobList()
                loading = false
            }

        }

    }
}
