/*
 * The presenter drives this display contract. It switches between the profile and empty layouts
 * and passes each formatted field as a nullable string.
 */
package com.dalmefen.hospice.screen.menu.myprofile

import com.dalmefen.hospice.base.BaseView

interface MyProfileView : BaseView {

    fun setOnNavigationClickListener()

    fun showPatientProfileLayout()

    fun showEmptyPatientProfile()

    fun showName(name: String?)

    fun showGender(gender: String?)

    fun showPhoneNumber(phoneNumber: String?)

    fun showEmail(email: String?)

    fun showAddress(address: String?)

    fun showCity(city: String?)

    fun showInfectiousDiseaseProfile()

    fun showStateAndZip(stateAndZip: String?)

}
