/*
 * Binds the list_item_eight layout: a ConstraintLayout root with a nested ConstraintLayout, three
 * text views and a radio button. The inflate overloads create the view tree and call bind, which
 * resolves the five children in a fixed order and constructs the object only when all exist. A
 * missing child ends binding with an exception that names its ID. Here mainCl is a child found by
 * ID, not the root.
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

public final class ListItemEightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RadioButton radioBtn;

  private ListItemEightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeTv,
      @NonNull ConstraintLayout mainCl, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.mainCl = mainCl;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attaching to parent is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.list_item_eight, parent, false);
    // A null parent combined with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the child that was
    // not found, for example priceTv when the first three were found.
    missingId: {
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.mainCl;
      // mainCl is looked up below the root like any other child, because findChildViewById does
      // not consider rootView itself.
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      // radioBtn is the last child checked, so it is reported only if all four earlier children
      // exist.
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemEightBinding((ConstraintLayout) rootView, badgeTv, mainCl, nameTv, priceTv,
          radioBtn);
    }
    // The failing ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
