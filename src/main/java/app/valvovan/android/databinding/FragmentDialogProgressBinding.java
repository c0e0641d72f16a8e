/*
 * Wraps the progress dialog layout, whose only bound view is its root. bind does no id lookups, so
 * it cannot fail with a missing-view error; it checks only for a null root and then casts it.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.valvovan.android.R;

public final class FragmentDialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: the layout's top ConstraintLayout is exposed under this name as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout progressRoot;

  private FragmentDialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressRoot) {
    this.rootView = rootView;
    this.progressRoot = progressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProgressBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the casts below
    // and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout. The constructor call
    // repeats the same cast for rootView.
    ConstraintLayout progressRoot = (ConstraintLayout) rootView;

    return new FragmentDialogProgressBinding((ConstraintLayout) rootView, progressRoot);
  }
}
