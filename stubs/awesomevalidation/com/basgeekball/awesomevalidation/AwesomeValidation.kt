// Stands in for AwesomeValidation (com.basgeekball.awesomevalidation), which is not served here:
// holds regex rules for TextInputLayouts; validate() checks every rule, shows the rule's error
// message on each layout whose text does not fully match, clears it on the others, and tells
// whether all passed.
package com.basgeekball.awesomevalidation

import android.app.Activity
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

class AwesomeValidation(private val style: ValidationStyle) {

    private class Rule(val layout: TextInputLayout, val pattern: Regex, val errorMessage: String)

    private val rules = ArrayList<Rule>()

    fun addValidation(activity: Activity, @IdRes viewId: Int, regex: String, @StringRes errMsgId: Int) {
        val layout = activity.findViewById<TextInputLayout>(viewId) ?: return
        rules.add(Rule(layout, Regex(regex), activity.getString(errMsgId)))
    }

    fun validate(): Boolean {
        var valid = true
        rules.forEach { rule ->
            val text = rule.layout.editText?.text?.toString() ?: ""
            if (rule.pattern.matches(text)) {
                rule.layout.error = null
                rule.layout.isErrorEnabled = false
            } else {
                rule.layout.isErrorEnabled = true
                rule.layout.error = rule.errorMessage
                valid = false
            }
        }
        return valid
    }
}
