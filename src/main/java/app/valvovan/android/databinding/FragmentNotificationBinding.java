/*
 * Binds fragment_notification, a LinearLayout with a top image, title and subtitle texts, and a
 * continue button. inflate creates the tree and passes it to bind. bind finds the four required
 * children in order and throws with the first missing one's resource name, so a returned binding
 * always has every field set.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIV;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull ImageView topIV) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topIV = topIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the step below, so the parent is used only for layout params
    // unless attachToParent is set. Setting attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The check order is continueBtn, subtitleTv, titleTv, topIV, and id tracks the current one.
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new FragmentNotificationBinding((LinearLayout) rootView, continueBtn, subtitleTv,
          titleTv, topIV);
    }
    // If topIV is absent, for example, id still holds R.id.topIV, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
