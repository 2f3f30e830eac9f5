/*
 * Binds the problem statements layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind checks, in field order, a barrier, two
 * buttons, the loading include, the expandable list and two text views, and wraps the include in
 * its own binding. The root is exposed twice, through getRoot and through swipeLayout, and both
 * refer to one object. The first missing child stops bind with a NullPointerException that names
 * that child's ID.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentProblemStatementsBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; bind passes the cast root into both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnAddProblem;

  @NonNull
  public final Button btnViewComprehensivePlanOfCare;

  /**
   * Binding of an included loading layout, not a plain progress widget; its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  /**
   * Typed as ExpandableListView, so callers use that widget's adapter API, not RecyclerView's.
   */
  @NonNull
  public final ExpandableListView recyclerViewProblemStatements;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView texViewNoPOC;

  @NonNull
  public final TextView textViewProblemStatements;

  private FragmentProblemStatementsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnAddProblem,
      @NonNull Button btnViewComprehensivePlanOfCare, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull ExpandableListView recyclerViewProblemStatements,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView texViewNoPOC,
      @NonNull TextView textViewProblemStatements) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAddProblem = btnAddProblem;
    this.btnViewComprehensivePlanOfCare = btnViewComprehensivePlanOfCare;
    this.progressBar = progressBar;
    this.recyclerViewProblemStatements = recyclerViewProblemStatements;
    this.swipeLayout = swipeLayout;
    this.texViewNoPOC = texViewNoPOC;
    this.textViewProblemStatements = textViewProblemStatements;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the inflated root,
    // which bind requires; attaching by hand means a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_problem_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemStatementsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup that can fail, so when a break leaves this block it names
    // the view that was missing; e.g. if both buttons exist but progressBar does not, the message
    // names the progressBar ID.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_problem;
      Button btnAddProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProblem == null) {
        break missingId;
      }

      id = R.id.btn_view_comprehensive_plan_of_care;
      Button btnViewComprehensivePlanOfCare = ViewBindings.findChildViewById(rootView, id);
      if (btnViewComprehensivePlanOfCare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the list and text views are
      // searched.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerView_problem_statements;
      ExpandableListView recyclerViewProblemStatements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProblemStatements == null) {
        break missingId;
      }

      // Not looked up, because the lookup helper searches only the root's descendants and this
      // view is the root itself; the cast cannot return null, so id is left unchanged and no break
      // is needed.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.texView_noPOC;
      TextView texViewNoPOC = ViewBindings.findChildViewById(rootView, id);
      if (texViewNoPOC == null) {
        break missingId;
      }

      id = R.id.textView_problem_statements;
      TextView textViewProblemStatements = ViewBindings.findChildViewById(rootView, id);
      if (textViewProblemStatements == null) {
        break missingId;
      }

      // Passing the same cast root as both rootView and swipeLayout keeps getRoot and the field
      // identical.
      return new FragmentProblemStatementsBinding((SwipeRefreshLayout) rootView, barrier,
          btnAddProblem, btnViewComprehensivePlanOfCare, binding_progressBar,
          recyclerViewProblemStatements, swipeLayout, texViewNoPOC, textViewProblemStatements);
    }
    // The message carries the resource name, in the form package:id/entry, of the last ID assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
