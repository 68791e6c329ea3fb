/*
 * Data Binding adapters that turn bound string values into view state on the auth screens. One
 * shows or hides a TextInputLayout error, several enable a Button only when their bound values are
 * present, and one restyles a Button from a status string. With requireAll = true, Data Binding
 * applies an adapter only when the layout sets every listed attribute on the view.
 */
package com.galverel.protracker.ui.auth

import android.util.Log
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.galverel.protracker.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A non-empty message is shown and error display is turned on. Null or "" turns it off without
 * changing the stored text. Any exception is logged, not rethrown.
 */
@BindingAdapter("errorText")
fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
    try {
        if (!errorMessage.isNullOrEmpty()) {
            view.error = errorMessage
            view.isErrorEnabled = true
        } else view.isErrorEnabled = false
    } catch (e: Exception){
        Log.e("Exception:",e.toString())
    }
}

/**
 * Both values must be non-null and non-empty. For example, eNumber "1234" with ePassword "" leaves
 * the button disabled.
 */
@BindingAdapter(value = ["eNumber","ePassword"],requireAll = true)
fun disableLogin(view: Button,eNumber: String?,ePassword: String?) {
    view.isEnabled = eNumber != null && eNumber.isNotEmpty() && ePassword != null && ePassword.isNotEmpty()
}
@BindingAdapter(value = ["eCompany"],requireAll = true)
fun disableForgot(view: Button,eCompany: String?) {
    view.isEnabled = eCompany != null && eCompany.isNotEmpty()
}
/**
 * The match is exact and case-sensitive, so null, "verified" or LoginVM's starting eNoStatus
 * "Verify" all leave the button disabled.
 */
@BindingAdapter("eStatus")
fun disableBtn(view: Button,status: String?) {
    view.isEnabled = status == "Verified"
}


/**
 * All six values must be non-empty. A single blank field, such as ePhone "", keeps sign-up
 * disabled.
 */
@BindingAdapter(value = ["eName","eConfPass","ePhone","eNumber","ePassword","eCompany"],requireAll = true)
fun disableSignUp(view: Button,eName: String?,eConfPass: String?,ePhone: String?,eNumber: String?,ePassword: String?,eCompany: String?) {
    view.isEnabled = eConfPass != null && eConfPass.isNotEmpty() && eNumber != null && eNumber.isNotEmpty()
            && ePassword != null && ePassword.isNotEmpty() && ePhone != null && ePhone.isNotEmpty()
            && eName != null && eName.isNotEmpty() && eCompany != null && eCompany.isNotEmpty()
}

@BindingAdapter(value = ["eConfPass","ePassword"],requireAll = true)
fun disableCancel(view: Button,eConfPass: String?,ePassword: String?) {
    view.isEnabled = eConfPass != null && eConfPass.isNotEmpty() && ePassword != null && ePassword.isNotEmpty()
}

@BindingAdapter("verify")
fun isVerified(view: Button,value: String?) {
    when {
        value == "Verified" -> {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.dark_green_color))
            view.text = "Verified"
            view.setBackgroundResource(R.drawable.button_border)
        }
        value == "Invalid" -> {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorError))
            view.text = "Invalid"
            view.setBackgroundResource(R.drawable.button_border_invalid)
        }
        else -> {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
            view.text = "Verify"
            view.setBackgroundResource(R.drawable.button_border_notverified)
        }
    }
}
