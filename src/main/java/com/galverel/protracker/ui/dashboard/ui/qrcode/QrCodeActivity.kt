/*
 * Shows the signed-in employee's QR code together with their photo, name, employee number and
 * stored hours total. On creation it binds the layout, fills the profile header from stored
 * preferences, and then requests QR data on an IO coroutine using the stored token and employee
 * id. The text of the response's first entry is encoded into a 300x300 QR bitmap on the main
 * thread. A 404 opens a non-cancelable message dialog, and thrown errors show a toast. The loader
 * is shown before the request and hidden once either the response or the request failure has been
 * handled.
 */
package com.galverel.protracker.ui.dashboard.ui.qrcode

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.HttpException
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityQrCodeBinding
import com.galverel.protracker.model.QRCodeResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.convertHoursToMinute
import com.galverel.protracker.utils.showToast
import com.galverel.protracker.utils.RetrofitFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrCodeActivity : BaseActivity() {





    /**
     * Assigned in onCreate before init runs, so the loader, dialog and image helpers must not be
     * called before onCreate.
     */
    lateinit var viewBinding : ActivityQrCodeBinding
    override fun getViewModel(): ViewModel {
        return setUpVM(this@QrCodeActivity , QRCodeResponse())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code
    }

    override fun setViewModel(value: ViewModel) {}

    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityQrCodeBinding
    }

    override fun getContext(): Context {
        return this@QrCodeActivity
    }

    override fun initListeners() {}

    override fun bindData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before init(), because setData and getQRCodeData write to views through
        // viewBinding.
        viewBinding = getBinding() as ActivityQrCodeBinding

        init()

    }



    /** Init function */
    private fun init() {

        val token = prefHelper.get("TOKEN", "")
        var userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        // The header is filled synchronously from preferences before the network request starts,
        // so it appears even if the request fails.
        setData()
        getQRCodeData(token,userData)


    }


    /** onClick function */
    fun onClick(view: View?) {
        when (view?.id) {
            R.id.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

        }

    }

    private fun getQRCodeData(token : String? ,  userData : UserModel ) {

        showProgressBar()


        // The request runs off the main thread, and every view update switches back to Main
        // through withContext.
        CoroutineScope(Dispatchers.IO).launch {
            var qrCodeService = RetrofitFactory.makeRetrofitService()

            var request: GetQRCodeRequest = GetQRCodeRequest()
            request.empId = userData.empId!!

            // Used as an expression, this try yields the response only on success. A thrown error
            // shows a toast, hides the loader and ends the coroutine with return@launch, so the
            // code below always has a response.
            var response = try {
                qrCodeService.getQrCode( token!! , request)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    showToast(
                        applicationContext,
                        e.localizedMessage ?: "Unknown error"
                    )
                    hideProgressBar()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                try {
                    // Only the first element's text is encoded. A status other than success or 404
                    // shows nothing: for example, a 500 leads to no image, no dialog and no toast,
                    // and only the loader is hidden.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            viewBinding.ivBarCode.setImageBitmap(generateQRCode(
                                textToQR = it[0].text!!
                            ))


                        }
                    }
                    else if (response.code() == 404) {
                        showAlertDialog(mContext as Activity,
                            message = "No Data found")
                    }

                } catch (e: HttpException) {
                    showToast(
                        applicationContext,
                        e.localizedMessage ?: "Unknown error"
                    )
                } catch (e: Throwable) {
                    showToast(
                        applicationContext,
                        e.localizedMessage ?: "Unknown error"
                    )
                }
                // Sits after the try/catch, so the loader hides whether the image was set, the
                // dialog was shown or an error was caught.
                hideProgressBar()
            }
        }
    }



    fun showAlertDialog(activity: Activity, message: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, back presses and outside taps leave it open; only
        // the done button closes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById(R.id.txtMsg) as TextView
        txtMsg.text = message
        val done_btn = dialog.findViewById(R.id.doneBtn) as Button
        done_btn.text = getString(R.string.ok)
        done_btn.isEnabled = true

        done_btn.setOnClickListener {
            dialog.dismiss()


        }
        dialog.show()
    }


    fun showProgressBar() {
        viewBinding.loader.visibility = View.VISIBLE
    }

    /**
     * This function will hide Progress bar.
     */
    fun hideProgressBar() {
        viewBinding.loader.visibility = View.GONE
    }

    /**
     * This function will generate Qr code.
     */
    fun generateQRCode(textToQR: String?): Bitmap? {
        val writer = MultiFormatWriter()
        var bitmap: Bitmap? = null
        try {
            // Encodes at 300 by 300 pixels. On a WriterException the stack trace is printed and
            // null is returned, which setImageBitmap treats as no image.
            val matrix = writer.encode(textToQR, BarcodeFormat.QR_CODE, 300, 300)
            val encoder = BarcodeEncoder()
            bitmap = encoder.createBitmap(matrix)

        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }


    @SuppressLint("SetTextI18n")
    private fun setData() {
        var userModel = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val profileImage = prefHelper.get("Profile image" ,"")

        profileImage?.let {

            if(it.contains("https://" ,true)) {
                Glide.with(mContext).load(it)
                    .placeholder(R.drawable.ic_person).fitCenter()
                    .into(viewBinding.profileIV)
            }else {
                Glide.with(mContext).load("https://www.timesheet.example//uploads/emp_image/" + it ?: "")
                    .placeholder(R.drawable.ic_person).fitCenter()
                    .into(viewBinding.profileIV)
            }

        }

        viewBinding.userNameTV.text = userModel.name + " " + userModel.employeeNumber
        // The hours total is stored as a string and parsed to an Int, defaulting to "0" when the
        // key is absent, before convertHoursToMinute formats it.
        var timeSaved = prefHelper.get("total_hrs", "0")!!.toInt()
        viewBinding.straightTimeTV.text = convertHoursToMinute(timeSaved)




    }

}
