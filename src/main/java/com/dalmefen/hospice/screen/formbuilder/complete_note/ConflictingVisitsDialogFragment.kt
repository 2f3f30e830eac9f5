package com.dalmefen.hospice.screen.formbuilder.complete_note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.databinding.FragmentConflictingVisitsBinding

/**
 * Shown when signing a note is refused because the visit's time conflicts with another visit
 * (CompleteVisitContract.Result.ConflictingVisitTime): it shows the server's error message and
 * closes on the close button, leaving the user on the note to change the date or time.
 */
class ConflictingVisitsDialogFragment : DialogFragment() {

    private var _binding: FragmentConflictingVisitsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentConflictingVisitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvValidationError.text = arguments?.getString(ERROR_MESSAGE)
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ERROR_MESSAGE = "error_message"

        fun newInstance(error: String): ConflictingVisitsDialogFragment {
            return ConflictingVisitsDialogFragment().apply {
                arguments = Bundle().apply { putString(ERROR_MESSAGE, error) }
            }
        }
    }
}
