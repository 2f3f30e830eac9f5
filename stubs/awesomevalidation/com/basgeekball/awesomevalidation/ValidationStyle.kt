// Stands in for AwesomeValidation's ValidationStyle (com.basgeekball.awesomevalidation), which is not
// served here: how failed fields are shown. Only TEXT_INPUT_LAYOUT (the error on the field's
// TextInputLayout) is used by the app.
package com.basgeekball.awesomevalidation

enum class ValidationStyle {
    TEXT_INPUT_LAYOUT
}
