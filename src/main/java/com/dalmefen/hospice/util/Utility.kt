/*
 * Gathers stateless helpers for device checks, preference storage, text and date formatting, and
 * lookup tables for visit statuses and patient-chart sections. The preference helpers all read and
 * write one SharedPreferences file named "AuthPrefs", so a key written by one caller is visible to
 * every other. The status color table and isVisitInProgress recognise the same status strings, and
 * the chart-section names in patientChartIconSequence and sPatientChartItemName are looked up
 * against the icon table through getDrawableFromName. Each helper needs only the arguments it is
 * given, so they can be called in any order.
 */
package com.dalmefen.hospice.util

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.hardware.fingerprint.FingerprintManager
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.biometric.BiometricManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.ABILITY_TO_COSIGN_ORDERS
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.DME
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.DOCUMENT_TYPES
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.MEDICATION_PROFILE
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.ORDERS
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.PATIENT_CHART
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.PHARMACIES
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.PHYSICIANS
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.SUPPLIES
import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.VISITS
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.io.readText
import kotlin.jvm.JvmStatic

import net.openid.appauth.AuthState

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

object Utility {
    const val DALMEFEN_PREFS = "DalmefenPrefs"

    /**
     * Keys must match status text exactly, including case, or getStatusColor returns null. Grey
     * marks work not yet begun, "scheduled" marks saved or returned work, "completed" marks
     * submitted or finished work, and "missed" marks overdue work.
     */
    val sStatusColorResIdMap: Map<String, Int> = linkedMapOf(
        "Not Yet Started" to R.color.grey600,
        "Not Yet Due" to R.color.grey600,
        "Pending Addendum" to R.color.grey600,
        "Saved" to R.color.scheduled,
        "Returned for Review" to R.color.scheduled,
        "Submitted with Signature" to R.color.completed,
        "Pending" to R.color.completed,
        "Submitted Pending Co-Signature" to R.color.completed,
        "To Be Sent" to R.color.completed,
        "Sent to Physician" to R.color.completed,
        "Returned with Physician Signature" to R.color.completed,
        "Completed" to R.color.completed,
        "Missed" to R.color.missed,
        "Past Due" to R.color.missed,
    )

    /**
     * Reads the whole asset into memory and decodes it as UTF-8. It returns null for a null or
     * empty name and when opening or reading fails, for example when the asset does not exist.
     */
    fun loadFileFromAsset(context: Context, fileName: String?): String? {
        try {
            if (fileName.isNullOrEmpty())
                return null
            val stream = context.assets.open(fileName)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            return String(buffer, charset("UTF-8"));
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        // The boolean resource is resolved against the current configuration, so the answer
        // depends on which qualified resource folder matches the device.
        return context.resources.getBoolean(R.bool.is_tablet)
    }

    /**
     * Devices without a telephony radio report PHONE_TYPE_NONE, so this returns false for them,
     * and also for a null context.
     */
    fun isCallingEnabled(context: Context?): Boolean {
        var isEnabled = false
        if (context != null) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            isEnabled = telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
        }
        return isEnabled
    }

