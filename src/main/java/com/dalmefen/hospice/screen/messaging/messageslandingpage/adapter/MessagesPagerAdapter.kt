/*
 * Supplies a two-tab pager whose fragments are created once with the adapter and returned again on
 * every getItem call. Position 0 returns the chat fragment and any other position the team
 * fragment. Titles come from tabTitles by index, so positions must stay below PAGE_COUNT.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dalmefen.hospice.screen.messaging.messageslandingpage.chat.MessagesChatFragment

/**
 * Must match the size of tabTitles, since getPageTitle indexes it directly.
 */
private const val PAGE_COUNT: Int = 2

const val MESSAGES_CHAT_FRAGMENT = 0
const val MESSAGES_TEAM_FRAGMENT = 1

class MessagesPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            MESSAGES_CHAT_FRAGMENT -> mMessagesChatFragment
            else -> mMessagesTeamFragment
        }
    }

    private val tabTitles = arrayOf("Chat", "Team")

    private val mMessagesChatFragment: Fragment = MessagesChatFragment.getNewInstance(null)
    private val mMessagesTeamFragment: Fragment = MessagesChatFragment.getNewInstance(null)

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }
}
