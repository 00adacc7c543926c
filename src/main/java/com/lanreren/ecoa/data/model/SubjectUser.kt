/*
 * Holds one subject user's record and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the fields as one int followed by ten strings, in constructor order. The
 * nested Creator, exposed through the static CREATOR field that the Parcelable contract looks up,
 * rebuilds the object by reading them back in that order.
 */
package com.lanreren.ecoa.data.model

import android.os.Parcel
import android.os.Parcelable

data class SubjectUser(
    // 激活状态
    val activate: Int = 0,
    val createBy: String = "",
    val createTime: String = "",
    val id: String = "",
    var phone: String = "",
    val pwd: String = "",
    val studyId: String = "",
    val subjectInfoId: String = "",
    val updateBy: String = "",
    val updateTime: String = "",
    val userName: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the order read in createFromParcel, or values silently shift
     * between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(activate)
        out.writeString(createBy)
        out.writeString(createTime)
        out.writeString(id)
        out.writeString(phone)
        out.writeString(pwd)
        out.writeString(studyId)
        out.writeString(subjectInfoId)
        out.writeString(updateBy)
        out.writeString(updateTime)
        out.writeString(userName)

    }

    class Creator : Parcelable.Creator<SubjectUser> {
        /**
         * Each readString result is asserted non-null with !!, so a null string read from the
         * parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SubjectUser {
            return SubjectUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubjectUser?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectUser> = Creator()
    }


}
