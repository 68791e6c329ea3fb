/*
 * Collects a reason comment for a time-off request and, except for the payout type, whether it
 * covers one day or several, then forwards these values to the next screen. onCreate copies string
 * extras into fields and shows or hides the day-choice options. A text watcher and the day-choice
 * taps both recompute whether the next button is enabled, sharing rangeStatus and the comment
 * length. onClick ignores rapid repeat taps, validates the comment and starts the next activity
 * with the collected extras. Validation failures are shown in a small custom alert dialog.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityPtoRequestReasonBinding

class PtoRequestReasonActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityPtoRequestReasonBinding
    /**
     * Kept as a string and forwarded as received, except for TimeOffNoPay, which always sends
     * "0.0" instead.
     */
    private var hrsToTake = "0"
    private var hrsAlreadyRequest = "0"
    /**
     * False means one day and true means several. Only the llOneOff and llMoreOff taps change it,
     * so it stays false if neither is tapped.
     */
    private var isSelectRange = false
    private var ptoType: String = ""
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. Starting at 0 lets the first tap
     * through once the device has been up for more than 1.5 s.
     */
    var mLastClickTime: Long = 0
    private var isFromCalender = "0"
    /**
     * "0" until a day option is tapped, then "1". Nothing in this class sets it back.
     */
    private var rangeStatus = "0"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_pto_request_reason)

        // Each extra replaces its default only when the key is present. The !! throws if the key
        // exists but getStringExtra returns null, for example when the stored value is not a
        // String.
        if (intent.hasExtra("hrsToTakeExtra")) {
            val value = intent.getStringExtra("hrsToTakeExtra")
            hrsToTake = value!!
        }
        if (intent.hasExtra("hrsAlreadyRequestExtra")) {
            val value = intent.getStringExtra("hrsAlreadyRequestExtra")
            hrsAlreadyRequest = value!!
        }
        if (intent.hasExtra("isFromCalender")) {
            val value = intent.getStringExtra("isFromCalender")
            isFromCalender = value!!
        }
        if (intent.hasExtra("ptoType")) {
            val value = intent.getStringExtra("ptoType")
            ptoType = value!!
        }

        // The payout type needs no day choice. INVISIBLE hides both options but keeps their layout
        // space.
        if ("PayOutNoTimeOff" == ptoType){
            viewBinding.llMoreOff.visibility = View.INVISIBLE
            viewBinding.llOneOff.visibility = View.INVISIBLE
        }else{
            viewBinding.llMoreOff.visibility = View.VISIBLE
            viewBinding.llOneOff.visibility = View.VISIBLE
        }


        initAction()
    }

    private fun initAction() {
        viewBinding.commentEDT.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check counts the raw length, spaces included, so "ab" disables the button
                // and "abc" enables it. Non-payout types also need a day option tapped first.
                // onClick later checks the trimmed text instead.
                if ("PayOutNoTimeOff" == ptoType){
                    viewBinding.nextBtn.isEnabled = viewBinding.commentEDT.text!!.toString().length >= 3
                }else{
                    viewBinding.nextBtn.isEnabled = viewBinding.commentEDT.text!!.toString().length >= 3 && rangeStatus != "0"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    fun onClick(view: View?) {
        // Taps less than 1500 ms after the last accepted one are dropped, back button included. A
        // tap 1000 ms later does nothing and does not move the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view?.id) {
            R.id.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.nextBtn -> {

                // Any ptoType value other than these three makes the next button do nothing.
                when (ptoType) {
                    "TimeOfWithPay" -> {
                        // Trimmed text that is empty gives "Please enter reason."; a trimmed
                        // length of 1 or 2 gives the minimum-length message; 3 or more proceeds.
                        // The comment is forwarded untrimmed.
                        if (viewBinding.commentEDT.text.toString().trim().isNotEmpty()) {
                            if (viewBinding.commentEDT.text.toString().trim().isNotEmpty() && viewBinding.commentEDT.text.toString().trim().length > 2) {
                                val intent = Intent(this, RtoSingleDateSelectionActivity::class.java)
                                intent.putExtra("hrsToTakeExtra", hrsToTake)
                                intent.putExtra("ptoComment", viewBinding.commentEDT.text.toString())
                                intent.putExtra("ptoType", "TimeOfWithPay")
                                intent.putExtra("isSelectRange", isSelectRange)
                                intent.putExtra("hrsAlreadyRequestExtra", hrsAlreadyRequest)
                                startActivity(intent)
                            } else {
                                showAlertDialog(
                                    this,
                                    "Please enter reason with minimum 3 characters."
                                )
                            }
                        } else {
                            showAlertDialog(this, "Please enter reason.")
                        }
                    }
                    "TimeOffNoPay" -> {
                        if (viewBinding.commentEDT.text.toString().trim().isNotEmpty()) {
                            if (viewBinding.commentEDT.text.toString().trim().isNotEmpty() && viewBinding.commentEDT.text.toString().trim().length > 2) {
                                val intent = Intent(this, RtoSingleDateSelectionActivity::class.java)
                                // Unpaid time off always sends "0.0" hours, whatever hrsToTake
                                // holds.
                                intent.putExtra("hrsToTakeExtra", "0.0")
                                intent.putExtra("ptoComment", viewBinding.commentEDT.text.toString())
                                intent.putExtra("ptoType", "TimeOffNoPay")
                                intent.putExtra("isSelectRange", isSelectRange)
                                intent.putExtra("hrsAlreadyRequestExtra", hrsAlreadyRequest)
                                startActivity(intent)
                            } else {
                                showAlertDialog(
                                    this,
                                    "Please enter reason with minimum 3 characters."
                                )
                            }
                        } else {
                            showAlertDialog(this, "Please enter reason.")
                        }
                    }
                    "PayOutNoTimeOff" -> {
                            // Unlike the other types, this branch repeats no comment check. It
                            // relies on the button only being enabled once the comment has at
                            // least 3 characters.
                            val intent = Intent(this, PtoHoursActivity::class.java)
                            intent.putExtra("hrsToTakeExtra", hrsToTake)
                            intent.putExtra("ptoComment", viewBinding.commentEDT.text.toString())
                            intent.putExtra("ptoType", "PayOutNoTimeOff")
                            intent.putExtra("isSelectRange", isSelectRange)
                            intent.putExtra("hrsAlreadyRequestExtra", hrsAlreadyRequest)
                            startActivity(intent)
                    }

                }
            }
            R.id.llOneOff -> {
                // Marks the single-day option as chosen by giving it the filled background and
                // reverting the other option.
                rangeStatus = "1"
                viewBinding.llOneOff.setBackgroundResource(R.drawable.border_gray_round_gray_bg)
                viewBinding.llMoreOff.setBackgroundResource(R.drawable.border_gray_round)
                isSelectRange = false
                // The text watcher only runs when the text changes, so the enabled state is
                // recomputed here for text already typed before a day option was tapped.
                viewBinding.nextBtn.isEnabled = viewBinding.commentEDT.text!!.toString().length >= 3 && rangeStatus != "0"

            }
            R.id.llMoreOff -> {
                // The same as the single-day branch, with the highlight swapped and isSelectRange
                // set to true.
                rangeStatus = "1"
                viewBinding.llOneOff.setBackgroundResource(R.drawable.border_gray_round)
                viewBinding.llMoreOff.setBackgroundResource(R.drawable.border_gray_round_gray_bg)
                isSelectRange = true
                viewBinding.nextBtn.isEnabled = viewBinding.commentEDT.text!!.toString().length >= 3 && rangeStatus != "0"

            }
        }
    }

    /**
     * Builds a non-cancelable dialog from the alert_msg layout, so only its OK button closes it.
     * setContentView must run before the findViewById calls, or the views would not be found.
     */
    private fun showAlertDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)

        val txt_msg: TextView = dialog.findViewById(R.id.txtMsg)
        txt_msg.text = msg
        val doneBtn: Button = dialog.findViewById(R.id.doneBtn)
        doneBtn.text = getString(R.string.ok)
        doneBtn.isEnabled = true

        doneBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


}
