/*
 * Binds the list_item_chat_start layout, whose ConstraintLayout root holds a RecyclerView plus a
 * title row made of a text view, an image view and a linear layout. The inflate overloads create
 * the view tree and pass it to bind, which resolves the four children in a fixed order. A child
 * that cannot be found stops binding and raises an exception carrying that child's resource name.
 * The binding only exposes the RecyclerView, so it stays empty until the caller sets it up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class ListItemChatStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final LinearLayout titleLl;

  private ListItemChatStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionRv, @NonNull TextView title, @NonNull ImageView titleIv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.optionRv = optionRv;
    this.title = title;
    this.titleIv = titleIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a row with no parent, so no parent layout parameters are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the item root itself; attaching, if
    // asked for, follows separately.
    View root = inflater.inflate(R.layout.list_item_chat_start, parent, false);
    // A true flag with a null parent throws at addView, so the two arguments must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // After a break, id is still the value set just before the failed lookup, which is how the
    // error below names the right view.
    missingId: {
      id = R.id.optionRv;
      // The search covers the descendants of rootView only, so a child ID that matches the root
      // itself would not be found.
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ListItemChatStartBinding((ConstraintLayout) rootView, optionRv, title, titleIv,
          titleLl);
    }
    // The numeric ID becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
