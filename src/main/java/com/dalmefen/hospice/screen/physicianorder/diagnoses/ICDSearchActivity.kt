/*
 * Lets the user search ICD-10 codes by text, browse them level by level, and return a billable
 * code to the caller as the activity result. The presenter fetches codes and hands them to
 * setIcd10Codes, which fills mMainListOfCodes with every fetched code and mListOfCodes with the
 * subset on screen. The adapter shares mListOfCodes, so every change is made in place and followed
 * by notifyDataSetChanged. mLevel and mUpperLevel record the current depth and parent code; taps
 * move down a level and back presses move up one. initPresenter must have run before onCreate uses
 * mPresenter, and initRecyclerView before any code list is filled.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivitySearchIcdBinding
import com.dalmefen.hospice.domain.models.Icd10Code
import java.io.Serializable

class ICDSearchActivity : BaseActivity(), ICDSelectView {

    companion object {
        /**
         * The caller's bundle travels as intent extras, and onCreate passes those extras to the
         * presenter.
         */
        fun getNewInstance(context: Context, bundle: Bundle): Intent {
            return Intent(context, ICDSearchActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }

    private lateinit var mAdapter: ICDAdapter

    /**
     * The adapter holds this exact list instance, so it must be cleared and refilled rather than
     * reassigned, or the screen stops updating.
     */
    private lateinit var mListOfCodes: ArrayList<Icd10Code>
    private lateinit var mMainListOfCodes: ArrayList<Icd10Code>

    private lateinit var mBinding: ActivitySearchIcdBinding

    private lateinit var mPresenter: ICDSearchPresenter

    /**
     * A value of 0 is the top level, and one back press from there leaves the screen. An empty or
     * null parent code means codes are not filtered by parent.
     */
    var mLevel = 0
    var mUpperLevel: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySearchIcdBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bundle: Bundle? = intent.extras

        bundle?.let {
            mPresenter.setBundle(bundle)
        }

        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = ICDSearchPresenter(this, ICDModel())

        return mPresenter
    }

    override fun setHint(hint: String) {
        mBinding.searchIcEditTextView.hint = hint
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initRecyclerView() {

        mListOfCodes = arrayListOf()
        mMainListOfCodes = arrayListOf()

        // A billable code ends the screen with that code as the result. Any other code becomes the
        // parent, and the list moves one level down to show its children.
        mAdapter = ICDAdapter(this, mListOfCodes, object : OnICDClickListener {
            override fun onClick(icdcode: Icd10Code) {

                if (icdcode.billable) {
                    finishWithResult(icdcode)
                } else {
                    mUpperLevel = icdcode.code
                    mLevel++

                    val upperLevel = mUpperLevel

                    if (upperLevel != null) {
                        setTitle(icdcode.formatCode)
                        performSelectAction(mLevel, upperLevel)
                    }
                }
            }
        })

        mBinding.icdRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.icdRecyclerView.adapter = mAdapter
    }

    fun performSelectAction(level: Int, upperLevel: String) {

        // With an empty parent, every code at the level is shown. For example, level 2 with parent
        // "A00" keeps only codes where levels == 2 and upperLevel == "A00".
        val filteredList = when {
            upperLevel.isEmpty() -> {
                mMainListOfCodes.filter { it.levels == level }
            }
            else -> {
                mMainListOfCodes.filter { it.levels == level && it.upperLevel == upperLevel }
            }
        }

        mListOfCodes.clear()

        mListOfCodes.addAll(filteredList)

        mAdapter.notifyDataSetChanged()
    }

    override fun setOnTextChangeListener() {
        mBinding.searchIcEditTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                // A fetch starts only at three or more characters, and then again on every further
                // edit.
                if (text.length > 2) {
                    mPresenter.getIcd10Codes(text)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun setIcd10Codes(codes: List<Icd10Code>, type: String) {

        mMainListOfCodes.clear()
        mListOfCodes.clear()

        mMainListOfCodes.addAll(codes)
        mListOfCodes.addAll(codes)

        if (codes.isNotEmpty()) {

            // Sorting descending and then reversing puts the lowest level first. For example,
            // levels 3,1,2 become 3,2,1 and then 1,2,3, giving mLevel 1.
            if (mListOfCodes.size > 1) {
                mListOfCodes.sortByDescending { it.levels }
            }

            mListOfCodes.reverse()

            mLevel = mListOfCodes[0].levels
            mUpperLevel = mListOfCodes[0].upperLevel.toString()

            // Codes are filtered from the unsorted input, so the order on screen follows the
            // presenter's order.
            val filteredList = codes.filter { it.levels == mLevel }

            mListOfCodes.clear()
            mListOfCodes.addAll(filteredList)
        }

        mAdapter.notifyDataSetChanged()
    }

    // Steps back one level in the ICD hierarchy before leaving the screen.
    override fun onBackPressed() {

        // The decrement comes first, so at level 0 the level becomes -1 and the screen closes.
        mLevel--

        if (mLevel < 0) {
            super.onBackPressed()
        } else {
            // The new parent is read from the first visible code's level fields. For a level above
            // 3, mUpperLevel keeps its old value.
            when (mLevel) {
                0 -> mUpperLevel = null
                1 -> mUpperLevel = mListOfCodes.firstOrNull()?.level1
                2 -> mUpperLevel = mListOfCodes.firstOrNull()?.let { it.level2.toString() }
                3 -> mUpperLevel = mListOfCodes.firstOrNull()?.let { it.level3.toString() }
            }

            var isEmpty = false

            // The list is filtered by parent only. If nothing matches, the screen closes instead
            // of showing an empty list.
            val filteredList = mMainListOfCodes.filter { it.upperLevel == mUpperLevel }

            mListOfCodes.clear()

            when {
                filteredList.isEmpty() -> isEmpty = true
                else -> {
                    mListOfCodes.addAll(filteredList)

                    val upperLevel = mListOfCodes[0].upperLevel

                    // The parent code becomes the title only when more than one code is listed.
                    // Otherwise the presenter sets the title.
                    when {
                        upperLevel.isNullOrEmpty() -> mPresenter.setTitle()
                        mListOfCodes.size != 1 -> setTitle(upperLevel)
                        else -> mPresenter.setTitle()
                    }

                    mAdapter.notifyDataSetChanged()
                }
            }

            if (isEmpty) {
                super.onBackPressed()
            }
        }
    }

    override fun finishWithResult(code: Icd10Code) {

        val resultIntent = Intent().apply {
            // The caller receives the chosen code under the "icd_code" key.
            putExtra("icd_code", code as Serializable)
        }

        setResult(RESULT_OK, resultIntent)

        finish()
    }
}
