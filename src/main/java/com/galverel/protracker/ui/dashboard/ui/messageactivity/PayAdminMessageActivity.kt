/*
 * Shows a list of pay-admin messages fetched page by page from a Retrofit service, lets the user
 * tick received messages and send their ids as read, and opens a dialog to compose a new message
 * with a date, a job and up to five receipt images. Message state lives in recentList, which
 * PayAdminMessageAdapter and the header checkbox both use. Receipt images live in
 * payReceiptArrayList and are published through the payReceiptList LiveData, which the dialog's
 * adapter observes while the dialog is open. Each network call runs in a Dispatchers.IO coroutine
 * and switches to the main thread for loaders, snackbars and the result handlers.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityPayadminMsgBinding
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.PayAdminMessageRequest
import com.galverel.protracker.model.PayAdminMessageResponse
import com.galverel.protracker.model.PayAdminReadRequest
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.ProgressRequestBody
import com.galverel.protracker.ui.dashboard.ui.home.JobAdapter
import com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel
import com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptRecyclerAdapter
import com.galverel.protracker.utils.AppConstants
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.RetrofitService
import com.galverel.protracker.utils.hideSoftKeyboard
import com.galverel.protracker.utils.isConnected
import com.galverel.protracker.utils.showToast
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.custom.ImagePickerActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.labters.imagestackviewer.data.ImageData
import com.labters.imagestackviewer.data.ResourceType
import com.labters.imagestackviewer.presentation.StackImageViewer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class PayAdminMessageActivity : BaseActivity(), View.OnClickListener {
    private lateinit var imageUri: Uri
    lateinit var recentVM: PayAdminMessageRequest
    lateinit var viewBinding: ActivityPayadminMsgBinding
    /**
     * Sets isRead to the given value only on PayAdminMessageResponse items that are received
     * (messageType "Receive") and not yet checked (isCheck "0"); other items keep their flag. For
     * example, in a list of a sent message, a received checked message and a received unchecked
     * one, only the third changes.
     */
    private fun check(
        it: List<Any>,
        check: Int
    ) {
        it.forEach {
            if (it is PayAdminMessageResponse) {
                if (it.isCheck == "0" && it.messageType == "Receive") {
                    it.isRead = check
                }
            }
        }
    }

    /**
     * Created empty in onCreate and handed to the adapter, so the adapter and this activity share
     * the same list object; it must exist before initListeners' checkbox or markAsRead runs.
     */
    lateinit var recentList: ArrayList<PayAdminMessageResponse>
    /**
     * Page index sent to the server as a string in every list request.
     */
    var page = 0
    /**
     * Set true when a request starts; the failure paths below set it back to false.
     */
    var loading = false
    override fun getViewModel(): ViewModel {
        return setUpVM(
            this,
            PayAdminMessageRequest()
        )
    }

    override fun getMViewDataBinding(): androidx.databinding.ViewDataBinding {
        return (setUpBinding() as ActivityPayadminMsgBinding)
    }

    /**
     * Every change below reassigns the same mutable list object as the value, so observers always
     * receive payReceiptArrayList itself rather than a copy.
     */
    private val _payReceiptList = MutableLiveData<List<PayReceiptModel>>()
    val payReceiptList: MutableLiveData<List<PayReceiptModel>>
        get() = _payReceiptList

    private val payReceiptArrayList = mutableListOf<PayReceiptModel>()

    /**
     * Expects a string array under the "images" extra and feeds each entry through
     * updatePayListList, so the duplicate check and the five-image cap still apply.
     */
    var activityImageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val extra = data.extras?.getStringArray("images")

                if (!extra.isNullOrEmpty()) {
                    for (it1 in extra!!) {
                        updatePayListList(it1)
                    }
                }

            }
        }
    }

    /**
     * Adds at most five receipts. A URI string equal to an existing entry's bitmap is skipped, and
     * a sixth distinct URI is dropped silently. The value is republished in every case, so
     * observers refresh even when nothing was added.
     */
    fun updatePayListList(uri: String) {
        // a duplicate is not added again
        if ((payReceiptArrayList.any { it.bitmap == uri })) {
            _payReceiptList.value = payReceiptArrayList
            return
        }
        if (payReceiptArrayList.size < 5) {
            payReceiptArrayList.add(PayReceiptModel(uri))
        }

        _payReceiptList.value = payReceiptArrayList
    }

    /**
     * position must be a valid index into the current receipts, as delivered by the receipt
     * adapter's delete callback.
     */
    fun removePayListAt(position: Int) {
        payReceiptArrayList.removeAt(position)
        _payReceiptList.value = payReceiptArrayList
    }

    /**
     * Empties the receipts; called when the compose dialog is cancelled or dismissed so the next
     * dialog starts with none.
     */
    fun removePayListAll() {
        payReceiptArrayList.clear()
        _payReceiptList.value = payReceiptArrayList
    }

    override fun getContext(): Context {
        return this
    }
    /**
     * The header checkbox selects or clears every eligible message at once; the whole list is
     * redrawn because any number of rows may have changed.
     */
    override fun initListeners() {
        viewBinding.headerIsRead.setOnClickListener {
            val checked = (it as CheckBox).isChecked
            if (checked) {
                check(recentList as List<Any>, 1)
            } else {
                check(recentList as List<Any>, 0)
            }
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Collects the ids of messages whose isRead is 1 into a comma-separated string. For ids 12 and
     * 15 the loop builds "12,15," and dropLast removes the trailing comma to send "12,15". With no
     * ticked message, it shows a prompt instead of calling the server.
     */
    private fun markAsRead() {
        var msgIds = ""

        for (i in recentList) {
            if (i.isRead == 1) {
                msgIds += (i.messageId + ",")
            }
        }

        if (msgIds.isEmpty()) {
            showMsg(getString(R.string.select_atleast_one))
        } else {
            submitReadStatusApi(msgIds.dropLast(1))
        }
    }

    /**
     * The binding's listener is set to this activity in onCreate, so these view ids come from the
     * layout's click bindings.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backBtn -> {
                finishAfterTransition()
            }
            R.id.markasreadBtn -> {
                markAsRead()
            }
            R.id.sendMsgBtn -> {
                showChallengeDialog(this)
            }
        }
    }

    var jobData = ArrayList<JobData>()
    /**
     * Restores the cached job list from preferences JSON for the job picker. It then binds the
     * views, attaches the adapter to the shared recentList, installs the pagination scroll
     * listener and fetches the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listJson = prefHelper.get("job list", "")
        // Without a cached job list, jobData stays empty and the job picker shows no rows.
        if (!listJson.isNullOrEmpty()) {
            jobData = Gson().fromJson(listJson, object : TypeToken<ArrayList<JobData>>() {}.type)
        }
        viewBinding = getBinding() as ActivityPayadminMsgBinding
        recentVM = getViewModel() as PayAdminMessageRequest
        viewBinding.payadminmsgListener = (this)
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.layoutManager = viewBinding.recyclerView.layoutManager
        recentList = ArrayList<PayAdminMessageResponse>()
        val adapter = PayAdminMessageAdapter(recentList)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(
            MessagePaginationListener(
                this,
                viewBinding.recyclerView.layoutManager
            )
        )
        getRecentApi()
    }

    fun hideLoader() {
        viewBinding.loader.visibility = View.GONE
    }

    private fun showLoader() {
        viewBinding.loader.visibility = View.VISIBLE
    }

    /**
     * Shows the empty-state text only while no messages are loaded.
     */
    fun showErrorBox() {
        if (recentList.isEmpty()) {
            viewBinding.emptyTxt.visibility = View.VISIBLE
        } else {
            viewBinding.emptyTxt.visibility = View.GONE
        }
    }

    /**
     * A null message falls back to the unknown-error string; the view model's loading flag is
     * cleared as well. showSuccess and showMsg follow the same pattern with different colours.
     */
    fun showErr(msg: String?) {
        appHelper.showSnackBarCustomWithTextColor(
            context,
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorError),
            ContextCompat.getColor(mContext, R.color.white)
        )
        recentVM.isLoading().value = false
    }

    fun showSuccess(msg: String?) {
        appHelper.showSnackBarCustomWithTextColor(
            context,
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorSuccess),
            ContextCompat.getColor(mContext, R.color.white)
        )
        recentVM.isLoading().value = false
    }

    private fun showMsg(msg: String?) {
        appHelper.showSnackBarCustomWithTextColor(
            context,
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorRating),
            ContextCompat.getColor(mContext, R.color.black)
        )
        recentVM.isLoading().value = false
    }

    /**
     * Reads the token on the calling thread and the stored profile on the IO thread. A missing
     * profile falls back to a blank UserModel for empId. The request carries the current page.
     */
    fun getRecentApi() {
        showLoader()
        loading = true
        val token = prefHelper.get("TOKEN", "")

        CoroutineScope(Dispatchers.IO).launch {

            val userModel = prefHelper.readUser("Profile CompanyData")
            val userData = userModel ?: UserModel()

            val apiService: RetrofitService = RetrofitFactory.makeRetrofitService()
            val request = PayAdminMessageRequest()
            request.empId = userData.empId
            request.page = page.toString()

            // The token's !! sits inside the try, so a null token is reported the same way as a
            // network error. On any exception the loader is hidden, loading is reset and an error
            // snackbar is shown, then return@launch skips the response handler.
            val response = try {
                apiService.getPayAdminMsgList(
                    token!!,
                    request
                )
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loading = false
                    hideLoader()
                    showErr(e.message)
                }
                return@launch
            }

            // The response handler runs on the main thread because it updates views.
            withContext(Dispatchers.Main) {
                handleRecentMessages(response)
            }
        }
    }

    /**
     * msgIds is the comma-separated list built by markAsRead. Loader, token, profile and error
     * handling follow the same pattern as getRecentApi.
     */
    private fun submitReadStatusApi(msgIds: String) {

        showLoader()
        loading = true
        val token = prefHelper.get("TOKEN", "")

        CoroutineScope(Dispatchers.IO).launch {

            val userModel = prefHelper.readUser("Profile CompanyData")
            val userData = userModel ?: UserModel()

            val apiService: RetrofitService = RetrofitFactory.makeRetrofitService()
            val reqData = PayAdminReadRequest()

            reqData.empId = userData.empId
            reqData.messageId = msgIds

            val response = try {
                apiService.SubmitMsgReadStatus(
                    token!!,
                    reqData
                )
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loading = false
                    hideLoader()
                    showErr(e.message)
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                submitReadStatusResponse(response, this@PayAdminMessageActivity)
            }
        }
    }

    /**
     * Content URI for a new timestamped camera image in the cache directory
     */
    private fun createImageUri(): Uri {
        // The file is only named here; TakePicture writes the photo to this URI. The authority
        // must match a FileProvider declared for packageName + ".provider", or getUriForFile
        // throws.
        val f =
            File(cacheDir, "camera_image_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(
            this,
            packageName + ".provider",
            f
        )
    }

    /**
     * Relies on imageUri having been assigned just before launch. Only a successful capture is
     * added to the receipts.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            updatePayListList(imageUri.toString())
        }
    }

    /**
     * The picker limits a single selection to five images; updatePayListList still enforces five
     * in total across picks.
     */
    private val pickMultipleLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5)
    ) { uris ->
        if (uris.isNotEmpty()) {
            uris.forEach {
                updatePayListList(it.toString())
            }
        }
    }

    /**
     * Show alert dialog to capture or select image
     */
    fun showImagePickerOptions() {
        // Camera capture first creates a fresh cache URI and keeps it in imageUri for the result
        // callback. Gallery selection opens the multi-image picker restricted to images.
        ImagePickerActivity.showImagePickerOptions(
            this,
            object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    imageUri = createImageUri()
                    cameraLauncher.launch(imageUri)
                }

                override fun onChooseGallerySelected() {
                    pickMultipleLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            })
    }

    //----------------------------Challenge Dialog----------------------------------------------
    private var dlChallenge: Dialog? = null
    /**
     * Accessors for the compose dialog reference, which is null before the first open and after
     * showAlertDialog's OK.
     */
    fun getDlChallenge(): Dialog? {
        return dlChallenge
    }

    fun setDlChallenge(dlChallenge: Dialog?) {
        this.dlChallenge = dlChallenge
    }

    /**
     * Numeric id of the job last chosen in the picker; stays 0 until a job is picked.
     */
    var jobId: Int = 0
    /**
     * Builds a new non-cancelable compose dialog on each call. It wires the date picker,
     * attachments, job picker, message counter and send button, and registers a receipt observer
     * that its dismiss listener removes again.
     */
    private fun showChallengeDialog(activity: Activity) {
        dlChallenge = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dlChallenge?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlChallenge?.setCancelable(false)
        dlChallenge?.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        dlChallenge?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dlChallenge?.setContentView(R.layout.alert_challenge)

        val yourMsgET: TextInputEditText = dlChallenge!!.findViewById(R.id.yourMsgET)
        val yourMsgLayout: TextInputLayout = dlChallenge!!.findViewById(R.id.yourMsgLayout)
        val txtMsg: TextView = dlChallenge!!.findViewById(R.id.txtMsg)
        val tvChallengeCounter: TextView = dlChallenge!!.findViewById(R.id.tvChallengeCounter)

        val doneBtn: Button = dlChallenge!!.findViewById(R.id.doneBtn)
        val cancelBtn: Button = dlChallenge!!.findViewById(R.id.cancelBtn)
        val authToken = prefHelper.get("TOKEN", "")
        val userModel = prefHelper.readUser("Profile CompanyData")
        val userData = userModel ?: UserModel()

        val loader: ContentLoadingProgressBar = dlChallenge!!.findViewById(R.id.loader)
        val dateSelect: TextView = dlChallenge!!.findViewById(R.id.dateSelect)
        // The initial text and picked dates are both formatted with Locale.US. Both use the
        // MM/dd/yyyy pattern.
        dateSelect.text = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(System.currentTimeMillis())

        // Shared by the date listener and the picker, so reopening the picker starts on the last
        // chosen date.
        val cal = Calendar.getInstance()

        val date =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = day

                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                dateSelect.text = sdf.format(cal.time)
            }

        dateSelect.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                mContext,
                date, cal[Calendar.YEAR], cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
            // Dates after today cannot be chosen.
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }

        // image picker
        val btnAttach: ImageButton = dlChallenge!!.findViewById(R.id.btnAttach)
        btnAttach.setOnClickListener {
            // Checks the five-image cap before asking for the camera permission through Dexter.
            // CameraPermissionListener receives the permission result.
            if ((payReceiptList.value?.size ?: 0) < 5) {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.CAMERA
                ).withListener(CameraPermissionListener(this)).check()
            } else {
                showErr(getString(R.string.over_limit_5))
            }
        }
        val recyclerView: RecyclerView = dlChallenge!!.findViewById(R.id.recycler_view_payreceipts)

        //setup recycler
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        val queAnsRecyclerAdapter = PayReceiptRecyclerAdapter(object : PayReceiptRecyclerAdapter.OnClickListeners {
            override fun onDeleteClickListener(position: Int) {
                removePayListAt(position)
            }

            // Builds the viewer's list from every current receipt, in order, and opens it at the
            // tapped position.
            override fun onImageClickListener(position: Int) {
                val imageArrayList: MutableList<ImageData> = mutableListOf()

                payReceiptList.value?.forEach {
                    imageArrayList.add(ImageData(ResourceType.UrlResource(it.bitmap)))
                }

                StackImageViewer.openStackViewer(activity, imageArrayList, position)
            }
        })

        recyclerView.adapter = queAnsRecyclerAdapter
        // Every update delivers the same list object; notifyDataSetChanged redraws all rows
        // whatever diffing submitList does.
        val receiptObserver = Observer<List<PayReceiptModel>> { listData ->
            listData?.let {
                queAnsRecyclerAdapter.submitList(it)
                queAnsRecyclerAdapter.notifyDataSetChanged()
            }
        }
        // Observed with the activity as lifecycle owner, so the dismiss listener removes this
        // observer to stop repeated openings from stacking observers.
        payReceiptList.observe(this, receiptObserver)


        // dialog
        val jobSelect: TextView = dlChallenge!!.findViewById(R.id.jobSelect)
        txtMsg.text = getString(R.string.sendnewmsg)
        yourMsgLayout.visibility = View.VISIBLE

        // send is enabled only with a message and a job; the counter shows the characters left
        yourMsgET.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    msg: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The counter shows characters remaining against
                    // AppConstants.Strings.MSG_LIMIT. With a limit L and 12 typed characters, it
                    // reads (L−12)/L.
                    val copiesInt = msg.length
                    val move: Int = AppConstants.Strings.MSG_LIMIT - copiesInt
                    // Send is enabled only when the message is non-empty and the job field has
                    // text.
                    doneBtn.isEnabled =
                        msg.isNotEmpty() && (jobSelect.text.isNotEmpty())
                    tvChallengeCounter.text = "" + move + "/" + AppConstants.Strings.MSG_LIMIT
                }

                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            }
        )
        // Opens a cancelable list of the cached jobs with a search box. Picking a row fills the
        // job field, records jobId and re-evaluates the send button.
        jobSelect.setOnClickListener {
            val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_job_list_spinner)
            var edSearch: EditText = dialog.findViewById(R.id.edSearch)
            val jobListView: ListView = dialog.findViewById(R.id.jobListView)
            val adapter = JobAdapter(context, 0, jobData)
            adapter.setDropDownViewResource(R.layout.item_job_list)
            jobListView.adapter = adapter
            jobListView.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    jobSelect.text = ((adapterView.getItemAtPosition(i) as JobData).jobName
                        .toString() + " ( " + (adapterView.getItemAtPosition(i) as JobData).jobNumber + " )")
                    // The picked job's id must be non-null, otherwise !! throws.
                    jobId = (adapterView.getItemAtPosition(i) as JobData).id!!.toInt()

                    doneBtn.isEnabled =
                        yourMsgET.text.toString().isNotEmpty() && (jobSelect.text.isNotEmpty())

                    dialog.dismiss()
                }

            // The search box's text changes go to JobSearchWatcher together with the job list and
            // the list view.
            edSearch.addTextChangedListener(
                JobSearchWatcher(
                    jobData, edSearch, this@PayAdminMessageActivity, jobListView
                )
            )
            dialog.show()
        }

        doneBtn.text = getString(R.string.send)
        // Hides the keyboard, then posts only when at most five receipts are attached and the
        // device is online. Otherwise it shows the limit error or an offline toast.
        doneBtn.setOnClickListener {
            hideSoftKeyboard(mContext, yourMsgET)
            if ((payReceiptList.value?.size ?: 0) <= 5) {
                if (isConnected(mContext)) {
                    // Disabled during the post to block a second submit; postChallenge re-enables
                    // it when the post throws.
                    doneBtn.isEnabled = false
                    postChallenge(
                        authToken ?: "",
                        userData,
                        yourMsgET.text.toString(),
                        dateSelect.text.toString(),
                        payReceiptList,
                        loader,
                        doneBtn
                    )
                } else {
                    applicationContext.showToast(getString(R.string.internet_not_connected))
                }
            } else {
                showErr(getString(R.string.over_limit_5))
            }
        }
        // Cancel clears receipts before dismissing; the dismiss listener clears them again and
        // removes the observer.
        cancelBtn.setOnClickListener {
            removePayListAll()
            dlChallenge!!.dismiss()
        }

        // Runs on every dismissal, including the one triggered from showAlertDialog.
        dlChallenge!!.setOnDismissListener {
            removePayListAll()
            payReceiptList.removeObserver(receiptObserver)
        }

        dlChallenge!!.show()
    }

    fun getFileFromUriOrPath(input: String): File {
        return if (input.startsWith("content://")) {
            val uri = Uri.parse(input)
            uriToFile(uri)
        } else {
            File(input)
        }
    }

    /**
     * Copies the content into a new cache file named by the current time. If openInputStream
     * returns null, nothing is written and a File for a path that was never created is returned.
     */
    private fun uriToFile(uri: Uri): File {
        val file = File(cacheDir, "upload_${System.currentTimeMillis()}.jpg")

        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        return file
    }

    /**
     * fp is the multipart form field name. The part's filename is the resolved file's name, and
     * upload progress is reported through SurveyUploadCallbacks.
     */
    fun requestUploadImage(fp: String, multiPartImage: String?): MultipartBody.Part {

        val file = multiPartImage?.let { getFileFromUriOrPath(it) }
        val requestFile = ProgressRequestBody(file, SurveyUploadCallbacks(), "image")
        return MultipartBody.Part.createFormData(fp, file?.name, requestFile)
    }

    /**
     * Shows the dialog loader, then runs postChallengeWork on the IO thread. Any exception it
     * throws hides the loader, re-enables the send button and shows an error on the main thread.
     */
    private fun postChallenge(
        token: String,
        userData: UserModel,
        msg: String,
        pdate: String,
        images: MutableLiveData<List<PayReceiptModel>>,
        loader: ContentLoadingProgressBar,
        positiveBtn: Button
    ) {
        loader.show()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                postChallengeWork(userData, this@PayAdminMessageActivity, msg, pdate, images, token, loader, positiveBtn)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loader.hide()
                    positiveBtn.isEnabled = true
                    showErr(e.message)
                }
            }
        }
    }

    //Alert dialog with OK btn
    fun showAlertDialog(activity: Activity, msg: String?) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)

        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val doneBtn: Button = dialog.findViewById(R.id.doneBtn)
        doneBtn.text = getString(R.string.ok)
        doneBtn.isEnabled = true

        doneBtn.setOnClickListener {
            dialog.dismiss()
            if (dlChallenge != null && dlChallenge!!.isShowing) {
                dlChallenge!!.dismiss()
            }
            dlChallenge = null
        }
        dialog.show()
    }
    //----------------------------Challenge Dialog----------------------------------------------

    override fun bindData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payadmin_msg
    }

    override fun setViewModel(value: ViewModel) {
    }
}
