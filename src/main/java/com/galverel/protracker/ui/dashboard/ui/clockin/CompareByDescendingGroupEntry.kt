package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.GroupEntry
import java.util.Comparator

/**
 * Primary entries first, then by percentage from highest to lowest.
 */
class CompareByDescendingGroupEntry :
    Comparator<GroupEntry> by GroupEntryPercentageComparator(GroupEntryPrimaryComparator<GroupEntry>())
