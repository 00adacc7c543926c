/*
 * Bundles a date-keyed map of DateData, a SubjectVisit list and a sum string, and writes its
 * Parcelable form by hand. writeToParcel and CREATOR.createFromParcel must keep the same order:
 * map size and pairs, list size and items, then sum.
 */
package com.lanreren.ecoa.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ScheduleData(
    val dateMap: Map<String, DateData> = mapOf(),
    val subjectVisitList: List<SubjectVisit> = mutableListOf(),
    val sum: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dateMap.size)
        // Entries are written inline with no separators, so a two-entry map becomes 2, k1, v1, k2,
        // v2.
        for (dateEntry in dateMap) {
            out.writeString(dateEntry.key)
            dateEntry.value.writeToParcel(out, flags)
        }
        out.writeInt(subjectVisitList.size)
        for (subjectVisitItem in subjectVisitList) {
            subjectVisitItem.writeToParcel(out, flags)
        }
        out.writeString(sum)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleData> {
        override fun createFromParcel(parcel: Parcel): ScheduleData {
            val map = mutableMapOf<String, DateData>()
            val count = parcel.readInt()
            for (i in 0 until count) {
                map[parcel.readString()!!] = parcelableCreator<DateData>().createFromParcel(parcel)
            }

            val list = mutableListOf<SubjectVisit>()
            // The range is built once, so the count is read before any item.
            for (i in 0 until parcel.readInt()) {
                list.add(SubjectVisit.CREATOR.createFromParcel(parcel))
            }

            return ScheduleData(map, list, parcel.readString()!!)
        }

        override fun newArray(size: Int) =  arrayOfNulls<ScheduleData>(size)
    }
}
