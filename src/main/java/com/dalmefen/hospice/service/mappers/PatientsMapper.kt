/*
 * Converts patient data between three layers: network models (the Raw types), in-app domain
 * models, and Room database entities (the DB types). Most functions copy fields one-to-one by
 * name. Nested collections are converted by calling the matching converter for each element, so a
 * PatientRaw's diagnoses, tags and allergies pass through the DiagnosisRaw, PatientTagsRaw and
 * AllergyRaw converters. Some conversions fill gaps: a null list can become an empty list, a
 * missing shift length becomes 0 and a missing physician type becomes -1. Child entities kept in
 * their own tables receive the owning patient's id from the caller. All functions are stateless
 * extension functions, so they share no state and can be called in any order.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Address
import com.dalmefen.hospice.domain.models.AdvancedDirective
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.ClinicalInfo
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.DiagnosisResponse
import com.dalmefen.hospice.domain.models.DocSentRequest
import com.dalmefen.hospice.domain.models.DocSentRes
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.EditDocumentRequest
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientContactRelationship
import com.dalmefen.hospice.domain.models.PatientFuneralHome
import com.dalmefen.hospice.domain.models.PatientTags
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Pharmacy
import com.dalmefen.hospice.domain.models.PhoneNumber
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.ProfilePicture
import com.dalmefen.hospice.domain.models.SavePhysicianRequest
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.AddContactRequest
import com.dalmefen.hospice.domain.requests.AddDiagnosisRequest
import com.dalmefen.hospice.domain.requests.UpdateDiagnosisRequest
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.service.api.models.AddAuthorizedContactRaw
import com.dalmefen.hospice.service.api.models.AddDiagnosisRaw
import com.dalmefen.hospice.service.api.models.AddressRaw
import com.dalmefen.hospice.service.api.models.AdvancedDirectiveRaw
import com.dalmefen.hospice.service.api.models.AllergyRaw
import com.dalmefen.hospice.service.api.models.BenefitPeriodRaw
import com.dalmefen.hospice.service.api.models.ClinicalInfoRaw
import com.dalmefen.hospice.service.api.models.ContactRaw
import com.dalmefen.hospice.service.api.models.DiagnosisRaw
import com.dalmefen.hospice.service.api.models.DiagnosisResponseRaw
import com.dalmefen.hospice.service.api.models.DocSentRequestRaw
import com.dalmefen.hospice.service.api.models.DocSentResRaw
import com.dalmefen.hospice.service.api.models.DocumentRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeReqRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.EditDocumentRaw
import com.dalmefen.hospice.service.api.models.PagedPatientsRaw
import com.dalmefen.hospice.service.api.models.PatientFuneralHomeRaw
import com.dalmefen.hospice.service.api.models.PatientRaw
import com.dalmefen.hospice.service.api.models.PatientTagsRaw
import com.dalmefen.hospice.service.api.models.PayerRaw
import com.dalmefen.hospice.service.api.models.PharmacyRaw
import com.dalmefen.hospice.service.api.models.PhoneNumberRaw
import com.dalmefen.hospice.service.api.models.PhysicianDetailsRaw
import com.dalmefen.hospice.service.api.models.PhysicianRaw
import com.dalmefen.hospice.service.api.models.ProfilePictureRaw
import com.dalmefen.hospice.service.api.models.SavePhysicianReqRaw
import com.dalmefen.hospice.service.api.models.UpdateDiagnosisRaw
import com.dalmefen.hospice.service.api.models.VisitRaw
import com.dalmefen.hospice.service.database.room.entities.AllergyDB
import com.dalmefen.hospice.service.database.room.entities.BenefitPeriodDB
import com.dalmefen.hospice.service.database.room.entities.DiagnosisDB
import com.dalmefen.hospice.service.database.room.entities.MedicationDB
import com.dalmefen.hospice.service.database.room.entities.PatientDB
import com.dalmefen.hospice.service.database.room.entities.PatientDetailsDB
import com.dalmefen.hospice.service.database.room.entities.PatientTagsDB
import com.dalmefen.hospice.service.database.room.entities.VisitDB
import com.dalmefen.hospice.util.Constant

// region Network api

fun PagedPatientsRaw.toDomain(): Patients =
    Patients(
        dataCount = DataCount(dataCountRaw.pageCount, dataCountRaw.itemCount),
        patients = items.map { it.toDomain() }.toMutableList()
    )

// endregion

// region patient raw to domain

fun PhysicianDetailsRaw.toDomain(): Physician =
    Physician(
        id = id,
        firstName = firstName,
        middleInitial = middleInitial,
        lastName = lastName,
        npiNumber = npiNumber,
        email = email,
        addressLine1 = address.addressLine1,
        addressLine2 = address.addressLine2,
        phoneNumbers = phoneNumbers.map { it.toDomain() },
        isPecosVerified = isPecosVerified,
        isGrantedAccess = isGrantedAccess,
        city = address.city,
        faxNumber = faxNumber,
        state = address.state,
        zipCode = address.zipCode,
        medicaidProviderNumber = medicaidProviderNumber,
    )

fun PatientRaw.toDomain(): Patient =
    Patient(
        id = id,
        firstName = firstName,
        lastName = lastName,
        medicalRecordNumber = medicalRecordNumber,
        gender = gender,
        genderText = genderText,
        diagnoses = diagnoses?.map { it.toDomain() },
        dateOfBirth = dateOfBirth,
        addressLine1 = addressLine1,
        city = city,
        state = state,
        zipCode = zipCode,
        preferredPhone = preferredPhone,
        medicareNumber = medicareNumber,
        medicaidNumber = medicaidNumber,
        benefitPeriodStartDate = benefitPeriodStartDate,
        benefitPeriodEndDate = benefitPeriodEndDate,
        funeralHomeName = funeralHomeName,
        funeralHomePhoneNumber = funeralHomePhoneNumber,
        primaryPayorName = primaryPayorName,
        levelOfCare = levelOfCare,
        isDoNotResuscitate = isDoNotResuscitate,
        status = status,
        assetId = assetId,
        isHospitalized = isHospitalized,
        patientTags = patientTags?.map { it.toDomain() },
        allergies = allergies?.map { it.toDomain() },
        referralDate = referralDate,
        numberOfMedicationToReconcile = numberOfMedicationToReconcile,
        isMedispan = isMedispan,
        medispanReconciliationDeadline = medispanReconciliationDeadline,
        codeStatus = codeStatus
    )

/**
 * Copies the care-team member fields and their matching contact fields as they are. No nested
 * conversion happens, so each contact value keeps the type declared on ClinicalInfoRaw.
 */
