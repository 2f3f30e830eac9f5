/*
 * A full-screen dialog lets the user type a name, lists the matching physicians, hands the tapped
 * one to onPhysicianSelected and then closes. Each text edit is passed to the shared view model,
 * which runs the search and publishes results through physicianNames. This fragment observes that
 * LiveData and swaps the list into the adapter. The view binding exists only between onCreateView
 * and onDestroyView, so every binding access must fall inside that window.
 */
package com.dalmefen.hospice.screen.search.physicians

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseDialogFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentSearchBinding
import com.dalmefen.hospice.domain.models.Physician

class SearchPhysicianFragment : BaseDialogFragment(), SearchPhysicianContract.View {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; _binding is the nullable backing
     * store.
     */
    private val binding get() = _binding!!

    var onPhysicianSelected: ((Physician) -> Unit)? = null

    /**
     * Scoped to the host activity, so the same instance and its last results outlive this dialog
     * and are shared with other fragments of that activity.
     */
    private val model: SearchPhysicianViewModel by activityViewModels()

    /**
     * Uses the safe call so it returns null once the view has been destroyed.
     */
    override fun inflateHospiceLoaderLayout(): View? = _binding?.hLoader?.hospiceLoading

    override fun showOrHideOfflineBanner(isVisible: Boolean) {}

    override fun getTheme(): Int = R.style.DialogFullScreen_Toolbar

    private val adapter by lazy {
        SearchAdapter(
            arrayListOf(),
            android.R.layout.select_dialog_item,
            { item ->
                findViewById<TextView>(android.R.id.text1)!!.text = (item as Physician).lastNameFirstName()
            },
            {
                // The row click passes the clicked physician to the caller first, then closes the
                // dialog.
                onPhysicianSelected?.invoke(it as Physician)
                // Dismissing with state loss allowed avoids the exception that a plain dismiss
                // raises after the host's state has been saved.
                dismissAllowingStateLoss()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by this
        // fragment.
        _binding = null
    }

    override fun initPresenter(): Presenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a search with an empty term so the list is filled before the user types anything.
        model.onViewCreated()

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        with (binding) {

            rvResults.layoutManager = LinearLayoutManager(context)
            rvResults.adapter = adapter

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let { model.onSearchPhysician(it.toString()) }
                }

            })
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // adapter is never refreshed after the binding is cleared.
        model.physicianNames.observe(viewLifecycleOwner) {
            adapter.physicians = it
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun getNewInstance(bundle: Bundle?): SearchPhysicianFragment {
            return SearchPhysicianFragment().apply {
                arguments = bundle
            }
        }
    }
}
