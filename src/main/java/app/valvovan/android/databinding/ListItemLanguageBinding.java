/*
 * Binds the list_item_language layout: a ConstraintLayout root holding an image view and a text
 * view. The root is also exposed as mainCl, so that field and getRoot refer to the same view.
 * Inflating creates the tree and calls bind, which needs both children and otherwise throws an
 * exception naming the first one missing.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final ConstraintLayout mainCl;

  private ListItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagIv,
      @NonNull TextView languageTv, @NonNull ConstraintLayout mainCl) {
    this.rootView = rootView;
    this.flagIv = flagIv;
    this.languageTv = languageTv;
    this.mainCl = mainCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not applied to any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found,
    // e.g. flagIv before languageTv.
    missingId: {
      id = R.id.flagIv;
      // Only views below rootView are searched, which is why the root cannot be found this way.
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      // The root doubles as mainCl; this cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      return new ListItemLanguageBinding((ConstraintLayout) rootView, flagIv, languageTv, mainCl);
    }
    // The resource name of the failing ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
