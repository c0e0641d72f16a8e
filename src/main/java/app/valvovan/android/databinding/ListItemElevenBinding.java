/*
 * Holds typed references into the list_item_eleven layout: a ConstraintLayout root with a nested
 * ConstraintLayout, three text views and a radio button. Either inflate overload creates the tree
 * and delegates to bind, and bind can also be used on a view that already exists. bind looks up
 * the five children in a set order and throws, naming the first missing ID, before any object is
 * made. The nested mainCl is searched for as a child, not taken from the root.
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

public final class ListItemElevenBinding implements ViewBinding {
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

  private ListItemElevenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeTv,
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
  public static ListItemElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout parameters are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the item root as the return value even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.list_item_eleven, parent, false);
    // parent must be non-null when the flag is true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemElevenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // A break jumps straight to the error path with id still set to the failed lookup, e.g.
    // badgeTv if it is the first absent child.
    missingId: {
      id = R.id.badgeTv;
      // Only views under rootView are searched; the root itself is never matched.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ListItemElevenBinding((ConstraintLayout) rootView, badgeTv, mainCl, nameTv,
          priceTv, radioBtn);
    }
    // getResourceName gives the readable name of the ID that failed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
