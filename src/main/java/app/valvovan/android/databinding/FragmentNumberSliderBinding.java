/*
 * Binds fragment_number_slider, a ConstraintLayout with a next button, a custom PreviewSeekBar and
 * a title. inflate builds the tree and calls bind, which needs all three children and throws,
 * naming the first one it cannot find.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;
import app.valvovan.android.ui.logic.custom.PreviewSeekBar;

/**
 * Typed handles to the views of fragment_number_slider.
 */
public final class FragmentNumberSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final PreviewSeekBar previewSeekBar;

  @NonNull
  public final TextView titleTv;

  private FragmentNumberSliderBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextBtn,
      @NonNull PreviewSeekBar previewSeekBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.previewSeekBar = previewSeekBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent supplies only layout params. When attachToParent is true, the root
    // is added next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_number_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // nextBtn is checked first, then previewSeekBar, then titleTv. Each assignment to id comes
      // before its lookup, so a failure can be named.
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previewSeekBar;
      // The custom seek bar is resolved like any built-in view; a different view type under this
      // id would fail the implicit cast.
      PreviewSeekBar previewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (previewSeekBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All three views were found. The cast to ConstraintLayout throws if the layout's root has
      // another type.
      return new FragmentNumberSliderBinding((ConstraintLayout) rootView, nextBtn, previewSeekBar,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
