/*
 * Drives a profile screen: on view creation it reads the saved token and user from preferences,
 * asks HomeVM for the profile, then reacts to what HomeVM publishes on apiResponse, apiError and
 * isLoading. User actions (editing the phone number, resetting the password in a dialog, flipping
 * the SMS opt-in switch, picking a new photo) each call a HomeVM API method with the token and the
 * stored user. Each phone, preference or image update response triggers a fresh profileApi call,
 * so the bound ProfileData is reloaded. The clickable flag keeps clicks from overlapping. Image
 * changes go through a camera permission check, ImagePickerActivity and a multipart upload of the
 * returned file.
 */
package com.galverel.protracker.ui.dashboard.ui.profile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.galverel.protracker.R
import com.galverel.protracker.databinding.FragmentFprofileBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.PreferenceUpdateResponse
import com.galverel.protracker.model.ProfileData
import com.galverel.protracker.model.UpdateImageResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.ProgressRequestBody
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM
import com.galverel.protracker.ui.dashboard.ui.home.UpdatePreferenceRequest
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.base.BaseFragment
import com.galverel.protracker.utils.custom.ImagePickerActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * Acts as its own click listener; onViewCreated hands it to the layout through
 * viewBinding.listener, so views wired to that listener in XML land in onClick.
 */
