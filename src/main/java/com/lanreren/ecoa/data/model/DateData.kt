package com.lanreren.ecoa.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 日期数据类
 *
 * @property date 日期
 * @property hasPlanedVisit 是否有计划访问
 * @property hasVisit 是否有访问
 */
@Parcelize
data class DateData(
    val date: String = "",
    val hasPlanedVisit: Boolean = false,
    val hasVisit: Boolean = false
) : Parcelable, Serializable
