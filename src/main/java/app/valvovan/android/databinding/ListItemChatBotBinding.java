/*
 * Holds typed references to the views of the list_item_chat_bot layout: a ConstraintLayout root
 * with three text views, two image views and a linear layout. Both inflate overloads end in bind,
 * and bind can also be called on a row view that is already inflated. bind builds the object only
 * after all six children are found, and a missing one aborts with an exception naming its ID. The
 * fields are final, so one instance stays tied to the one view tree it was bound to.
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

public final class ListItemChatBotBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView botTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView regenerateTv;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final TextView threeDotTv;

  private ListItemChatBotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView botTv,
      @NonNull ImageView copyIv, @NonNull ImageView imageView6, @NonNull TextView regenerateTv,
      @NonNull LinearLayout textLl, @NonNull TextView threeDotTv) {
    this.rootView = rootView;
    this.botTv = botTv;
    this.copyIv = copyIv;
    this.imageView6 = imageView6;
    this.regenerateTv = regenerateTv;
    this.textLl = textLl;
    this.threeDotTv = threeDotTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are generated for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned view is the item root rather than the parent; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.list_item_chat_bot, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatBotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the last ID tried, so after a break it names the child that was not found;
    // with botTv and copyIv both absent, only botTv is reported.
    missingId: {
      id = R.id.botTv;
      // findChildViewById searches the views under rootView, not rootView itself.
      TextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.regenerateTv;
      TextView regenerateTv = ViewBindings.findChildViewById(rootView, id);
      if (regenerateTv == null) {
        break missingId;
      }

      id = R.id.textLl;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.threeDotTv;
      TextView threeDotTv = ViewBindings.findChildViewById(rootView, id);
      if (threeDotTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ListItemChatBotBinding((ConstraintLayout) rootView, botTv, copyIv, imageView6,
          regenerateTv, textLl, threeDotTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable,
    // and the failure surfaces as an unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
