/*
 * One labelled matrix value entry; display defaults to false when omitted.
 */
package com.lanreren.ecoa.data.model

data class TMatrixValueItem(
    val id: String = "",
    val label: String = "",
    val value: String = "",
    val valueLabel: String = "",
    val display: Boolean = false
)
