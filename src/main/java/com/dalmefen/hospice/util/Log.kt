package com.dalmefen.hospice.util

/**
 * The app's logger: the android.util.Log calls the code uses, taking nullable messages (such as
 * an exception's message), which are logged as "null".
 */
object Log {

    fun v(tag: String?, msg: String?): Int = android.util.Log.v(tag, msg.toString())

    fun d(tag: String?, msg: String?): Int = android.util.Log.d(tag, msg.toString())

    fun i(tag: String?, msg: String?): Int = android.util.Log.i(tag, msg.toString())

    fun w(tag: String?, msg: String?): Int = android.util.Log.w(tag, msg.toString())

    fun e(tag: String?, msg: String?): Int = android.util.Log.e(tag, msg.toString())

    fun e(tag: String?, msg: String?, tr: Throwable?): Int = android.util.Log.e(tag, msg.toString(), tr)
}
