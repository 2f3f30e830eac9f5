// Stands in for Toasty (es.dmoral.toasty, GrenderG/Toasty), which is not served here: the error,
// info and warning toasts the app shows, as plain android.widget.Toast with the same text and
// duration (no icon or tint).
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object Toasty {

    @JvmStatic
    @JvmOverloads
    fun error(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun error(context: Context, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun info(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun info(context: Context, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun warning(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun warning(context: Context, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, message, duration)
}
