/*
 * Lets the user upload a new document or edit an existing one, using a view model scoped to the
 * activity. In upload mode it fills the file and name fields from the view model's URI. In edit
 * mode it fills them from the stored document and hides the file field. Name edits and the picked
 * type are written into the view model. Validated input then starts postAsset or editDocument.
 * Either response observer hides the loader and finishes the activity, while a non-empty
 * errorMessage hides the loader and shows a toast.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentTaskDocumentUploadBinding
import com.dalmefen.hospice.util.FileUtil
import com.google.android.material.textfield.TextInputLayout

class TaskDocumentUploadFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with any
     * fragment of the same activity that requests it this way.
     */
    private val viewmodel: TaskDocUploadViewModel by activityViewModels()
    private var _binding: FragmentTaskDocumentUploadBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTaskDocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast leaves the title unchanged when the host is a different activity.
        val taskActivity = activity as? TaskDocumentUploadActivity
        if (viewmodel.fromEditDocument) taskActivity?.supportActionBar?.title =
            getString(R.string.edit_doc)
        else taskActivity?.supportActionBar?.title = getString(R.string.upload_document)


        setUpView()
        setObserval()

    }

    private fun setUpView() {
        binding.tvDocName.text = getSpannedString(getString(R.string.document_name))
        binding.tvDocType.text = getSpannedString(getString(R.string.document_type))

        if (viewmodel.fromEditDocument) {
            binding.btnUpload.text = getString(R.string.save)
            binding.tvUploadFile.visibility = View.GONE
            binding.etUploadFile.visibility = View.GONE
            binding.etUploadFile.setText(viewmodel.document?.documentName)
            binding.etDocName.setText(viewmodel.document?.documentName)
            binding.etDocType.setText(viewmodel.document?.uploadType)
            // Seeds the view model's working fields from the stored document, so they hold values
            // before any observer or watcher changes them.
            viewmodel.documentTypeId = viewmodel.document?.uploadTypeId
            viewmodel.documentName = viewmodel.document?.documentName

        } else {
            val uri = Uri.parse(viewmodel.uri)
            // The display name is looked up twice, once for the file field and once more as the
            // default document name.
            viewmodel.uploadFileName = FileUtil.getFileDisplayName(uri, requireContext())

            binding.etUploadFile.setText(viewmodel.uploadFileName)
            binding.etDocName.setText(FileUtil.getFileDisplayName(uri, requireContext()))
        }

        binding.etDocType.setOnClickListener {
            findNavController().navigate(R.id.action_TaskDocumentUploadFragment_to_DocumentTypeFragment)
        }

        // LiveData hands a new observer its latest value, so a type already picked is shown again
        // whenever this view is recreated.
        viewmodel.docTypeName.observe(viewLifecycleOwner) { binding.etDocType.setText(it) }
        viewmodel.docTypeId.observe(viewLifecycleOwner) { viewmodel.documentTypeId = it }

        binding.btnUpload.setOnClickListener {
            if (validateInputs()) {
                // The loader stays until one of the response observers fires, and either one
                // finishes the activity, or until a failure is reported through errorMessage.
                showLoading(true)
                if (viewmodel.fromEditDocument) editDocument()
                else uploadDocument()
            }
        }
        binding.btnCancel.setOnClickListener { requireActivity().finish() }

        // These watchers are added after the fields are prefilled, so the initial setText calls
        // above do not run them.
        binding.etDocName.addTextChangedListener(
            MyTextWatcher(
                binding.textInputDocName,
                binding.etDocName,
                getString(R.string.upload_doc_name)
            )
        )

        binding.etDocType.addTextChangedListener(
            MyTextWatcher(
                binding.textInputDocType,
                binding.etDocType,
                getString(R.string.enter_doc_type)
            )
        )
    }

    fun setObserval() {
        // If either response LiveData is null, no observer is attached for it.
        viewmodel.responseDocSent?.observe(viewLifecycleOwner) { docSentRes ->
            showLoading(false)
            requireActivity().finish()
        }
        viewmodel.responseTaskDocSent?.observe(viewLifecycleOwner) {
            showLoading(false)
            requireActivity().finish()
        }
        viewmodel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message?.isNotEmpty() == true) {
                showLoading(false)
                showToast(message)
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        // Raised above its siblings so the overlay is drawn on top of the form.
        binding.progressBar.hospiceLoading.bringToFront()
        binding.progressBar.hospiceLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Shows an error and a red outline while the field is empty and restores the white outline
     * otherwise. It recognises the name field only by comparing errorMsg with the name prompt
     * string.
     */
    inner class MyTextWatcher(
            private val inputLayout: TextInputLayout,
            private val editText: View,
            private val errorMsg: String
    ) : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            if (s.isNullOrEmpty()) {
                inputLayout.error = errorMsg
                editText.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_outlined_edit_text_red,
                    null
                )
            } else {
                inputLayout.error = null
                editText.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_outlined_edit_text_white,
                    null
                )
                // For example, typing "Report" into the name field sets documentName to "Report".
                // The type field's watcher never writes a name.
                if (errorMsg == getString(R.string.upload_doc_name)) viewmodel.documentName =
                    s.toString()
            }
        }

    }

    private fun uploadDocument() {
        viewmodel.postAsset()
    }

    private fun editDocument() {
        viewmodel.editDocument()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed; binding must not be touched after
        // this.
        _binding = null
    }

    /**
     * Checks the name first and returns at the first empty field, so when both are empty only the
     * name error is shown. Null text passes the check.
     */
    private fun validateInputs(): Boolean {
        if (binding.etDocName.text?.isEmpty() == true) {
            binding.textInputDocName.error = getString(R.string.upload_doc_name)
            binding.etDocName.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.background_outlined_edit_text_red,
                null
            )
            return false
        }

        if (binding.etDocType.text?.isEmpty() == true) {
            binding.textInputDocType.error = getString(R.string.enter_doc_type)
            binding.etDocType.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.background_outlined_edit_text_red,
                null
            )
            return false
        }

        return true
    }

    /**
     * Arguments are evaluated left to right, so for "Document Name" (13 chars) the start is 13,
     * and appending " *" makes the end 15.
     */
    private fun getSpannedString(text: String): SpannedString {
        val content = SpannableStringBuilder()
        content.append(text)
        // Colours only the appended required-field marker red
        content.setSpan(
            ForegroundColorSpan(Color.RED),
            content.length,
            content.append(" *").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(content)
    }


    /**
     * No presenter is used; all work goes through the view model.
     */
    override fun initPresenter(): Presenter? {
        return null
    }

}
