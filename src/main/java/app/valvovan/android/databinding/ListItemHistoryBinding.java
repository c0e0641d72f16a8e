/*
 * Binds the list_item_history layout: a ConstraintLayout root with two text views and an image
 * view. The root also serves as mainCl, so that field and getRoot return the same object. inflate
 * creates the tree and calls bind, which finds the three children by ID in a fixed order and
 * throws, naming the first missing one, if any is absent.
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

public final class ListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView text;

  private ListItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout mainCl, @NonNull TextView text) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.imageView3 = imageView3;
    this.mainCl = mainCl;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned; attaching is optional
    // and separate.
    View root = inflater.inflate(R.layout.list_item_history, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // After a break, id holds the last ID assigned, which is the one whose lookup returned null.
    missingId: {
      id = R.id.dateTv;
      // findChildViewById searches below rootView and skips rootView itself.
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // mainCl is the root itself, so it is cast instead of searched, and id is not changed; a
      // later miss on text still reports text's ID.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListItemHistoryBinding((ConstraintLayout) rootView, dateTv, imageView3, mainCl,
          text);
    }
    // The failing numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
