/*
 * Collects the app's shared literals in one Kotlin object, so that code which writes a key and
 * code which reads it can use one value. The values cover intent and bundle keys,
 * shared-preference file and entry names, and activity and permission request codes. They also
 * cover MIME types and file extensions, user-facing format strings, validation regexes, HTTP
 * header names and the names of server-side enums. Nothing here runs logic: callers pass these
 * values into Android, string-formatting and regex APIs. Most members are const val and fixed at
 * build time. The var members are process-wide mutable state that any caller can reassign, with no
 * synchronization.
 */
package com.dalmefen.hospice.util

import android.Manifest
import com.dalmefen.woundmanlib.WoundSide

/**
 * A Kotlin object has a single instance, so members are read as Constant.NAME from anywhere. const
 * val is allowed only for primitives and String, which is why the arrays and the list below are
 * plain val or var instead.
 */
object Constant {
    const val IS_ON_PLAY_STORE: String = "is_on_play_store"

    /**
     * HTTP header names are case-insensitive by the HTTP standard, so servers match this name
     * regardless of the capitalisation used when it is sent.
     */
    const val X_HOSPICE_RELEASE_VERSION: String = "X-Hospice-ReleaseVersion"

    /**
     * Must equal the android:authorities value of the content provider declared in the manifest. A
     * content URI built with any other authority does not resolve to that provider.
     */
    const val AUTHORITY: String = "com.dalmefen.hospice.provider"
    const val BIOMETRICS_REGISTERED: String = "BiometricsRegistered"
    const val EMPTY_STRING: String = ""
    /**
     * Splitting "a,b,,c" on this delimiter yields four parts, one of them empty. No trimming is
     * implied, so "a, b" gives " b" with its leading space.
     */
    const val DELIMITER_COMMA: String = ","
    /**
     * These are capitalised, while Kotlin's Boolean.toString() yields "true" and "false". A plain
     * equals check against a converted Boolean therefore fails, but String.toBoolean() ignores
     * case and accepts "True".
     */
    const val TRUE: String = "True"
    const val FALSE: String = "False"

    /**
     * Global mutable flag held only in memory for the life of the process. It is not persisted,
     * and it starts false again after the process restarts.
     */
    var fromBottomSheet: Boolean = false

    // Request Codes
    const val REGISTER_PIN_REQUEST_CODE: Int = 1131
    /**
     * Request codes are matched in result callbacks by exact value. A handler can tell flows apart
     * only if the codes it receives differ from one another.
     */
    const val BIOMETRIC_PIN_REQUEST_CODE: Int = 1132
    const val LOGOUT_REQUEST_CODE: Int = 1133
    const val UPDATE_REQUEST_CODE: Int = 7311
    const val PLAY_STORE_UPDATE_REQUEST: Int = 7312


    //Actual Permission Constants
    const val PERMISSION_WRITE_EXTERNAL_STORAGE: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * These alias the platform permission strings, so they compare equal to the entries in
     * Manifest.permission and to the names reported back in a permission-result callback.
     */
    const val PERMISSION_READ_EXTERNAL_STORAGE: String = Manifest.permission.READ_EXTERNAL_STORAGE
    const val PERMISSION_CAMERA: String = Manifest.permission.CAMERA

    /**
     * Declared var and as an Array, so any caller can reassign the reference or overwrite an
     * element. Such a change is seen by every later reader in the process.
     */
    var PERMISSIONS_SELECT_PICTURE: Array<String> = arrayOf(
        PERMISSION_WRITE_EXTERNAL_STORAGE,
        PERMISSION_READ_EXTERNAL_STORAGE,
    )

    /**
     * Requesting this array asks for all three permissions in one dialog flow. The result callback
     * reports grants in this same order, so grantResults[0] refers to the camera.
     */
    var PERMISSIONS_TAKE_PICTURE: Array<String> = arrayOf(
        PERMISSION_CAMERA,
        PERMISSION_WRITE_EXTERNAL_STORAGE,
        PERMISSION_READ_EXTERNAL_STORAGE,
    )

