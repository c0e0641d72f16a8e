/*
 * Binds preview_seekbar, a RelativeLayout root with an AppCompatTextView and a plain View as
 * required children. Both inflate overloads hand the tree to bind, which looks up the two children
 * by id and throws a NullPointerException naming the first one missing.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class PreviewSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView previewText;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vArrow;

  private PreviewSeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView previewText, @NonNull View vArrow) {
    this.rootView = rootView;
    this.previewText = previewText;
    this.vArrow = vArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewSeekbarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.previewText;
      // The lookup's result is cast to the type it is assigned to. An id bound to a different
      // widget class would therefore fail with ClassCastException at this assignment rather than
      // with the missing-view error.
      AppCompatTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.vArrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; getRoot returns this same object.
      return new PreviewSeekbarBinding((RelativeLayout) rootView, previewText, vArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
