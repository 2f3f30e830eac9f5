/*
 * Holds one chart grid entry: an optional label and a drawable resource id.
 */
package com.dalmefen.hospice.screen.patientdetail.chartgridview

data class ChartItem(val name: String?, val resource: Int)
