/*
 * Binds fragment_language_picker, a ConstraintLayout holding a custom wheel picker, a next button
 * and a title. The static inflate methods create the tree and pass its root to bind. bind resolves
 * the three children in order and either returns a complete binding or throws with the resource
 * name of the first id it could not find.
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
import app.valvovan.android.ui.logic.custom.CustomWheelPickerView;

/**
 * Typed handles to the views of fragment_language_picker.
 */
public final class FragmentLanguagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWheelPickerView customPickerView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentLanguagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWheelPickerView customPickerView, @NonNull Button nextBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.customPickerView = customPickerView;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_language_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing.
      id = R.id.customPickerView;
      CustomWheelPickerView customPickerView = ViewBindings.findChildViewById(rootView, id);
      if (customPickerView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type makes this throw
      // ClassCastException.
      return new FragmentLanguagePickerBinding((ConstraintLayout) rootView, customPickerView,
          nextBtn, titleTv);
    }
    // For a missing titleTv, for example, this yields a name ending in id/titleTv, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
