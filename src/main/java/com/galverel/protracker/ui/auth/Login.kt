/*
 * Runs the sign-in screen in three stages. First it verifies an employee number and loads that
 * employee's companies. Next it lets the user pick a company and checks whether they are
 * registered for it. Last it submits the password. Typing a number resets the form to an
 * unverified, disabled state, and the verify button calls empDataApi. The apiResponse observer
 * fills the company dropdown, enables the form and restores remembered credentials. Picking a
 * company calls empIsRegisterApi, whose result enables either the password or the Register button.
 * A UserModel login response is saved to prefHelper before the Dashboard opens.
 */
package com.galverel.protracker.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityLoginBinding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.model.empIsRegisterResponse
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.hideSoftKeyboard

class Login : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; every listener, observer and helper below reads these bindings and
     * view models.
     */
    lateinit var viewBinding: ActivityLoginBinding
    lateinit var baseVM: LoginVM
    lateinit var loginVM: LoginVM
    /**
     * Names shown in the company dropdown, rebuilt by validateCompanyList; when no companies are
     * known it holds a single empty string.
     */
    private var company = arrayListOf<String>()
    /**
     * Remembered password, number and company, reloaded from preferences by setRememberMe each
     * time a number is verified.
     */
    private var rEPass = ""
    private var rENo = ""
    private var rECompany = ""
    /**
     * Companies for the currently verified number; being lateinit, reading it before the first
     * assignment in the number watcher or an observer throws. It is passed to other screens as an
     * ArrayList extra.
     */
    lateinit var mCompanyList: List<CompanyData>

    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityLoginBinding
    }

    override fun getViewModel(): ViewModel {
        return setUpVM(this, LoginVM())
    }

    override fun setViewModel(value: ViewModel) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getContext(): Context {
        return this
    }

    override fun bindData() {}

    /**
     * Restores saved credentials only when the saved employee number equals the one just verified.
     * For example, with "1042" saved and "1042" verified, the password and company are filled in
     * and the box is ticked; with "2001" verified, the company and password are cleared instead.
     * If the saved number and password are both empty, the box is only unticked.
     */
    private fun setRememberMe() {
        rENo = prefHelper.get("employee number", "") ?: ""
        rEPass = prefHelper.get("employee password", "") ?: ""
        rECompany = prefHelper.get("Company Name", "") ?: ""
        if (rENo.isEmpty() && rEPass.isEmpty()) {
            viewBinding.rememberBox.isChecked = false
        } else {
            if (rENo == loginVM.eNumber.get()) {
                viewBinding.rememberBox.isChecked = true
                loginVM.eCompany.set(rECompany)
                viewBinding.ePasseordEDT.setText(rEPass)
                loginVM.ePassword.set(rEPass)
                loginVM.eCompany.set(rECompany)
                // Only a non-empty saved company is written into the field, with the cursor placed
                // at its end.
                if (rECompany != "") {
                    viewBinding.eCompany.setText(rECompany)
                    viewBinding.eCompany.setSelection(rECompany.length)
                }
            } else {
                viewBinding.eCompany.setText("")
                loginVM.ePassword.set("")
                loginVM.eCompany.set("")
            }
        }
    }

    override fun initListeners() {
        viewBinding.ePasseordEDT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Mirrors every password edit into the view model, which is where validated and
            // loginApi read it.
            override fun afterTextChanged(s: Editable?) {
                loginVM.ePassword.set(s.toString())
            }
        })
        viewBinding.eCompany.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // When the company field is emptied, the full list is rebound and the dropdown
                // reopens with no row preselected.
                if (s.toString() == "") {
                    autoCompleteAdapter(company)
                    viewBinding.eCompany.showDropDown()
                    viewBinding.eCompany.setListSelection(-1)
                }
                // Partial text is copied too, so the view model always holds what is typed, not
                // only a listed name.
                loginVM.eCompany.set(viewBinding.eCompany.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tapping the background takes focus off the company field by moving it to the login
        // button.
        viewBinding.viewMain.setOnClickListener {
            viewBinding.eCompany.clearFocus()
            viewBinding.loginBtn.requestFocusFromTouch()
        }

        viewBinding.eNumberEDT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any change to the number discards the previous verification. It clears the company
            // list, returns the status and button styling to "Verify", and disables the rest of
            // the form until verification succeeds again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mCompanyList = emptyList()
                baseVM.eNoStatus.set("Verify")
                viewBinding.verifyBtn.background = ResourcesCompat.getDrawable(
                    this@Login.resources, R.drawable.button_border_notverified, null
                )
                viewBinding.verifyBtn.text = "Verify"
                viewBinding.verifyBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                empUnVerify(mCompanyList, "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Hides the keyboard on every touch while some view has focus, then passes the event on so
     * clicks still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.signUpTV -> {// go to sign up screen
                val sinupIntent = Intent(this, SignUp::class.java)
                // Hands the verified company list and employee number to the sign-up screen as
                // extras.
                sinupIntent.putExtra("COMPNY_LIST", ArrayList(mCompanyList))
                sinupIntent.putExtra("EMPLOY_NO", loginVM.eNumber.get())
                startActivity(sinupIntent)
                if (Build.VERSION.SDK_INT >= 34) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }//animation for opening new screen
                // Only this branch finishes the login screen; the forgot-password and Register
                // branches leave it on the back stack.
                finish()
            }

            R.id.newOnProt -> {
                val uri = Uri.parse("https://www.fieldapp.example/")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            R.id.loginBtn -> {
                // The typed name is turned into an id only when it exactly matches a listed name;
                // otherwise the id already in the view model is kept.
                loginVM.eCompany.set(viewBinding.eCompany.text.toString())
                if (company.contains(viewBinding.eCompany.text.toString())) {
                    loginVM.eCompanyId.set(mCompanyList.firstOrNull { it.name == viewBinding.eCompany.text.toString() }?.id)
                }
                // Taps are ignored while a login request is in flight; otherwise the password
                // length is checked before loginApi is called.
                if (!loginVM.isLoading.value!!) {// skip while a request is running
                    if (validated()) // check validated
                        loginVM.loginApi() // call api for login
                }

            }

            R.id.forgotPassTV -> {// forgot password
                val mIntent = Intent(this, ForgotActivity::class.java)
                mIntent.putExtra("COMPNY_LIST", ArrayList(mCompanyList))
                mIntent.putExtra("EMPLOY_NO", loginVM.eNumber.get())
                startActivity(mIntent)
                if (Build.VERSION.SDK_INT >= 34) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }//animation for opening new screen
            }

            R.id.verifyBtn -> {
                // An empty number shows an error and stops. The request is sent only while the
                // status is "Verify", so after "Verified" or "Invalid" the number must be edited,
                // which resets the status, before it can be verified again.
                hideSoftKeyboard(this, viewBinding.eNumberEDTRemove)
                if (baseVM.eNumber.get().isNullOrEmpty()) {
                    showErr("Please enter employee number")
                    return
                }
                if (baseVM.eNoStatus.get() == "Verify")
                    baseVM.empDataApi()
            }

            R.id.CancelBtn -> {
                // Clearing the number also runs the number watcher, which resets verification and
                // disables the form.
                viewBinding.tvNotificationCenter.text = ""
                viewBinding.eNumberEDT.setText("")
                viewBinding.eCompany.setText("")
                viewBinding.ePasseordEDT.setText("")
                viewBinding.eCompany.dismissDropDown()
            }

            R.id.RegisterBtn -> {// go to sign up screen
                val sinupIntent = Intent(this, SignUp::class.java)
                sinupIntent.putExtra("COMPNY_LIST",ArrayList(mCompanyList))
                sinupIntent.putExtra("EMPLOY_NO", loginVM.eNumber.get())
                // Unlike the sign-up link, this passes the currently selected company id as well.
                sinupIntent.putExtra("COMPANY_ID", loginVM.eCompanyId.get())
                startActivity(sinupIntent)
                if (Build.VERSION.SDK_INT >= 34) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }//animation for opening new screen
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view model fields come from getViewModel, and the layout's viewModel is set twice,
        // ending with baseVM.
        viewBinding = getBinding() as ActivityLoginBinding
        loginVM = getViewModel() as LoginVM
        viewBinding.viewModel = loginVM
        baseVM = getViewModel() as LoginVM
        viewBinding.viewModel = baseVM

        attachObserver()

    }

    private fun attachObserver() {
        // A verification result counts only if the list holds at least one CompanyData; otherwise
        // the status becomes "Invalid" and the list is emptied. Either way empVerify then runs.
        baseVM.apiResponse.observe(this@Login) {
            if (it is List<*>) {
                try {
                    if(check(it)) {
                        loginVM.eNoStatus.set("Verified")
                        mCompanyList = it as List<CompanyData>
                    }
                    else {
                        loginVM.eNoStatus.set("Invalid")
                        mCompanyList = emptyList()
                    }
                    // Any exception in this block, including a null number hitting the non-null
                    // assertion, marks the number invalid and disables the form.
                    empVerify(mCompanyList, loginVM.eNumber.get()!!)
                } catch (e: Exception) {
                    Log.e("EXCEPTION", e.toString())
                    loginVM.eNoStatus.set("Invalid")
                    showErr(null)
                    empUnVerify(mCompanyList, "")
                }
            } else {
                showErr(null)
                mCompanyList = emptyList()
                loginVM.eNoStatus.set("Invalid")
                empUnVerify(mCompanyList, "")
            }
        }
        // A BaseModel error resets everything as an invalid number. A String error only restyles
        // the verify button as invalid, and only when the number is not already verified; the
        // company list is left as it was.
        baseVM.apiError.observe(this@Login){
            if (it is BaseModel) {
                showErr(it.description)
                mCompanyList = emptyList()
                loginVM.eNoStatus.set("Invalid")
                empUnVerify(mCompanyList, "")
            } else if (it is String) {
                if (!loginVM.eNoStatus.get().equals("Verified")) {
                    viewBinding.verifyBtn.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.button_border_invalid, null
                    )
                    viewBinding.verifyBtn.text = resources.getString(R.string.btn_invalid)
                    viewBinding.verifyBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorError))
                    showErr(it)
                }
            } else {
                showErr(null)
            }
        }
        // baseVM loading drives a progress dialog, while loginVM loading further down drives
        // showLoader and hideLoader.
        baseVM.isLoading.observe(this@Login){
            if (it)
                appHelper.showProgressDialog(this)
            else
                appHelper.hideProgressDialog()
        }
        // On a UserModel, stores the token with a "Bearer " prefix and copies the nested company
        // id into companyId before saving the profile. It then opens the Dashboard, and
        // finishAffinity closes this task's activities so that back does not return here.
        loginVM.apiResponse.observe(this@Login) { response ->
            if (response is UserModel) {
                try {
                    response.token?.let {
                        prefHelper.put("TOKEN", "Bearer $it")
                    }
                    response.companyId = response.company?.id
                    prefHelper.writeUserInfo("Profile CompanyData", response)
                    response.imageName?.let {
                        prefHelper.put("Profile image", it)
                    }
                    // An unticked box blanks all three saved values, so the next setRememberMe
                    // finds nothing to restore.
                    if (viewBinding.rememberBox.isChecked) {
                        prefHelper.put("employee number", viewBinding.eNumberEDT.text.toString())
                        prefHelper.put("Company Name", loginVM.eCompany.get() ?: "")
                        prefHelper.put("employee password", loginVM.ePassword.get() ?: "")
                    } else {
                        prefHelper.put("employee number", "")
                        prefHelper.put("Company Name", "")
                        prefHelper.put("employee password", "")
                    }
                    loginVM.eNoStatus.set("Verified")
                    startActivity(Intent(this, Dashboard::class.java))
                    finishAffinity()
                } catch (e: Exception) {
                    Log.e("EXCEPTION", e.toString())
                    showErr(response.message)
                }
            } else {
                showErr(null)
            }
        }
        loginVM.apiAuthError.observe(this@Login) {
            if (it is BaseModel) {
                showErr(it.description)
            } else if (it is String) {
                showErr(it)
            } else {
                showErr(null)
            }
        }
        loginVM.isLoading.observe(this@Login){
            if (it) showLoader() else hideLoader()
        }

        // A registered employee gets the password field enabled and Register disabled; the error
        // branches below do the reverse and also disable login.
        loginVM.apiIsRegisterResponse.observe(this@Login){
            if (it is empIsRegisterResponse)
            {
                viewBinding.tvNotificationCenter.text = ""
                viewBinding.RegisterBtn.isEnabled = false
                viewBinding.ePasseordEDT.isEnabled = true
            }
        }
        loginVM.apiIsRegisterError.observe(this@Login){
            if (it is BaseModel) {
                showErr(it.description)
                viewBinding.loginBtn.isEnabled = false
                viewBinding.RegisterBtn.isEnabled = true
                viewBinding.ePasseordEDT.isEnabled = false
            } else if (it is String) {
                showErr(it)
                viewBinding.loginBtn.isEnabled = false
                viewBinding.RegisterBtn.isEnabled = true
                viewBinding.ePasseordEDT.isEnabled = false
            } else {
                showErr(null)
            }
        }
    }
    /**
     * Returns true if any element is a CompanyData and false for an empty list; for example,
     * [null, CompanyData] gives true.
     */
    fun check(it: List<*>): Boolean {
        var booleann = false
        for (i in it)
            if (i is CompanyData) booleann = true

        return booleann
    }

    private fun validated(): Boolean {
        // Rejects a null, empty or shorter-than-four-character password: "abc" fails and "abcd"
        // passes.
        if (loginVM.ePassword.get().isNullOrEmpty() || loginVM.ePassword.get()?.length!! < 4) {
            showErr("Password not found. try again or click I forgot my Password")
            return false
        }
        return true
    }

    private fun showLoader() {
    }
    private fun hideLoader() {
        // Hides the loader and shows the login button again.
        viewBinding.loginLoader.visibility = View.GONE
        viewBinding.loginBtn.clearAnimation()
        viewBinding.loginBtn.visibility = View.VISIBLE
    }


    /**
     * Each error also forces loginVM loading to false, so the loader is hidden; a null message
     * clears the notice text.
     */
    private fun showErr(msg: String?) {
        loginVM.isLoading.value = false
        viewBinding.tvNotificationCenter.text = msg ?: ""
    }
    /**
     * Stores the number, refreshes the dropdown and restores remembered values before enabling the
     * inputs. The Register button is not touched here; only the registration observers change it.
     */
    private fun empVerify(companyData: List<CompanyData>, empNo: String) {
        validateCompanyList(companyData)
        loginVM.eNumber.set(empNo)
        setRememberMe()
        viewBinding.eCompany.isEnabled = true
        viewBinding.ePasseordEDT.isEnabled = true
        viewBinding.rememberBox.isEnabled = true
        viewBinding.forgotPassTV.isEnabled = true
        viewBinding.signUpTV.isEnabled = true
        viewBinding.loginBtn.isEnabled = true
        viewBinding.CancelBtn.isEnabled = true
    }

    /**
     * Disables the company, password, remember, forgot, sign-up, login, Register and Cancel
     * controls, leaving the number field and verify button as they were.
     */
    private fun empUnVerify(companyData: List<CompanyData>, empNo: String) {
        validateCompanyList(companyData)
        viewBinding.eCompany.isEnabled = false
        viewBinding.ePasseordEDT.isEnabled = false
        viewBinding.rememberBox.isEnabled = false
        viewBinding.forgotPassTV.isEnabled = false
        viewBinding.signUpTV.isEnabled = false
        viewBinding.loginBtn.isEnabled = false
        viewBinding.RegisterBtn.isEnabled = false
        viewBinding.CancelBtn.isEnabled = false
    }
    /**
     * A non-empty list rebuilds the names, skipping null ones, and rebinds the adapter. An empty
     * list swaps in one blank entry without rebinding, so the old adapter stays until the company
     * field is emptied.
     */
    private fun validateCompanyList(data: List<CompanyData>) {
        if (data.isNotEmpty()) {
            company.clear()
            data.forEach { result ->
                result.name?.let { company.add(it) }
            }
            autoCompleteAdapter(company)
        } else
            company = arrayListOf("")
    }

    /**
     * Builds a fresh adapter over the given list each time it is called, replacing the previous
     * one along with the click, dismiss and focus listeners.
     */
    private fun autoCompleteAdapter(company: ArrayList<String>) {
        val adapter: ArrayAdapter<String> = ArrayAdapter(
           this@Login,
            android.R.layout.simple_spinner_dropdown_item,
            company
        )
        viewBinding.eCompany.setAdapter(adapter)
        viewBinding.eCompany.threshold = 0


        // Picking a row takes the first company with that name, stores its id (null when none
        // matches) and asks the server whether the employee is registered for it.
        viewBinding.eCompany.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selection = parent.getItemAtPosition(position).toString()
                val item: CompanyData? =
                    mCompanyList.firstOrNull { it.name == selection }

                loginVM.eCompanyId.set(item?.id)

                loginVM.empIsRegisterApi()
                hideSoftKeyboard(this, viewBinding.eCompany)
            }
        // When the dropdown closes, the field text, typed or picked, is copied into the view
        // model.
        viewBinding.eCompany.setOnDismissListener {
            loginVM.eCompany.set(viewBinding.eCompany.text.toString())
        }
        // Gaining focus opens the dropdown; any exception from showDropDown is printed rather than
        // allowed to crash the screen.
        viewBinding.eCompany
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    try {
                        viewBinding.eCompany.showDropDown()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

    }
}
