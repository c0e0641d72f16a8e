/*
 * Gives typed access to the list_item_premium layout: a ConstraintLayout root holding six required
 * children, among them a LinearLayout, an ImageView and four text views. Both inflate overloads
 * end in bind, which resolves each child by id one after another and only then builds the holder.
 * If any lookup returns null, bind stops at that one and throws a NullPointerException carrying
 * its resource name, so later children are never searched.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView perWeekTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView titleTv;

  private ListItemPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTv,
      @NonNull LinearLayout mainLl, @NonNull TextView perWeekTv, @NonNull TextView saveTv,
      @NonNull ImageView successIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.mainLl = mainLl;
    this.perWeekTv = perWeekTv;
    this.saveTv = saveTv;
    this.successIv = successIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done separately below so that
    // bind always receives the inflated root, and attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPremiumBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable names the failing
      // child. For example, if successIv alone is missing, the message names successIv even though
      // the four lookups before it succeeded.
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.perWeekTv;
      TextView perWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (perWeekTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.successIv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise this throws
      // ClassCastException after all lookups pass.
      return new ListItemPremiumBinding((ConstraintLayout) rootView, headerTv, mainLl, perWeekTv,
          saveTv, successIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