    /**
     * Single-element array, so that it can be passed straight to APIs that take an array of
     * permission names.
     */
    var PERMISSIONS_PHONE_STATE: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
    )

    /**
     * Pairs with REQUEST_SELECT_PICTURE (0). A result handler distinguishes taking a picture from
     * selecting one only by this value.
     */
    const val REQUEST_TAKE_PICTURE = 1
    const val EMPTY_GUID = "00000000-0000-0000-0000-000000000000"
    const val URL_START: Int = 13
    const val URL_END: Int = 27

    const val REQUEST_SELECT_PICTURE: Int = 0

    const val PAGE_COUNT: Int = 1
    const val ASSETS: String = "assets"
    const val ENUM: String = "enum"
    const val DOCUMENT: String = "document"
    const val ADDENDUM: String = "Addendum"
    const val ACTIVITY: String = "activity"
    const val PAGE: String = "page"
    const val CURSOR: String = "cursor"

    // Network
    const val HEADER_X_TIME_ZONE: String = "X-Time-Zone"
    const val HEADER_AUTHORIZATION: String = "Authorization"
    const val HEADER_X_ACCOUNT_ID: String = "X-Account-Id"
    /**
     * A format string with one %s slot. String.format(BEARER, "abc") gives "Bearer abc", which is
     * the form sent under HEADER_AUTHORIZATION.
     */
    const val BEARER: String = "Bearer %s"

    const val NAVIGATE_TO_COMPONENT_TYPE: String = "navigate_to_component_type"
    const val CAN_ADD_PROBLEM_STATEMENT: String = "canAddProblemStatement"
    const val WORKER_ERROR: String = "WORKER_ERROR"

    // Shared preference
    const val USER_PREFS: String = "UserPrefs"
    /**
     * Each *_PREFS or *_STORE name here selects a separate preferences file. Renaming one sends
     * reads to a new, empty file, while the old values stay stored under the old name.
     */
    const val AUTH_PREFS: String = "AuthPrefs"
    const val AUTH_STATE: String = "AuthState"
    const val SECURE_AUTH_PREFS: String = "SecureAuthPrefs"
    const val DATABASE_NAMES_PREFS: String = "HospicePrefs"
    const val SELECTED_PINS_PREFS: String = "SelectedPinPrefs"
    const val PROFILE_PREF_STORE: String = "ProfilePrefStore"
    const val NAVIGATION_PREF_STORE: String = "NavigationPrefStore"
    const val UPDATE_PREFS: String = "updatePrefs"
    /**
     * Preference entry keys are case-sensitive, so values written under one spelling are not found
     * under another.
     */
    const val IS_UPDATE_CONSENT_STATUS: String = "IsUpdateConsentStatus"
    const val ICD_CODE: String = "icd_code"
    const val DOCS_ID: String = "docs-id"

    //ProfilePrefs
    const val PROFILE_STORE_NAME: String = "ProfilePrefs"
    const val IS_MEDISPAN: String = "isMedispan"
    const val RECONCILIATION_DEADLINE: String = "medispanReconciliationDeadline"
    const val NO_OF_MEDICATION_TO_RECONCILE: String = "numberOfMedicationToReconcile"
    const val FILE_SIZE: String = "FileSize"
    const val MULTI_VISIT_DOWNLOADER_NAME: String = "multiple_visits_downloader_name"
    const val ENABLE_BIOMETRICS: String = "enableBiometrics"
    /**
     * Held as a String, so it equals "1" but never the Int 1 in an equals check.
     */
    const val LINE_OF_SERVICE: String = "1"
    const val SELECTED_PATIENT_ID: String = "patientId"
    const val SELECTED_TASK_ID: String = "taskId"
    /**
     * Pages are numbered from 1. With DEFAULT_PAGE_LENGTH of 20, items 1 to 20 are on page 1, and
     * item 45 falls on page 3, since (45 - 1) / 20 + 1 = 3.
     */
    const val DEFAULT_PAGE_NUMBER: Int = 1
    const val SELECTED_DATE: String = "selectedDate"
    const val SCHEDULED: String = "Scheduled"
    const val UNKNOWN_ERROR: String = "Unknown Error"
    const val DEFAULT_SELECT_AGENCY: Int = 1
    const val DEFAULT_PAGE_LENGTH: Int = 20

    const val ATTENDING_PHYSICIAN: Int = 1
    const val HOS_PHYSICIAN: Int = 2
    const val HOS_ATTENDING: Int = 4

    /**
     * The help links end with a slash, so a relative segment appended directly lands under that
     * path.
     */
    const val HELP_CENTER_URL: String =
        "https://www.vendor.example/help/hospice/getting-started/"
    const val DALMEFEN_WEB_URL: String = "https://www.vendor.example"
    const val WHAT_IS_NEW_URL: String =
        "https://www.vendor.example/help/hospice/software-updates/"
    const val READ_BLOG_URL: String = "https://www.vendor.example/blog/"
    const val CDC_RESOURCE_URL: String = "https://www.cdc.gov/mmwr/volumes/71/wr/mm7133e1.htm"
    /**
     * Uses the market scheme rather than https. Starting ACTION_VIEW with it throws
     * ActivityNotFoundException on a device with no app that handles that scheme, so callers need
     * a fallback.
     */
    const val HOSPICE_PLAYSTORE_URI_STRING: String = "market://details?id=com.dalmefen.hospice"

    const val IS_CARE_TEAM: String = "isCareTeam"

    const val ID: String = "Id"
    const val EXCEPTION_TAG: String = "Error_Tag"
    const val VENDOR_DATA: String = "Vendor_Data"
    const val EXIT_APP: String = "exitApp"
    const val REQUEST_LOCATION_PERMISSION: Int = 658
    const val ON_CALL: String = "On Call"
    const val PIN_VIEW_STATE: String = "PinViewState"
    /**
     * Each negative span mirrors its positive partner. Adding NEXT_TWO_WEEKS to a date and then
     * PAST_TWO_WEEKS returns to the same day.
     */
    const val NEXT_TWO_WEEKS: Int = 14
    const val PAST_TWO_WEEKS: Int = -14
    const val NEXT_MONTH: Int = 32
    const val PAST_MONTH: Int = -32
    const val PREVIEW_SIZE: Int = 500
    /**
     * One of three login-state strings; the other two are STATE_NOT_IDENTIFIED and STATE_LOGGED_IN
     * further down. States are compared as exact text.
     */
    const val STATE_LOGGED_OUT: String = "loggedOut"
    const val COMPLETED: String = "Completed"

    const val IS_ACTIVITY_OPEN_FROM_MORE_TAB: String = "is_open_form_more_tab"
    const val IS_UPDATE_AVAILABLE: String = "isUpdateAvailable"

    const val DATABASE_HASH_STRING: String = "dataBaseHashString"
    const val USER_STATE: String = "UserState"
    const val USER_ID: String = "UserId"
    const val USER_NAME: String = "UserName"
    const val ASSET_ID: String = "AssetId"
    /**
     * The trailing space separates the label from whatever version text is concatenated after it.
     */
    const val APP_VERSION: String = "App Version "
    /**
     * Declared var, so reassigning it changes the format for every later caller. Passing a name
     * through its single %s slot gives "Client name : " followed by that name.
     */
    var CLIENT_NAME_FORMAT: String = "Client name : %s"
    var CLINICIAN_NAME_FORMAT: String = "Clinician name : %s"
    /**
     * Takes two arguments in order, start then end. String.format(VISIT_START_END_TIME, "9:00 AM",
     * "10:30 AM") gives "Visit time: 9:00 AM - 10:30 AM", and swapping the arguments swaps the
     * times.
     */
    const val VISIT_START_END_TIME: String = "Visit time: %s - %s"
    /**
     * Converting 150 minutes with this value gives 150 / 60 = 2 whole hours, with 150 % 60 = 30
     * minutes left over.
     */
    const val HOUR_IN_MINUTE: Int = 60

    // Pin
    const val PIN: String = "pin"
    /**
     * A limit of 5 attempts. A failure count compared with >= reaches it on the fifth failure,
     * while a comparison with > reaches it only on the sixth.
     */
    const val MAX_PIN_ATTEMPTS: Int = 5
    const val NOT_AVAILABLE: String = "Not Available"

    // File
    const val FILE_NAME: String = "FileName"
    /**
     * Every extension below includes its leading dot. String.endsWith is case-sensitive by
     * default, so "scan.PDF" does not end with ".pdf" unless the name is lowercased first or
     * ignoreCase is set.
     */
    const val PDF_EXTENSION: String = ".pdf"
    const val TYPE: String = "type"
    const val FILE_PATH: String = "FilePath"
    /**
     * A wildcard MIME type. As an intent type, it lets any image subtype through, such as
     * image/png or image/jpeg.
     */
    const val FILE_TYPE: String = "image/*"
    const val XLSX_EXTENSION: String = ".xlsx"
    const val DOCX_EXTENSION: String = ".docx"
    const val PPTX_EXTENSION: String = ".pptx"
    const val ZIP_EXTENSION: String = ".zip"
    const val RAR_EXTENSION: String = ".rar"
    const val DIRECTORY_IMAGES: String = "Images"
    /**
     * An Int quality level. Android's Bitmap.compress accepts quality from 0 to 100, and for lossy
     * formats a higher value keeps more detail in a larger file.
     */
    const val DEFAULT_QUALITY: Int = 80
    /**
     * Floats, so that scale ratios divide without truncation. Fitting a 1224 x 918 image inside
     * 612 x 612 with its aspect ratio kept scales both sides by 612 / 1224 = 0.5, giving 612 x
     * 459.
     */
    const val DEFAULT_MAX_HEIGHT: Float = 612.0f
    const val DEFAULT_MAX_WIDTH: Float = 612.0f
    const val JPEG_EXTENSION: String = ".jpeg"
    const val JPG_EXTENSION: String = ".jpg"
    const val PNG_EXTENSION: String = ".png"
    const val GIF_EXTENSION: String = ".gif"
    const val MP3_EXTENSION: String = ".mp3"
    const val MPEG_EXTENSION: String = ".mpeg"
    const val MP4_EXTENSION: String = ".mp4"
    const val AVI_EXTENSION: String = ".avi"
    const val MPG_EXTENSION: String = ".mpg"
    const val MPE_EXTENSION: String = ".mpe"
    const val THREEGP_EXTENSION: String = ".3gp"
    const val XLS_EXTENSION: String = ".xls"
    const val DOC_EXTENSION: String = ".doc"
    const val PPT_EXTENSION: String = ".ppt"
    const val TXT_EXTENSION: String = ".txt"
    const val WAV_EXTENSION: String = ".wav"
    const val RTF_EXTENSION: String = ".rtf"
    const val APP_MSEXCEL_TYPE: String = "application/vnd.ms-excel"
    const val APP_MSWORD_TYPE: String = "application/msword"
    const val APP_XWAV_TYPE: String = "application/x-wav"
    const val APP_PDF_TYPE: String = "application/pdf"
    const val APP_MSPPT_TYPE: String = "application/vnd.ms-powerpoint"
    const val APP_RTF_TYPE: String = "application/rtf"
    const val AUDIO_XWAV_TYPE: String = "audio/x-wav"
    /**
     * Matches every MIME type, which makes a picker show all files.
     */
    const val ANY_FILE_TYPE: String = "*/*"
    const val TEXT_PLAIN_TYPE: String = "text/plain"
    const val TEXT_HTML: String = "text/html"
    const val IMAGE_JPEG_TYPE: String = "image/jpeg"
    const val IMAGE_GIF_TYPE: String = "image/gif"
    const val VIDEO_TYPE: String = "video/*"
    const val IMAGE: String = "image"
    const val EXTRA_BASE_64_IMAGE: String = "Base64"

    // Image rotation angles in degrees
    var ROTATION_ANGLE_90: Float = 90.0f
    /**
     * Rotation angles are declared var, so any caller can change them for the whole process.
     */
    var ROTATION_ANGLE_180: Float = 180.0f
    var ROTATION_ANGLE_270: Float = 270.0f

    // Notes
    const val COMPLETED_INDEX: Int = 2

    // app launch
    const val APP_LAUNCH: String = "AppLaunch"
    const val IS_FIRST_RUN: String = "IsFirstRun"

    /**
     * The ReturnUrl query value is already percent-encoded, with %2f standing for '/'. Encoding
     * the whole string again would turn it into %252f.
     */
    const val CHANGE_PASSWORD_URL: String = "https://identity.vendor.example/profile/security/change-password/"
    const val DALMEFEN_LOGIN_URL: String = "https://accounts.vendor.example/login?ReturnUrl=%2f"
    const val COMPLETED_NOTE_SUMMARY_DATA: String = "pdfData"
    const val EXTRA_TASK_DATE: String = "taskDate"

    /**
     * Kept as a String holding the numeric ISO 3166-1 country code, so it never equals the Int 840
     * in an equals check.
     */
    const val USA_COUNTRY_CODE: String = "840"

    const val ADD_PHOTO_BOTTOM_DIALOG: String = "AddPhotoBottomDialogFragment"
    const val AUTHENTICATION_FAILED: String = "Login failed"
    const val AUTHENTICATION_REQUIRED: String = "Please login"
    const val IMAGE_NAME: String = "ImageName"

    const val ADDITIONAL_PHYSICIAN: Int = 3

    // Signature
    const val NO: String = "No"
    /**
     * Answers are compared as exact text, with the first letter capitalised.
     */
    const val YES: String = "Yes"
    const val SIGNATURE_RESULT: String = "Signature"
    const val CONSENT: String = "Consents"
    const val CONSENT_SIGNATURE_REQUEST: Int = 3002
    const val HAS_SELECTED_CAHPS_SURVEY_OPTION: String = "HasSelectedCAHPSSurveyOption"
    const val PATIENT_OR_REPRESENTATIVE: String = "patientOrRepresentative"

    const val PENDING: String = "Pending"

    // Patient status type
    const val ACTIVE: String = "Active"
    /**
     * Status names are matched as exact text, including the hyphen in "Non-Admitted" and the space
     * in "Pending Addendum".
     */
    const val DISCHARGED: String = "Discharged"
    const val NON_ADMITTED: String = "Non-Admitted"
    const val DECEASED: String = "Deceased"
    const val PENDING_ADDENDUM: String = "Pending Addendum"

    // Patient profile page
    const val DEFAULT_PATIENT_PAGE_LENGTH: Int = 30

    /**
     * The %d slot needs an integer argument. String.format(PENDING_SYNC, 3) gives "Pending Sync
     * (3)", while passing a String throws IllegalFormatConversionException.
     */
    const val PENDING_SYNC: String = "Pending Sync (%d)"

    const val DOWNLOAD_INFO: String = "download_info"
    const val IS_FROM_EDIT: String = "edit"

    const val FREQUENCY: String = "disciplinefrequency"
    const val FREQUENCY_PROFILE: String = "Add Visit Frequency"

    // Dashboard
    const val DOWNLOAD_VISITS: String = "Download Visits (%d)"
    const val TOTAL_VISITS: String = "Total visits"

    const val MANAGE_PERMISSION_REQUEST: Int = 4

    /**
     * Equals the value that indexOf and indexOfFirst return when nothing matches, so their results
     * can be compared with it directly.
     */
    const val INVALID_INDEX: Int = -1
    const val NAME: String = "Name"
    /**
     * The HTTP 204 No Content status. A response with this code carries no body, so it has to be
     * handled before any attempt to parse one.
     */
    const val NO_CONTENT: Int = 204
    const val NONE: Int = 0
    const val NUM_DAY_IN_WEEK: Int = 7

    const val PAGE_LENGTH: String = "pageLength"
    const val PLACEHOLDER: String = "PlaceHolder"
    const val PROVIDER_NAME: String = "providerName"
    const val RECYCLER_VIEW_LOADER_ITEM: String = "RecyclerViewLoaderItem"
    /**
     * RecyclerView view types must differ from one another. getItemViewType returns one of these
     * two, and onCreateViewHolder picks the layout by it.
     */
    const val RECYCLER_VIEW_TYPE_LOADING: Int = 0
    const val RECYCLER_VIEW_TYPE_NORMAL: Int = 1
    const val REFRESH_LIST_REQUEST_KEY: String = "refresh_list"
    const val SCHEDULED_VISIT_COUNT: String = "scheduled_visit_count"
    const val SCHEDULED_TASK_DATES: String = "startDates"
    const val SELECTED_TIME: String = "selectedTime"

    // Appointment
    const val ALL: String = "All"
    const val SINGLE_PROVIDER: String = "singleProvider"
    const val COMPLETED_VISIT_COUNT: String = "completed_visit_count"
    const val MISSED_VISIT_ONLY: String = "Missed"
    const val NOT_YET_STARTED: String = "Not Yet Started"
    /**
     * The same -1 as INVALID_INDEX, so "no selection" and "not found" cannot be told apart by
     * value.
     */
    const val NOT_SELECTED: Int = -1
    const val PAST_DUE_VISIT_COUNT: String = "past_due_visit_count"
    const val QA_RETURNED_VISIT_COUNT: String = "qa_returned_visit_count"
    const val PAST_DUE_TITLE: String = "Past Due"
    const val DASHBOARD_VISIT_COUNT: Int = 4
    const val VIEW_LESS: Int = 3
    const val VIEW_MORE: Int = 7

    // Uploads Documents
    const val FILE_URI: String = "FileUri"
    const val POWER_OF_ATTORNEY: Int = 3
    const val ADVANCED_DIRECTIVES: String = "advanced-directives"
    const val LIVING_WILL: Int = 1
    /**
     * The three attachment sources take the distinct values 0 to 2.
     */
    const val CAMERA_ATTACHMENT: Int = 0
    const val IMAGE_GET_ATTACHMENT: Int = 1
    const val FILE_GET_ATTACHMENT: Int = 2
    const val REQUEST_PDF_SELECTION: Int = 2
    const val REQUEST_STORAGE_PERMISSION: Int = 418
    const val CREATED_DATE: String = "CreatedDate"
    const val TAGS: String = "Tags"
    const val CONSENT_LIST_FRAGMENT: String = "ConsentListFragment"
    const val ADD_CONTACT: String = "add-contact"
    const val ADD_PATIENT_CONTACT_FRAGMENT: String = "AddPatientContactFragment"

    /**
     * A query parameter name that is already percent-encoded, with %5B and %5D standing for the
     * square brackets. A layer that encodes it again turns each % into %25.
     */
    const val PATIENT_STATUS: String = "statuses%5B%5D"

    const val NO_AUTHENTICATION: String = "Not Authenticated"
    const val DEFAULT_ORDER: Int = 1
    const val AVAILABLE_UPDATE_VERSION: String = "AvailableUpdateVersion"
    const val LEVEL_I: Int = 1
    const val LEVEL_II: Int = 2
    const val LEVEL_III: Int = 3
    /**
     * A single character class with +, so String.matches needs every character to be an ASCII
     * letter or digit. "10mg" passes, while "10 mg" and "2.5mg" fail.
     */
    const val DOSAGE_REGEX: String = "[a-zA-Z0-9]+"
    const val MEDICATION_REGEX: String = "[a-zA-Z0-9%()-/^'\\d*\\.?\\d*\\$/\\s]+"
    /**
     * Like DOSAGE_REGEX, but whitespace is also allowed, so "twice daily" and "q 4 hours" match
     * the whole string.
     */
    const val FREQUENCY_REGEX: String = "[a-zA-Z0-9\\s]+"
    /**
     * Letters and whitespace only, with no digits. "by mouth" matches, while "IV 2" does not.
     */
    const val ROUTE_REGEX: String = "[a-zA-Z\\s]+"
    const val AGENCY_ID: String = "AgencyId"
    const val AGENCY_NAME: String = "AgencyName"
    const val CLINICIAN_NAME: String = "ClinicianName"
    const val AGENCY_PREFS: String = "AgencyPrefs"
    const val EXTRA_IS_FOR_POC: String = "Plan of care form builder"
    const val EXTRA_IS_FOR_PROBLEM_STATEMENT: String = "Problem statement form builder"
    const val POC_STATEMENT: String = "POCProblemStatement"
    const val SIGNATURE_IMAGE_NAME: String = "signature.png"
    const val PAGE_LENGTH_COUNT: Int = 20
    const val INFECTION_TASK_FRAGMENT: String = "InfectionTaskFragment"

    const val SAVED: String = "Saved"
    const val SIGNATURE_DATE: String = "signatureDate"

    //Diagnosis
    const val ADD_DIAGNOSIS: String = "Add Diagnosis"
    const val EDIT_DIAGNOSIS: String = "Edit Diagnosis"
    const val DIAGNOSES: String = "Diagnoses"
    const val RESOLVED_DATE: String = "Resolved Date:"
    const val START_DATE_TIME: String = "startDateTime"
    const val END_DATE_TIME: String = "endDateTime"
    /**
     * A sentinel end date with no time-zone suffix, which callers compare as exact text. It
     * denotes the same day as LAST_DATE_INDEFINITE, written in a different pattern.
     */
    const val END_DATE_INDEFINITE: String = "9999-12-31T23:59:59"

    //MissedVisitFragment
    const val EXTRA_IS_MISSED_VISIT: String = "is_missed_visit"
    const val EXTRA_MISSED_VISIT_REASON: String = "missed_visit_reason"

    const val SELECT_SHIFT: Int = 0
    const val SHIFT_DURATION: Int = 1
    const val SELECT_START_DATE: Int = 1
    const val SELECT_END_DATE: Int = 2
    const val SELECT_FLEXIBLE_DATE: Int = 3

    // Repeat options
    const val REPEAT_OPTION_DOES_NOT_REPEAT: Int = 0
    /**
     * Repeat options run from 0 to 4 without gaps, so each option has its own value.
     */
    const val REPEAT_OPTION_WEEKLY: Int = 1
    const val REPEAT_OPTION_BIWEEKLY: Int = 2
    const val REPEAT_OPTION_FLEXIBLE: Int = 3
    const val REPEAT_OPTION_MONTHLY: Int = 4

    const val MEDICAL_ORDER_OF_TREATMENT: Int = 5
    const val NOT_YET_DUE: String = "Not Yet Due"
    const val NPA_REQUEST: String = "npa_request"
    const val TO_BE_SENT: String = "To Be Sent"

    const val PROVIDER_IDS: String = "ProviderIds"
    const val LOCATION_IDS: String = "LocationsIds"
    const val CONVERSATION_IDS: String = "ConversationIds"
    const val CONVERSATION_NAMES: String = "ConversationNames"
    const val IS_EXISTING_WOUND: String = "is_existing_wound"
    const val TYPE_CODE: String = "icd10code"
    const val TYPE_DIAGNOSIS: String = "icd10diagnosis"
    const val WORK_PROGRESS: String = "Work Progress"
    const val DO_NOT_RESUSCITATE: Int = 2
    const val SELECT_PATIENT_PAYER: String = "patient_payer"

    // phone call
    const val REQUEST_CALL_PERMISSION: Int = 289
    /**
     * The literal equals Manifest.permission.CALL_PHONE, so it can be used in permission checks in
     * its place.
     */
    const val MANIFEST_CALL_PHONE: String = "android.permission.CALL_PHONE"

    const val TERM: String = "term"
    const val READ_AND_WRITE_PERMISSION_REQUEST: Int = 3

    // uploads document request Codes
    const val CAMERA_REQUEST: Int = 3000
    const val CONSENT_DETAIL_ACTIVITY_REQUEST_CODE: Int = 3001
    const val SELECT_IMAGE_REQUEST: Int = 3001
    const val ADD_WOUND_FRAGMENT: String = "AddWoundFragment"
    const val WOUND_SUMMARY_SCREEN: String = "WoundSummaryScreenFragment"
    const val IS_FROM_WOUND_WORKSHEET: String = "is_from_wound_worksheet"
    /**
     * Value 1 selects a patient signature and value 2 a representative's signature. Each option's
     * signature flow uses its own request code from the 4111 to 4113 group below.
     */
    const val PATIENT_SIGNATURE_OPTION_VALUE: Int = 1
    const val PATIENT_REPRESENTATIVE_SIGNATURE_OPTION_VALUE: Int = 2

    /**
     * These three signature request codes are consecutive and distinct, so one result handler can
     * tell which signer returned.
     */
    const val AGENCY_REPRESENTATIVE_SIGNATURE_REQUEST: Int = 4111
    const val PATIENT_REPRESENTATIVE_SIGNATURE_REQUEST: Int = 4112
    const val PATIENT_SIGNATURE_REQUEST: Int = 4113

    const val REQUEST_PERMISSION_READ_PHONE_DETAIL: Int = 7630

    // Medication
    const val EDITED_MEDICATION: String = "edited_medication"
    const val EDIT_ORDER_SET_MEDICATION: String = "edit_order_set_medication"
    const val MEDICATIONS: String = "Medications"
    const val PATIENT_MEDICATION_LIST_FRAGMENT: String = "PatientMedicationListFragment"
    const val EDIT_ALLERGY: String = "editAllergy"
    const val SELECT_ALLERGY_SEVERITY: String = "Select Allergy Severity"
    const val SELECT_ALLERGY_SEVERITY_VALUE: Int = 0
    const val REFRESH_MEDICATIONS_REQUEST_KEY: String = "refresh_medications_on_edit"
    /**
     * Flavour and build-type names in lowercase. Comparisons with equals are case-sensitive.
     */
    const val PRODUCT_FLAVOR_DEV: String = "dev"
    const val PRODUCT_FLAVOR_PROD: String = "prod"
    const val BUILD_TYPE_OMEGA: String = "omega"
    const val BUILD_TYPE_KOBITON: String = "kobiton"
    const val DALMEFEN: String = "Vendor"

    // supplies
    const val ORDER_TYPE: String = "Order type"
    const val SUPPLIES: String = "Supplies"
    const val ADD_SUPPLY_TITLE: String = "Add Supply"
    const val SUPPLIES_TITLE: String = "Supplies"

    // level of care
    const val LEVEL_OF_CARE_TITLE: String = "Level of Care"

    // calendar
    const val SELECT_BRANCH: String = "branch"
    const val SELECT_EMPLOYEE: String = "employee"
    const val SELECT_NON_PATIENT_ACTIVITIES: String = "nonPatientActivities"
    const val SELECT_PATIENT: String = "patient"
    const val SELECT_TASK: String = "task"
    const val SELECT_DATA_TYPE: String = "dataType"
    const val ADD_TASK_FRAGMENT: String = "ScheduleTaskFragment"
    const val DATA_SELECT_FRAGMENT: String = "ScheduleDataSelectFragment"

    /**
     * Declared as a Long, so it can be passed directly to millisecond-based delay and timer APIs,
     * such as delay(500L).
     */
    const val BEGIN_SEARCH_AFTER_MILLIS: Long = 500L

    // gallery
    const val FILE_LIST_DIALOG_FRAGMENT: String = "FileListDialogFragment"

    // order type description
    const val PHYSICIAN_ORDER: String = "Physician Order"
    const val OTHER_ORDER: String = "otherOrder"

    /**
     * Written in international form with a leading + and country code, which a tel: URI accepts
     * unchanged.
     */
    const val DALMEFEN_SUPPORT_NUMBER: String = "+15555550100"

    const val TASK_ID: String = "TaskId"
    /**
     * Has the same text as SELECTED_TASK_ID, so both names read and write the same bundle entry.
     */
    const val EXTRA_TASK_ID: String = "taskId"
    const val EXTRA_EFFECTIVE_DATE: String = "effectiveDate"
    const val TASK_TYPE: String = "taskType"


    /**
     * Declared var, so unlike the surrounding keys, it can be reassigned at runtime for every
     * caller.
     */
    var TASK_OWNER: String = "taskOwner"
    const val EXTRA_TASK_STATUS: String = "taskStatus"
    const val EXTRA_TASK_NAME: String = "taskName"
    const val EXTRA_TASK_PATIENT_NAME: String = "taskPatientName"
    const val EXTRA_VISIT: String = "Visit"

    const val PATIENT_STATUS_LIST_EXTRA_KEY: String = "patient_status_list"
    const val PATIENT_LEVEL_OF_CARE_LIST_EXTRA_KEY: String = "patient_level_of_care_list"
    const val ENUM_INTERVENTIONS_EXTRA_KEY: String = "interventions_extra_key"
    const val GOALS_EXTRA_KEY: String = "goals_extra_key"
    const val TASK_ACTIVITY_KEY: String = "task_activity_key"
    const val EXTRA_PROVIDERS: String = "providers"
    const val SINGLE_AGENCY: String = "singleAgency"
    const val SINGLE_CONVERSATION: String = "singleConversation"
    const val END_DATE_KEY: String = "end_date_key"
    const val START_DATE_KEY: String = "start_date_key"
    const val PATIENT_CHART_HOST_FRAGMENT: String = "PatientChartHostFragment"
    const val MESSAGES_CHAT_HISTORY_FRAGMENT: String = "MessagesChatHistoryFragment"
    const val BRANCH_LIST_EXTRA_KEY: String = "branch_location_list"
    const val WOUNDS_EXTRA_KEY: String = "Wounds"
    const val WOUND_EXTRA_KEY: String = "Wound"

    /**
     * List order defines tab order, so index 0 is FRONT and index 4 is FEET. A tab position maps
     * to a side with WOUND_DISPLAY_TABS[position], and reordering the list moves the tabs.
     */
    val WOUND_DISPLAY_TABS: List<WoundSide> = listOf(
        WoundSide.FRONT,
        WoundSide.RIGHT,
        WoundSide.BACK,
        WoundSide.LEFT,
        WoundSide.FEET,
    )

    const val EXTRA_LOCATION: String = "locations"
    const val EXTRA_AGENCY: String = "agency"
    const val EXTRA_AGENCY_LIST: String = "agencyList"
    const val EXTRA_AGENCY_SELECTED: String = "AgencySelected"


    //Edit Option bottom sheet
    const val EDIT_OPTION: String = "edit-option"
    const val EDIT_OPTION_DIALOG_FRAGMENT: String = "EditOptionDialogFragment"

    const val EXTRA_READ_ONLY: String = "read_only"
    const val IS_PATIENT_SCREENING_PROFILE: String = "is_patient_screening_profile"
    const val PATIENT_ADD_MEDICATION_FRAGMENT: String = "PatientAddMedicationFragment"

    const val EMERGENCY_PREPAREDNESS: String = "emergency-preparedness"
    const val EMERGENCY_PREPAREDNESS_FRAGMENT: String = "EmergencyPreparednessFragment"

    const val ADVANCE_DIRECTIVES_FRAGMENT: String = "PatientAdvanceDirectivesFragment"

    /**
     * These screen titles are var, so any caller can change them for the whole process.
     */
    var COMPLETE_MISSED_VISIT: String = "Complete Missed Visit"
    const val PLAN_OF_CARE_PROFILE: String = "plan-of-care-profile"
    const val GOALS_TEMPLATE_NAME: String = "patientProgressTowardsGoals"
    const val GOALS_INPUT_NAME: String = "goalsInputName"
    const val INTERVENTIONS_TEMPLATE_NAME: String = "responseToTeachingCareNarrative"
    const val INTERVENTIONS_INPUT_NAME: String = "interventionInputName"

    const val IS_POC_DOCUMENTATION: String = "isPOCDocumentation"
    const val EXTRA_NOTIFY_CASE_MANAGER: String = "notify_case_manager"
    const val EXTRA_CASE_MANAGER_ID: String = "notify_case_manager_id"
    const val EXTRA_NOTIFY_PHYSICIAN: String = "notify_physician"
    const val EXTRA_PHYSICIAN_ID: String = "notify_physician_id"

    const val CONSENT_TRACKING: String = "consent-tracking"

    const val NEXT_WEEK: Int = 7

    const val ENABLED_WORK_OFFLINE_MODE: String = "enabledWorkOfflineMode"
    /**
     * Starts with a hyphen, so it reads as a suffix when concatenated after another value:
     * appended to "42" it yields "42-AutoDownloadFlag".
     */
    const val ENABLED_AUTO_DOWNLOAD_MODE: String = "-AutoDownloadFlag"


    const val MULTIPLE_VISITS_DOWNLOADER_TAG: String = "download_multiple_visits_tag"
    const val SINGLE_VISIT_DOWNLOADER_TAG: String = "download_single_visit_tag"
    /**
     * The two consent sources take values 1 and 2.
     */
    const val CONSENT_SOURCE_UPLOAD: Int = 1
    const val CONSENT_SOURCE_TEMPLATE: Int = 2
    const val UPLOAD_CONSENT_FRAGMENT: String = "UploadConsentFragment"
    const val VIEW_CONSENT_FRAGMENT: String = "ViewConsentFragment"
    const val UPDATE_CONSENT_STATUS_BOTTOM_DIALOG: String = "UpdateConsentStatusBottomDialogFragment"
    const val VIEW_PDF: String = "View PDF "

    const val REQUIRED_SIGNATURE_TIME: String = "signatureTime"
    const val SELECTED_DATE_TIME: String = "selectedDateTime"

    // Some Strings
    const val SAVE_AUTHSTATE_FAILED: String = "Save AuthState failed"
    const val REFRESH_TOKEN_FAILED: String = "Refresh access token failed"
    const val GET_USER_CALL_FAILED: String = "Get User call failed"

    // assessment form path
    const val RN_INITIAL_COMPREHENSIVE_ASSESSMENT: String =
        "RN Initial/Comprehensive Assessment"
    const val RN_COMPREHENSIVE_ASSESSMENT: String = "RN Comprehensive Assessment"
    const val RN_INITIAL_ASSESSMENT: String = "RN Initial Assessment"
    const val SKILLED_NURSE_GENERAL: String = "Skilled Nurse General Inpatient Shift Note"
    const val SKILLED_NURSE_CONTINUOUS: String = "Skilled Nurse Continuous Care Shift Note"

    /**
     * Accepts hours 1 to 23 with an optional leading zero, two-digit minutes, an optional space
     * and an optional AM/PM marker in either case. "9:30 pm", "09:30" and "14:05" match, while
     * "00:30" does not, because the hour must end in 1 to 9 after an optional 0.
     */
    const val TIME_REGEX: String = "((2[0-3]|1[0-9]|0?[1-9]):([0-5][0-9])(\\ )?([AaPp][Mm])?)"
    const val TIME_24_REGEX: String = "(2[0-3]|1[3-9]|0?[0]):([0-5][0-9])"
    const val START_DATE_REGEX: String = "[\\d+/\\d+/\\d]+"


    /**
     * With a single %s slot, formatting returns the argument's string form unchanged.
     */
    const val SHIFT_TIMES: String = "%s"
    const val N_A: String = "N/A"
    const val CONTINUOUS: String = "Continuous Care"
    const val RESPITE: String = "Respite Care"
    const val INPATIENT: String = "General Inpatient Care"
    const val ROUTINE: String = "Routine Home Care"
    /**
     * The four source types take values 1 to 4, with facility as 1, listed last.
     */
    const val PHYSICIAN_SOURCE_TYPE: Int = 2
    const val OTHER_SOURCE_TYPE: Int = 3
    const val INTERNAL_SOURCE_TYPE: Int = 4
    const val FACILITY_SOURCE_TYPE: Int = 1
    const val SHIFT: String = "Shift"
    /**
     * Both shift formats need an integer hour count. Formatting 8 gives "Shift Length : 8 hours"
     * here and "8 hours" in SHIFT_LENGTH_HRS.
     */
    const val SHIFT_LENGTH: String = "Shift Length : %d hours"
    const val SHIFT_LENGTH_HRS: String = "%d hours"
    const val SHIFT_TIME: String = "Start Time: %s"

    // Completed visit
    const val LAST_DATE_INDEFINITE: String = "12/31/9999"
    /**
     * Shown when no end date applies. LAST_DATE_INDEFINITE is the month/day/year form of the same
     * far-future sentinel as END_DATE_INDEFINITE.
     */
    const val NO_LAST_DATE: String = "End Date: -"
    const val REASON: String = "Reason:"

    // Form Viewer
    var FORM_VIEWER_FRAGMENT: String = "FormViewerFragment"
    /**
     * These fragment tags and titles are var, so reassigning one changes the tag every later
     * caller uses.
     */
    var VISIT_DOCUMENT_TITLE: String = "documentTitle"
    const val SIGNATURE_TITLE: String = "SignatureTitle"
    var COMPLETE_NOTE_FRAGMENT: String = "CompleteNoteFragment"
    var COMPLETE_NOTE: String = "Complete Note"

    // Notification
    const val MESSAGE_NOTIFICATION_CHANNEL_ID: String = "message_notifications"
    const val METHOD_NOTIFY: String = "Notify"

    const val MESSAGE_CHAT_DEFAULT_PAGE_LENGTH: Int = 20

    // chat history
    const val MESSAGE_ITEM: Int = 3
    const val SCHEDULE_ITEM: Int = 2

    // Request Code
    const val REQUEST_PERMISSION_READ_PHONE_CONTACT: Int = 1298
    const val REQUEST_PERMISSION_READ_PHONE_PHYSICIAN: Int = 6819
    const val REQUEST_PERMISSION_READ_PHONE_PHARMACY: Int = 9055
    const val PHYSICIAN: String = "physician"
    /**
     * A dotted path, where "physician" is the parent name and "name" is the field beneath it. It
     * follows the same pattern as ACTIVITY_SECTION_NAME and LEVEL_OF_CARE_SECTION_NAME.
     */
    const val PHYSICIAN_NAME: String = "physician.name"

    const val PATIENT_DEMOGRAPHIC: String = "patientDemographic"

    // Add DME
    const val DME: String = "dme"
    const val DME_TITLE: String = "Add DME"
    const val START_DATE: String = "startDate"
    const val END_DATE: String = "endDate"
    const val DME_START_DATE: String = "Start Date:"
    const val DME_END_DATE: String = "End Date:"

    const val ADDITIONAL_MEASURES_FRAGMENT: String = "additional_measures_fragment"
    const val ADDITIONAL_MEASUREMENTS: String = "additionalMeasurements"
    const val VITAL_SIGN_FRAGMENT: String = "vital_signs_fragment"
    const val FALL_RISK_ASSESSMENT: String = "fallRiskAssessmentButton"
    const val NORTON_PRESSURE_SORE_RISK_ASSESSMENT: String = "nortonScaleButton"

    const val NUMBER_OF_COLUMNS_TO_SHOW: Int = 7

    // Missed Visit Fragment
    const val EXTRA_AREA_ID: String = "Area Id"
    /**
     * This name also appears in ENUM_ARRAY, so it is listed with the other enum names there.
     */
    const val ENUM_MISSED_VISIT_REASON: String = "missedVisitReason"

    const val MEDICATION: String = "medication"

    const val PATIENT: String = "patient"
    const val PATIENT_FIRST_NAME: String = "PatientFirstName"
    const val PATIENT_LAST_NAME: String = "PatientLastName"
    const val PHYSICIAN_ORDER_OF_TREATMENT: Int = 4

    //Visit type
    const val VISIT_TYPE = "VisitType"
    /**
     * Has the same text as PHYSICIAN_ORDER, so equality checks cannot tell the visit type from the
     * order type.
     */
    const val PHYSICIAN_ORDER_VISIT: String = "Physician Order"

    // scheduled history
    const val SCHEDULED_ON: String = "Scheduled on "
    /**
     * History status labels, matched as exact text. "Scheduled on " keeps a trailing space for the
     * text appended after it.
     */
    const val SENT_TO_PHYSICIAN: String = "Sent to Physician"
    const val SUBMITTED_WITH_SIGNATURE: String = "Submitted with Signature"
    const val SUBMITTED_PENDING_CO_SIGNATURE: String = "Submitted Pending Co-Signature"
    /**
     * Has the same text as PENDING, so both match the same status value.
     */
    const val SUBMITTED_PENDING: String = "Pending"
    const val RETURNED_FOR_REVIEW: String = "Returned for Review"
    const val RETURNED_WITH_PHYSICIAN_SIGNATURE: String = "Returned with Physician Signature"
    const val PATIENT_NAME: String = "PatientName"
    const val ENUM_VERSION: String = "enumVersion"

    const val PATIENT_ID: String = "PatientId"
    const val IMAGE_URL: String = "ImageUrl"
    const val PLAN_OF_CARE: String = "planOfCareOrders"
    const val PLAN_OF_CARE_TITLE: String = "Plan of Care"

    const val CATEGORY: Int = 2
    const val DIET: String = "diet"
    const val ALLERGY: String = "allergy"

    const val IMAGE_URI: String = "ImageUri"
    /**
     * Has the same text as ID, so both name the same bundle entry.
     */
    const val EXTRA_ID: String = "Id"

    const val REGISTRATION_TOKEN: String = "RegistrationToken"
    const val LAST_READ_ID: String = "LastReadId"

    /**
     * 35 enum names, each also defined as its own constant below or above, such as ENUM_FAST_SCORE
     * for "FastScore". The array repeats the literals instead of referencing those constants, so
     * adding or renaming an enum means updating both places. Matching is case-sensitive, so
     * "FastScore" and "goalsaction" must keep their exact capitalisation. The array reference is
     * fixed, but its elements can still be overwritten.
     */
    val ENUM_ARRAY: Array<String> = arrayOf(
        "heightScale",
        "weightScale",
        "pulseLocation",
        "temperatureRoute",
        "temperatureUnit",
        "bloodPressurePosition",
        "oxygenSaturationMethod",
        "FastScore",
        "NYHAScoreShortened",
        "patientPhysicians",
        "patientStatus",
        "gender",
        "levelOfCare",
        "advancedCarePlanDirectives",
        "codeStatus",
        "allergySeverity",
        "allergyType",
        "clinicianLevelOfCare",
        "goalsaction",
        "InterventionDisciplines",
        "usertitles",
        "evacuationZone",
        "parentPermission",
        "patientactivitytype",
        "permissionActions",
        "phoneType",
        "missedVisitReason",
        "frequencyDiscipline",
        "discipline",
        "payorType",
        "incidentType",
        "riskLevel",
        "screeningType",
        "screeningReceiverType",
        "contactRole"
    )

    const val EXTRA_DIAGNOSIS: String = "Diagnosis"

    /**
     * Each enum name here also appears in ENUM_ARRAY with identical text. The same holds for the
     * second group below.
     */
    const val ENUM_PATIENT_ACTIVITY_TYPE: String = "patientactivitytype"
    const val ENUM_FAST_SCORE: String = "FastScore"
    const val ENUM_NYHA_SCORE: String = "NYHAScoreShortened"
    const val ENUM_ADVANCED_CARE_PLAN: String = "advancedCarePlanDirectives"
    const val ENUM_INCIDENT_TYPE: String = "incidentType"
    const val ENUM_RISK_LEVEL: String = "riskLevel"
    const val ENUM_SCREENING_TYPE: String = "screeningType"
    const val ENUM_SCREENING_RECEIVER_TYPE: String = "screeningReceiverType"
    const val ENUM_PHONETYPE: String = "phoneType"
    const val ENUM_CONTACT_ROLE: String = "contactRole"
    const val ENUM_PARENT_PERMISSION: String = "parentPermission"
    const val ENUM_EVACUATION_ZONE: String = "evacuationZone"
    const val ENUM_PATIENT_STATUS: String = "patientStatus"
    const val ENUM_USER_TITLES: String = "usertitles"
    const val ENUM_PHYSICIAN_DESIGNTION: String = "patientPhysicians"
    const val ENUM_LEVEL_OF_CARE: String = "levelOfCare"
    const val ENUM_PAYER_TYPE: String = "payorType"
    const val ENUM_DISCIPLINE: String = "discipline"
    const val ENUM_FREQUENCY_DISCIPLINE: String = "frequencyDiscipline"
    const val ENUM_PERMISSION_ACTION: String = "permissionActions"


    //Enum
    const val ENUM_CODE_STATUS: String = "codeStatus"
    /**
     * Second group of enum names; each one is also listed in ENUM_ARRAY.
     */
    const val ENUM_ALLERGY_SEVERITY: String = "allergySeverity"
    const val ENUM_ALLERGY_TYPE: String = "allergyType"
    const val ENUM_CLINICIAN_LEVEL_OF_CARE: String = "clinicianLevelOfCare"
    const val ENUM_GOAL_ACTION: String = "goalsaction"
    const val ENUM_INTERVENTION_DISCIPLINES: String = "InterventionDisciplines"
    const val ENUM_HEIGHT_SCALE: String = "heightScale"
    const val ENUM_WEIGHT_SCALE: String = "weightScale"
    const val ENUM_PULSE_LOCATION: String = "pulseLocation"
    const val ENUM_TEMPERATURE_ROUTE: String = "temperatureRoute"
    const val ENUM_TEMPERATURE_UNIT: String = "temperatureUnit"
    const val ENUM_BP_POSITION: String = "bloodPressurePosition"
    const val ENUM_OXYGEN_METHOD: String = "oxygenSaturationMethod"
    const val ENUM_GENDER: String = "gender"

    const val ACTIVITY_SECTION: String = "activityOrderSection"
    /**
     * Dotted field paths built by appending ".name" to the section key, so changing
     * ACTIVITY_SECTION means changing this value by hand to match.
     */
    const val ACTIVITY_SECTION_NAME: String = "activityOrderSection.name"
    const val ACTIVITY_TITLE: String = "Activity Order"
    const val ACTIVITY_SECTION_OTHER: String = "activityOrderSection.5.OtherActivity"
    const val DIET_TITLE: String = "Diet"
    const val DIET_SECTION: String = "dietActivitySection"

    const val LEVEL_OF_CARE_SECTION: String = "levelOfCareSection"
    const val LEVEL_OF_CARE_SECTION_NAME: String = "levelOfCareSection.name"
    const val LEVEL_OF_CARE_ORDER: String = "levelOfCareOrder"
    const val LEVEL_OF_CARE_NAME: String = "levelOfCareName"

    const val OTHER_ORDER_SECTION: String = "otherOrderSection"
    const val OTHER_ORDER_TITLE: String = "Other"

    /**
     * Together with STATE_LOGGED_OUT, these are the three login-state strings. Any code that
     * branches on state compares against exactly these texts.
     */
    const val STATE_NOT_IDENTIFIED: String = "notIdentified"
    const val STATE_LOGGED_IN: String = "loggedIn"


    const val SHOW_SIGNATURE_TIME: String = "showSignatureTime"

    // Other legal docs
    const val OTHER_LEGAL_DOC: Int = 6

    const val IS_VISIT_COMPLETED: String = "is_visit_completed"

    /**
     * Has the same text as EXTRA_AREA_ID, so both read and write the same bundle entry.
     */
    const val EXTRA_STATEMENT_AREA_ID: String = "Area Id"
    const val EXTRA_STATEMENT_AREA: String = "Area"

    const val EXTRA_NARRATIVE: String = "narrative"


    const val EXTRA_PROBLEM_STATEMENT: String = "ProblemStatement"
    const val EXTRA_PROVIDER_SELECTED: String = "ProviderSelected"
    const val EXTRA_LOCATION_SELECTED: String = "ProviderSelected"
    const val EXTRA_SELECTED_TAB: String = "selectedTab"

}
