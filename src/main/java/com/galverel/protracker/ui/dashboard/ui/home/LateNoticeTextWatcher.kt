/*
 * Keeps the late-notice dialog's positive button enabled only while the trimmed text has at least
 * three characters and the home's jobId is not 0, and checks this again on every edit. For
 * example, "  ab " trims to two characters, so the button stays disabled.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText

class LateNoticeTextWatcher(private val positiveBtn: Button,private val edtText:TextInputEditText,private val home: FHome)  : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        positiveBtn.isEnabled = edtText.text.toString().trim().length > 2 && home.jobId.toString()!="0"
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
