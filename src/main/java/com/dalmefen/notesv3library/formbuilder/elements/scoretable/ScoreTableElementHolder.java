package com.dalmefen.notesv3library.formbuilder.elements.scoretable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.formschema.Question;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData;
import com.dalmefen.notesv3library.common.service.backgroundtasks.MultiSelectTask;
import com.dalmefen.notesv3library.common.service.backgroundtasks.SingleSelectTask;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.OnFormElementClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import ru.noties.markwon.Markwon;

/**
 * The score is the sum of the checked options' scores across all questions. EMPTY_SCORE means no
 * checked option produced a parseable score.
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public class ScoreTableElementHolder extends InputElementHolder {

    private static final String TAG = "ScoreTableElementHolder";
    // Sentinel for "no score". setScoreLabelCount shows a placeholder for it instead of a number.
    private static final int EMPTY_SCORE = -1;

    @BindView(R.id.scoreTableRecyclerView) RecyclerView mScoreTableRecyclerView;
    @BindView(R.id.scoreTextView) TextView mScoreTextView;
    @BindView(R.id.scoreMessageLayout) LinearLayout mScoreMessageLayout;
    @BindView(R.id.scoreTableInstructionTextView) TextView mInstructionTextView;
    @BindColor(R.color.dalmefenBlue) int mDalmefenBlueColor;

    /**
     * ScoreTableElementHolder
     * The score table is a parent group driven by the Score Table input type.
     *
     * This parent class performs the job of initializing its children: Behaviors and Questions
     *
     * @param itemView The root View to bind for this holder
     * @param context The context for fetching and injecting resources (i.e. drawables, views, etc.)
     */
    public ScoreTableElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }
    @Override
    public void bind(Element element) {
        super.bind(element);

        if(element != null) {
            initScore(element);
        }
    }

    // Order matters. The score is computed first, and the message views are rebuilt before
    // highlighting, because highlighting indexes the children that the rebuild creates.
    private void initScore(Element element) {
        int score = refreshScoreTableScore(element);
        setInstruction(element);
        setScoreLabelCount(score);
        initScoreTableMessages(element, score);
        initScoreQuestions(element);
    }

    private void setInstruction(Element element) {
        if(Strings.isNullOrEmpty(element.getInstructions())) {
            mInstructionTextView.setVisibility(View.INVISIBLE);
        } else {
            final Markwon markwon = Markwon.create(mInstructionTextView.getContext());
            markwon.setMarkdown(mInstructionTextView, element.getInstructions());
            mInstructionTextView.setVisibility(View.VISIBLE);
        }

    }

    private void initScoreTableMessages(@NonNull Element element, int score) {
        resetAndAddTableMessages(element);
        updateScoreTableMessageDisplay(element, score);
    }

    // A fresh adapter is built on every bind, with a change handler and click listener tied to
    // this element.
    private void initScoreQuestions(Element element) {
        List<Element> scoreQuestionElements = getScoreQuestionElements(element);

        FormElementAdapter formElementAdapter = new FormElementAdapter(mContext, scoreQuestionElements);

        // Assign a custom change handler to intercept changes made to inputs within this score table.
        ScoreTableElementChangeHandler elementChangeHandler = new ScoreTableElementChangeHandler(element);
        formElementAdapter.setElementChangeHandler(elementChangeHandler);
        formElementAdapter.setOnFormElementClickListener(new ScoreTableFormElementClickListener(formElementAdapter, scoreQuestionElements, elementChangeHandler));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mScoreTableRecyclerView.setAdapter(formElementAdapter);
        mScoreTableRecyclerView.setLayoutManager(layoutManager);
        mScoreTableRecyclerView.setNestedScrollingEnabled(true);
    }

    @NonNull
    private List<Element> getScoreQuestionElements(Element element) {

        // Throws IllegalArgumentException for a null or non-score-table element.
        ensureElementIsScoreTable(element);

        List<Element> elements = new ArrayList<>();

        if(!Collections.isNullOrEmpty(element.getQuestions())) {

            // Indexes are positions in this list, which the score table's own adapter shows
            int index = 0;
            for (Question question : element.getQuestions()) {
                index ++;
                question.setParentElementName(element.getName());
                elements.add(question);

                if(!Collections.isNullOrEmpty(question.getOptions())) {
                    // Each option starts at its own position and ends at the question's last
                    // option.
                    int endIndex = index + question.getOptions().size() - 1;

                    for (Option option : question.getOptions()) {
                        option.setParentElementInputType(question.getInputType());
                        option.setParentElementName(question.getName());
                        // These setters change the same Option objects that go into the flattened
                        // list.
                        option.setDirectParentPosition(0); // Denoting that this option is a child of an element (top-level), rather than within a section

                        option.setStartIndex(index);
                        option.setEndIndex(endIndex);

                        elements.add(option);

                        index++;
                    }
                }
            }
        }

        return elements;
    }

    // Adds one TextView per behavior, in behavior order. Highlighting relies on child i matching
    // behavior i.
    private void resetAndAddTableMessages(@NonNull Element element) {
        ensureElementIsScoreTable(element);

        mScoreMessageLayout.removeAllViews();
        for(Behavior behavior : element.getBehaviors()) {
            TextView scoreMessage = new TextView(mContext);
            // setPadding takes pixels, while setTextSize(float) takes sp.
            scoreMessage.setPadding(8, 16, 8, 16);
            scoreMessage.setTextSize(18);

            // Locale.US keeps the digits independent of the device locale. Severity Low with range
            // 0 to 5 reads "Low: 0 - 5".
            String text = String.format(Locale.US, "%s: %d - %d", behavior.getSeverity(), behavior.getMinimum(), behavior.getMaximum());
            scoreMessage.setText(text);

            mScoreMessageLayout.addView(scoreMessage);
            // Visibility is set only inside the loop, so with no behaviors the layout keeps its
            // previous visibility.
            if(element.isTextOnly()){
                mScoreMessageLayout.setVisibility(View.GONE);
            } else {
                mScoreMessageLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void ensureElementIsScoreTable(Element element) {
        if(null == element || !InputType.SCORE_TABLE_INPUT.equals(element.getInputType())) {
            throw new IllegalArgumentException("Incorrect or NULL element supplied for updating score table message display");
        }
    }

    // Every behavior whose inclusive range contains the score is highlighted, so overlapping
    // ranges can highlight several.
    private void updateScoreTableMessageDisplay(Element element, int score) {
        ensureElementIsScoreTable(element);

        // We want to highlight the behavior that's been achieved via score
        for(int i=0;i<element.getBehaviors().size();i++) {
            Behavior behavior = element.getBehaviors().get(i);

            TextView scoreMessageTextView = (TextView)mScoreMessageLayout.getChildAt(i);

            // Reset any previously set modification
            scoreMessageTextView.setTypeface(null, Typeface.NORMAL);
            scoreMessageTextView.setTextColor(Color.DKGRAY);
            scoreMessageTextView.setBackgroundColor(0);

            // -1 represents an empty score
            if(score != EMPTY_SCORE && score >= behavior.getMinimum() && score <= behavior.getMaximum()) {
                scoreMessageTextView.setTextColor(Color.WHITE);
                scoreMessageTextView.setBackgroundColor(mDalmefenBlueColor);
                scoreMessageTextView.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    // Shows the placeholder for EMPTY_SCORE, otherwise the total in larger bold text.
    private void setScoreLabelCount(int score) {
        if(score == EMPTY_SCORE) {
            mScoreTextView.setTypeface(null, Typeface.NORMAL);
            mScoreTextView.setTextSize(20);
            mScoreTextView.setText(R.string.score_table_default_placeholder);
        } else {
            mScoreTextView.setTypeface(null, Typeface.BOLD);
            mScoreTextView.setTextSize(24);
            mScoreTextView.setText(mContext.getString(R.string.score_table_score_text, String.valueOf(score)));
        }
    }

    // Checked options scoring "2", "3" and "x" total 5, and the unparseable "x" is logged and
    // skipped. A null score also throws NumberFormatException and is skipped the same way. If only
    // "x" is checked, the result is EMPTY_SCORE.
    private int refreshScoreTableScore(@Nullable Element element) {
        if(element == null) {
            return EMPTY_SCORE;
        }

        int score = 0;
        boolean hasFoundScoreValue = false;

        if (!Collections.isNullOrEmpty(element.getQuestions())) {

            for(Question question : element.getQuestions()) {

                if(!Collections.isNullOrEmpty(question.getOptions())) {

                    for(Option option : question.getOptions()) {
                        if(option.isChecked()) {
                            try {
                                score += Integer.parseInt(option.getScore());
                                hasFoundScoreValue = true;
                            } catch (NumberFormatException ex) {
                                NotesV3Logger.e(TAG, "Error extracting score from element");
                            }
                        }
                    }
                }
            }
        }

        return hasFoundScoreValue ? score : EMPTY_SCORE;
    }

    @Override
    protected void handleReadonly(@Nullable Element object) {
        // We handle readonly views at the "leaf" level
    }

    @Nullable
    @Override
    protected String getAnswer() {
        return null;
    }

    /**
     * Custom IElementChangeHandler implementation for Score Table's RecyclerView.
     *
     * These change callbacks will be invoked as a result of an InputElement changing.
     */
    private class ScoreTableElementChangeHandler implements IElementChangeHandler {
        private Element mParentElement; // Score Table element

        ScoreTableElementChangeHandler(Element element) {
            mParentElement = element;
        }

        /**
         * Forwards the change and, for Options, recalculates and displays the score.
         *
         * @param element Element that has been changed by the user (checked/unchecked or modified)
         */
        @Override public void onElementChanged(@Nullable Element element) {

            // Forwarded first, so the outer handler sees the option change before the score
            // update.
            mElementChangeHandler.onElementChanged(element);

            if(element instanceof Option) {
                int score = refreshScoreTableScore(mParentElement);

                // The score is sent as text, so EMPTY_SCORE arrives as "-1".
                ScoreTableElementHolder.this.onElementChanged(mParentElement, String.valueOf(score));
                updateScoreTableMessageDisplay(mParentElement, score);
                setScoreLabelCount(score);
            }
        }

        /**
         * @param element Element that has been changed by the user (checked/unchecked or modified)
         * @param secondaryDataList List of SecondaryData changed as part of the Element's update
         */
        @Override public void onElementWithSecondaryDataChanged(@Nullable Element element, @Nullable List<SecondaryData> secondaryDataList) {
            // No implementation. Scores only change on Option clicks.
        }

        /**
         * @param elements List of elements to be changed by the user (checked/unchecked or modified)
         */
        @Override public void onElementsChanged(@NonNull List<Element> elements) {
            // No implementation. Scores only change on Option clicks.
        }
    }

    private class ScoreTableFormElementClickListener implements OnFormElementClickListener {

        private FormElementAdapter mAdapter;
        private List<Element> mElements;

        private IElementChangeHandler mElementChangeHandler;

        ScoreTableFormElementClickListener(FormElementAdapter adapter,
                                                  List<Element> elements,
                                                  IElementChangeHandler elementChangeHandler) {
            this.mAdapter = adapter;
            this.mElements = elements;
            this.mElementChangeHandler = elementChangeHandler;
        }

        @Override
        public void onSingleSelectOptionClickListener(int position, int startIndex, int endIndex) {
            // startIndex is the option's position and endIndex the count from it to the question's
            // last option. The first call for an option comes from its bind, which only sets it.
            Option option = (Option) this.mElements.get(startIndex);
            if (!option.didSetChildren()) {
                option.setDidSetChildren(true);
                return;
            }
            // The range runs from the question's row, so options above the clicked one are unchecked
            // before the score is counted, and redrawn.
            int questionPosition = startIndex;
            while (this.mElements.get(questionPosition) instanceof Option) questionPosition--;
            int rangeCount = startIndex + endIndex - questionPosition;
            new SingleSelectTask().setPositions(questionPosition, startIndex, rangeCount).execute(this.mElements);
            int redrawStart = questionPosition;
            // post redraws after the current click event returns, on the UI thread.
            mScoreTableRecyclerView.post(() -> this.mAdapter.notifyItemRangeChanged(redrawStart, rangeCount));
        }

        @Override
        public void onMultiSelectOptionClickListener(int position, int startIndex, int endIndex,
                                                     Callable<Void> getDataInfo) {
            mScoreTableRecyclerView.post(() ->
                    new MultiSelectTask()
                            .setPositions(position, startIndex, endIndex)
                            .setCallback(() -> this.mAdapter.notifyItemRangeChanged(position, mElements.size()))
                            .execute(this.mElements));
        }

        @Override
        public void onFormElementClickListener(int position, Element element) {
            // Clicks other than option selections go to the holder's outer listener unchanged.
            mOnFormElementClickListener.onFormElementClickListener(position, element);
        }

        @Override
        public void onSectionElementClickListener(int position, int originalPosition,
                                                  boolean addItems) {
            mOnFormElementClickListener.onSectionElementClickListener(position, originalPosition, addItems);
        }

        @Override
        public void onButtonElementClickListener(int position, Element element) {
            mOnFormElementClickListener.onButtonElementClickListener(position, element);
        }

        @Override
        public void onDropdownOptionClickListener(@NonNull Element parentElement,
                                                  @NonNull Option option) {
            // Dropdown picks go to the score handler, which forwards them outward and recomputes
            // the score.
            mElementChangeHandler.onElementChanged(option);
        }
    }
}
