/*
 * Provides typed access to list_item_zodiac: a ConstraintLayout root, exposed again as mainCl,
 * holding a required text view and image view. inflate creates the tree and bind looks up the two
 * children by id. A missing child fails with a NullPointerException that names whichever one is
 * missing first.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemZodiacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView zodiacIv;

  private ListItemZodiacBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainCl, @NonNull TextView nameTv, @NonNull ImageView zodiacIv) {
    this.rootView = rootView;
    this.mainCl = mainCl;
    this.nameTv = nameTv;
    this.zodiacIv = zodiacIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false applies the parent's layout params without
    // adding the view. attachToParent true then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemZodiacBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      // nameTv is searched before zodiacIv, so when both are missing the message names nameTv.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.zodiacIv;
      ImageView zodiacIv = ViewBindings.findChildViewById(rootView, id);
      if (zodiacIv == null) {
        break missingId;
      }

      return new ListItemZodiacBinding((ConstraintLayout) rootView, mainCl, nameTv, zodiacIv);
    }
    // Reached only through a break, where id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
