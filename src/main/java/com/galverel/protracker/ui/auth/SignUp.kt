/*
 * Runs the employee sign-up screen, which collects a password, phone, company and a required
 * profile photo and then chains three view-model calls through one observed response stream. A
 * sign-up tap needs a picked photo and a passing validated() before it calls signUpApi. A
 * SignUpModel reply uploads the photo with the returned token and employee id, an
 * UpdateImageResponse triggers loginApi, and the final UserModel is saved to preferences before
 * Dashboard replaces the task. The photo comes back from ImagePickerActivity through the result
 * launcher once Dexter reports camera permission granted, while isLoading drives the loader and
 * showErr clears it.
 */
package com.galverel.protracker.ui.auth

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivitySignUpBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.SignUpModel
import com.galverel.protracker.model.UpdateImageResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.ProgressRequestBody
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.custom.ImagePickerActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.IOException
import okhttp3.MultipartBody

class SignUp : BaseActivity(), View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    lateinit var viewBinding: ActivitySignUpBinding
    lateinit var signUpVM: LoginVM
    private var image: MultipartBody.Part? = null
    /**
     * Set only by the picker result. The sign-up tap refuses to go on while this is null, and its
     * path is later opened as a local file for the upload.
     */
    private var imageUri: Uri? = null
    /**
     * Assigned in onCreate from getParcelableArrayListExtra or arrayListOf, which both return an
     * ArrayList, so the cast in the Login branch of onClick holds.
     */
    lateinit var mCompanyList: List<CompanyData>
    lateinit var mCredentialsApiClient: GoogleApiClient
    /**
     * Company names fed to the autocomplete adapter. If the incoming list is empty it becomes a
     * single blank entry instead.
     */
    private var company: ArrayList<String> = ArrayList()
    private var isNumberAvailable: Boolean = true

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. A cancelled or data-less result leaves imageUri
     * unchanged.
     */
    var activityImageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: androidx.activity.result.ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The typed getParcelableExtra overload exists from API 33, and older versions use
                // the untyped form. In both branches the !! throws if the picker returns no "path"
                // extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    imageUri =
                        result.data?.getParcelableExtra("path", Uri::class.java)!!
                } else {
                    imageUri =
                        result.data?.getParcelableExtra<Uri>("path")!!
                }
                // Glide shows the ic_person placeholder while the picked file loads into the
                // profile button.
                try {
                    // load the picked image into the profile view
                    Glide.with(this).load(imageUri)
                        .placeholder(R.drawable.ic_person)
                        .into(viewBinding.btnProfileImage)

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

    override fun getMViewDataBinding(): ViewDataBinding = setUpBinding() as ActivitySignUpBinding

    override fun getViewModel(): ViewModel = setUpVM(this, LoginVM())
    override fun setViewModel(value: ViewModel) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_up
    }

    override fun getContext(): Context {
        return this
    }

    override fun bindData() {}

    override fun initListeners() {

        // Sets the listeners that write form state back into signUpVM beyond what data binding
        // covers.
        viewBinding.apply {

            // The view model keeps SMS consent as the strings "1" or "0", not as a Boolean.
            smsOptCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                signUpVM.eSmsAgree.set(
                    if (isChecked) "1"
                    else "0"
                )
            }

            ecPasswordEDT.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })

            // Calls empDataApi every time the employee number field loses focus, so leaving the
            // field twice sends two requests.
            eNumberEDT.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    signUpVM.empDataApi()
                }
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.loginTV -> {
                // Passes the company list and the typed employee number back to Login, so the user
                // need not enter them again there.
                val intent = Intent(this, Login::class.java)
                intent.putExtra("COMPNY_LIST", mCompanyList as ArrayList<CompanyData>)
                intent.putExtra("EMPLOY_NO", signUpVM.eNumber.get())
                startActivity(intent)
                // overrideActivityTransition replaces overridePendingTransition from SDK 34. Both
                // play the same left-entering slide.
                if (Build.VERSION.SDK_INT >= 34) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.enter_from_left, R.anim.exit_to_right, 0
                    )
                } else {
                    overridePendingTransition(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
                // Closing this screen means Back from Login does not return to sign-up.
                finish()
            }

            R.id.signUpBtn -> {
                // The photo check runs before field validation, so a missing photo is reported
                // even when other fields are also wrong.
                if (imageUri == null) {
                    showErr(getString(R.string.error_please_take_selfie))
                    return
                }
                // Checking isLoading first stops repeated taps from sending a second sign-up while
                // one is still running.
                if (!signUpVM.isLoading.value!! && validated()) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.btn_close)
                    viewBinding.signUpBtn.startAnimation(myAnim)
                    signUpVM.signUpApi(mCompanyList)
                }
            }

            R.id.cancelBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnProfileImage -> {
                onProfileImageChanged()
            }
        }
    }

    /**
     * With inputType 0 and the soft keyboard suppressed, the phone field cannot be typed into.
     * enableinput restores both.
     */
    fun disableinput() {
        viewBinding.ePhoneNo.setShowSoftInputOnFocus(false)
        viewBinding.ePhoneNo.inputType = 0

    }

    fun enableinput() {
        viewBinding.ePhoneNo.setShowSoftInputOnFocus(true)
        viewBinding.ePhoneNo.inputType = 4098

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // BaseActivity builds the binding and view model through getMViewDataBinding and
        // getViewModel. They are cast here so later code can reach the sign-up fields.
        viewBinding = binding as ActivitySignUpBinding
        signUpVM = viewModel as LoginVM
        viewBinding.viewModel = signUpVM

        // make the policy links in the SMS consent text clickable
        val string = getString(R.string.sms_agree_title)
        val plainString: CharSequence = string
        val spannable = SpannableString(plainString)
        // Both phrases must appear in sms_agree_title. indexOf returns -1 otherwise, and setSpan
        // rejects a negative start.
        val index = plainString.indexOf("Privacy Policy")
        val index2 = plainString.indexOf("Terms & Conditions")
        spannable.setSpan(
            ForegroundColorSpan(Color.BLUE), index,
            index + "Privacy Policy".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.BLUE), index2,
            index2 + "Terms & Conditions".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each ClickableSpan covers the same range as its blue colour span and opens the policy
        // page in a browser through ACTION_VIEW.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.worksite.example/privacy-policy.php")
                )
                this@SignUp.startActivity(intent)
            }
        }, index, index + "Privacy Policy".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.worksite.example/terms-condition.php")
                )
                this@SignUp.startActivity(intent)
            }
        }, index2, index2 + "Terms & Conditions".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.smsOptTitleTv.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        viewBinding.smsOptTitleTv.movementMethod = LinkMovementMethod.getInstance()

        mCompanyList = intent.getParcelableArrayListExtra<CompanyData>("COMPNY_LIST") ?: arrayListOf()

        // Missing extras become empty strings. The company name is then looked up by id, so an
        // unknown or empty id leaves the company field blank.
        signUpVM.eNumber.set(intent.getStringExtra("EMPLOY_NO") ?: "")
        signUpVM.eCompanyId.set(intent.getStringExtra("COMPANY_ID") ?: "")
        signUpVM.eCompany.set(mCompanyList.firstOrNull { it.id == signUpVM.eCompanyId.get() }?.name ?: "")

        // Must run after mCompanyList is assigned, since the adapter and its click handler read
        // that list.
        validateCompanyList(mCompanyList)

        attachObserver()

    }

    private fun autoCompleteAdapter(company: ArrayList<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, company)
        viewBinding.eCompany.setAdapter(adapter)
        // A threshold of 1 makes the dropdown filter after the first typed character.
        viewBinding.eCompany.threshold = 1
        viewBinding.eCompany.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, pos, id ->
                parent.getItemAtPosition(pos).toString()
                // Maps the chosen name back to an id by taking the first company with that name.
                // If two companies share a name, the first one's id wins, and no match sets null.
                signUpVM.eCompanyId.set(mCompanyList.firstOrNull { it.name == parent.getItemAtPosition(pos).toString() }?.id)
            }
        // On dismiss the typed text is copied into eCompany even when no item was picked, so
        // eCompany can hold a name with no matching id.
        viewBinding.eCompany.setOnDismissListener {
            signUpVM.eCompany.set(viewBinding.eCompany.text.toString())
        }

        viewBinding.signUpContainer.setOnClickListener {
            viewBinding.eCompany.text
        }

        // Opens the full list as soon as the field gains focus, without waiting for the typing
        // threshold.
        viewBinding.eCompany.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                viewBinding.eCompany.showDropDown()
            }
        }

    }

    /**
     * Skips companies with a null name. An empty list leaves the field with no adapter, so no
     * dropdown appears.
     */
    private fun validateCompanyList(commapnyList: List<CompanyData>) {
        if (commapnyList.isNotEmpty()) {
            commapnyList.map { data ->
                data.name?.let {
                    company.add(it)
                }
            }
            autoCompleteAdapter(company)
        } else {
            company = arrayListOf("")
        }
    }

    fun check(it: List<*>): Boolean {
        var value = false
        it.forEach {
            if (it is CompanyData) {
                value = true
            }
        }
        return value
    }

    /**
     * All three observers are tied to this activity's lifecycle, so responses are dropped while it
     * is stopped.
     */
    private fun attachObserver() {
        signUpVM.apiResponse.observe(this, Observer {

            when (it) {

                is SignUpModel -> {

                    // Clears the loader before the image upload starts.
                    signUpVM.isLoading.value = false
                    try {
                        appHelper.showSnackBarCustom(
                            it.message ?: "Registered successfully",
                            viewBinding.alertView,
                            ContextCompat.getColor(getContext(), R.color.colorSuccess)
                        )
                        // Any failure while building the upload part or calling updateProfileImage
                        // is caught below and shown as the sign-up message, including a null
                        // emp_id or imageUri.
                        val part = requestUploadImage(imageUri!!)
                        // Uses the token from the sign-up reply, not a stored one. If no user is
                        // saved under "Profile CompanyData", an empty UserModel is sent.
                        signUpVM.updateProfileImage(
                            it.token ?: "",
                            prefHelper.readUser("Profile CompanyData") ?: UserModel(),
                            it.emp_id!!,
                            part
                        )

                    } catch (e: Exception) {
                        showErr(it.message)
                    }
                }
                is UpdateImageResponse -> {
                    // Login only runs after the image upload reply arrives, so the saved profile
                    // comes from the server after the photo is attached.
                    signUpVM.loginApi()
                }
                is UserModel -> {

                    try {
                        if (it.token != null) {
                            // Stored with the "Bearer " prefix already added, for example token
                            // abc is saved as "Bearer abc".
                            prefHelper.put("TOKEN", "Bearer " + "${it.token}")
                        }
                        // Copies the nested company id to the top level before the user is saved.
                        it.companyId = it.company?.id
                        prefHelper.writeUserInfo("Profile CompanyData", it)
                        if (it.imageName != null) {
                            prefHelper.put("Profile image", "${it.imageName}")
                        }

                        // Blanks the stored employee number and password so they are not prefilled
                        // later.
                        prefHelper.put("employee number", "")
                        prefHelper.put("employee password", "")

                        startActivity(Intent(this, Dashboard::class.java))
                        // finishAffinity removes this and every earlier activity in the task, so
                        // Back from Dashboard leaves the app.
                        finishAffinity()

                    } catch (e: java.lang.Exception) {
                        Log.e("EXCEPTION", e.toString())
                        showErr(it.message)
                    }
                }
                else -> {
                    // Any other response type clears the message text and hides the loader through
                    // showErr.
                    showErr(null)
                }
            }
        })

        // Errors come as a BaseModel, whose description is shown, or as a plain String. Anything
        // else blanks the message.
        signUpVM.apiError.observe(this, Observer {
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
        })

        // Every showErr call sets isLoading to false, so an error always hides this loader.
        signUpVM.isLoading.observe(this, Observer {
            if (it) showLoader()
            else hideLoader()
        })
    }

    private fun hideLoader() {
        viewBinding.signUpLoader.visibility = View.GONE
    }

    private fun showLoader() {
        viewBinding.signUpLoader.visibility = View.VISIBLE
    }

    fun getImage(): MultipartBody.Part? {
        return image
    }

    fun setImage(image: MultipartBody.Part?) {
        this.image = image
    }

    /**
     * Checks run in order and stop at the first failure. A password of "abc" fails the length
     * check (3 < 4) while "abcd" passes, and a 9-digit phone such as 123456789 fails the
     * 10-character minimum.
     */
    private fun validated(): Boolean {
        if ((signUpVM.ePassword.get().isNullOrEmpty() || signUpVM.ePassword.get()!!.length < 4)) {
            showErr("Please enter a password with more than 4 characters")
            return false
        }

        if (!signUpVM.eCnfPassword.get().equals(signUpVM.ePassword.get())) {
            showErr("Password did not match try again or click cancel")
            return false
        }
        // An empty phone is not a hard error. It returns false here and hands the choice to
        // showDialog, which can still submit.
        if (signUpVM.ePhone.get().isNullOrEmpty()) {
            showDialog(
                this,
                "If you don't provide phone number, Your job site will not be able to send you updates and notifications."
            )
            return false
        } else if (signUpVM.ePhone.get()?.isNotEmpty() == true && signUpVM.ePhone.get()!!.length < 10) {
            showErr("Please enter a valid phone number.")
            return false
        }
        return true
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Its done button submits the sign-up
     * directly, skipping validated() and the isLoading check, while its cancel button only closes
     * the dialog so a phone number can be entered.
     */
    fun showDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation

        dialog.setContentView(R.layout.alert_common)

        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = msg

        val doneBtn = dialog.findViewById<Button>(R.id.doneBtn)
        doneBtn.isEnabled = true
        doneBtn.text = getString(R.string.signup)
        doneBtn.setOnClickListener { v: View? ->
            dialog.dismiss()
            val myAnim = AnimationUtils.loadAnimation(this, R.anim.btn_close)
            viewBinding.signUpBtn.startAnimation(myAnim)
            signUpVM.signUpApi(mCompanyList)
        }
        val cancelBtn = dialog.findViewById<Button>(R.id.cancelBtn)
        cancelBtn.text = "Enter Phone Number"
        cancelBtn.setOnClickListener { v: View? -> dialog.dismiss() }

        dialog.show()
    }

    /**
     * Shows msg in the notification area, or clears it when null, and always hides the loader.
     */
    private fun showErr(msg: String?) {
        viewBinding.tvNotificationCenter.text = msg ?: ""
        signUpVM.isLoading.value = false
    }

    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    /**
     * Only the camera permission is requested. The picker opens only when every requested
     * permission is granted, and a denial does nothing further.
     */
    private fun onProfileImageChanged() {
        Dexter.withActivity(getContext() as BaseActivity).withPermissions(
            Manifest.permission.CAMERA
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    showImagePickerOptions()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest?>?,
                token: PermissionToken
            ) {
                // Continues the request without showing any rationale to the user.
                token.continuePermissionRequest()
            }
        }).check()

    }

    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(getContext(), object :
            ImagePickerActivity.PickerOptionListener {
            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }
        })
    }

    /**
     * Camera shots are locked to a 1:1 crop and capped at 600 by 600 pixels.
     */
    private fun launchCameraIntent() {
        val intent = Intent(getContext(), ImagePickerActivity::class.java)
        intent.putExtra(
            ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION,
            ImagePickerActivity.REQUEST_IMAGE_CAPTURE
        )

        // setting aspect ratio
        intent.putExtra(ImagePickerActivity.INTENT_LOCK_ASPECT_RATIO, true)
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_Y, 1)

        // setting maximum bitmap width and height
        intent.putExtra(ImagePickerActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true)
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_WIDTH, 600)
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_HEIGHT, 600)
        activityImageResultLauncher.launch(intent)

    }
    /**
     * Gallery picks keep the 1:1 crop but set no size cap, so they can be larger than camera
     * shots.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(getContext(), ImagePickerActivity::class.java)
        intent.putExtra(
            ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION,
            ImagePickerActivity.REQUEST_GALLERY_IMAGE
        )

        // setting aspect ratio
        intent.putExtra(ImagePickerActivity.INTENT_LOCK_ASPECT_RATIO, true)
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_Y, 1)
        activityImageResultLauncher.launch(intent)

    }

    /**
     * Treats the URI's path as a local file path, so a URI without a path throws here. The file is
     * sent as form field "file_to_upload" under its own file name, and the progress callbacks do
     * nothing.
     */
    private fun requestUploadImage(multiPartImage: Uri): MultipartBody.Part {
        val file = File(multiPartImage.path!!)
        val listener: ProgressRequestBody.UploadCallbacks = object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {}

            override fun onError() {}

            override fun onFinish() {}
        }
        val requestFile = ProgressRequestBody(file, listener, "image")
        return MultipartBody.Part.createFormData("file_to_upload", file.name, requestFile)
    }

    private var empId: String = ""

}
