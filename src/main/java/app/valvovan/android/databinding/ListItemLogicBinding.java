/*
 * Holds typed references into the list_item_logic layout, whose LinearLayout root also serves as
 * mainCl. The inflate overloads build the tree and pass it to bind. bind fetches the two text
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemLogicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout mainCl;

  @NonNull
  public final TextView titleTv;

  private ListItemLogicBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull LinearLayout mainCl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.mainCl = mainCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_logic, parent, false);
    // With attachToParent true, parent must be non-null, since the view is added to it here after
    // being inflated without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLogicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // mainCl is the root itself rather than a looked-up child, so it and getRoot return the same
      // object and no null check is needed; a root of another type throws ClassCastException here.
      LinearLayout mainCl = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ListItemLogicBinding((LinearLayout) rootView, descTv, mainCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
