/*
 * Holds one receipt image source string that Glide loads as a thumbnail.
 */
package com.galverel.protracker.ui.dashboard.ui.home.payreceipts

data class PayReceiptModel(val bitmap: String)
