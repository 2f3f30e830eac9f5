package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The details of a completed (or QA returned) task as shown in its note summary. Kept in Realm,
 * keyed by the visit's id, so the summary opens offline. signatureURL is where the signature
 * image was saved. Every parameter has a default so Realm gets its no-argument constructor.
 */
open class CompletedTask(
    @PrimaryKey
    override var id: String = "",
    var patientId: String? = null,
    var associatedTaskId: String? = null,
    var dateOfBirth: String? = null,
    var mrn: String? = null,
    var primaryAddress: PrimaryAddress? = null,
    var taskName: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var userId: String? = null,
    var status: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var timeIn: String? = null,
    var timeOut: String? = null,
    var checkForErrors: Boolean? = null,
    var patientPayerId: String? = null,
    var signatureDate: String? = null,
    var signatureTime: String? = null,
    var isMissedVisit: Boolean? = null,
    var signatureURL: String? = null
) : RealmObject(), IBaseEntity
