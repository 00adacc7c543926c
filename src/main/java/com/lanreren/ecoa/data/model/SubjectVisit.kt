/*
 * Holds one subject's visit record and makes it Parcelable so Android can pass it between
 * components. writeToParcel flattens the fields in a fixed order, and the nested Creator rebuilds
 * the object by reading them back in that same order, so both sides must change together.
 */
package com.lanreren.ecoa.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SubjectVisit(
    val id: String = "",
    val loopVisitFlag: Boolean = false,
    val maxLoop: Int = 0,
    val name: String = "",
    val oid: String = "",
    val plannedEarliestDate: Date? = Date(),
    val plannedLatestDate: Date? = Date(),
    val plannedVisitDate: Date? = Date(),
    val plusFlag: Boolean = false,
    val siteId: String = "",
    val sort: Int = 0,
    val studyId: String = "",
    val subjectId: String = "",
    val treatmentGroupId: String = "",
    val type: Int = 0,
    val visitDate: Date? = Date(),
    val visitId: String = "",
    val visitStatus: Int= 0
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans travel as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (loopVisitFlag) {1} else {0})
        out.writeInt(maxLoop)
        out.writeString(name)
        out.writeString(oid)
        // writeSerializable accepts null, so a null date is read back as null.
        out.writeSerializable(plannedEarliestDate)
        out.writeSerializable(plannedLatestDate)
        out.writeSerializable(plannedVisitDate)
        out.writeInt(if (plusFlag) {1} else {0})
        out.writeString(siteId)
        out.writeInt(sort)
        out.writeString(studyId)
        out.writeString(subjectId)
        out.writeString(treatmentGroupId)
        out.writeInt(type)
        out.writeSerializable(visitDate)
        out.writeString(visitId)
        // Adding or reordering a write here without the matching read in createFromParcel shifts
        // every later field.
        out.writeInt(visitStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubjectVisit> {
        override fun createFromParcel(parcel: Parcel): SubjectVisit {
            // Arguments are positional and follow the constructor's field order, which matches the
            // write order.
            return SubjectVisit(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubjectVisit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectVisit> = Creator()
    }
}
