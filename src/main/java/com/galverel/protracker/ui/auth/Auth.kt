/*
 * Runs the screen where a user enters an employee number, has LoginVM verify it, then opens Login
 * or SignUp with the companies that came back. onCreate casts the base class's binding and view
 * model, links them and attaches observers. The apiResponse and apiError observers set eNoStatus
 * and mCompanyList. The text watcher clears both on any edit, so a forwarded list belongs to the
 * number last verified. The loading flag drives a progress dialog.
 */
package com.galverel.protracker.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityAuthBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.utils.base.BaseActivity
import com.google.android.gms.common.util.CollectionUtils

class Auth : BaseActivity(), View.OnClickListener {

    lateinit var viewBinding: ActivityAuthBinding
    private var company = ArrayList<String>()
    /**
     * Companies from the last successful verification. It is empty while unverified, after a
     * failure or after any edit, and it is forwarded to Login or SignUp.
     */
    var mCompanyList : List<CompanyData> = CollectionUtils.listOf()
    lateinit var baseVM : LoginVM


    override fun getLayoutId(): Int {
            return R.layout.activity_auth
        }
    override fun getViewModel(): ViewModel {
            return setUpVM(this, LoginVM())
        }
    override fun getContext(): Context {
            return this
        }
    override fun getMViewDataBinding(): ViewDataBinding {
            return setUpBinding() as ActivityAuthBinding
        }

    override fun setViewModel(value: ViewModel) {}

    override fun bindData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and viewModel come from BaseActivity after super.onCreate, and these casts rely
        // on them being the types returned by getMViewDataBinding and getViewModel.
        viewBinding = binding as ActivityAuthBinding
        baseVM = viewModel as LoginVM
        viewBinding.viewModel = baseVM
        // Observers read baseVM, so they are attached only after it is assigned.
        attachObserver()
    }

    override fun initListeners() {
        viewBinding.eNumberEDT.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {

            }

            // Any edit of the employee number resets the verification state
            override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
                mCompanyList = CollectionUtils.listOf()
                // Putting the status back to "Verify" is what lets the next verify tap call the
                // API again.
                baseVM.eNoStatus.set("Verify")
                viewBinding.verifyBtn.background = ResourcesCompat.getDrawable(this@Auth.resources, R.drawable.button_border_notverified, null)
                viewBinding.verifyBtn.text = "Verify"
                viewBinding.verifyBtn.setTextColor(resources.getColor(R.color.colorPrimary))
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length?:0 >= 0){
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.verifyBtn->{
                // A null or empty number shows a snackbar and sends no request.
                if (baseVM.eNumber.get().isNullOrEmpty()){
                    showErr("Please enter employee number")
                }else{
                    // In the "Verified" or "Invalid" state a tap does nothing. For example, after
                    // "Invalid", tapping again is ignored until the number is edited.
                    if (baseVM.eNoStatus.get() == "Verify"){
                        baseVM.empDataApi()
                    }
                }
            }

            R.id.gotologin->{
                Intent(this,Login::class.java).apply {
                    // The ArrayList constructor copies the list so it can go into the Intent. If
                    // nothing was verified, an empty list is sent.
                    putExtra("COMPNY_LIST",ArrayList<CompanyData>(mCompanyList))
                    putExtra("EMPLOY_NO",baseVM?.eNumber?.get())
                    startActivity(this)
                    // API 34 and later use overrideActivityTransition; older versions fall back to
                    // the deprecated overridePendingTransition. Both run after startActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                        this@Auth.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.enter_from_right,R.anim.exit_to_left, 0)
                    }else{
                        @Suppress("DEPRECATION")
                        this@Auth.overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left)
                    }
                }
            }

            R.id.gotoSignup->{
                Intent(this,SignUp::class.java).apply {
                    putExtra("COMPNY_LIST",ArrayList<CompanyData>(mCompanyList))
                    putExtra("EMPLOY_NO",baseVM?.eNumber?.get())
                    startActivity(this)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                        this@Auth.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.enter_from_right,R.anim.exit_to_left, 0)
                    }else{
                        @Suppress("DEPRECATION")
                        this@Auth.overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left)
                    }
                }
            }
        }
    }

    private fun attachObserver() {


        baseVM.apiResponse.observe(this) {
            // Any response that is not a list is handled as a failed verification.
            if (it is List<*>){
                try {
                    // A list with two CompanyData entries gives "Verified" and becomes
                    // mCompanyList. An empty list gives "Invalid" and an empty mCompanyList.
                    if (check(it)) {
                        baseVM.eNoStatus.set("Verified")
                        it as List<CompanyData>
                    } else {
                        baseVM.eNoStatus.set("Invalid")
                        CollectionUtils.listOf()
                    }.run {
                        mCompanyList = this
                    }
                }catch (e: Exception){
                    // A failure during the check or the cast marks the number "Invalid" and shows
                    // the generic error.
                    Log.e("EXCEPTION","$e")
                    baseVM.eNoStatus.set("Invalid")
                    showErr(null)
                }
            }else{
                showErr(null)
                mCompanyList = CollectionUtils.listOf()
                baseVM.eNoStatus.set("Invalid")
            }
        }

        baseVM.apiError.observe(this) {
            if (it is BaseModel){
                showErr(it.description)
                mCompanyList = CollectionUtils.listOf()
                baseVM.eNoStatus.set("Invalid")
            }
            else if (it is String){
                // A String error restyles the button as invalid but leaves eNoStatus and
                // mCompanyList unchanged.
                viewBinding.verifyBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.button_border_invalid, null)
                viewBinding.verifyBtn.text = resources.getString(R.string.btn_invalid)
                viewBinding.verifyBtn.setTextColor(resources.getColor(R.color.colorError))
                showErr(it)
            }else{
                showErr(null)
            }
        }

        baseVM.isLoading().observe(this, Observer { isLoading ->
            if (isLoading) {
                appHelper.showProgressDialog(this)
            } else {
                appHelper.hideProgressDialog()
            }
        })

    }

    /**
     * A null message falls back to unknown_error.
     */
    private fun showErr(msg: String?){
        appHelper.showSnackBarCustom(
            msg?: getString(R.string.unknown_error),
            viewBinding.alertView,
            ContextCompat.getColor(context,R.color.colorError)
        )
        // Clearing the loading flag makes the isLoading observer hide the progress dialog after
        // any error.
        baseVM.isLoading().value = false
    }

    // True when the list holds at least one CompanyData
    fun check(it:List<*>): Boolean{
       // Elements of other types are ignored, so a list holding only non-CompanyData items counts
       // as no match.
       return it.filterIsInstance<CompanyData>().isNotEmpty()
    }

}
