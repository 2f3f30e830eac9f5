package com.dalmefen.hospice.screen.menu.helpsupport

import com.dalmefen.hospice.base.BaseView

/**
 * Interface class to define help screen methods
 */
interface HelpSupportView : BaseView {
    /**
     * function to initialize read blog click listener
     */
    fun setOnReadBlogClickListener()

    /**
     * function to initialize help center click functionality
     */
    fun setOnHelpCenterClickListener()

    /**
     * function to initialize what is new click functionality
     */
    fun setOnWhatIsNewClickListener()

    /**
     * function to set app verions
     */
    fun setAppVersion()

    /**
     * function to initialize call us click listener
     */
    fun setOnCallClickListener()

    /**
     * function to initialize send email click
     */
    fun setOnEmailClickListener()

    /**
     * function to initialize navigation click listener
     */
    fun setOnNavigationClickListener()
}
