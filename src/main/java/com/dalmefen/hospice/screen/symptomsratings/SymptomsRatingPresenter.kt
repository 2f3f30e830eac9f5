/*
 * Runs the symptom ratings screen. setBundle puts the patient ID and name into the shared model
 * before onCreated reads the name for the subtitle. onCreated sets the titles and fills the
 * spinner from the model's date ranges. A spinner selection then fetches ratings for the chosen
 * range on the IO dispatcher. Each returned record becomes one Symptoms entry with a fixed list of
 * named ratings, which goes to the view, and any failure is shown as a toast.
 */
package com.dalmefen.hospice.screen.symptomsratings

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchSymptomRatingsUseCase
import com.dalmefen.hospice.service.api.models.SymptomRating
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class SymptomsRatingPresenter(
    private val view: SymptomsRatingView,
    private val symptomsRatingModel: SymptomsRatingModel
) : BasePresenter(view) {

    companion object {
        /**
         * Only page 1 with a page length of 20 is ever requested by this presenter.
         */
        const val DEFAULT_PAGE = 1
        const val DEFAULT_PAGE_LENGTH = 20
    }

    private val symptomRatingUseCase: FetchSymptomRatingsUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        setTitle()
        setSubTitle(symptomsRatingModel.patientName)
        generateDateRange()
    }

    private fun generateDateRange() {
        val dateRangesList = symptomsRatingModel.getDateRanges()
        view.initDateRangeSpinner(dateRangesList)
    }

    fun setTitle() {
        view.setTitle(getString(R.string.symptoms_ratings_title))
    }

    fun setSubTitle(patientName: String) {
        view.setSubTitle(patientName)
    }

    /**
     * Position 0 pairs the offset-6 date with today and position 1 pairs the offset-13 date with
     * today, matching getDateRanges' order. Any other position does nothing. These fields are
     * empty until onCreated has run generateDateRange.
     */
    fun onDataRangeSelected(position: Int) {
        when (position) {
            0 -> {
                fetchSymptomRatingsData(
                    symptomsRatingModel.sevenDaysDateInterval,
                    symptomsRatingModel.currentDate
                )
            }
            1 -> {
                fetchSymptomRatingsData(
                    symptomsRatingModel.fourteenDaysDateInterval,
                    symptomsRatingModel.currentDate
                )
            }
        }
    }

    private fun fetchSymptomRatingsData(startDate: String, endDate: String) {
        view.showLoading(true)
        launch {

            try {
                // The use case call runs on the IO dispatcher. Only the rating items return to the
                // launching coroutine, which updates the view.
                val symptomRatingsResults = withContext(appDispatcher.io()) {
                    val fetchSymptomRatingsParams = FetchSymptomRatingsUseCase.Params(
                        symptomsRatingModel.patientID,
                        startDate,
                        endDate,
                        DEFAULT_PAGE,
                        DEFAULT_PAGE_LENGTH
                    )
                    val symptomRatingsResults =
                        symptomRatingUseCase.execute(fetchSymptomRatingsParams)
                    return@withContext symptomRatingsResults.symptomRatings.items
                }
                // An empty item list shows the empty state instead of a list.
                if (symptomRatingsResults.isEmpty()) {
                    view.showNoSymptomRatingsFound()
                } else {
                    generateSymptomRatingList(symptomRatingsResults)
                }
                view.showLoading(false)
            } catch (error: Exception) {
                // Any exception, including a failed request, hides the loader and shows its
                // localized message, which can be null.
                view.showLoading(false)
                view.showToast(error.localizedMessage)
            }
        }
    }

    /**
     * Keeps the server's record order and gives each record eleven ratings in one fixed label
     * order. The labels are hard-coded English text. For example, three records yield three
     * Symptoms of eleven ratings each.
     */
    private fun generateSymptomRatingList(symptomRatingsList: List<SymptomRating>) {
        val symptomsList = ArrayList<Symptoms>()
        symptomRatingsList.forEach { symptomRating ->
            val ratingList = ArrayList<Rating>()
            ratingList.add(Rating(
                    "Pain",
                    symptomRating.pain))
            ratingList.add(Rating(
                    "Anxiety",
                    symptomRating.anxiety))
            ratingList.add(Rating(
                    "Appetite",
                    symptomRating.appetite))
            ratingList.add(Rating(
                    "Constipation",
                    symptomRating.constipation))
            ratingList.add(Rating(
                    "Depression",
                    symptomRating.depression))
            ratingList.add(Rating(
                    "Dizziness",
                    symptomRating.dizziness))
            ratingList.add(Rating(
                    "Dyspnea",
                    symptomRating.dyspnea))
            ratingList.add(Rating(
                    "Nausea",
                    symptomRating.nausea))
            ratingList.add(Rating(
                    "Sleep Pattern",
                    symptomRating.sleepPattern))
            ratingList.add(Rating(
                    "Vomiting",
                    symptomRating.vomiting))
            ratingList.add(Rating(
                    "Weakness",
                    symptomRating.weakness))

            // toString is applied to each field, so a null field becomes the text "null" rather
            // than failing.
            val symptoms = Symptoms(
                symptomRating.scheduledDate.toString(),
                symptomRating.enteredBy.toString(),
                symptomRating.taskName.toString(),
                ratingList
            )
            symptomsList.add(symptoms)
        }
        view.renderSymptomRatings(symptomsList)
        view.showLoading(false)
    }

    /**
     * A missing key leaves the model field unchanged, an empty string by default. A later fetch
     * would then send an empty patient ID.
     */
    fun setBundle(bundle: Bundle) {
        bundle.getString("PatientId")?.let {
            symptomsRatingModel.patientID = it
        }
        bundle.getString("taskPatientName")?.let {
            symptomsRatingModel.patientName = it
        }
    }

}