fun ClinicalInfoRaw.toDomain() =
    ClinicalInfo(
        patientName = patientName,
        careTeam = careTeam,
        caseManager = caseManager,
        clinicalManager = clinicalManager,
        admittingRN = admittingRN,
        spiritualCounselor = spiritualCounselor,
        socialWorker = socialWorker,
        hospiceAide = hospiceAide,
        volunteerCoordinator = volunteerCoordinator,
        bereavementCoordinator = bereavementCoordinator,
        referralDiagnosisCode = referralDiagnosisCode,
        referralDiagnosisDescription = referralDiagnosisDescription,
        caseManagerContact = caseManagerContact,
        clinicalManagerContact = clinicalManagerContact,
        admittingRNContact = admittingRNContact,
        spiritualCounselorContact = spiritualCounselorContact,
        socialWorkerContact = socialWorkerContact,
        hospiceAideContact = hospiceAideContact,
        volunteerCoordinatorContact = volunteerCoordinatorContact,
        bereavementCoordinatorContact = bereavementCoordinatorContact
    )

fun AllergyRaw.toDomain(): Allergy =
    Allergy(
        id = id,
        patientId = patientId,
        allergy = allergy,
        reaction = reaction,
        type = type,
        otherTypeDescription = otherTypeDescription,
        severity = severity,
        comments = comments,
        informationSource = informationSource,
        discontinuedById = discontinuedById,
        startDate = startDate,
        endDate = endDate,
        lexDrugId = lexDrugId,
        synonymId = synonymId,
        customMedicationId = customMedicationId,
        displayTypeName = displayTypeName,
        displayAllergySeverity = displayAllergySeverity
    )

fun DiagnosisResponseRaw.toDomain(): DiagnosisResponse = DiagnosisResponse(model.toDomain())

