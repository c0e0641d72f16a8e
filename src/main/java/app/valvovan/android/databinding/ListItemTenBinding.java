/*
 * Wraps list_item_ten, a ConstraintLayout row whose root is also exposed as mainCl, with a radio
 * button and two text views as required children. Both inflate overloads pass the new tree to
 * bind, which finds the children in order and builds the holder only if all three exist. The first
 * absent child produces a NullPointerException naming its resource.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemTenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView rowDescTv;

  @NonNull
  public final TextView rowTitleTv;

  private ListItemTenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainCl,
      @NonNull RadioButton radioBtn, @NonNull TextView rowDescTv, @NonNull TextView rowTitleTv) {
    this.rootView = rootView;
    this.mainCl = mainCl;
    this.radioBtn = radioBtn;
    this.rowDescTv = rowDescTv;
    this.rowTitleTv = rowTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTenBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root cast comes first and sets no id. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs, and id is only assigned by the lookups that
      // follow.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      // If radioBtn is missing, bind stops here and the later text views are never searched.
      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rowDescTv;
      TextView rowDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rowDescTv == null) {
        break missingId;
      }

      id = R.id.rowTitleTv;
      TextView rowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleTv == null) {
        break missingId;
      }

      // rootView and mainCl are the same object, so getRoot() and mainCl are interchangeable.
      return new ListItemTenBinding((ConstraintLayout) rootView, mainCl, radioBtn, rowDescTv,
          rowTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
