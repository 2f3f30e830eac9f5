package com.dalmefen.hospice.screen.composemessage

import com.dalmefen.chipslibrary.model.Chip
import com.dalmefen.hospice.base.BaseView

/**
 * Pairs the compose message screen with the presenter that drives it.
 */
interface ComposeMessageContract {

    /**
     * In ComposeMessageActivity, setupChipSuggestions must be called before the other chip methods
     * and navigateToMessagesChatHistory.
     */
    interface View : BaseView {

        /**
         * Attaches listener to the Compose message FAB.
         */
        fun registerFabClickListener()

        /**
         * Submits a list of chips and updates their current state.
         *
         * @param chipSuggestions - the chip suggestions to show.
         */
        fun setChipSuggestions(chipSuggestions: List<Chip>)

        /**
         * Refreshes the chip suggestions adapter.
         */
        fun notifyChipSuggestions()

        /**
         * Displays compose message Floating Action Button
         */
        fun showComposeMessageFab()

        /**
         * Hides compose message Floating Action Button
         */
        fun hideComposeMessageFab()

        /**
         * Navigates to messages chat history
         */
        fun navigateToMessagesChatHistory()

        /**
         * Adds the chip view with its search and list size callbacks.
         */
        fun setupChipSuggestions(chips: List<Chip>, onSearchText: suspend (String) -> Unit, onChipsListSize: (Int) -> Unit)
    }

    /**
     * ComposeMessageActivity calls this from the listener set in registerFabClickListener.
     */
    interface Presenter {

        /**
         * Called when the compose message FAB is pressed.
         */
        fun onComposeMessageFabClicked()
    }
}
