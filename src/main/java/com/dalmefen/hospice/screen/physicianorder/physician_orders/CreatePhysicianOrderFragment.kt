/*
 * Builds the screen for creating a physician order, where the user picks a start date and a
 * physician and then saves. A date picker writes the chosen day into the shared mDate calendar and
 * the date field. Typing in the physician field asks the viewmodel for matches, and each result
 * list rebuilds the autocomplete adapter. Picking a row sets selectedPhysician, and Save validates
 * the fields and sends the order through the viewmodel. When the viewmodel reports a created
 * order, the fragment pops itself off the back stack.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentCreatePhysicianOrderBinding
import com.dalmefen.hospice.domain.models.PhysicianItem
import com.dalmefen.hospice.screen.physicianorder.physician_orders.adapter.SearchPhysicianAdapter
import com.dalmefen.hospice.util.DateTimeUtil
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class CreatePhysicianOrderFragment : BaseFragment() {

	companion object {

		/**
		 * The bundle becomes the fragment's arguments unchanged, and onViewCreated passes them to
		 * the viewmodel through setBundle.
		 */
		fun getNewInstance(bundle: Bundle?): CreatePhysicianOrderFragment = CreatePhysicianOrderFragment().apply {
			arguments = bundle
		}

	}

	private var _binding: FragmentCreatePhysicianOrderBinding? = null
	/**
	 * This throws if it is read before onCreateView assigns _binding.
	 */
	private val binding get() = _binding!!

	private val viewmodel by viewModels<CreatePhysicianOrderViewModel>()

	/**
	 * One Calendar is reused for every pick, and each selection overwrites its year, month and
	 * day.
	 */
	private var mDate = Calendar.getInstance()

	private lateinit var adapterPhysicianList: SearchPhysicianAdapter
	/**
	 * Only a dropdown pick replaces this. Save goes ahead only when its id is non-null.
	 */
	private var selectedPhysician: PhysicianItem = PhysicianItem()

	override fun initPresenter(): Presenter? {
		return null

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		_binding = FragmentCreatePhysicianOrderBinding.inflate(inflater, container, false)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewmodel.setBundle(arguments)
		setTitle(getString(R.string.physician_order))
		initDateListner()
		initClickListner()
		getSpannedStringWithAsterisk()
		setObserver()

	}

	private fun initClickListner() {
		binding.apply {

			btnSave.setOnClickListener {
				validateInputs()
			}
			// Typing after a pick does not clear this, so Save uses the id of the last picked row
			// even if the text was edited.
			autoPhysician.setOnItemClickListener { parent, _, position, _ ->
				selectedPhysician = parent.getItemAtPosition(position) as PhysicianItem

			}
			btnCancel.setOnClickListener {
				activity?.supportFragmentManager?.popBackStack()
			}
			autoPhysician.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

				}

				// Search only once more than two characters are typed
				override fun afterTextChanged(s: Editable?) {
					// Every keystroke past the limit starts a new search, for example "Smi" and
					// then "Smit" each call getPhysicianList.
					if (s.toString().length > 2)
						viewmodel.getPhysicianList(s.toString())
				}
			})

		}
	}

	private fun validateInputs() {
		binding.apply {
			val date = editStartDate.text.toString()
			val physician = autoPhysician.text.toString()

			// The date is checked first, so when both fields are empty only the date message
			// appears.
			if (date.isEmpty()) {
				showToast(
					getString(
						R.string.field_is_required,
						getString(R.string.start_date)
					)
				)
				return
			}
			if (physician.isEmpty()) {
				showToast(
					getString(
						R.string.field_is_required,
						getString(R.string.physician)
					)
				)
				return
			}
			// Physician text is expected as "first last"
			val list = physician.split(" ")
			val firstname = list[0]
			// "Jane Doe" gives Jane and Doe. "Jane" alone gives a null lastname, so nothing is
			// sent. With "Anne Marie Doe", lastname is "Marie" and "Doe" is ignored.
			val lastname = list.getOrNull(1)


			if (lastname != null) {
				selectedPhysician.id?.let {
					viewmodel.createPhysicianOrder(
						physicianId = it,
						firstname = firstname,
						lastname = lastname,
						date = date
					)
				}
			}

		}
	}

	private fun setObserver() {
		// Each result replaces the adapter with a new one over a copy of the items. If items is
		// null, the !! throws.
		viewmodel.listPhysician.observe(viewLifecycleOwner) { response ->

			adapterPhysicianList =
				response.items?.let {
					SearchPhysicianAdapter(
						requireContext(),
						R.layout.item_autocomplete_row,
						ArrayList(it)
					)
				}!!

			binding.autoPhysician.apply {
				// The dropdown filters from two characters, while searches start at three.
				threshold = 2
				setAdapter(adapterPhysicianList)
			}
			adapterPhysicianList.notifyDataSetChanged()
		}

		// Any emission closes the screen, whatever value it carries.
		viewmodel.createPhysicianOrder.observe(viewLifecycleOwner) {
			activity?.supportFragmentManager?.popBackStack()
		}
	}

	private fun initDateListner() {
		binding.apply {
			editStartDate.setOnClickListener { onStartDateClick() }
		}
	}

	private fun getSpannedStringWithAsterisk() {
		binding.apply {
			// Both required labels get the red asterisk suffix.
			textViewStartDate.text = getSpannedString(getString(R.string.date))
			textViewPhysician.text = getSpannedString(getString(R.string.physician))
			editStartDate.hint = getString(R.string.mm_dd_yyyy)
		}
	}

	// Appends a red " *" to mark the field as required
	private fun getSpannedString(text: String): SpannedString {
		val builder = SpannableStringBuilder()
		builder.append(text)
		val foregroundColorSpan = ForegroundColorSpan(Color.RED)
		val start = builder.length
		builder.append(" *")
		// For "Date", start is 4 and the span covers indices 4 to 6, which is just the " *".
		builder.setSpan(foregroundColorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
		return SpannedString(builder)
	}

	@SuppressLint("SetTextI18n")
	private fun onStartDateClick() {
		binding.apply {
			val mDateStart = getDateListener(editStartDate, mDate)
			// The picker always opens at today's date, not at the date stored earlier in mDate.
			DatePickerDialog(
				activity as Context, R.style.DialogTheme, mDateStart, Calendar.getInstance()
					.get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH)),
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
			).show()
		}
	}

	/**
	 * The listener mutates the passed Calendar in place and writes it, formatted by DateTimeUtil,
	 * into v. The cast fails if v is not a TextInputEditText.
	 */
	private fun getDateListener(v: View, date: Calendar) =
		DatePickerDialog.OnDateSetListener { _, year, month, day ->
			date.apply {
				set(Calendar.YEAR, year)
				set(Calendar.MONTH, month)
				set(Calendar.DAY_OF_MONTH, day)
				(v as TextInputEditText).setText(DateTimeUtil.toString(this))
			}
		}

}
