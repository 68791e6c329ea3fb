/*
 * Shows a paged list of recent attendance records in a RecyclerView and lets the user re-sort it
 * by tapping column headers or switch a PTO filter. `getRecentApi` calls the Retrofit service on
 * an IO coroutine, then on the main thread appends each page to `recentList`, the same list the
 * adapter reads, and advances `page`. `page`, `loading` and `recentJob` are shared by the scroll
 * listener, the checkbox listener and the fetch. `onViewCreated` must set the binding, view model
 * and adapter before attaching observers and making the first request.
 */
package com.galverel.protracker.ui.dashboard.ui.recentactivity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.galverel.protracker.R
import com.galverel.protracker.databinding.FragmentFrecentactivityBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.RecentHistoryResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.isConnected
import com.galverel.protracker.utils.base.BaseFragment
import com.galverel.protracker.utils.common.recyclerviewbase.PaginationScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that acts as the click listener for the sort headers and holds the paging state between
 * requests.
 */
class FRecentactivity : BaseFragment(), View.OnClickListener {

    lateinit var viewBinding: FragmentFrecentactivityBinding
    lateinit var recentVM: RecentVM
    private lateinit var activityContext: Context
    private lateinit var appHelper: AppHelper

    /**
     * Same instance handed to `RecentAdapter`, so every change is made in place and followed by
     * `notifyDataSetChanged`; assigning a new list would leave the adapter showing the old one.
     */
    lateinit var recentList: ArrayList<RecentHistoryResponse>
    /**
     * Next page to request. It starts at 1, rises by one after each successful page and is set to
     * 1000 on a 404, which `isLastPage` treats as the end.
     */
    var page = 1
    /**
     * True from the start of a request until its main-thread handling finishes; the scroll
     * listener's `isLoading` returns it.
     */
    var loading = false
    /**
     * Latest request job, kept so it can be cancelled when the view is destroyed or the PTO filter
     * changes.
     */
    private var recentJob: Job? = null


    /**
     * Id of the header tapped last; 0 until any header is tapped.
     */
    private var lastDisplayOrder:Int = 0
    /**
     * Current sort direction for the header in `lastDisplayOrder`.
     */
    private var isAccending = true

    override fun getViewModel(): ViewModel = setUpVM(this, RecentVM())

    override fun getBinding(): ViewDataBinding = setUpBinding() as FragmentFrecentactivityBinding

    override fun setViewModel(value: ViewModel) {

    }

    override fun setBinding(value: ViewDataBinding) {

    }

    override fun bindData() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_frecentactivity

