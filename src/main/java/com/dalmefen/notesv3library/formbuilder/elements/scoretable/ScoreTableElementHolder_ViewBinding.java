/*
 * Binds the score table holder's views and highlight color on top of the input holder's binding.
 * The super constructor runs first and fills the inherited fields. This class then looks up the
 * recycler view, score text, message layout and instruction text by id. unbind works in the
 * opposite order: it clears its own fields, then calls the parent's unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.scoretable;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class ScoreTableElementHolder_ViewBinding extends InputElementHolder_ViewBinding {

    private ScoreTableElementHolder target;

    @UiThread
    public ScoreTableElementHolder_ViewBinding(ScoreTableElementHolder target, View source) {
        super(target, source);
        // Kept as the subclass type so unbind can reach the fields this class set.
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has another type.
        target.mScoreTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.scoreTableRecyclerView, "field 'mScoreTableRecyclerView'", RecyclerView.class);
        target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.scoreTextView, "field 'mScoreTextView'", TextView.class);
        target.mScoreMessageLayout = Utils.findRequiredViewAsType(source, R.id.scoreMessageLayout, "field 'mScoreMessageLayout'", LinearLayout.class);
        target.mInstructionTextView = Utils.findRequiredViewAsType(source, R.id.scoreTableInstructionTextView, "field 'mInstructionTextView'", TextView.class);

        Context context = source.getContext();

        // Resolved once at bind time; the holder uses it as the background of the behavior whose
        // range contains the score.
        target.mDalmefenBlueColor = ContextCompat.getColor(context, R.color.dalmefenBlue);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreTableElementHolder target = this.target;
        // Checked before super.unbind, so a second call throws here without touching the parent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScoreTableRecyclerView = null;
        target.mScoreTextView = null;
        target.mScoreMessageLayout = null;
        target.mInstructionTextView = null;

        // Called last, as @CallSuper requires, so the parent clears the inherited fields after
        // these.
        super.unbind();
    }
}