class FProfile :
    BaseFragment(), View.OnClickListener {

    private lateinit var viewBinding: FragmentFprofileBinding
    /**
     * Gate against repeated taps: onClick closes it on entry, each listed branch reopens it, and
     * for the password reset the dialog buttons reopen it.
     */
    private var clickable = true
    /**
     * The fragment's viewModel cast to HomeVM in onViewCreated; the observers, the dialog and the
     * upload code all use it, so none of them may run before that cast.
     */
    lateinit var profileVM: HomeVM
    /**
     * Set in onViewCreated; used by the observers and showErr for snack bars and the progress
     * dialog.
     */
    private lateinit var appHelper: AppHelper
    private var activityContext: Context? = null
    /**
     * Hands a new HomeVM to setUpVM; onViewCreated later casts the fragment's viewModel back to
     * HomeVM.
     */
    override fun getViewModel(): ViewModel = setUpVM(this, HomeVM())
    override fun setViewModel(value: ViewModel) {}

    override fun getBinding(): ViewDataBinding = setUpBinding() as FragmentFprofileBinding
    override fun setBinding(value: ViewDataBinding) {}

    /**
     * Reopens the click gate, so onClick can run again even if an earlier path left clickable
     * false.
     */
    override fun bindData() {
        clickable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    /**
     * Dispatches by view id once the gate is taken; the reset path leaves the gate closed while
     * its dialog is open, the other paths reopen it before returning.
     */
    override fun onClick(v: View?) {
        if (!clickable) return
        clickable = false

        when (v?.id) {
            R.id.resetBtn -> {
                showChangePassword(getMContext() as Activity)
            }
            R.id.phoneEdit -> {
                // Makes the phone field editable and swaps the edit icon for the save button;
                // INVISIBLE keeps the icon's space in the layout, while the save button is GONE
                // when hidden.
                viewBinding.ePhoneNoEDT.isEnabled = true
                viewBinding.ePhoneNoEDT.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorDark
                    )
                )
                viewBinding.ePhoneNoEDT.requestFocus()
                viewBinding.savePhoneNumber.visibility = View.VISIBLE
                viewBinding.phoneEdit.visibility = View.INVISIBLE
                clickable = true
                // If context is null, casting it to InputMethodManager throws and the catch
                // absorbs it, so the field stays editable but no keyboard appears.
                try {
                    viewBinding.ePhoneNoEDT.performClick()
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(viewBinding.ePhoneNoEDT, InputMethodManager.SHOW_IMPLICIT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.savePhoneNumber -> {
                // The field is locked and the icons swapped back before the request goes out, so
                // the UI returns to read-only whatever the outcome; the observers in
                // attachObserver handle the result.
                viewBinding.ePhoneNoEDT.isEnabled = false
                viewBinding.ePhoneNoEDT.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray
                    )
                )
                viewBinding.savePhoneNumber.visibility = View.GONE
                viewBinding.phoneEdit.visibility = View.VISIBLE
                // Falls back to an empty UserModel when no user is saved and to an empty token;
                // the number is sent exactly as typed, with no checks here.
                val user = getMContext().prefHelper.readUser("Profile CompanyData")?.let {
                    it
                } ?: UserModel()
                profileVM.updatePhoneNoApi(getMContext().prefHelper.get("TOKEN", "") ?: "", user,viewBinding.ePhoneNoEDT.text.toString())
                clickable = true
                try {
                    // Hides the keyboard; a null context throws on the cast and is caught, as in
                    // the edit branch.
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(viewBinding.ePhoneNoEDT.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The edit icon and the image itself start the same permission and picker flow; the
            // gate reopens at once because the rest of the flow is asynchronous.
            R.id.editImage -> {
                onProfileImageChanged()
                clickable = true
            }
            R.id.profileImg -> {
                onProfileImageChanged()
                clickable = true
            }

        }
    }

    /**
     * Binding and profileVM are cast first because the listener, the token and the observers
     * depend on them; the token is kept in profileVM.token so later calls that use it read it from
     * there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = binding as FragmentFprofileBinding
        profileVM = viewModel as HomeVM
        viewBinding.listener = this

        appHelper = getMContext().appHelper
        profileVM.token.set(getMContext().prefHelper.get("TOKEN", ""))
        val user = getMContext().prefHelper.readUser("Profile CompanyData")?.let {
            it
        } ?: UserModel()
        // The employee number of the stored user, or of an empty UserModel when none is saved, is
        // copied to profileVM.eId before the profile is requested.
        profileVM.eId.set(user.employeeNumber)

        profileVM.profileApi(profileVM.token.get() ?: "", user)
        // Observers are registered on viewLifecycleOwner right after the first profile request, so
        // they stop when the view is destroyed.
        attachObserver()
    }

    /**
     * Builds a non-cancelable dialog, so back presses and outside touches do not close it; only
     * Cancel or a valid Reset dismisses it.
     */
    private fun showChangePassword(activity: Activity) {
        val dialog = Dialog(activity, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_password_change)

        val oldEt = dialog.findViewById<TextInputEditText>(R.id.oldEDT)
        val oldLayout = dialog.findViewById<TextInputLayout>(R.id.oldPasswordLayout)
        val newEt = dialog.findViewById<TextInputEditText>(R.id.newEDT)
        val newLayout = dialog.findViewById<TextInputLayout>(R.id.newPasswordLayout)
        val cnfEt = dialog.findViewById<TextInputEditText>(R.id.cnfEDT)
        val cnfLayout = dialog.findViewById<TextInputLayout>(R.id.cnfPasswordLayout)
        val saveBtn = dialog.findViewById<View>(R.id.doneBtn) as Button
        // Save starts disabled; each watcher below sets it from its own field only, so the button
        // follows whichever field changed last, e.g. typing a matching confirmation enables it
        // even while the old-password field is empty.
        saveBtn.isEnabled = false
        val cancelBtn = dialog.findViewById<View>(R.id.cancelBtn) as Button
        oldEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty shows the hint error and disables Save; otherwise the error is cleared and the
            // text is copied into profileVM.oldPassword, where the typed value is kept.
            override fun afterTextChanged(s: Editable?) {
                if ((s.isNullOrEmpty())) {
                    oldLayout.error = "Enter your old password"
                    saveBtn.isEnabled = false
                } else {
                    oldLayout.error = ""
                    saveBtn.isEnabled = true
                    profileVM.oldPassword.set(s.toString())
                }
            }
        })
        newEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same rule for the new password; a non-empty value is copied into
            // profileVM.newPassword.
            override fun afterTextChanged(s: Editable?) {
                if ((s.isNullOrEmpty())) {
                    newLayout.error = "Enter your new password"
                    saveBtn.isEnabled = false
                } else {
                    newLayout.error = ""
                    saveBtn.isEnabled = true
                    profileVM.newPassword.set(s.toString())
                }
            }
        })
        cnfEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Compares against the new field's current text, e.g. new "abc12" and confirmation
                // "abc1" shows the mismatch error; it runs only when the confirmation changes, so
                // a later edit to the new field does not rerun it.
                if (s.isNullOrEmpty() || s.toString() != newEt.text.toString()) {
                    cnfLayout.error = "Password does not match"
                    saveBtn.isEnabled = false
                } else {
                    cnfLayout.error = ""
                    saveBtn.isEnabled = true
                }
            }
        })

        saveBtn.text = "Reset"

        // Re-checks the new and confirmation fields because the watchers' button state can be out
        // of date; only when they are non-empty and equal is changePasswordApi called with the
        // token and stored user and the dialog closed, otherwise the matching error is shown and
        // the dialog stays open.
        saveBtn.setOnClickListener {
                val user = getMContext().prefHelper.readUser("Profile CompanyData")?.let {
                    it
                } ?: UserModel()
            // The gate reopens on every Reset click, before validation, so the fragment's other
            // buttons work again even while the dialog stays up.
            clickable = true
            if (!newEt.text.isNullOrEmpty() && cnfEt.text.toString() == newEt.text.toString()) {
               profileVM.changePasswordApi( profileVM.token.get() ?: "", user)
                dialog.dismiss()
            } else if (newEt.text.isNullOrEmpty()) {
                newLayout.error = "Enter your new password"
            } else {
                cnfLayout.error = "Password does not match"
            }
        }
        // Cancel discards the typed values in the dialog and reopens the click gate.
        cancelBtn.setOnClickListener {
            dialog.dismiss()
            clickable = true
        }
        dialog.show()
    }

    /**
     * Registers three observers on the view lifecycle; the when branches are tested in order, so a
     * value matching more than one listed type is handled only by the first branch it matches.
     */
    private fun attachObserver() {
            profileVM.apiResponse.observe(viewLifecycleOwner) { it ->
                when (it) {
                    is ProfileData -> {
                        try {
                            viewBinding.model = it
                            // The image name is cached under "Profile image" only when non-null,
                            // so a null leaves the previously stored value in place.
                            it.imageName?.let {
                                getMContext().prefHelper.put("Profile image", it)
                            }

                            // Set initial state
                            viewBinding.smsOptSwitch.setOnCheckedChangeListener(null)
                            // The listener is removed before isChecked is set so that showing the
                            // server value does not fire an update request; smsOptIn "1" means
                            // checked, any other value unchecked.
                            viewBinding.smsOptSwitch.isChecked = it.smsOptIn == "1"

                           // Each user toggle sends "1" or "0" as sms_opt_in with the current
                           // token and user; the response reloads the profile, which resets the
                           // switch and rebinds this listener the same way.
                           viewBinding.smsOptSwitch.setOnCheckedChangeListener { _, isChecked ->
                                val newFlag = if (isChecked) "1" else "0"

                                val user = getMContext().prefHelper.readUser("Profile CompanyData")?.let {
                                    it
                                } ?: UserModel()
                               val requestBody = UpdatePreferenceRequest()
                               requestBody.sms_opt_in = newFlag
                               profileVM.updatePreferencesApi( getMContext().prefHelper.get("TOKEN", "") ?: "", user,requestBody)
                            }

                        } catch (e: Exception) {
                            // Any failure while binding logs the exception, shows the generic
                            // error and clears the loading flag so the progress dialog hides.
                            Log.e("EXCEPTION", e.toString())
                            appHelper.showSnackBarCustom(
                                getString(R.string.unknown_error),
                                viewBinding.alertView as ViewGroup, ContextCompat.getColor(
                                    getMContext(),
                                    R.color.colorError
                                )
                            )
                            profileVM.isLoading().value = false
                        }
                    }
                    is BaseModel -> {
                        try {
                            // Shows the message in the success colour only when message is
                            // non-null; this branch leaves the loading flag unchanged unless an
                            // exception occurs.
                            it.message?.let {
                                appHelper.showSnackBarCustom(
                                    it,
                                    viewBinding.alertView as ViewGroup, ContextCompat.getColor(
                                        getMContext(),
                                        R.color.colorSuccess
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            appHelper.showSnackBarCustom(
                                getString(R.string.unknown_error),
                                viewBinding.alertView as ViewGroup, ContextCompat.getColor(
                                    getMContext(),
                                    R.color.colorError
                                )
                            )
                            profileVM.isLoading().value = false
                        }
                    }
                    is PhoneUpdateResponse -> {
                        try {
                            // After a phone update the profile is fetched again, so the screen
                            // shows the server's data, then the response message appears in the
                            // success colour.
                            val user = getMContext().prefHelper.readUser("Profile CompanyData")
                                ?: UserModel()
                            profileVM.profileApi(profileVM.token.get() ?: "", user)
                            appHelper.showSnackBarCustom(
                                it.message.toString(),
                                viewBinding.alertView as ViewGroup,
                                ContextCompat.getColor(getMContext(), R.color.colorSuccess)
                            )
                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            appHelper.showSnackBarCustom(
                                getString(R.string.unknown_error),
                                viewBinding.alertView as ViewGroup, ContextCompat.getColor(
                                    getMContext(),
                                    R.color.colorError
                                )
                            )
                            profileVM.isLoading().value = false
                        }
                    }

                    is PreferenceUpdateResponse -> {
                        try {
                            // Same refresh-then-notify sequence as the phone branch, for the SMS
                            // preference change.
                            val user = getMContext().prefHelper.readUser("Profile CompanyData")
                                ?: UserModel()
                            profileVM.profileApi(profileVM.token.get() ?: "", user)
                            appHelper.showSnackBarCustom(
                                it.message.toString(),
                                viewBinding.alertView as ViewGroup,
                                ContextCompat.getColor(getMContext(), R.color.colorSuccess)
                            )
                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            appHelper.showSnackBarCustom(
                                getString(R.string.unknown_error),
                                viewBinding.alertView as ViewGroup, ContextCompat.getColor(
                                    getMContext(),
                                    R.color.colorError
                                )
                            )
                            profileVM.isLoading().value = false
                        }
                    }

                    is UpdateImageResponse -> {
                        try {
                            val user = getMContext().prefHelper.readUser("Profile CompanyData")
                                ?: UserModel()
                            // Reloads the profile after the upload response, as the other update
                            // branches do; the Glide preview set in activityResultLauncher stays
                            // until the reloaded data is bound.
                            profileVM.profileApi(profileVM.token.get() ?: "", user)
                            // The success message appears only when the response has an image
                            // path. Exceptions in this branch are logged and shown as an error.
                            if (it.imagePath != null) {
                                appHelper.showSnackBarCustom(
                                    "profile image updated!",
                                    viewBinding.alertView as ViewGroup,
                                    ContextCompat.getColor(getMContext(), R.color.colorSuccess)
                                )
                            }

                        } catch (e: Exception) {
                            Log.e("EXCEPTION", e.toString())
                            showErr(null)
                            profileVM.isLoading().value = false
                        }
                    }

                    else -> profileVM.isLoading().value = false
                }
            }
            // Errors map to a message: a BaseModel contributes its description, a String is shown
            // as it is, and anything else gets the generic unknown_error text.
            profileVM.apiError.observe(viewLifecycleOwner) {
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
            }
            // true shows the progress dialog and false hides it; every showErr call and the
            // fallback branches above feed false here.
            profileVM.isLoading().observe(viewLifecycleOwner) {
                if (it) {
                    appHelper.showProgressDialog(getMContext())
                } else {
                    appHelper.hideProgressDialog()
                }
            }
        }

        /**
         * A null message falls back to unknown_error; clearing isLoading here hides the progress
         * dialog through the observer, so every error path ends loading.
         */
        private fun showErr(msg: String?) {
            appHelper.showSnackBarCustom(msg ?: getString(R.string.unknown_error),
                viewBinding.alertView as ViewGroup,
                ContextCompat.getColor(getMContext(), R.color.colorError)
            )
            profileVM.isLoading().value = false
        }

        override fun getLayoutId(): Int = R.layout.fragment_fprofile

        override fun initListeners() {
        }
        /**
         * Requests only CAMERA through Dexter, for both the camera and gallery paths; the picker
         * options appear only when it is granted, and a denial ends the flow with no message. The
         * hosting activity must be a BaseActivity or the cast throws.
         */
        private fun onProfileImageChanged() {
            Dexter.withActivity(context as BaseActivity)
                .withPermissions(
                    Manifest.permission.CAMERA
                    )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system prompt without showing any rationale.
                        token.continuePermissionRequest()
                    }
                }).check()
        }

        /**
         * Lets the user choose between camera and gallery; both choices end in
         * activityResultLauncher.
         */
        private fun showImagePickerOptions() {
            ImagePickerActivity.showImagePickerOptions(requireContext(), object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    launchCameraIntent()
                }

                override fun onChooseGallerySelected() {
                    launchGalleryIntent()
                }
            })
        }
        /**
         * Passes a locked 1:1 aspect ratio and a 600 by 600 maximum bitmap width and height to
         * ImagePickerActivity.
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
            activityResultLauncher.launch(intent)
        }
        /**
         * Same locked 1:1 aspect ratio as the camera path, but sets no maximum bitmap size.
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
            activityResultLauncher.launch(intent)
        }
        /**
         * Registered in a property initializer so registration happens while the fragment is
         * constructed, before it is created, as the Activity Result API requires.
         */
        var activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        // Only RESULT_OK with data goes on; the Uri comes from the "path" extra,
                        // read with the typed overload from API 33 (TIRAMISU) on, and the !!
                        // throws if that extra is absent.
                        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getParcelableExtra("path", Uri::class.java)!!
                        } else {
                            result.data?.getParcelableExtra("path")!!

                        }
                        try {
                            // Shows the chosen image at once with a person placeholder, then
                            // builds the multipart part and uploads it with the token and stored
                            // user.
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.ic_person)
                                .into(viewBinding.profileImg)

                            val multiPartImage = requestUploadImage(uri)
                            val user = getMContext().prefHelper.readUser("Profile CompanyData")
                                ?: UserModel()
                            profileVM.updateProfileImage(  getMContext().prefHelper.get("TOKEN", "") ?: "", user, multiPartImage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        /**
         * Builds a File from the Uri's path, so the picker must return a file-path Uri; the file
         * is sent as form field "file_to_upload" under its own name, wrapped in
         * ProgressRequestBody with empty callbacks and "image" as the last argument.
         */
        private fun requestUploadImage(multiPartImage: Uri): MultipartBody.Part {
            val file = File(multiPartImage.path!!)
            val fileRequestBody: RequestBody = ProgressRequestBody(
                file,
                object : ProgressRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(percentage: Int) {}
                    override fun onError() {}
                    override fun onFinish() {}
                    override fun uploadStart() {}
                },
                "image"
            )

            return MultipartBody.Part.createFormData(
                "file_to_upload",
                file.name,
                fileRequestBody
            )
        }
   }
