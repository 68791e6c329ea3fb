/*
 * Spinner listener that writes the hoursArray entry at the chosen position into a shared Ref
 * holder, so whoever holds that Ref reads the latest hour. When nothing is selected, the previous
 * value is kept.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.view.View
import android.widget.AdapterView

import com.galverel.protracker.R

import kotlin.jvm.internal.Ref

class HoursSelectedListener(private val selectedHours:Ref.ObjectRef<String>,private val home: FHome) : AdapterView.OnItemSelectedListener  {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedHours.element = home.resources.getStringArray(R.array.hoursArray)[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
