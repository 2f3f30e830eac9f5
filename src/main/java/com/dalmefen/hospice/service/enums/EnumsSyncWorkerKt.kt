@file:JvmName("EnumsSyncWorkerKt")

package com.dalmefen.hospice.service.enums

const val ENUMS_SYNC_WORK_TAG = "EnumsSyncWorkTag"
/**
 * The scheduling request counts this in days, so 7 means weekly.
 */
const val ENUMS_SYNC_INTERVAL = 7L