/**
 * Carries diagnosisId into the domain model. Diagnosis.toRaw does not pass diagnosisId back, so
 * that field reaches DiagnosisRaw only through the raw type's own default.
 */
fun DiagnosisRaw.toDomain(): Diagnosis =
    Diagnosis(
        id = id,
        description = description,
        code = code,
        associatedTaskId = associatedTaskId,
        billable = billable,
        startDate = startDate,
        resolvedDate = resolvedDate,
        order = order,
        related = related,
        notRelatedComments = notRelatedComments,
        diagnosisId = diagnosisId
    )

/**
 * Keeps only the tag's id and name.
 */
fun PatientTagsRaw.toDomain(): PatientTags = PatientTags(id = id, name = name)

/**
 * Straight copy of the advance-directive flags, attorney details and preference fields, with no
 * defaults applied.
 */
fun AdvancedDirectiveRaw.toDomain() =
    AdvancedDirective(
        hasLegalDocumentation = hasLegalDocumentation,
        isCarePlanDocumented = isCarePlanDocumented,
        isSurrogateDocumented = isSurrogateDocumented,
        advancedCarePlanDirectives = advancedCarePlanDirectives,
        codeStatus = codeStatus,
        other = other,
        attorneyName = attorneyName,
        attorneyRelationship = attorneyRelationship,
        medicalPreferences = medicalPreferences,
        mentalPreferences = mentalPreferences,
        culturalPreferences = culturalPreferences,
        spiritualPreferences = spiritualPreferences,
        surrogateDecisionMaker = surrogateDecisionMaker
    )

fun PatientFuneralHomeRaw.toDomain() =
    PatientFuneralHome(
        id = id,
        name = name,
        address = address,
        city = city,
        state = state,
        zipCode = zipCode,
        phoneNumber = phoneNumber,
        afterHrsPhoneNumber = afterHrsPhoneNumber
    )

/**
 * Copies the asset id, MIME type, name and URL of the patient photo, with no nested conversion.
 */
fun ProfilePictureRaw.toDomain() =
    ProfilePicture(
        assetId = assetId,
        mimeType = mimeType,
        photoName = photoName,
        photoUrl = photoUrl
    )

fun BenefitPeriodRaw.toDomain() =
    BenefitPeriod(
        id = id,
        startDate = startDate,
        transferStartDate = transferStartDate,
        isTransfer = isTransfer,
        endDate = endDate,
        benefitPeriodNumber = benefitPeriodNumber,
        admissionID = admissionID,
        patientId = patientId
    )

/**
 * Stores a benefit period in Room. Unlike diagnoses and tags, it carries its own patientId, so the
 * caller does not pass one in.
 */
fun BenefitPeriod.toDB() =
    BenefitPeriodDB(
        id = id,
        startDate = startDate,
        transferStartDate = transferStartDate,
        isTransfer = isTransfer,
        endDate = endDate,
        benefitPeriodNumber = benefitPeriodNumber,
        admissionID = admissionID,
        patientId = patientId
    )

/**
 * Reverses BenefitPeriod.toDB field for field, with no defaults or null handling.
 */
fun BenefitPeriodDB.toDomain() =
    BenefitPeriod(
        id = id,
        startDate = startDate,
        transferStartDate = transferStartDate,
        isTransfer = isTransfer,
        endDate = endDate,
        benefitPeriodNumber = benefitPeriodNumber,
        admissionID = admissionID,
        patientId = patientId
    )

/**
 * taskType is always set to TaskActivities.TASK.value, whatever the response holds. agencyId,
 * realmStartDate, realmEndDate, offlineStatus, editedDate and showEditedDate are not passed, so
 * they take the defaults of the Visit constructor.
 */
fun VisitRaw.toDomain() =
    Visit(
        id = id,
        taskName = taskName,
        startDate = startDate,
        endDate = endDate,
        patientId = patientId,
        statusId = statusId,
        comments = comments,
        comment = comment,
        status = status,
        firstName = firstName,
        lastName = lastName,
        periodComments = periodComments,
        associatedTaskId = associatedTaskId,
        onCall = onCall,
        shiftLength = shiftLength,
        addendaCount = addendaCount,
        latitude = latitude,
        longitude = longitude,
        userId = userId,
        commentCreatedOn = commentCreatedOn,
        commentFirstName = commentFirstName,
        commentLastName = commentLastName,
        customTaskId = customTaskId,
        billable = billable,
        payable = payable,
        isMissed = isMissed,
        discipline = discipline,
        taskType = TaskActivities.TASK.value
    )

