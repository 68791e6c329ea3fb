package com.galverel.protracker.repository.dagger

import android.content.Context
import android.content.SharedPreferences
import com.galverel.protracker.BuildConfig
import com.galverel.protracker.model.UserModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * String values in the app's preferences file (BuildConfig.APP_PREF). The signed-in user is kept
 * as Gson JSON under one key.
 */
class SharedPreferenceHelper(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(BuildConfig.APP_PREF, Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * The stored value of key, or default when nothing is stored. Also usable as
     * `prefHelper[key, default]`.
     */
    operator fun get(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * The user stored under key, or null when none is stored or the JSON cannot be read.
     */
    fun readUser(key: String): UserModel? {
        val json = preferences.getString(key, null)
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, UserModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun writeUserInfo(key: String, user: UserModel?) {
        put(key, gson.toJson(user))
    }
}
