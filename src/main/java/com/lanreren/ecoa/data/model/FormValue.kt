/*
 * Holds one form answer as immutable strings for its value, label, index, unit and score, with row
 * number, customize and matrix item lists and a matrix flag.
 */
package com.lanreren.ecoa.data.model

data class FormValue(
    val oid: String = "",
    val rowNo: Int = 0,
    val unitValue: String = "",
    val score: String = "",
    val valueLabel: String = "",
    val valueIndex: String = "",
    val unitLabel: String = "",
    val value: String = "",
    val customizeValues: MutableList<CustomizeValuesDataItem> = mutableListOf(),
    val matrixValues: MutableList<TMatrixValueItem> = mutableListOf(),
    val matrix: Boolean = false
)
