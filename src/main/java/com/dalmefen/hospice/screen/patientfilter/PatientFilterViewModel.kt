/*
 * Loads the signed-in user's locations in the background and exposes them as LiveData, then maps
 * chosen location names back to their ids. getLocationIds works only after obtainBranches has
 * stored a result; before that it returns an empty list.
 */
package com.dalmefen.hospice.screen.patientfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.FetchUserLocationsByUserIdUseCase
import com.dalmefen.hospice.domain.models.UserLocation
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientFilterViewModel : ViewModel(), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mSharedPreferences: ISecurePreferencesStore by inject()

    private val fetchUserLocationsByUserIdUseCase: FetchUserLocationsByUserIdUseCase by inject()

    private val _userLocations = MutableLiveData<List<UserLocation>>(emptyList())
    val userLocations: LiveData<List<UserLocation>> = _userLocations

    /**
     * Ids follow the order of branchNames. Unmatched names are skipped, and a name shared by
     * several locations adds each of their ids. Example: names [A, B] with A→1 and B→2 gives [1,
     * 2].
     */
    fun getLocationIds(branchNames: List<String>): List<String> {
        val response = mutableListOf<String>()

        userLocations.value?.takeIf {
            it.isNotEmpty()
        }?.let { userLocations ->
            branchNames.forEach { locationName ->
                userLocations.forEach { userLocation ->
                    if (userLocation.name == locationName) {
                        response.add(userLocation.id)
                    }
                }
            }
        }

        return response
    }

    fun obtainBranches() {
        viewModelScope.launch {
            try {
                // The fetch runs on the IO dispatcher, while the result is assigned on the main
                // thread where viewModelScope resumes.
                val locationResponse: UserLocations = withContext(appDispatchers.io()) {
                    val params = FetchUserLocationsByUserIdUseCase.Params(userId = getUserId())
                    return@withContext fetchUserLocationsByUserIdUseCase.execute(params).location
                }

                _userLocations.value = locationResponse.locations
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    /**
     * A missing or null stored id falls back to an empty string.
     */
    fun getUserId(): String =
        mSharedPreferences.getStoreByName("ProfilePrefStore").getString("UserId", "") ?: ""
}