/**
 * The domain string dates go into startDateStr and endDateStr. The domain realmStartDate and
 * realmEndDate go into the entity's startDate and endDate columns. visitQueryId is always null
 * here. customTaskId, billable, payable, isMissed and discipline have no column in this mapping,
 * so they are not persisted.
 */
fun Visit.toDB() =
    VisitDB(
        id = id,
        taskName = taskName,
        startDateStr = startDate,
        endDateStr = endDate,
        patientId = patientId,
        statusId = statusId,
        comments = comments,
        comment = comment,
        status = status,
        firstName = firstName,
        lastName = lastName,
        periodComments = periodComments,
        associatedTaskId = associatedTaskId,
        onCall = onCall,
        shiftLength = shiftLength,
        addendaCount = addendaCount,
        latitude = latitude,
        longitude = longitude,
        userId = userId,
        agencyId = agencyId,
        startDate = realmStartDate,
        endDate = realmEndDate,
        offlineStatus = offlineStatus,
        editedDate = editedDate,
        showEditedDate = showEditedDate,
        visitQueryId = null,
        taskType = taskType,
        commentFirstName = commentFirstName,
        commentLastName = commentLastName,
        commentCreatedOn = commentCreatedOn
    )

/**
 * Reverses Visit.toDB. startDateStr and endDateStr become the domain string dates, and the
 * entity's startDate and endDate become realmStartDate and realmEndDate. A null shiftLength reads
 * back as 0. Fields that Visit.toDB does not store (billable, payable, isMissed, discipline,
 * customTaskId) come back as the Visit constructor defaults.
 */
fun VisitDB.toDomain() =
    Visit(
        id = id,
        taskName = taskName,
        startDate = startDateStr,
        endDate = endDateStr,
        patientId = patientId,
        statusId = statusId,
        comments = comments,
        comment = comment,
        status = status,
        firstName = firstName,
        lastName = lastName,
        periodComments = periodComments,
        associatedTaskId = associatedTaskId,
        onCall = onCall,
        shiftLength = shiftLength ?: 0,
        addendaCount = addendaCount,
        latitude = latitude,
        longitude = longitude,
        userId = userId,
        agencyId = agencyId,
        realmStartDate = startDate,
        realmEndDate = endDate,
        offlineStatus = offlineStatus,
        editedDate = editedDate,
        commentCreatedOn = commentCreatedOn,
        commentFirstName = commentFirstName,
        commentLastName = commentLastName,
        showEditedDate = showEditedDate,
        taskType = taskType
    )

/**
 * Copies the document metadata, including its URL and upload type, unchanged.
 */
fun DocumentRaw.toDomain(): Document =
    Document(
        id = id,
        mimeType = mimeType,
        documentName = documentName,
        uploadType = uploadType,
        url = url,
        modifiedDate = modifiedDate,
        uploadTypeId = uploadTypeId
    )

/**
 * Only the id of the send-document response is kept.
 */
fun DocSentResRaw.toDomain() = DocSentRes(id)

/**
 * Copies the phone number fields as they are, including the isPrimary flag.
 */
fun PhoneNumberRaw.toDomain() =
    PhoneNumber(
        id = id,
        number = number,
        extension = extension,
        country = country,
        type = type,
        phoneType = phoneType,
        isPrimary = isPrimary
    )

/**
 * The id of AddressRaw is not carried into Address, so sending a domain address back requires a
 * new id (AddContactRequest uses Constant.EMPTY_GUID).
 */
fun AddressRaw.toDomain() =
    Address(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zipCode = zipCode,
        county = county,
        country = country
    )

/**
 * Builds the plain contact variant. The raw cahpsSurvey number becomes a flag that is true only
 * when it is positive: 0 gives false and 2 gives true. A null phone list becomes an empty list,
 * and a null address stays null.
 */
