package com.galverel.protracker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.google.gson.Gson

/*
 * Extension forms of the common helpers. The plain forms with the same names live in
 * CommonHelpers.kt, because each pair has the same JVM signature.
 */

/**
 * True when the active network has a usable transport (or reports internet capability).
 */
fun Context.isConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(network) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
        caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}

/** Shows [msg] in a short toast. */
fun Context.showToast(msg: String?) {
    Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()
}

/** This object as JSON, through Gson; its toString() where Gson cannot reflect it (e.g. a Location here). */
fun Any.toJson(): String = runCatching { Gson().toJson(this) }.getOrElse { toString() }
