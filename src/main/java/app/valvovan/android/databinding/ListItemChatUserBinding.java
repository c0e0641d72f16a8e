/*
 * Gives typed access to the list_item_chat_user layout: a ConstraintLayout root with a linear
 * layout and three text views. A row is made either through inflate, which creates the tree and
 * then calls bind, or by calling bind on an existing view. bind checks the children one by one,
 * and on the first missing ID it stops and throws with that resource name. Once built, every field
 * points into that one view tree and cannot be changed.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemChatUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final TextView threeDotTv;

  @NonNull
  public final TextView userMessageTv;

  @NonNull
  public final TextView userTv;

  private ListItemChatUserBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout textLl,
      @NonNull TextView threeDotTv, @NonNull TextView userMessageTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.textLl = textLl;
    this.threeDotTv = threeDotTv;
    this.userMessageTv = userMessageTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item view, not the parent; adding to the
    // parent is done only on request.
    View root = inflater.inflate(R.layout.list_item_chat_user, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id left on the ID that failed.
    missingId: {
      id = R.id.textLl;
      // Only descendants of rootView are searched, never rootView itself.
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.threeDotTv;
      TextView threeDotTv = ViewBindings.findChildViewById(rootView, id);
      if (threeDotTv == null) {
        break missingId;
      }

      id = R.id.userMessageTv;
      TextView userMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ListItemChatUserBinding((ConstraintLayout) rootView, textLl, threeDotTv,
          userMessageTv, userTv);
    }
    // getResourceName supplies the readable name of the ID that failed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