fun ContactRaw.toDomainBasicContact(): Contact.BasicContact =
    Contact.BasicContact(
        id = id,
        firstName = firstName,
        lastName = lastName,
        address = address?.toDomain(),
        relationship = relationship,
        otherRelationshipDescription = otherRelationshipDescription,
        email = email,
        isPrimary = isPrimary,
        isLegalRepresentative = isLegalRepresentative,
        isPatientSelectRepresentative = isPatientSelectRepresentative,
        phoneNumbers = phoneNumbers?.map { it.toDomain() } ?: emptyList(),
        hasSelectedCAHPSOption = cahpsSurvey > 0,
        isBereavedContact = isBereavedContact,
        isEmergencyContact = isEmergencyContact
    )

fun ContactRaw.toDomainBereavementContact(): Contact.BereavedContact =
    Contact.BereavedContact(
        id = id,
        firstName = firstName,
        lastName = lastName,
        address = address?.toDomain(),
        relationship = relationship,
        otherRelationshipDescription = otherRelationshipDescription,
        email = email,
        isPrimary = isPrimary,
        isLegalRepresentative = isLegalRepresentative,
        isPatientSelectRepresentative = isPatientSelectRepresentative,
        phoneNumbers = phoneNumbers?.map { it.toDomain() } ?: emptyList(),
        hasSelectedCAHPSOption = cahpsSurvey > 0,
        isBereavedContact = isBereavedContact,
        isEmergencyContact = isEmergencyContact,
        primaryCareGiver = primaryCaregiver,
        primaryGender = primaryGender,
        age = age,
        primaryPhoneNumber = primaryPhoneNumber?.toDomain()
    )

fun PhysicianRaw.toDomain(): Physician =
    Physician(
        id = id,
        firstName = firstName,
        middleInitial = middleInitial,
        lastName = lastName,
        taxonomyCode = taxonomyCode,
        credentials = credentials,
        npiNumber = npiNumber,
        medicaidProviderNumber = medicaidProviderNumber,
        addressLine1 = address?.addressLine1,
        addressLine2 = address?.addressLine2,
        city = address?.city,
        state = address?.state,
        zipCode = address?.zipCode,
        faxNumber = faxNumber,
        email = email,
        isGrantedAccess = isGrantedAccess,
        phoneNumbers = phoneNumbers?.map { it.toDomain() } ?: emptyList(),
        physicianType = physicianType ?: -1,
        isPecosVerified = isPecosVerified
    )

/**
 * Copies the pharmacy fields. The phone numbers are mapped without a null fallback, unlike the
 * contact and physician mappings, because PharmacyRaw's list is read as non-null here.
 */
fun PharmacyRaw.toDomain(): Pharmacy {
    return Pharmacy(
        id = id,
        name = name,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zipCode = zipCode,
        phoneNumbers = phoneNumbers.map { it.toDomain() },
        contactFirstName = contactFirstName,
        contactLastName = contactLastName,
        email = email,
        faxNumber = faxNumber,
        comment = comment
    )
}

/**
 * A payer must have a name. A null name throws NullPointerException with a message, which stops
 * the conversion and, for a caller mapping a list, the whole list.
 */
fun PayerRaw.toDomain(): Payer {
    return Payer(
        id = id,
        name = name ?: throw NullPointerException("name can't be null"),
        payerType = payerType
    )
}
// endregion

// region domain to raw API

fun AddContactRequest.toAuthorizedContactRaw(): AddAuthorizedContactRaw =
    AddAuthorizedContactRaw(
        firstName = firstName,
        lastName = lastName,
        isUsingPrimaryAddress = usePatientPrimaryAddress,
        addressRaw = AddressRaw(
            id = Constant.EMPTY_GUID,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            state = state,
            zipCode = zipCode,
            county = county,
            country = country
        ).takeIf { !usePatientPrimaryAddress },
        relationship = relationship.id,
        otherRelationshipDescription = if (relationship is PatientContactRelationship.Other) {
            // For an Other relationship, the user's free-text description is sent; every other
            // relationship sends an empty string. In this request, an address is sent only when
            // the patient's primary address is not reused (takeIf yields null otherwise). The
            // single phone gets Constant.EMPTY_GUID as its id and is always marked primary, and
            // isPatientSelectedRepresentative is always false.
            relationship.description
        } else {
            ""
        },
        phoneNumbers = listOf(
            PhoneNumberRaw(
                id = Constant.EMPTY_GUID,
                number = phoneNumber.number,
                extension = phoneNumber.extension,
                country = phoneNumber.country,
                type = phoneNumber.type,
                phoneType = null,
                isPrimary = true
            )
        ),
        contactRoles = roles,
        isEmergencyContact = isEmergencyContact,
        isPatientSelectedRepresentative = false,
        cahpsSurvey = cahpsSurveyOption.id,
        hasFamilyPortalAccess = shouldGrantFamilyPortalAccess,
        isBereavedContact = isBereavementContact,
        email = email
    )

