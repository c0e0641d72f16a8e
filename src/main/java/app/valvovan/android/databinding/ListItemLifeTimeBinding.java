/*
 * Wraps the list_item_life_time layout so callers get typed references to its ConstraintLayout
 * root and five required children instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and builds
 * the holder only when every one is present. A missing child ends in a NullPointerException naming
 * that child's resource, and a root that is not a ConstraintLayout fails the cast in bind.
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

public final class ListItemLifeTimeBinding implements ViewBinding {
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

  private ListItemLifeTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeTv,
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
  public static ListItemLifeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLifeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. The add happens just below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_life_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLifeTimeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that failed;
      // with badgeTv found and mainCl absent, the error names mainCl.
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.mainCl;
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
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      return new ListItemLifeTimeBinding((ConstraintLayout) rootView, badgeTv, mainCl, nameTv,
          priceTv, radioBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
