/*
 * Exposes the views of list_item_price through typed fields, with the ConstraintLayout root
 * doubling as mainCl. inflate builds the tree and bind resolves four children by id, among them a
 * Guideline. bind stops at the first child that is absent and throws a NullPointerException that
 * names it.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTv;

  /**
   * A Guideline is a ConstraintLayout positioning helper; it is still a required child here, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ListItemPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeTv,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout mainCl, @NonNull TextView priceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.guideline2 = guideline2;
    this.mainCl = mainCl;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_price, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // mainCl is the root cast, not a looked-up child, so id is not updated for it and it can
      // never trigger the missing-view error.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ListItemPriceBinding((ConstraintLayout) rootView, badgeTv, guideline2, mainCl,
          priceTv, titleTv);
    }
    // For example, with titleTv missing, id still holds R.id.titleTv here and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