/**
 * Sends the editable diagnosis fields back to the API. diagnosisId is not among the passed
 * arguments.
 */
fun Diagnosis.toRaw(): DiagnosisRaw =
    DiagnosisRaw(
        id = id,
        description = description,
        code = code,
        associatedTaskId = associatedTaskId,
        billable = billable,
        startDate = startDate,
        resolvedDate = resolvedDate,
        order = order,
        related = related,
        notRelatedComments = notRelatedComments
    )

/**
 * Converts each diagnosis with Diagnosis.toRaw and sends them together with the order id they
 * belong to.
 */
fun UpdateDiagnosisRequest.toRaw(): UpdateDiagnosisRaw =
    UpdateDiagnosisRaw(
        models = diagnoses.map { it.toRaw() },
        orderId = orderId
    )

/**
 * The diagnoses list is handed over as it is, with no conversion of each element. Its element type
 * must therefore already match what AddDiagnosisRaw declares.
 */
fun AddDiagnosisRequest.toRaw(): AddDiagnosisRaw =
    AddDiagnosisRaw(
        associatedTaskId = associatedTaskId,
        diagnoses = diagnoses
    )

/**
 * Copies the provider ids and category used to query document types.
 */
fun DocumentTypeRequest.toRaw(): DocumentTypeReqRaw {
    return DocumentTypeReqRaw(
        providerIds = providerIds,
        category = category
    )
}

/**
 * The request's type field is sent under the name physicianType.
 */
fun SavePhysicianRequest.toRaw(): SavePhysicianReqRaw =
    SavePhysicianReqRaw(
        id = id,
        physicianType = type
    )

/**
 * Arguments are passed by position, so their order must match the DocSentRequestRaw constructor.
 * Reordering parameters on either side would silently swap values of the same type, such as two
 * strings.
 */
fun DocSentRequest.toRaw(): DocSentRequestRaw = DocSentRequestRaw(
    assetId,
    uploadType,
    patientVersionId,
    documentName
)

/**
 * Passed by position like DocSentRequest.toRaw, so the order of uploadTypeId, patientVersionId and
 * documentName must match EditDocumentRaw's constructor.
 */
fun EditDocumentRequest.toRaw(): EditDocumentRaw = EditDocumentRaw(
    uploadTypeId,
    patientVersionId,
    documentName
)

// endregion

// region patient DB to domain

fun DiagnosisDB.toDomain(): Diagnosis =
    Diagnosis(
        id = id,
        description = description,
        code = code,
        associatedTaskId = associatedTaskId,
        billable = billable,
        startDate = startDate,
        resolvedDate = resolvedDate,
        order = order,
        related = related,
        notRelatedComments = notRelatedComments,
        diagnosisId = diagnosisId
    )

/**
 * Room needs non-null keys, so a null id or diagnosisId is stored as an empty string through
 * orEmpty. The domain Diagnosis holds no patient link, so the caller supplies patientId to tie the
 * row to its patient.
 */
fun Diagnosis.toDB(patientId: String): DiagnosisDB =
    DiagnosisDB(
        id = id.orEmpty(),
        diagnosisId = diagnosisId.orEmpty(),
        patientId = patientId,
        description = description,
        code = code,
        associatedTaskId = associatedTaskId,
        billable = billable,
        startDate = startDate,
        resolvedDate = resolvedDate,
        order = order,
        related = related,
        notRelatedComments = notRelatedComments
    )

/**
 * The entity keeps the tag's own id in tagId, which becomes the domain id.
 */
fun PatientTagsDB.toDomain(): PatientTags = PatientTags(
    id = tagId,
    name = name
)