    /**
     * Routes all six column headers to `onClick`, which sorts by the matching field.
     */
    override fun initListeners() {
        viewBinding.headerDateTV.setOnClickListener(this)
        viewBinding.headerJobTV.setOnClickListener(this)
        viewBinding.headerInTV.setOnClickListener(this)
        viewBinding.headerOutTV.setOnClickListener(this)
        viewBinding.headerHrsTV.setOnClickListener(this)
        viewBinding.headerPtoHrs.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.headerDateTV ->{
                // A different header always starts ascending, and tapping the same header again
                // flips the direction. Example: date (last 0) gives ascending, date again gives
                // descending, then job gives ascending.
                isAccending = lastDisplayOrder != R.id.headerDateTV||!isAccending

                lastDisplayOrder = R.id.headerDateTV

                if(isAccending){
                    // `sortedBy` returns a new list, so its items are copied back into
                    // `recentList` to keep the adapter's instance. The sort is stable, so rows
                    // with equal dates keep their prior relative order.
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.attendanceDate }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.attendanceDate }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                // A full refresh is used because any position may have moved. Pages loaded later
                // are appended after these rows and are not re-sorted.
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
            R.id.headerJobTV -> {
                isAccending = lastDisplayOrder != R.id.headerJobTV||!isAccending

                lastDisplayOrder = R.id.headerJobTV

                if(isAccending){
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.jobName }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.jobName }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
            R.id.headerInTV -> {
                isAccending = lastDisplayOrder != R.id.headerInTV||!isAccending

                lastDisplayOrder = R.id.headerInTV

                if(isAccending){
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.roundedInDatetime }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.roundedInDatetime }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
            R.id.headerOutTV -> {
                isAccending = lastDisplayOrder != R.id.headerOutTV||!isAccending

                lastDisplayOrder = R.id.headerOutTV

                if(isAccending){
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.roundedOutDatetime }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.roundedOutDatetime }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
            R.id.headerHrsTV -> {
                isAccending = lastDisplayOrder != R.id.headerHrsTV||!isAccending

                lastDisplayOrder = R.id.headerHrsTV

                if(isAccending){
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.totalHours }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.totalHours }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
            R.id.headerPtoHrs -> {
                isAccending = lastDisplayOrder != R.id.headerPtoHrs||!isAccending

                lastDisplayOrder = R.id.headerPtoHrs

                if(isAccending){
                    val list: List<RecentHistoryResponse> = recentList.sortedBy { it.benefitHours }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }else{
                    val list: List<RecentHistoryResponse> = recentList.sortedByDescending { it.benefitHours }
                    recentList.clear()
                    for (model in list) {
                        recentList.add(model)
                    }
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down lets the pending `withContext` fail with
        // cancellation, so a late response does not touch `viewBinding` once the view is gone.
        recentJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding and view model are set here first, because the observers and `getRecentApi`
        // below both use them.
        viewBinding = getBinding() as FragmentFrecentactivityBinding
        recentVM = getViewModel() as RecentVM
        viewBinding.recentListener = this
        // Needed by `showErr` for the snackbar.
        appHelper = mContext.appHelper

        /// Setup layout Manager
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        viewBinding.recyclerView.layoutManager = viewBinding.recyclerView.layoutManager

        // Fresh list for each created view, bound to a fresh adapter.
        recentList = ArrayList()
        val adapter = RecentAdapter(recentList)
        viewBinding.recyclerView.adapter = adapter

        // Pagination loads items
        viewBinding.recyclerView.addOnScrollListener(object :
            PaginationScrollListener(viewBinding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {

                // Reads the checkbox at scroll time, so each further page uses the same PTO flag
                // as the rows already shown.
                if (viewBinding.cbIsPto.isChecked) {
                    getRecentApi("Yes")
                } else {
                    getRecentApi("No")
                }
            }

            override fun getTotalPageCount(): Int {
                // Fixed at 1000 to match the sentinel that a 404 writes into `page`.
                return 1000
            }

            override fun isLastPage(): Boolean {
                return page == 1000
            }

            override fun isLoading(): Boolean {
                return loading
            }
        })

        attachObserver()
        // The first page is always requested with the flag "No".
        getRecentApi("No")
    }

    /**
     * True if at least one element is a `RecentHistoryResponse`; an empty list or one holding no
     * such element gives false.
     */
    private fun check(it: List<Any>): Boolean {
        var check = false
        it.forEach {
            if (it is RecentHistoryResponse) {
                check = true
            }
        }
        return check

    }

    private fun attachObserver() {

        recentVM.apiResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is List<*> -> {
                        try {
                            // A list without any record rows is not appended; only the empty-state
                            // text is updated.
                            if(!check(it as List<Any>)){
                                showErrorBox()
                                return@observe
                            }

                            // Unchecked cast. The check above only proved one element has the
                            // right type.
                            recentList.addAll(it as List<RecentHistoryResponse>)
                            viewBinding.recyclerView.adapter?.notifyDataSetChanged()

                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            showErr(null)
                        }
                    }
                    else -> {
                        // Any non-list value just clears the view model's loading flag.
                        recentVM.isLoading().value = false
                    }
                }
            }
        }
        // Picks the most specific message (a `BaseModel` description, a plain string, or the
        // default), then updates the empty-state text.
        recentVM.apiError.observe(viewLifecycleOwner) {
            when (it) {
                is BaseModel -> {
                    showErr(it.description)
                }
                is String -> {
                    showErr(it)
                }
                else -> {
                    showErr(null)
                }
            }
            showErrorBox()
        }
        recentVM.isLoading().observe(viewLifecycleOwner) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }
        // Switching the PTO filter restarts paging. The old job is cancelled first so its reply
        // cannot append to the cleared list. `loading` is reset so the new request is not blocked,
        // and `page` goes back to 1 before the fetch reads it.
        viewBinding.cbIsPto.setOnCheckedChangeListener { buttonView, isChecked ->
            recentJob?.cancel()
            loading = false
            recentList.clear()
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            page = 1

            if (isChecked) {
                getRecentApi("Yes")
            } else {
                getRecentApi("No")
            }
        }

    }

    private fun hideLoader() {
        viewBinding.loader.visibility = View.GONE
    }

    private fun showLoader() {
        viewBinding.loader.visibility = View.VISIBLE
    }


    /**
     * Shows the empty-state text only when no rows are loaded, whatever the cause.
     */
    private fun showErrorBox() {

        if (recentList.isEmpty()) {
            viewBinding.emptyTxt.visibility = View.VISIBLE
        } else {
            viewBinding.emptyTxt.visibility = View.GONE
        }

    }

    private fun showErr(msg: String?) {
        // A null message falls back to the generic unknown-error string.
        val message = msg ?: getString(R.string.unknown_error)
        appHelper.showSnackBarCustom(
            message, viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorError)
        )
        recentVM.isLoading().value = false
    }

    /**
     * Requests page `page` with the given PTO flag ("Yes" or "No") and appends the result.
     */
    fun getRecentApi(is_pto: String) {
        // When offline, a dialog is shown and `loading` stays unchanged, so no request is marked
        // as running.
        if (!isConnected(mContext)) {
            showAlertDialog(mContext as Activity, getString(R.string.internet_not_connected))
            return
        }
        showLoader()
        loading = true
        // Token is read on the calling thread before the coroutine starts; `token!!` below assumes
        // a non-null value.
        val token = mContext.prefHelper["TOKEN", ""]
        // This scope is not tied to the fragment's lifecycle, so `recentJob` is the only handle
        // for stopping the request.
        recentJob = CoroutineScope(Dispatchers.IO).launch {

            // A missing saved profile falls back to a default `UserModel`, whose `empId` is sent
            // as is.
            val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()

            val service = RetrofitFactory.makeRetrofitService()
            val request = RecentHistoryRequest().apply {
                empId = user.empId
                // Qualified because the request has its own `page` property. The value is taken
                // when the coroutine runs, not when the request is queued.
                page = this@FRecentactivity.page
                this.is_pto = is_pto
            }
            val data = try {
                service.recentHistory(token!!, request)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled job ends without running the main-thread
                // cleanup below.
                if (e is CancellationException) throw e
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showErrorBox()
                    loading = false
                }
                return@launch
            }
            // Back on the main thread, because the list, the adapter and the views may only be
            // changed there.
            withContext(Dispatchers.Main) {
                try {
                    if (data.isSuccessful && data.body() != null) {
                        recentList.addAll(data.body()!!)
                        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                        // Only a successful, non-null body advances the page, e.g. from 1 to 2.
                        // Other error codes leave `page` as it is, so the next scroll retries the
                        // same page.
                        page++
                    } else if (data.code() == 404) {
                        if (page == 1) {
                            recentList.clear()
                            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                        }
                        page = 1000
                    }
                } catch (e: Throwable) {

                }

                // Runs after every response that reaches this point, so the loader hides and
                // `loading` clears whether the page loaded or not.
                hideLoader()
                showErrorBox()
                loading = false
            }
        }
    }

    /**
     * Modal message dialog that cannot be dismissed by back or an outside tap; it closes only
     * through its OK button.
     */
    private fun showAlertDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // Transparent window background, so only the `alert_msg` layout draws the dialog's
        // backdrop.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = msg
        val doneBtn = dialog.findViewById<Button>(R.id.doneBtn)
        doneBtn.text = getString(R.string.ok)
        doneBtn.isEnabled = true
        doneBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
