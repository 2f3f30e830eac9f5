/*
 * Loads a user profile and the gender enum list in parallel on the IO dispatcher, then fills the
 * view's profile fields on the UI thread. The profile is read locally when offline mode is on or
 * there is no internet. The profile's gender is a numeric enum value, and it is turned into
 * display text through a map built from the enum list. Any exception while loading switches the
 * view to its empty profile state and reports it to Crashlytics. Network state changes show or
 * hide an offline banner, separate from loading.
 */
package com.dalmefen.hospice.screen.menu.myprofile

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchUserProfileUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class MyProfilePresenter(private val mView: MyProfileView) : BasePresenter(mView), KoinComponent {

    private val mFetchUserProfileUseCase: FetchUserProfileUseCase by inject()
    private val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setOnNavigationClickListener()
        // The navigation listener is set before the load starts, so it is in place even if loading
        // fails.
        getProfileInfo()
    }

    private fun getProfileInfo() {
        mView.showLoading(true)
        launch {
            try {
                // When offline, the profile is read from the local database
                val isOffLine = isWorkOfflineModeEnabled() || !hasInternet
                // Both results are declared outside withContext so the UI block can read what the
                // IO block assigned.
                var enumValueByID: Map<Int, String> = mutableMapOf()
                var userProfile: UserProfile? = null

                withContext(appDispatcher.io()) {
                    // Both requests run at once. If either throws, awaitAll fails, the other is
                    // cancelled, and control reaches the catch block.
                    val deferredList = listOf(
                        async {
                            mLoadEnumsByTypeUseCase
                                .execute(LoadEnumsByTypeUseCase.Params("gender"))
                                .hospiceEnum
                        },
                        async {
                            mFetchUserProfileUseCase
                                .execute(
                                    FetchUserProfileUseCase.Param(getUserId(), isOffLine)
                                )
                                .userProfile
                        }
                    )

                    val fetchedCollections = deferredList.awaitAll()
                    // The indexes follow the listOf order: 0 is the enum list and 1 is the
                    // profile. For example, an enum with value 2 and name "Female" becomes the
                    // entry 2 to "Female". If two enums share a value, the last one wins.
                    enumValueByID = (fetchedCollections[0] as List<HospiceEnum>).associate {
                        it.value to it.name
                    }
                    userProfile = fetchedCollections[1] as UserProfile
                }

                mView.runOperationOnUiThread {
                    // A null profile skips the fields, but the loading indicator is still hidden.
                    userProfile?.let {
                        showProfileInfo(it, enumValueByID)
                    }
                    mView.showLoading(false)
                }
                Log.i(javaClass.simpleName, "success fetching profile")
            } catch (e: Exception) {
                mView.showEmptyPatientProfile()
                mView.showLoading(false)
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
    }

    private fun showProfileInfo(userProfile: UserProfile, genderEnums: Map<Int, String>) {
        mView.showPatientProfileLayout()
        mView.showName("${userProfile.lastName}, ${userProfile.firstName}")
        // showGender is not called when the gender is null or has no matching enum.
        userProfile.gender?.let {
            genderEnums[it]?.let { genderValues ->
                mView.showGender(genderValues)
            }
        }
        mView.showPhoneNumber(userProfile.preferredPhone)
        mView.showEmail(userProfile.email)
        mView.showAddress("${userProfile.addressLine1}, ${userProfile.addressLine2}")
        mView.showCity(userProfile.city)
        // For state "ca" and zip "95814" this shows "CA 95814". With a null state, trim removes
        // the leading space and leaves "95814".
        mView.showStateAndZip("${userProfile.state?.uppercase(Locale.US).orEmpty()} ${userProfile.zipCode}".trim())
        mView.showInfectiousDiseaseProfile()
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // The banner is shown only for DISCONNECTED. Any other state hides it.
        mView.showOrHideOfflineBanner(state == NetworkState.DISCONNECTED)
    }

}
