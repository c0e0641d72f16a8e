/*
 * Binds the list_item_language_picker layout, a ConstraintLayout root with one text view. inflate
 * creates the view and calls bind, which either finds languageTv and returns the binding or throws
 * naming that ID.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemLanguagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageTv;

  private ListItemLanguagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageTv) {
    this.rootView = rootView;
    this.languageTv = languageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the value returned is the item root even when a parent
    // is passed.
    View root = inflater.inflate(R.layout.list_item_language_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguagePickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.languageTv;
      // The search covers only the descendants of rootView, so a root that carries this ID itself
      // does not count.
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      // Besides a missing languageTv, a root that is not a ConstraintLayout also stops binding,
      // here with ClassCastException.
      return new ListItemLanguagePickerBinding((ConstraintLayout) rootView, languageTv);
    }
    // The only ID that can reach this point is languageTv's, given here by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
