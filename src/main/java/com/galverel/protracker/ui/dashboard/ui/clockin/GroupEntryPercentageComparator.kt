/*
 * Sorts group entries with a supplied comparator first and breaks ties by whole-number percentage,
 * highest first.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.GroupEntry
import java.util.Comparator
import kotlin.comparisons.compareValues

class GroupEntryPercentageComparator<T>(private val primaryComparator: Comparator<T>) : Comparator<T> {
                override fun compare(a: T?, b: T?): Int {
                    // First compare based on primary
                    val primaryComparison = primaryComparator.compare(a, b)
                    if (primaryComparison != 0) {
                        return primaryComparison
                    }

                    // If primary is the same, compare based on percentage
                    val percentageA = (b as GroupEntry).percentage.toIntOrNull() ?: 0
                    val percentageB = (a as GroupEntry).percentage.toIntOrNull() ?: 0
                    return compareValues(percentageA, percentageB)
                }
            }