    /**
     * Formats the current moment in the device's default time zone as "yyyy-MM-dd HH:mm:ss" with
     * US digits. It returns an empty string if formatting throws.
     */
    fun getCurrentTimeStamp(): String {
        val simpleDateFormat: SimpleDateFormat
        var currentTimeStamp = ""
        try {
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dt = Date()
            currentTimeStamp = simpleDateFormat.format(dt)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return currentTimeStamp
    }

    /**
     * When the model already begins with the manufacturer it is used alone, so the brand is not
     * doubled. Otherwise the capitalised manufacturer is prefixed: manufacturer "samsung" with
     * model "SM-G991B" gives "Samsung SM-G991B".
     */
    @JvmStatic
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer))
                capitalize(model)
            else
                capitalize(manufacturer) + " " + model
        }

    /**
     * Upper-cases the first letter after the start or after any whitespace, leaving other
     * characters as they are. A digit does not clear the flag, so "5g phone" becomes "5G Phone".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s))
            return s
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }

        return phrase.toString()
    }

    fun getNumberOfDays(dataBaseCreatedDate: String): Int {
        var diffInDays = 0
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // DateFormat.parse stops once the pattern is satisfied, so only the leading date part
            // of the timestamp is read and the time is ignored. An empty timestamp makes parse
            // throw, and the method then returns 0.
            val currentDate = formatter.parse(getCurrentTimeStamp())
            val dateCreatedInDB = formatter.parse(dataBaseCreatedDate)
            val diffInMillis = currentDate.time - dateCreatedInDB.time

            // Both dates were parsed with the date-only pattern, so they sit at local midnight and
            // the result counts whole days, rounded so a daylight-saving hour does not drop one. For
            // example, a date three days back gives 259,200,000 ms / 86,400,000 = 3. An unparsable
            // date returns 0.
            diffInDays = Math.round(diffInMillis / (1000.0 * 60 * 60 * 24)).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return diffInDays
    }

    fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
    }

    /**
     * Returns the first letters of the first and last space-separated words, upper-cased. For
     * example, "  ann lee " trims to "ann lee" and gives "AL", and "madonna" gives "M". A null,
     * empty or all-whitespace name gives "".
     */
    fun getInitials(name: String?): String {
        val sb = StringBuilder()
        if (!name.isNullOrEmpty()) {

            var startIndex = 0
            var endIndex = name.length - 1
            var wasSpace = false

            try {
                // trim leading and trailing whitespace/control characters
                while (startIndex <= endIndex) {
                    // The loop has two phases. While wasSpace is false it moves startIndex forward
                    // past characters at or below ' '. Once it finds a visible character it
                    // switches to moving endIndex backward from the end.
                    val checkIndex = if (wasSpace) endIndex else startIndex
                    val chartAt = name[checkIndex]
                    val isEmpty = chartAt <= ' '

                    if (!wasSpace) {
                        if (isEmpty)
                            startIndex++
                        else
                            wasSpace = true
                    } else {
                        if (!isEmpty)
                            break
                        else
                            endIndex--
                    }
                }

                // For an all-blank name, startIndex ends at the length and endIndex + 1 equals the
                // length, so this yields "" rather than throwing.
                val trimmedName = name.substring(startIndex, endIndex + 1)

                if (trimmedName.contains(" ")) {
                    // Runs of spaces inside the name produce empty pieces, but the first and last
                    // pieces cannot be empty because trimming removed the outer blanks, so
                    // substring(0, 1) always has a character to take.
                    val names = trimmedName.split(" ").toTypedArray()
                    val firstLetter = names[0].substring(0, 1)
                    val lastLetter = names[names.size - 1].substring(0, 1)
                    sb.append(firstLetter)
                    sb.append(lastLetter)
                } else {
                    sb.append(trimmedName.take(1))
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
                return ""
            }

        }
        return sb.toString().uppercase(Locale.ROOT)
    }

    /**
     * Asks the Geocoder for at most one result and returns its first address line. This call runs
     * synchronously. It returns "" when there is no result or when the lookup throws, for example
     * from an I/O failure.
     */
    @JvmStatic
    fun getAddressFromLatLng(context: Context, latLng: LatLng): String {
        var address = ""
        val geoCoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            address = addresses?.let { if (it.isNotEmpty()) it[0].getAddressLine(0) else "" } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return address
    }

    @Deprecated("")
    fun getAuthState(context: Context): AuthState? {
        // Every preference helper here shares the "AuthPrefs" file, so keys from all callers must
        // not collide.
        val authPrefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        var authState: AuthState? = null
        // Returns null both when nothing has been saved under "AuthState" and when the stored JSON
        // cannot be deserialised.
        val stateJson = authPrefs.getString("AuthState", null)
        if (stateJson != null) {
            try {
                authState = AuthState.jsonDeserialize(stateJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return authState
    }

    @Deprecated("")
    fun saveRegistrationToken(registrationToken: String?, context: Context) {
        val authPrefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        // apply() writes asynchronously, but the in-memory preferences are updated at once, so a
        // read that follows immediately sees the new value.
        authPrefs.edit().putString("RegistrationToken", registrationToken).apply()
    }

    fun getSharedPref(context: Context, key: String?): String? {
        val prefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        return prefs.getString(key, null)
    }

    fun saveSharedPref(context: Context, key: String?, value: String?) {
        val prefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        prefs.edit().putString(key, value).apply()
    }

    fun getBooleanSharedPref(context: Context, key: String?): Boolean {
        val prefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        // An absent key reads as true, not false, so a flag that has never been saved counts as
        // enabled.
        return prefs.getBoolean(key, true)
    }

    fun saveBooleanSharedPref(context: Context, key: String?, value: Boolean) {
        val prefs = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean(key, value).apply()
    }

    fun createNotificationChannel(
        context: Context,
        channelId: String?,
        channelName: String?,
        channelDescription: String?
    ) {
        // Notification channels exist only from API 26 onward. Below that version the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            if (!channelDescription.isNullOrEmpty())
                channel.description = channelDescription
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Get the current version name of one's app
     * @param context the application context of one's app
     * @return the version name in String format
     */
    fun getVersionName(context: Context): String {
        return try {
            // A null versionName becomes "", and so does an error while looking up the package.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get the current version code number of one's app
     * @param context the application context of one's app
     * @return the version code in String format
     */
    fun getVersionCodeNumber(context: Context): String {
        var versionCode = 0
        try {
            // Uses the int versionCode. If the package lookup fails the value stays 0 and "0" is
            // returned.
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode.toString()
    }

    fun getPhoneFormat(number: String?): String {
        var phoneNumber = ""
        if (!number.isNullOrEmpty())
            // Formats the number by the conventions of the device's default country, not by where
            // the number belongs.
            phoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)
        return phoneNumber
    }

    fun hasInternet(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //return true if internet is available
        return cm?.activeNetworkInfo?.isConnected ?: false
    }

    fun getImagePath(
        context: Context,
        uri: Uri?,
        bitmap: Bitmap?,
        deleteImage: Boolean?,
        imgDeletedCallBack: ObjectCallback<String>?,
        successCallBack: ObjectCallback<String>,
        errorCallBack: SimpleCallback
    ) {
        // The uri and the bitmap are handled independently. If both are given, successCallBack
        // runs twice, first with the file made from the uri. If a helper returns a null file,
        // neither callback runs for that input. Any exception from either step goes to
        // errorCallBack instead.
        try {
            if (uri != null) {
                val tempFile = FileUtil.Image.createImageFileFromUri(context, uri)
                //Get the temporary file path
                tempFile?.apply {
                    successCallBack.onCallback(this.path)
                }
            }
            if (bitmap != null) {
                //Create a temp file with the bitmap
                val tempFile = FileUtil.Image.createImageFileFromBitmap(context, bitmap)

                tempFile?.apply {
                    //Get the temporary file path
                    successCallBack.onCallback(this.path)
                }
            }
        } catch (e: Exception) {
            errorCallBack.onCallback()
        }

    }

    fun hasBiometricsHardwareSupport(context: Context?): Boolean {
        // On API 23 to 28 the check needs fingerprint hardware and at least one enrolled
        // fingerprint. From API 29 onward it defers to BiometricManager and is true only for
        // BIOMETRIC_SUCCESS. Below API 23, or with a null context, it is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val fingerprintManager: FingerprintManager? = context?.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
            return fingerprintManager?.run {
                // This return exits the whole function from inside run, so the elvis branch is
                // reached only when the manager is null.
                return hasEnrolledFingerprints() && isHardwareDetected()
            }
                ?: false
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            context?.let {
                return BiometricManager.from(it).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            }
        }
        return false // return some default always
    }

    fun isLockscreenSecured(context: Context): Boolean {
        //Check if lockscreen is set or not
        val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True only when the keyguard is protected by a PIN, pattern or password, or when the SIM
        // is locked.
        return manager.isKeyguardSecure
    }

    @JvmStatic
    fun getStatusColor(
        context: Context,
        status: String
    ): Int? {
        // Returns null for any status missing from sStatusColorResIdMap. Found colors are resolved
        // with the getColor overload that takes no theme.
        sStatusColorResIdMap[status]?.apply {
            return context.resources.getColor(this)
        }
        return null
    }

    fun getColorInt(context: Context, color: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.resources.getColor(color, null) else context.resources.getColor(color)

    /**
     * Only an exact empty string is replaced; a blank string such as " " passes through unchanged.
     */
    fun getEmptyGuidIfEmpty(value: String): String {
        return if (value.isEmpty()) {
            Constant.EMPTY_GUID
        } else {
            value
        }
    }

    /**
     * Exactly the five statuses that the color table shows in grey or "scheduled" count as in
     * progress. Submitted, completed and missed statuses, and null, do not.
     */
    fun isVisitInProgress(status: String?): Boolean {
        return when (status) {
            "Saved" -> true
            "Not Yet Due" -> true
            "Not Yet Started" -> true
            "Returned for Review" -> true
            "Pending Addendum" -> true
            else -> false
        }
    }

    /**
     * A null input returns null. From API 24 the compact mode is used, which separates block
     * elements with single line breaks.
     */
    fun parseHtml(html: String?): CharSequence? {
        return html?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                return@let Html.fromHtml(
                    it,
                    Html.FROM_HTML_MODE_COMPACT
                )
            else
                return@let Html.fromHtml(it)
        }
    }

    /**
     * A match needs at least one asterisk, with at least one character before the matched span and
     * one after it. For example, "Name*:" matches, while "Name*" and "*Name" do not.
     */
    val TEMPLATE_REQUIRED_VALIDATOR = "(?<=.)((\\*+.*\\*+)|(\\*+.*)|(.*\\*+))(?=.)".toRegex()

    /**
     * Keys are display names. Every name in patientChartIconSequence has an entry here, while
     * "Patient Chart" and "Allergies" from sPatientChartItemName do not.
     */
    private val sItemResource: Map<String, Int> = mapOf(
        "Medications" to R.drawable.ic_icon_pills,
        "Visits, Tasks & Orders" to R.drawable.ic_icon_visit_and_tasks,
        "Plan of Care" to R.drawable.ic_patient_chart_plan_of_care,
        "Physicians" to R.drawable.ic_patient_chart_physicians_2,
        "Contacts" to R.drawable.ic_patient_chart_contacts_2,
        "Pharmacy" to R.drawable.ic_icon_rx,
        "DME" to R.drawable.ic_patient_chart_dme,
        "Supplies" to R.drawable.ic_patient_chart_supplies_2,
        "Documents" to R.drawable.ic_icon_documents,
        "Consents" to R.drawable.ic_patient_chart_consent_2,
        "Frequency" to R.drawable.ic_frequency_icon,
        "Infectious Disease Profile" to R.drawable.ic_profile_icon,
        "Orders" to R.drawable.ic_patient_chart_orders,
        "Vital Signs Log" to R.drawable.ic_vital_signs_log,
        "Level of Care History" to R.drawable.ic_level_of_care_history,
        "Care Team" to R.drawable.ic_patient_chart_care_team
    )

     /**
      * Gives the display order of the chart icons; each entry is a key of sItemResource.
      */
     val patientChartIconSequence: List<String> = listOf(
        "Medications", "Visits, Tasks & Orders", "Plan of Care", "Physicians",
        "Care Team", "Pharmacy", "Infectious Disease Profile", "DME", "Supplies",
        "Consents", "Orders", "Vital Signs Log", "Frequency", "Documents", "Level of Care History",
        "Contacts"
    )

    /**
     * Maps permission values to list positions. Positions are neither unique nor contiguous: two
     * permissions share 1 and none uses 5. If two permissions had equal values, the later entry
     * would overwrite the earlier one.
     */
    val sPatientChartItemOrder: Map<Int, Int> = linkedMapOf(
                ORDERS.value to 0,
                ABILITY_TO_COSIGN_ORDERS.value to 1,
                MEDICATION_PROFILE.value to 1,
                VISITS.value to 2,
                PATIENT_CHART.value to 3,
                PHYSICIANS.value to 4,
                PHARMACIES.value to 6,
                DME.value to 7,
                SUPPLIES.value to 8,
                DOCUMENT_TYPES.value to 9,
                PermissionEnum.ParentPermission.ALLERGIES.value to 10,
            )

          /**
           * Has no entry for ABILITY_TO_COSIGN_ORDERS, so looking up that value returns null even
           * though it has a position above.
           */
          val sPatientChartItemName: Map<Int, String> = linkedMapOf(
                ORDERS.value to "Orders",
                MEDICATION_PROFILE.value to "Medications",
                VISITS.value to "Visits, Tasks & Orders",
                PATIENT_CHART.value to "Patient Chart",
                PHYSICIANS.value to "Physicians",
                PHARMACIES.value to "Pharmacy",
                DME.value to "DME",
                SUPPLIES.value to "Supplies",
                DOCUMENT_TYPES.value to "Documents",
                PermissionEnum.ParentPermission.ALLERGIES.value to "Allergies",
            )



    /**
     * Returns null for any name not in sItemResource, for example "Allergies".
     */
    fun getDrawableFromName(drawableName: String): Int? {
        return sItemResource[drawableName]
    }

    @Throws(IOException::class, JSONException::class)
    fun parseErrorBody(jsonErrorBody: ResponseBody?,genericMessage: String) : String {
        return try {
            if (jsonErrorBody != null)
                // Reads the entire body as text, which consumes it, so the body cannot be read
                // again afterwards. Malformed JSON or a missing "message" key throws
                // JSONException, and a read failure throws IOException; both reach the caller. A
                // null body returns genericMessage.
                JSONObject(jsonErrorBody.charStream().readText()).getString("message")
            else
                genericMessage
        } catch (jsonSyntaxException: JsonSyntaxException) {
            genericMessage
        }
    }

    fun formatPhoneNumber(phone: String): String {
        // Strips every non-digit and then splits the result as 3, 3 and the rest. "555-123-4567"
        // gives "(555) 123-4567", and "15551234567" gives "(155) 512-34567". Too few digits leave
        // parts empty, so "12" gives "(12) -". An input with no digits at all returns "Not
        // Available".
        val p = phone.replace("[^\\d]".toRegex(), "")
        var formattedNumber = "Not Available"
        if (p.isNotEmpty()) {
            val part1 = p.take(3)
            val part2 = p.drop(3).take(3)
            val part3 = p.drop(6)
            formattedNumber = "($part1) $part2-$part3"
        }
        return formattedNumber
    }

    fun spannableStringBold(boldText: String, normalText: String, textView: TextView) {
        val spannableString = SpannableString(boldText + normalText)
        // Only the first boldText.length characters are bold. For example, "Name: " with "Ann"
        // bolds the first six characters. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // from picking up the style.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * Turns null into "" and returns any other string unchanged.
     */
    fun getStringValue(value: String?) = value ?: ""
}