/**
 * Tags carry no patient reference in the domain, so patientId comes from the caller. The tag's id
 * goes into tagId.
 */
fun PatientTags.toDB(patientId: String): PatientTagsDB = PatientTagsDB(
    tagId = id,
    name = name,
    patientId = patientId
)

/**
 * Reads allergyId back into the domain id. The allergy keeps its own patientId, so no caller
 * argument is needed.
 */
fun AllergyDB.toDomain(): Allergy =
    Allergy(
        id = allergyId,
        patientId = patientId,
        allergy = allergy,
        reaction = reaction,
        type = type,
        otherTypeDescription = otherTypeDescription,
        severity = severity,
        comments = comments,
        informationSource = informationSource,
        discontinuedById = discontinuedById,
        startDate = startDate,
        endDate = endDate,
        lexDrugId = lexDrugId,
        synonymId = synonymId,
        customMedicationId = customMedicationId,
        displayTypeName = displayTypeName,
        displayAllergySeverity = displayAllergySeverity
    )

/**
 * Stores only the patient's own columns. Diagnoses, tags and allergies are absent from PatientDB
 * and are saved through their own toDB functions. A null codeStatus is stored as an empty list, so
 * it reads back as empty rather than null.
 */
fun Patient.toDB(): PatientDB =
    PatientDB(
        id = id,
        firstName = firstName,
        lastName = lastName,
        medicalRecordNumber = medicalRecordNumber,
        gender = gender,
        genderText = genderText,
        dateOfBirth = dateOfBirth,
        addressLine1 = addressLine1,
        city = city,
        state = state,
        zipCode = zipCode,
        preferredPhone = preferredPhone,
        medicareNumber = medicareNumber,
        medicaidNumber = medicaidNumber,
        benefitPeriodStartDate = benefitPeriodStartDate,
        benefitPeriodEndDate = benefitPeriodEndDate,
        funeralHomeName = funeralHomeName,
        funeralHomePhoneNumber = funeralHomePhoneNumber,
        primaryPayorName = primaryPayorName,
        levelOfCare = levelOfCare,
        isDoNotResuscitate = isDoNotResuscitate,
        status = status,
        assetId = assetId,
        isHospitalized = isHospitalized,
        referralDate = referralDate,
        numberOfMedicationToReconcile = numberOfMedicationToReconcile,
        isMedispan = isMedispan,
        medispanReconciliationDeadline = medispanReconciliationDeadline,
        codeStatus = codeStatus ?: emptyList()
    )

/**
 * Unlike Diagnosis.toDB and PatientTags.toDB, this uses the allergy's own patientId instead of
 * taking one from the caller.
 */
fun Allergy.toDB(): AllergyDB =
    AllergyDB(
        allergyId = id,
        patientId = patientId,
        allergy = allergy,
        reaction = reaction,
        type = type,
        otherTypeDescription = otherTypeDescription,
        severity = severity,
        comments = comments,
        informationSource = informationSource,
        discontinuedById = discontinuedById,
        startDate = startDate,
        endDate = endDate,
        lexDrugId = lexDrugId,
        synonymId = synonymId,
        customMedicationId = customMedicationId,
        displayTypeName = displayTypeName,
        displayAllergySeverity = displayAllergySeverity
    )

/**
 * Rebuilds a patient from the patient row plus its related diagnosis, tag and allergy rows,
 * converting each row with its DB converter. The lists are mapped without safe calls, so the
 * result always has non-null lists, which are empty when no rows exist. Example: a Patient saved
 * with a null codeStatus is read back here with an empty list.
 */
