/*
 * Holds session tokens, an activation flag, timing values, a device id and a language type, and
 * implements Parcelable so the object can travel through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.lanreren.ecoa.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息
 */
data class UserInfo(
    var accessToken: String = "",
    var activateFlag: Boolean = false,
    var refreshToken: String = "",
    var currentTime: Long = 0L,
    var intervalTime:Int = 0,
    var deviceId:String = "",
    var languageType : Int = 0,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        // Booleans go in as 1 or 0, and createFromParcel reads any nonzero int back as true.
        out.writeInt(if (activateFlag) 1 else 0)
        out.writeString(refreshToken)
        out.writeLong(currentTime)
        out.writeInt(intervalTime)
        out.writeString(deviceId)
        out.writeInt(languageType)
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Reads positionally, in exactly the order writeToParcel wrote the fields; a null
            // string throws here.
            return UserInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
