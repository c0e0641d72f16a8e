/*
 * Gives typed, final references to the views of the sheet_premium_multi layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind resolves each required child by id in a fixed
 * order and creates the binding through the private constructor only when all of them are found,
 * so a binding never holds a null view. The root must be a ConstraintLayout, and mainCl and the
 * view returned by getRoot are the same object.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetPremiumMultiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same view it stores in
   * mainCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Switch freeSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so nothing can be
   * reported missing for it.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final ConstraintLayout switchCl;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tosTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private SheetPremiumMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitRv, @NonNull ImageView bgImage, @NonNull Button button,
      @NonNull ImageView closeIv, @NonNull Switch freeSwitch, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout mainCl, @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull ConstraintLayout switchCl, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView titleTv,
      @NonNull ImageView topImage, @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.bgImage = bgImage;
    this.button = button;
    this.closeIv = closeIv;
    this.freeSwitch = freeSwitch;
    this.linearLayout = linearLayout;
    this.mainCl = mainCl;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.switchCl = switchCl;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleTv = titleTv;
    this.topImage = topImage;
    this.tosTv = tosTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is asked for, because with true the inflater
    // would return the parent and bind would then search the wrong view; the parent here only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.sheet_premium_multi, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumMultiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.benefitRv;
      // findChildViewById searches the root's descendants only, never the root itself, and returns
      // null when nothing with this id is found.
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.freeSwitch;
      Switch freeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.restoreTv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.switchCl;
      ConstraintLayout switchCl = ViewBindings.findChildViewById(rootView, id);
      if (switchCl == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tosTv;
      TextView tosTv = ViewBindings.findChildViewById(rootView, id);
      if (tosTv == null) {
        break missingId;
      }

      return new SheetPremiumMultiBinding((ConstraintLayout) rootView, benefitRv, bgImage, button,
          closeIv, freeSwitch, linearLayout, mainCl, privacyTv, restoreTv, switchCl, title1,
          title2, title3, title4, titleTv, topImage, tosTv);
    }
    // id still holds the first id that failed, since the checks stop at the first miss; if both
    // title2 and tosTv were absent, only title2 would be named, as a resource name such as
    // app.valvovan.android:id/title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
