/*
 * Shows and edits a patient's hospice, attending and additional physicians, kept in the
 * activity-scoped view model so they survive trips to the search screen. Observers are registered
 * first, then the lists are filled from the patient's physician list by type and drawn as two
 * cards and a list. Tapping a card or item opens the search screen, and the physician picked there
 * returns through the physician LiveData to fill a slot. A checkbox lets one physician fill both
 * roles as type 4. Save and delete both post an UpdatePhysicianRequest, and the save observer
 * closes the activity unless the call was a delete.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentEditPhysicianBinding
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.SavePhysicianRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianRequest
import com.dalmefen.hospice.screen.patientphysicianlist.adapter.EditPhysicianListAdapter
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility

class EditPhysicianFragment : BaseFragment(), PhysicianView {
    /**
     * Scoped to the activity, so the hospice, attending, additional and old-attending lists
     * outlive this view and are still there when the user comes back from the search fragment.
     */
    private val viewmodel by activityViewModels<EditPhysicianViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView. It is non-null only while the view exists.
     */
    private var _binding: FragmentEditPhysicianBinding? = null
    private lateinit var adapterEditPhysician: EditPhysicianListAdapter
    /**
     * The cast throws if the binding is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding as FragmentEditPhysicianBinding
    /**
     * Id of the additional physician removed in the delete dialog. makeDeleteRequest leaves it out
     * of the request.
     */
    private var deletedId:String?=null
    /**
     * Set by makeDeleteRequest and cleared by makeSaveRequest or the save observer. It lets the
     * save observer keep the activity open after a delete and close it after a save.
     */
    private var isDeleteApiCall = false

    /**
     * No presenter. This fragment works through the view model and registers itself with takeView.
     */
    override fun initPresenter(): Presenter? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentEditPhysicianBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hands BaseFragment the loader view from the inflated binding, so it is valid only while the
     * binding is set.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return binding.hLoader.hospiceLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the lists are drawn. Values the LiveData already holds
        // are then delivered to a view that has its cards in place.
        setObserver()
        (activity as? EditPhysicianActivity)?.supportActionBar?.setTitle(
            getString(R.string.edit_physicians)
        )
        (activity as? EditPhysicianActivity)?.supportActionBar?.subtitle = viewmodel.getPatientName()
        // Registers this fragment as the PhysicianView of the view model.
        viewmodel.takeView(this)

        setPhysicians()
    }

    /**
     * Builds the three lists and draws them. Example with physician types [2, 1, 3, 3]: one
     * hospice, one attending and two additional physicians. With types [4, 3]: the type-4
     * physician goes into both the hospice and attending lists, and the checkbox ends up checked.
     */
    private fun setPhysicians() {
        var attendingAndHosCheck = false
        // Coming back from search, the lists already hold the user's edits and are kept as they
        // are. The flag then stays false, so the checkbox is not forced on here.
        if (!viewmodel.getFromSearch()) {
            viewmodel.getHospicePhysician().clear()
            viewmodel.getAttendingPhysician().clear()
            viewmodel.getAdditionalPhysician().clear()
            viewmodel.getPhysicianList()?.forEach {
                if (it.physicianType == 2) {
                    viewmodel.getHospicePhysician().add(it)
                } else if (it.physicianType == 1) {
                    viewmodel.getAttendingPhysician().add(it)
                } else if (it.physicianType == 3) {
                    viewmodel.getAdditionalPhysician().add(it)
                } else {
                    // Any other type acts as both hospice and attending physician
                    viewmodel.getHospicePhysician().add(it)
                    viewmodel.getAttendingPhysician().add(it)
                    attendingAndHosCheck = true
                }
            }
        }
        // Both lists must hold at least one physician, or indexing [0] throws.
        setHospicePhysician(viewmodel.getHospicePhysician()[0])
        setAttendingPhysician(viewmodel.getAttendingPhysician()[0])
        if (attendingAndHosCheck) {
            // setHospicePhysician has already registered the checkbox listener, so checking the
            // box here runs its checked branch. The type-4 physician is in both lists with the
            // same id, so nothing is saved as an old attending, and the attending card is greyed.
            binding.hospicePhysicianLayout.checkboxAttending.isChecked = true
        }
        // An empty additional list shows the placeholder text instead of the RecyclerView.
        if (viewmodel.getAdditionalPhysician().isNullOrEmpty()) {
            binding.tvNoAdditionaPhysician.visibility = View.VISIBLE
            binding.rvPhysicianList.visibility = View.GONE
        } else {
            setAdditionalPhysicianAdapter()
        }

        // Save collects every list again, so each edit made on this screen goes into the request.
        binding.btnSave.setOnClickListener {
            makeSaveRequest()

        }
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }

    }

    /**
     * Attaches an adapter over the view model's own additional list. Removals and additions to
     * that list appear after a notify or a rebuild. The first callback stores the tapped physician
     * and opens the search screen in edit mode. The second receives the physician to delete and
     * asks for confirmation.
     */
    fun setAdditionalPhysicianAdapter() {
        binding.tvNoAdditionaPhysician.visibility = View.GONE
        binding.rvPhysicianList.visibility = View.VISIBLE
        activity?.let { it ->
            adapterEditPhysician =
                EditPhysicianListAdapter(
                    requireContext(),
                    viewmodel.getAdditionalPhysician(),
                    { it1 ->
                        viewmodel.setSelectedPhysicianForEdit(it1)
                        onPhysicianSelected(it1)
                    }, {
                        showDeleteWarningDialog(it)
                    }
                )
            val layout = LinearLayoutManager(it)
            binding.rvPhysicianList.layoutManager = layout
            binding.rvPhysicianList.adapter = adapterEditPhysician
            // The list is grown to fit every item only past a size: more than three items on a
            // tablet, more than one on a phone. Smaller lists keep their layout height.
            if (Ui.isTablet(requireContext())) {
                if (viewmodel.getAdditionalPhysician().size > 3) {
                    setFullHeight(binding.rvPhysicianList)
                }
            } else if (viewmodel.getAdditionalPhysician().size > 1) {
                setFullHeight(binding.rvPhysicianList)
            }

        }
    }

    /**
     * Confirming removes the physician from the shared list straight away, refreshes the list or
     * the placeholder, then sends the delete request. Cancelling only closes the dialog.
     */
    fun showDeleteWarningDialog(physician: Physician) {
        val cancelText = getString(R.string.cancel)
        val deleteText = getString(R.string.delete)
        showDialog(R.string.delete,
            R.string.delete_confirmation_physician,
            cancel = false, cancelText, deleteText,
            negClick = DialogInterface.OnClickListener { dialog, which ->
                dismissDialog()
            },
            posClick = DialogInterface.OnClickListener { dialog, which ->
                deletedId = physician.id
                // The delete request is built from getPhysicianList, not from this list. deletedId
                // is set before the request is made so that it can be filtered out.
                viewmodel.getAdditionalPhysician().remove(physician)
                adapterEditPhysician.notifyDataSetChanged()
                if (viewmodel.getAdditionalPhysician().isNullOrEmpty()) {
                    binding.tvNoAdditionaPhysician.visibility = View.VISIBLE
                    binding.rvPhysicianList.visibility = View.GONE
                } else {
                    binding.tvNoAdditionaPhysician.visibility = View.GONE
                    binding.rvPhysicianList.visibility = View.VISIBLE
                }
                makeDeleteRequest()

            }
        )
    }

    /**
     * Fills the hospice card from one physician and wires its edit tap and its checkbox. A null
     * physician or a null isPecosVerified throws at the PECOS check.
     */
    private fun setHospicePhysician(physician: Physician?) {
        binding.hospicePhysicianLayout.tvPhysicianType.text =
            getSpannedString(getString(R.string.hospice_physician))
        binding.hospicePhysicianLayout.tvHosPhysicianName.text =
            "${physician?.lastName}, ${physician?.firstName}"
        binding.hospicePhysicianLayout.npiNumber.text =
            buildString {
                append(binding.root.resources.getString(R.string.npi))
                append(" ")
                append(physician?.npiNumber)
            }
        if (physician?.isPecosVerified!!) {
            binding.hospicePhysicianLayout.imgPcos.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos
                )
            )
        } else {
            binding.hospicePhysicianLayout.imgPcos.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos_disable
                )
            )
        }
        val zipCode = StringBuilder()
        zipCode.append(physician?.addressLine1).append(", ")
        zipCode.append(physician?.addressLine2).append(", ")
        zipCode.append(physician?.city).append(", ")
        zipCode.append(physician?.state).append(" ")
        // A zip code is split into blocks of five and joined with a dash. "123456789" gives
        // "12345-6789", and "12345" stays as it is. A missing zip adds nothing.
        zipCode.append(physician?.zipCode?.chunked(5)?.joinToString("-") ?: "").append(" ")
        Utility.spannableStringBold(
            "${getString(R.string.contact_info)}: ",
            zipCode.toString(),
            binding.hospicePhysicianLayout.tvContactInfo
        )
        if (!physician?.phoneNumbers.isNullOrEmpty()) {
            // Each non-empty number overwrites the same view, so the last non-empty number is
            // shown. If every number is blank, the view shows not available.
            Utility.spannableStringBold(
                "${getString(R.string.phone)}: ",
                getString(R.string.not_available),
                binding.hospicePhysicianLayout.tvPhone
            )
            for (phoneNumber in physician?.phoneNumbers!!) {
                if (!phoneNumber.number.isNullOrEmpty()) {
                    Utility.spannableStringBold(
                        "${getString(R.string.phone)}: ",
                        Utility.formatPhoneNumber(phoneNumber.number.toString()), binding.hospicePhysicianLayout.tvPhone
                    )
                }
            }
        } else {
            Utility.spannableStringBold(
                "${getString(R.string.phone)}: ",
                getString(R.string.not_available),
                binding.hospicePhysicianLayout.tvPhone
            )
        }
        if (!physician.faxNumber.isNullOrEmpty()) {
            Utility.spannableStringBold(
                "${getString(R.string.fax)} ",
                Utility.formatPhoneNumber(physician.faxNumber.toString()), binding.hospicePhysicianLayout.tvFax
            )
        } else {
            Utility.spannableStringBold(
                "${getString(R.string.fax)} ",
                getString(R.string.not_available),
                binding.hospicePhysicianLayout.tvFax
            )
        }
        // Marks the hospice card as the source before navigating. The type-4 branch of the
        // physician observer reads this flag to pick which slot to replace when the box is
        // unchecked.
        binding.hospicePhysicianLayout.llEditHosPhysician.setOnClickListener {
            viewmodel.setFromHosClickForHOSAndAttending(true)
            onPhysicianSelected(physician)
        }
        // Android calls this listener only when the checked state changes. Setting isChecked to
        // its current value runs nothing. Each call of setHospicePhysician replaces the listener,
        // so it acts on the physician drawn last.
        binding.hospicePhysicianLayout.checkboxAttending.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                physician?.let {
                    // Type 4 marks one physician filling both roles. The same object is placed in
                    // the attending list, and a different attending physician is kept first.
                    it.physicianType = 4
                    // The current attending list is saved only when none is saved yet and it does
                    // not already hold this same physician. Example: hospice A and attending B
                    // give old = [B], while a loaded type-4 A saves nothing.
                    if (viewmodel.getOldAttendingPhysician().isNullOrEmpty() &&
                        viewmodel.getAttendingPhysician().none { a -> a.id == it.id }
                    ) {
                        viewmodel.getOldAttendingPhysician().addAll(viewmodel.getAttendingPhysician())
                    }
                    viewmodel.getAttendingPhysician().clear()
                    viewmodel.getAttendingPhysician().add(it)
                    setAttendingPhysician(it)
                    setAttendingPhysicianDisable(it)
                }
            } else {
                // oldAttendingPhysician is filled by checking the box or by the type-4 branch of
                // the observer. When it is empty, unchecking just redraws the current attending
                // physician.
                if (viewmodel.getOldAttendingPhysician().isNullOrEmpty()) {
                    setAttendingPhysician(viewmodel.getAttendingPhysician()[0])
                } else {
                    // Restore the attending physician that was replaced while the checkbox was on
                    viewmodel.getAttendingPhysician().clear()
                    viewmodel.getAttendingPhysician().addAll(viewmodel.getOldAttendingPhysician())
                    viewmodel.getOldAttendingPhysician().clear()
                    // Restored objects get their single-role types back. The hospice physician
                    // stops being type 4.
                    viewmodel.getAttendingPhysician()[0].physicianType = 1
                    viewmodel.getHospicePhysician()[0].physicianType = 2
                    setAttendingPhysician(viewmodel.getAttendingPhysician()[0])
                }
            }
        }
    }

    /**
     * Greys the attending card, disables its tap and hides its edit icon, and shows the green or
     * red disabled PECOS icon. It must run after setAttendingPhysician, which turns all of these
     * back on.
     */
    private fun setAttendingPhysicianDisable(physician: Physician) {
        binding.attendingPhysicianLayout.llAttendingPhysician.isEnabled = false
        binding.attendingPhysicianLayout.llAttendingPhysician.setBackgroundColor(
            resources.getColor(
                R.color.grey150
            )
        )
        binding.attendingPhysicianLayout.attendingPhysicianEdit.visibility = View.GONE
        // Throws if isPecosVerified is null.
        if (physician.isPecosVerified!!) {
            binding.attendingPhysicianLayout.imgPcosAttending.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos_disable_green
                )
            )
        } else {
            binding.attendingPhysicianLayout.imgPcosAttending.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos_disable_red
                )
            )
        }
    }

    /**
     * Draws the attending card in its enabled state: white background, edit icon shown, tap
     * enabled. Any earlier disabled look is undone, so a greyed card needs
     * setAttendingPhysicianDisable again afterwards.
     */
    private fun setAttendingPhysician(physician: Physician) {
        binding.attendingPhysicianLayout.llAttendingPhysician.isEnabled = true
        binding.attendingPhysicianLayout.llAttendingPhysician.setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
        binding.attendingPhysicianLayout.attendingPhysicianEdit.visibility = View.VISIBLE
        binding.attendingPhysicianLayout.tvAttendingPhysicianType.text =
            getSpannedString(getString(R.string.attending_physician))
        binding.attendingPhysicianLayout.attendingPhysicianName.text =
            "${physician.lastName}, ${physician.firstName}"
        binding.attendingPhysicianLayout.npiNumberAttending.text =
            buildString {
                append(binding.root.resources.getString(R.string.npi))
                append(" ")
                append(physician.npiNumber)
            }
        // Throws if isPecosVerified is null.
        if (physician.isPecosVerified!!) {
            binding.attendingPhysicianLayout.imgPcosAttending.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos
                )
            )
        } else {
            binding.attendingPhysicianLayout.imgPcosAttending.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pecos_disable
                )
            )
        }
        val zipCode = StringBuilder()
        zipCode.append(physician.addressLine1).append(" ")
        zipCode.append(physician.addressLine2).append(", ")
        zipCode.append(physician.city).append(", ")
        zipCode.append(physician.state).append(" ")
        zipCode.append(physician.zipCode?.chunked(5)?.joinToString("-") ?: "").append(" ")
        Utility.spannableStringBold(
            "${getString(R.string.contact_info)}: ",
            zipCode.toString(),
            binding.attendingPhysicianLayout.tvContactInfoAttending
        )

        // The phone is shown in the same way as on the hospice card: the last non-empty number
        // wins, and otherwise the view shows not available.
        if (physician.phoneNumbers.isNotEmpty()) {
            Utility.spannableStringBold(
                "${getString(R.string.phone)}: ",
                getString(R.string.not_available),
                binding.attendingPhysicianLayout.tvPhoneAttending
            )
            for (phoneNumber in physician.phoneNumbers) {
                if (!phoneNumber.number.isNullOrEmpty()) {
                    Utility.spannableStringBold(
                        "${getString(R.string.phone)}: ",
                        Utility.formatPhoneNumber(phoneNumber.number.toString()),
                        binding.attendingPhysicianLayout.tvPhoneAttending
                    )
                }
            }
        } else {
            Utility.spannableStringBold(
                "${getString(R.string.phone)}: ",
                getString(R.string.not_available),
                binding.attendingPhysicianLayout.tvPhoneAttending
            )
        }
        if (!physician.faxNumber.isNullOrEmpty()) {
            Utility.spannableStringBold(
                "${getString(R.string.fax)} ",
                Utility.formatPhoneNumber(physician.faxNumber.toString()),
                binding.attendingPhysicianLayout.tvFaxAttending
            )
        } else {
            Utility.spannableStringBold(
                getString(R.string.fax),
                getString(R.string.not_available),
                binding.attendingPhysicianLayout.tvFaxAttending
            )
        }
        // Marks the attending card as the source before opening the search screen for this
        // physician.
        binding.attendingPhysicianLayout.llAttendingPhysician.setOnClickListener {
            viewmodel.setFromHosClickForHOSAndAttending(false)
            onPhysicianSelected(physician)
        }
    }

    private fun setObserver() {
        viewmodel.getSavePhysician().observe(viewLifecycleOwner) {
            // This observer and the next act only when the view is RESUMED. Values delivered in any
            // other state are ignored, not queued.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A finished save closes the activity. A finished delete keeps the user on this
                // screen. The flag is cleared in both cases.
                if (!isDeleteApiCall)
                    activity?.finish()
                isDeleteApiCall = false

            }
        }

        viewmodel.getOnClickEdit().observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Opens the search screen without arguments, unlike onPhysicianSelected, which
                // passes the physician being edited.
                findNavController().navigate(R.id.action_EditPhysicianFragment_to_SearchPhysicianFragment)
            }
        }

        // Receives the physician picked on the search screen. editPhysicianType decides which slot
        // it fills. The details can arrive before this view is back or resumed, so each pick is
        // taken once, whatever the state; the value a recreated view is handed again is skipped.
        viewmodel.getPhysician().observe(viewLifecycleOwner) {
            if (viewmodel.takePhysicianPick()) {
                // Clears the from-search flag that setPhysicians reads.
                viewmodel.setFromSearch(false)
                var isSamMatchInAddtional = false
                if (viewmodel.getEditPhysicianType() == 3) {
                    isSamMatchInAddtional =
                        viewmodel.getAdditionalPhysician().any { physician -> physician.id == it.id }
                    // A physician who is already the hospice physician, the attending physician or
                    // an additional physician is rejected with a toast. The lists stay unchanged.
                    if (viewmodel.getHospicePhysician()[0].id == it.id || viewmodel.getAttendingPhysician()[0].id == it.id || isSamMatchInAddtional) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.hos_same_additional),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Accepted physicians become type 3 and are added to the shared list. The
                        // adapter is then rebuilt, which also hides the placeholder and regrows
                        // the list.
                        it.physicianType = 3
                        viewmodel.getAdditionalPhysician().add(it)
                        setAdditionalPhysicianAdapter()
                    }
                } else
                    when (viewmodel.getEditPhysicianType()) {
                        2 -> {
                            viewmodel.getHospicePhysician().clear()
                            it.physicianType = 2
                            viewmodel.getHospicePhysician().add(it)
                            setHospicePhysician(it)
                            // When the new hospice physician has the same id as the attending
                            // physician, the checkbox is turned on. Otherwise it is turned off. A
                            // change of state runs the checkbox listener registered by
                            // setHospicePhysician above.
                            if (viewmodel.getHospicePhysician()[0].id == viewmodel.getAttendingPhysician()[0].id)
                            binding.hospicePhysicianLayout.checkboxAttending.isChecked =
                                true
                            else
                                binding.hospicePhysicianLayout.checkboxAttending.isChecked =
                                    false
                        }
                        1 -> {
                            viewmodel.getAttendingPhysician().clear()
                            it.physicianType = 1
                            viewmodel.getAttendingPhysician().add(it)
                            setAttendingPhysician(it)
                            // Same id check as in the hospice case, run after the attending slot
                            // is replaced. Changing the checkbox state runs its listener for the
                            // current hospice physician.
                            if (viewmodel.getHospicePhysician()[0].id == viewmodel.getAttendingPhysician()[0].id)
                            binding.hospicePhysicianLayout.checkboxAttending.isChecked =
                                true
                            else
                                binding.hospicePhysicianLayout.checkboxAttending.isChecked =
                                    false
                        }
                        // With the box checked, the picked physician fills both slots. The current
                        // attending list is kept in oldAttendingPhysician, unless one is kept
                        // already, so unchecking can restore it.
                        4 -> {
                            // The same physician object is placed in both lists. The attending
                            // card is drawn and then greyed, so only the hospice card can be
                            // edited.
                            if (binding.hospicePhysicianLayout.checkboxAttending.isChecked) {
                                if (viewmodel.getOldAttendingPhysician().isNullOrEmpty())
                                    viewmodel.getOldAttendingPhysician().addAll(viewmodel.getAttendingPhysician())
                                viewmodel.getHospicePhysician().clear()
                                it.physicianType = 4
                                viewmodel.getHospicePhysician().add(it)
                                setHospicePhysician(it)
                                viewmodel.getAttendingPhysician().clear()
                                it.physicianType = 4
                                viewmodel.getAttendingPhysician().add(it)
                                setAttendingPhysician(it)
                                setAttendingPhysicianDisable(it)
                            } else {
                                // With the box unchecked, the card tapped before navigating
                                // decides the slot. The hospice card sets the flag to true and the
                                // attending card sets it to false.
                                if (viewmodel.getFromHosClickForHOSAndAttending()) {
                                    viewmodel.getHospicePhysician().clear()
                                    it.physicianType = 2
                                    viewmodel.getHospicePhysician().add(it)
                                    setHospicePhysician(it)
                                } else {
                                    viewmodel.getAttendingPhysician().clear()
                                    it.physicianType = 1
                                    viewmodel.getAttendingPhysician().add(it)
                                    setAttendingPhysician(it)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Opens the search screen in edit mode. The bundle carries the physician, an edit flag and its
     * physicianType. A null item or null type throws.
     */
    private fun onPhysicianSelected(item: Physician?) {
        val bundle = Bundle()
        bundle.putParcelable("physician", item)
        bundle.putBoolean("edit", true)
        bundle.putInt("type", item?.physicianType!!)
        findNavController().navigate(
            R.id.action_EditPhysicianFragment_to_SearchPhysicianFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. binding must not be read after this.
        _binding = null
    }

    // Grows the list to the summed height of all its measured items
    private fun setFullHeight(rv: RecyclerView) {
        // Without an adapter or a layout manager there is nothing to measure, so the height is
        // left unchanged.
        val adapter = rv.adapter ?: return
        if (rv.layoutManager == null) return
        // Posted so the RecyclerView has been laid out and its width is known for the exact-width
        // measure spec.
        rv.post {
            var totalHeight = 0
            for (position in 0 until adapter.itemCount) {
                // Each item gets a new view holder that is bound and measured outside the
                // RecyclerView. Its height is measured unconstrained at the list's width.
                val vh = adapter.createViewHolder(rv, adapter.getItemViewType(position))
                adapter.onBindViewHolder(vh, position)
                vh.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED
                )
                // Example: items measured at 120, 120 and 150 px give a height of 390. The height
                // is written on every pass, and the last write holds the full sum.
                totalHeight += vh.itemView.measuredHeight
                val params = rv.layoutParams
                params.height = totalHeight
                rv.layoutParams = params
            }
        }
    }

    /**
     * Example: "Hospice Physician" becomes "Hospice Physician *" with only " *" in red.
     */
    private fun getSpannedString(text: String): SpannedString {
        return buildSpannedString {
            append(text)
            color(Color.RED) { append(" *") }
        }
    }

    /**
     * Sends the patient's physicians from getPhysicianList with their current types. Types 1, 2
     * and 4 are always kept. Type 3 is kept unless its id equals deletedId. Any other type is left
     * out.
     */
    private fun makeDeleteRequest() {
        isDeleteApiCall = true
        val savePhysicianRequestList = arrayListOf<SavePhysicianRequest>()
        viewmodel.getPhysicianList()?.forEach {
            // Types are read from the objects as they are now, so changes made on this screen to
            // objects shared with getPhysicianList go into the request.
            if (it.physicianType == 2 || it.physicianType == 1 || it.physicianType == 4) {
                savePhysicianRequestList.add(
                    SavePhysicianRequest(
                        id = it.id,
                        type = it.physicianType
                    )
                )
            } else if (it.physicianType == 3 && deletedId != it.id) {
                savePhysicianRequestList.add(
                    SavePhysicianRequest(
                        id = it.id,
                        type = it.physicianType
                    )
                )
            }
        }
        callSaveApi(UpdatePhysicianRequest(savePhysicianRequestList))
    }

    /**
     * Builds the request from the three edited lists in the order hospice, attending, additional,
     * and rewrites each object's type to 2, 1 or 3. A type-4 physician sitting in both lists is
     * sent twice, once as 2 and once as 1, and leaves this method as type 1.
     */
    private fun makeSaveRequest() {
        // A cleared flag makes the save observer close the activity once the save completes.
        isDeleteApiCall = false
        val savePhysicianRequestList = arrayListOf<SavePhysicianRequest>()
        viewmodel.getHospicePhysician().forEach {
            it.physicianType = 2
            savePhysicianRequestList.add(
                SavePhysicianRequest(
                    id = it.id,
                    type = it.physicianType
                )
            )
        }
        viewmodel.getAttendingPhysician().forEach {
            it.physicianType = 1
            savePhysicianRequestList.add(
                SavePhysicianRequest(
                    id = it.id,
                    type = it.physicianType
                )
            )
        }
        viewmodel.getAdditionalPhysician().forEach {
            it.physicianType = 3
            savePhysicianRequestList.add(
                SavePhysicianRequest(
                    id = it.id,
                    type = it.physicianType
                )
            )
        }
        callSaveApi(UpdatePhysicianRequest(savePhysicianRequestList))
    }

    private fun callSaveApi(request: UpdatePhysicianRequest) {
        // Nothing is sent when the patient id is null. The result comes back through
        // getSavePhysician.
        viewmodel.getPatientId()?.let { viewmodel.savePhysician(it, request) }
    }
}
