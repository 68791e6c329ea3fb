/*
 * Binding adapters that put user, job, date and time text into TextViews and pick images for
 * ImageViews. Each date adapter parses with one pattern and prints with another through
 * convertDate. A null input leaves the text null. The image adapter loads through Glide with a
 * person placeholder and prefixes relative names with the server's employee image folder.
 */
package com.galverel.protracker.ui.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.galverel.protracker.R
import com.galverel.protracker.utils.convertDate
import com.galverel.protracker.utils.formatdate
import com.galverel.protracker.utils.formateTime
import com.galverel.protracker.utils.serverDate

import java.text.SimpleDateFormat
import java.util.Locale

@BindingAdapter(value = ["setname", "setId"], requireAll = true)
fun TextView.setUsername(name: String?, id: String?) {
	try {
		// Null parts become empty, so a null name and a null id show " ()".
		text = "${name ?: ""} (${id ?: ""})"
	} catch (e: Exception) {
		
	}
}

@BindingAdapter(value = ["setEmpNumber"], requireAll = true)
fun TextView.setUserId(id: String?) {
	try {
		text = "${id ?: ""}"
	} catch (e: Exception) {
		
	}
}

@BindingAdapter(value = ["setJobName", "jobId"], requireAll = true)
fun TextView.setJobDescription(name: String?, id: String?) {
	try {
		var jobName = name
		// Names over 8 characters keep their first 8 and get "..", so "Electrical" shows as
		// "Electric..".
		if (jobName != null && jobName.length > 8) {
			jobName = jobName.substring(0, 8) + ".."
		}
		text = "${jobName ?: ""} (${id ?: ""})"
	} catch (e: Exception) {
		
	}
}

@BindingAdapter("image")
fun ImageView.loadImage(url: String?) {
	url?.let {
		if (it.contains("https://", ignoreCase = true)) {
			Glide.with(context)
				.load(url)
				.placeholder(R.drawable.ic_person)
				.fitCenter()
				.into(this)
		} else {
			// Relative paths are resolved against the server's employee image folder
			Glide.with(context)
				.load("https://www.timeclock.example//uploads/emp_image/$url")
				.placeholder(R.drawable.ic_person)
				.fitCenter()
				.into(this)
		}
		
	}

}
@BindingAdapter("date")
fun TextView.loadDate(date: String?) {
	text = date?.convertDate(sdf = serverDate, sd = formatdate)
}

@BindingAdapter("homeDate")
fun TextView.loadDateHome(homeDate: String?) {
	// Home dates arrive as year-month-day, so they get their own parser instead of serverDate. A
	// new formatter is built on each call.
	val sdfHome= SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
	text = homeDate?.convertDate(sdf = sdfHome, sd = formatdate)
}
@BindingAdapter("time")
fun TextView.loadTime(time: String?){
	 // The formatted result is uppercased using the device's default locale.
	 text = time?.convertDate(sdf = serverDate, sd = formateTime)?.uppercase(
        Locale.getDefault()
    )
}

@BindingAdapter("payroll", "isHold")
fun ImageView.loadPayRollImage(payroll: String?, isHold: String?) {
    // Payroll "1" takes priority, so a sent record shows the sent icon even if isHold is "1". The
    // icon is made INVISIBLE rather than GONE, so its space stays in the layout.
    if (payroll == "1") {
        this.visibility = View.VISIBLE
        setImageResource(R.drawable.ic_sent)
    } else {
        if(isHold == "1"){
            this.visibility = View.VISIBLE
            setImageResource(R.drawable.ic_hold)
        }else {
            // The image is reset before hiding, so a reused view does not keep the hold icon.
            setImageResource(R.drawable.ic_sent)
            this.visibility = View.INVISIBLE
        }

    }


}

@BindingAdapter("imageb")
fun ImageView.setImage(item:String){



}
