package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.JobData
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders a group's member jobs for the clock-in picker: the primary job first, then by
 * allocation percentage from highest to lowest. Non-integer text counts as 0.
 */
class GroupInSortComparator : Comparator<JobData> {
    override fun compare(a: JobData, b: JobData): Int {
        val primaryComparison = compareValues(b.isPrimary == true, a.isPrimary == true)
        if (primaryComparison != 0) {
            return primaryComparison
        }
        return compareValues(b.percentage.toIntOrNull() ?: 0, a.percentage.toIntOrNull() ?: 0)
    }
}
