/*
 * Full-screen dialog where the user types a search term and picks one user from the results. Each
 * text change goes to an activity-scoped SearchUserViewModel, whose users LiveData replaces the
 * adapter's list. Tapping a row calls onUserSelected, if set, then closes the dialog. Because the
 * view model belongs to the activity, its last results remain when the dialog is shown again.
 */
package com.dalmefen.hospice.screen.search.users

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseDialogFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentSearchBinding
import com.dalmefen.hospice.domain.models.User

class SearchUserFragment : BaseDialogFragment(), SearchUserContract.View {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    var onUserSelected: ((User) -> Unit)? = null

    private val model: SearchUserViewModel by activityViewModels()

    /**
     * The callback reads onUserSelected when a row is tapped, so the host may set it any time
     * before then.
     */
    private val adapter: SearchUserAdapter by lazy {
        SearchUserAdapter(mutableListOf()) {
            onUserSelected?.invoke(it)
            // Unlike dismiss, this does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun initPresenter(): Presenter? = null

    /**
     * Uses the nullable field so it returns null instead of throwing once the view is gone.
     */
    override fun inflateHospiceLoaderLayout(): android.view.View? = _binding?.hLoader?.hospiceLoading

    override fun showOrHideOfflineBanner(isShow: Boolean) {}

    override fun getTheme(): Int = R.style.DialogFullScreen_Toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts an empty-term search so the list has rows before anything is typed.
        model.onViewCreated()

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.rvResults.layoutManager = LinearLayoutManager(context)
        binding.rvResults.adapter = adapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { model.onSearchUser(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each emission
        // replaces the whole list and redraws every row.
        model.users.observe(viewLifecycleOwner, {
            adapter.users = it
            adapter.notifyDataSetChanged()
        })
    }

    companion object {
        fun getNewInstance(bundle: Bundle?): SearchUserFragment {
            return SearchUserFragment().apply {
                arguments = bundle
            }
        }
    }
}