fun PatientDetailsDB.toDomain(): Patient =
    Patient(
        id = patient.id,
        firstName = patient.firstName,
        lastName = patient.lastName,
        medicalRecordNumber = patient.medicalRecordNumber,
        gender = patient.gender,
        genderText = patient.genderText,
        diagnoses = diagnoses.map { it.toDomain() },
        dateOfBirth = patient.dateOfBirth,
        addressLine1 = patient.addressLine1,
        city = patient.city,
        state = patient.state,
        zipCode = patient.zipCode,
        preferredPhone = patient.preferredPhone,
        medicareNumber = patient.medicareNumber,
        medicaidNumber = patient.medicaidNumber,
        benefitPeriodStartDate = patient.benefitPeriodStartDate,
        benefitPeriodEndDate = patient.benefitPeriodEndDate,
        funeralHomeName = patient.funeralHomeName,
        funeralHomePhoneNumber = patient.funeralHomePhoneNumber,
        primaryPayorName = patient.primaryPayorName,
        levelOfCare = patient.levelOfCare,
        isDoNotResuscitate = patient.isDoNotResuscitate,
        status = patient.status,
        assetId = patient.assetId,
        isHospitalized = patient.isHospitalized,
        patientTags = patientTags.map { it.toDomain() },
        allergies = allergies.map { it.toDomain() },
        referralDate = patient.referralDate,
        numberOfMedicationToReconcile = patient.numberOfMedicationToReconcile,
        isMedispan = patient.isMedispan,
        medispanReconciliationDeadline = patient.medispanReconciliationDeadline,
        codeStatus = patient.codeStatus
    )

/**
 * Copies every stored medication field into the domain model. The entity's patientId is not part
 * of Medication and is dropped here.
 */
fun MedicationDB.toDomain(): Medication =
    Medication(
        id = id,
        lexiDrugId = lexiDrugId,
        mediSpanDrugDescriptorId = mediSpanDrugDescriptorId,
        isMedispan = isMedispan,
        startDate = startDate,
        medicationName = medicationName,
        frequency = frequency,
        dosage = dosage,
        route = route,
        classification = classification,
        medicationType = medicationType,
        discontinueDate = discontinueDate,
        physicianId = physicianId,
        physicianFirstName = physicianFirstName,
        physicianLastName = physicianLastName,
        administeredBy = administeredBy,
        indication = indication,
        isCovered = isCovered,
        initialOrderId = initialOrderId,
        discontinueOrderId = discontinueOrderId,
        createdBy = createdBy,
        discontinuedBy = discontinuedBy,
        customMedicationId = customMedicationId,
        code = code,
        isPrn = isPrn,
        synonymId = synonymId,
        instructions = instructions,
        addedByPhysician = addedByPhysician,
        notCoveredReason = notCoveredReason,
        isBowelRegimenInPlace = isBowelRegimenInPlace,
        nonHospiceProvider = nonHospiceProvider,
        times = times,
        days = days,
        maxTimesPerDay = maxTimesPerDay,
        hasUnlimitedTimesPerDay = hasUnlimitedTimesPerDay,
        isHighRisk = isHighRisk,
        canRestart = canRestart,
        isValid = isValid
    )

/**
 * id!! throws NullPointerException when the medication has no id, so only medications that already
 * have an id can be stored. patientId comes from the caller because Medication does not hold it.
 */
fun Medication.toDB(patientId: String): MedicationDB =
    MedicationDB(
        id = id!!,
        patientId = patientId,
        lexiDrugId = lexiDrugId,
        mediSpanDrugDescriptorId = mediSpanDrugDescriptorId,
        isMedispan = isMedispan,
        startDate = startDate,
        medicationName = medicationName,
        frequency = frequency,
        dosage = dosage,
        route = route,
        classification = classification,
        medicationType = medicationType,
        discontinueDate = discontinueDate,
        physicianId = physicianId,
        physicianFirstName = physicianFirstName,
        physicianLastName = physicianLastName,
        administeredBy = administeredBy,
        indication = indication,
        isCovered = isCovered,
        initialOrderId = initialOrderId,
        discontinueOrderId = discontinueOrderId,
        createdBy = createdBy,
        discontinuedBy = discontinuedBy,
        customMedicationId = customMedicationId,
        code = code,
        isPrn = isPrn,
        synonymId = synonymId,
        instructions = instructions,
        addedByPhysician = addedByPhysician,
        notCoveredReason = notCoveredReason,
        isBowelRegimenInPlace = isBowelRegimenInPlace,
        nonHospiceProvider = nonHospiceProvider,
        times = times,
        days = days,
        maxTimesPerDay = maxTimesPerDay,
        hasUnlimitedTimesPerDay = hasUnlimitedTimesPerDay,
        isHighRisk = isHighRisk,
        canRestart = canRestart,
        isValid = isValid
    )

// endregion
