/*
 * Places entries whose isPrimary is "1" ahead of all others, because b is read before a.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.GroupEntry
import java.util.Comparator
import kotlin.comparisons.compareValues

class GroupEntryPrimaryComparator<T> : Comparator<T> {
                override fun compare(a: T?, b: T?): Int {
                    return compareValues((b as GroupEntry).isPrimary == "1", (a as GroupEntry).isPrimary == "1")
                }
            }
