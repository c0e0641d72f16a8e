/*
 * Binds the fragment_text_picker layout, exposing a next button, a RecyclerView for the picker
 * list and a title text view next to the ConstraintLayout root. Both inflate overloads create the
 * view tree and delegate to bind. bind can also wrap a tree the caller already has. bind either
 * returns an instance with every field set or throws NullPointerException naming the first view it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

/**
 * Typed handles to the views of fragment_text_picker.
 */
public final class FragmentTextPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RecyclerView textPickerRv;

  @NonNull
  public final TextView titleTv;

  private FragmentTextPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextBtn,
      @NonNull RecyclerView textPickerRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.textPickerRv = textPickerRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout parameters
    // without being added to it yet.
    View root = inflater.inflate(R.layout.fragment_text_picker, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run nextBtn, textPickerRv, titleTv. If textPickerRv is missing, nextBtn is
    // found, id is set to textPickerRv's ID, and the break skips the titleTv lookup.
    missingId: {
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textPickerRv;
      RecyclerView textPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (textPickerRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentTextPickerBinding((ConstraintLayout) rootView, nextBtn, textPickerRv,
          titleTv);
    }
    // The ID of the failed lookup is turned into a resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
