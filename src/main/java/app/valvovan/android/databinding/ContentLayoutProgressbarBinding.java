/*
 * Binds the content_layout_progressbar layout, whose only required view is a ProgressBar. Unlike
 * the other bindings here, inflate always adds the layout's views into the given parent and uses
 * that parent as the binding root.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ContentLayoutProgressbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressshape;

  private ContentLayoutProgressbarBinding(@NonNull View rootView,
      @NonNull ProgressBar progressshape) {
    this.rootView = rootView;
    this.progressshape = progressshape;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated straight into it; a null parent is
    // rejected with an exception named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_layout_progressbar, parent);
    // bind receives the parent, so the progress bar is searched among all of the parent's
    // descendants, not only the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ContentLayoutProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressshape;
      ProgressBar progressshape = ViewBindings.findChildViewById(rootView, id);
      if (progressshape == null) {
        break missingId;
      }

      return new ContentLayoutProgressbarBinding(rootView, progressshape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
