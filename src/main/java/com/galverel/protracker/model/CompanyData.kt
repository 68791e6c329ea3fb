/*
 * Holds a company id and name; Gson fills it through the no-arg constructor, and Android passes it
 * between components as a Parcelable.
 */
package com.galverel.protracker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CompanyData() : Parcelable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null


    /**
     * Reads the fields in the same order writeToParcel writes them, so swapping either side would
     * load the id into name.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<CompanyData> {
        override fun createFromParcel(parcel: Parcel): CompanyData {
            return CompanyData(parcel)
        }

        override fun newArray(size: Int): Array<CompanyData?> {
            return arrayOfNulls(size)
        }
    }
}
