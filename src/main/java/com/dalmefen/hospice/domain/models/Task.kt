package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A task type that can be scheduled for a patient (GET /api/v1/customtasks/lean). Screens pass
 * the chosen one back in a Bundle, so it is Parcelable.
 */
@Parcelize
data class Task(
    val id: String,
    val name: String?,
    val isIncludedInFrequency: Boolean,
    val discipline: Int,
    val isPrn: Boolean,
    val metaId: String?,
    val metaName: String?
) : Parcelable
