/*
 * Presenter for the compose-message screen: on creation it registers the FAB listener and loads
 * user suggestions as chips. Each search goes through the injected use case on the IO dispatcher,
 * always asking for page 1 of 20 users. The current user is removed from the results, and the rest
 * replace the contents of mChipSuggestions, which is handed to the view. The view then calls back
 * with typed terms, which trigger a new search, and with the selected chip count, which shows or
 * hides the FAB.
 */
package com.dalmefen.hospice.screen.composemessage

import android.app.Activity
import com.dalmefen.chipslibrary.model.Chip
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.SearchUsersByTermUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val PAGE = 1
private const val PAGE_LENGTH = 20

class ComposeMessagePresenter(private val mView: ComposeMessageContract.View) : BasePresenter(mView),
    ComposeMessageContract.Presenter, KoinComponent {

    // MARK: Private Properties

    private val searchUsersByTermUseCase by inject<SearchUsersByTermUseCase>()

    // MARK: Internal Properties

    var mMessageSentResult = Activity.RESULT_CANCELED
    /**
     * Cleared and refilled in place, never reassigned, so the reference given to the view in
     * setupChipSuggestions stays the same object.
     */
    private var mChipSuggestions: MutableList<Chip> = arrayListOf()

    // MARK: Lifecycle handlers

    override fun onCreated() {
        super.onCreated()
        mView.registerFabClickListener()
        initializeChips()
    }

    // MARK: Internal Functions

    private fun initializeChips() {
        launch {
            try {
                val initialUsersList = arrayListOf<User>()
                // An empty term fetches the first page of 20 users as the starting suggestions.
                // If it fails, the chips start with no suggestions and a typed search still works.
                try {
                    withContext(appDispatcher.io()) {
                        initialUsersList.addAll(
                            searchUsersByTermUseCase.execute(SearchUsersByTermUseCase.Params("",
                                PageParams(PAGE, PAGE_LENGTH))
                            ).users)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Drops any user whose id equals getUserId(), so the current user is never offered
                // as a recipient.
                updateChipSuggestions(initialUsersList.filter { user -> user.id != getUserId() })

                // The first callback takes a typed term and runs the delayed search. The second
                // takes the selection count: 2 selected shows the FAB, 0 hides it.
                mView.setupChipSuggestions(mChipSuggestions, {
                    updateUsersChipSuggestions(it)
                }, { selectedCount ->
                    if (selectedCount > 0) {
                        mView.showComposeMessageFab()
                    } else {
                        mView.hideComposeMessageFab()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun updateUsersChipSuggestions(term: String) {
        // Mimic a debounce
        delay(1000)

        try {
            val filteredUsersList = arrayListOf<User>()
            // Shares PAGE and PAGE_LENGTH with the initial load, so a term search also returns at
            // most 20 users.
            withContext(appDispatcher.io()) {
                filteredUsersList.addAll(
                    searchUsersByTermUseCase.execute(SearchUsersByTermUseCase.Params(term,
                        PageParams(PAGE, PAGE_LENGTH))
                    ).users)
            }
            updateChipSuggestions(filteredUsersList.filter { user -> user.id != getUserId() })

            // After the refill, the list is passed again and the view is notified so it redraws
            // the new suggestions.
            mView.setChipSuggestions(mChipSuggestions)
            mView.notifyChipSuggestions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateChipSuggestions(users: List<User>) {
        mChipSuggestions.clear()

        users.forEach {
            setChipSuggestions(it)
        }
    }

    private fun setChipSuggestions(user: User) {
        // Both parts present gives "Ann Lee". One part null gives just the other part, such as
        // "Ann". Both null gives "", which the check below skips.
        val name = if (user.firstName != null && user.lastName != null) {
            String.format("%s %s", user.firstName, user.lastName)
        } else {
            // Safely check for null string without null check operator
            (user.firstName ?: "") + (user.lastName ?: "")
        }

        // Users without any name get no chip, so fewer than 20 suggestions can result.
        if (name.isNotEmpty()) {
            mChipSuggestions.add(Chip(user.id, name, user.email))
        }
    }

    // MARK: Contract callbacks

    override fun onComposeMessageFabClicked() {
        mView.navigateToMessagesChatHistory()
    }
}
