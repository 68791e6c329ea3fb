/*
 * Screen that starts a password reset for an employee number within a chosen company. onCreate
 * binds the layout to a ForgotVM, takes the company list and employee number from the launching
 * intent and fills an autocomplete field whose selection sets the view model's company id. The
 * proceed button asks the view model for the SMS opt-in status. An opt-in of "0" opens a confirm
 * dialog before the reset request, while any other non-null value sends it straight away. Results
 * and errors come back through the view model's LiveData, which drives the dialogs, the error
 * snackbar and the progress dialog.
 */
package com.galverel.protracker.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityForgotBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.SmsStatusResponse
import com.galverel.protracker.utils.base.BaseActivity

class ForgotActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate from the base class binding; the layout reads forgotVM through it.
     */
    lateinit var viewBinding: ActivityForgotBinding
    lateinit var forgotVM: ForgotVM

    /**
     * Falls back to an empty list when the intent has no "COMPNY_LIST" extra, so later lookups
     * never see null.
     */
    lateinit var mCompanyList: List<CompanyData>
    /**
     * Display names fed to the autocomplete adapter, in the same order as mCompanyList minus
     * entries with no name.
     */
    private var company: ArrayList<String> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.activity_forgot
    }

    override fun getViewModel(): ViewModel {
        return setUpVM(this, ForgotVM())
    }

    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityForgotBinding
    }

    override fun setViewModel(value: ViewModel) {

    }

    override fun getContext(): Context? {
        return this
    }

    override fun initListeners() {

    }

    override fun bindData() {
    }

    /**
     * The binding and view model must be assigned before the extras are read, because the employee
     * number is written straight into forgotVM.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = binding as ActivityForgotBinding
        forgotVM = getViewModel() as ForgotVM
        viewBinding.viewModel = forgotVM
        mCompanyList = intent.getParcelableArrayListExtra<CompanyData>("COMPNY_LIST") ?: ArrayList()
        forgotVM.eNumber.set(intent.getStringExtra("EMPLOY_NO") ?: "")

        validateCompanyList(mCompanyList)

        attachObserver()

        intAction()
    }

    private fun intAction() {
        // Move focus away from the company field when the background is tapped
        viewBinding.root.setOnClickListener(View.OnClickListener {
            // Clearing focus alone could leave focus on the company field, so the back control
            // takes focus to move it away.
            viewBinding.eCompany.clearFocus()
            viewBinding.gobackID.requestFocusFromTouch()
        })

    }

    /**
     * Uses a threshold of 1 and maps a picked name back to its id, so the company id set here is
     * the value sent with each request.
     */
    private fun autoCompleteAdapter(company: ArrayList<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, company)
        viewBinding.eCompany.setAdapter(adapter)
        viewBinding.eCompany.threshold = 1 //start searching from 1st letter
        viewBinding.eCompany.setOnItemClickListener { parent, view, position, id ->
            //Get value from adapter
            val value = parent.getItemAtPosition(position).toString()
            // Matches by display name: with duplicate names the first company wins, and a name
            // with no match sets the id to null.
            forgotVM.eCompanyId.set(mCompanyList.find { it.name == value }?.id)
        }

        viewBinding.eCompany.setOnDismissListener {
            // Copies whatever text is in the field when the dropdown closes, even text that
            // matched no company.
            forgotVM.eCompany.set(viewBinding.eCompany.text.toString())
        }

        viewBinding.root.setOnClickListener(View.OnClickListener {
            viewBinding.eCompany.text
        })

        // Focus gain shows the full dropdown after a 1000 ms delay on the main looper, without
        // waiting for typing.
        viewBinding.eCompany.setOnFocusChangeListener { view, b ->
            if (b) {
                try {
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewBinding.eCompany.showDropDown()
                    }, 1000)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }


    /**
     * Companies with a null name are skipped. The adapter is attached only when the list is
     * non-empty, so an empty list leaves the field with no suggestions.
     */
    private fun validateCompanyList(data: List<CompanyData>) {

        if (!data.isNullOrEmpty()) {
            data.forEach {
                val companyName = it.name ?: return@forEach
                company.add(companyName)
            }
            autoCompleteAdapter(company)
        } else {
            company = arrayListOf("")
        }
    }

    /**
     * All three observers are tied to this activity's lifecycle, so callbacks that arrive after it
     * is destroyed are not delivered.
     */
    private fun attachObserver() {
        forgotVM.apiResponse.observe(this, Observer {
            if (it == null) return@Observer
            when (it) {
                is PhoneUpdateResponse -> {

                    try {
                        forgotVM.isLoading().value = false
                        // A reset response with a null message shows no dialog and leaves the user
                        // on this screen.
                        it.message?.let { showAlertDialog(mContext as Activity, it) }

                    } catch (e: Exception) {
                        Log.e("EXCEPTION", e.toString())
                        appHelper.showSnackBarCustom(
                            getString(R.string.unknown_error),
                            viewBinding.alertView,
                            ContextCompat.getColor(mContext, R.color.colorError)
                        )
                        forgotVM.isLoading().value = false
                    }
                }

                is SmsStatusResponse -> {

                    try {
                        forgotVM.isLoading().value = false
                        // A null opt-in only hides the progress dialog. For example, "0" asks for
                        // consent first, while "1" sends the reset request at once.
                        if (it.smsOptIn != null) {
                            if (it.smsOptIn == "0")
                                showConfirmDialog(mContext as Activity)
                            else {
                                forgotVM.forgotPasswordpi()
                            }
                        }

                    } catch (e: Exception) {
                        Log.e("EXCEPTION", e.toString())
                        appHelper.showSnackBarCustom(
                            getString(R.string.unknown_error),
                            viewBinding.alertView,
                            ContextCompat.getColor(mContext, R.color.colorError)
                        )
                        forgotVM.isLoading().value = false
                    }
                }

                else -> {
                    forgotVM.isLoading().value = false
                }
            }
        })

        forgotVM.apiError.observe(this, Observer {

            // A BaseModel error shows its description. A String error is shown as is, and anything
            // else falls back to the generic unknown-error text.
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

        forgotVM.isLoading().observe(this, Observer {
            if (it) {
                appHelper.showProgressDialog(mContext)
            } else {
                appHelper.hideProgressDialog()
            }
        })

    }
    /**
     * Clears the loading flag after showing the snackbar, so the progress dialog is hidden for
     * every error path.
     */
    private fun showErr(msg: String?) {
        appHelper.showSnackBarCustom(
            msg ?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(mContext, R.color.colorError)
        )
        forgotVM.isLoading().value = false
    }

    /**
     * Back navigation goes through the dispatcher, so any registered back callbacks still run.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gobackID -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.forgotProceedId -> {
                forgotVM.getSmsStatusApi()
            }
        }
    }

    /**
     * Because it cannot be cancelled, the only way out is the OK button, which closes the dialog
     * and then leaves this screen.
     */
    private fun showAlertDialog(
        activity: Activity,
        msg: String
    ) {

        var dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById(R.id.txtMsg) as TextView
        txtMsg.text = msg

        val btnDone = dialog.findViewById(R.id.doneBtn) as Button
        btnDone.text = getString(R.string.ok)
        btnDone.isEnabled = true
        btnDone.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            onBackPressedDispatcher.onBackPressed()
        })
        dialog.show()
    }

    /**
     * Yes sends the reset request. No only closes the dialog, and the user can press proceed again
     * to repeat the status check.
     */
    private fun showConfirmDialog(
        activity: Activity
    ) {

        var dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg = dialog.findViewById(R.id.txtMsg) as TextView
        txtMsg.text = getString(R.string.sms_agree_title_password)

        val btnDone = dialog.findViewById(R.id.doneBtn) as Button
        btnDone.text = getString(R.string.yes)
        btnDone.isEnabled = true
        btnDone.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            forgotVM.forgotPasswordpi()
        })

        val btnCancel = dialog.findViewById(R.id.cancelBtn) as Button
        btnCancel.text = getString(R.string.no)
        btnCancel.isEnabled = true
        btnCancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }
}
