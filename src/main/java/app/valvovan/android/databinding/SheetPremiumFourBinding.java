/*
 * Binds the views of sheet_premium_four, whose root is a VideoLayout, to typed final fields.
 * inflate builds the tree and passes its root to bind. bind finds nine children by id in order and
 * either returns a full binding or throws a NullPointerException naming the first absent id.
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
import app.valvovan.android.util.VideoLayout;

public final class SheetPremiumFourBinding implements ViewBinding {
  /**
   * The VideoLayout root. bind casts whatever view it receives to this type, so binding a tree
   * whose root is another class throws ClassCastException at the constructor call.
   */
  @NonNull
  private final VideoLayout rootView;

  @NonNull
  public final ImageView bottomBlur;

  @NonNull
  public final TextView buttonTitle1Tv;

  @NonNull
  public final TextView buttonTitle2Tv;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView tosTv;

  private SheetPremiumFourBinding(@NonNull VideoLayout rootView, @NonNull ImageView bottomBlur,
      @NonNull TextView buttonTitle1Tv, @NonNull TextView buttonTitle2Tv, @NonNull Button buyBtn,
      @NonNull LinearLayout linearLayout, @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull TextView skipTv, @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.bottomBlur = bottomBlur;
    this.buttonTitle1Tv = buttonTitle1Tv;
    this.buttonTitle2Tv = buttonTitle2Tv;
    this.buyBtn = buyBtn;
    this.linearLayout = linearLayout;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.skipTv = skipTv;
    this.tosTv = tosTv;
  }

  /**
   * Returns VideoLayout, narrowing ViewBinding's View, so callers get the custom type without
   * casting.
   */
  @Override
  @NonNull
  public VideoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for LayoutParams. With attachToRoot false the inflater returns the
    // layout root that bind expects, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.sheet_premium_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumFourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.bottomBlur;
      ImageView bottomBlur = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlur == null) {
        break missingId;
      }

      // buttonTitle1Tv and buttonTitle2Tv are both TextView, so swapping their ids or argument
      // positions would compile without any error.
      id = R.id.buttonTitle1Tv;
      TextView buttonTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle1Tv == null) {
        break missingId;
      }

      id = R.id.buttonTitle2Tv;
      TextView buttonTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle2Tv == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.tosTv;
      TextView tosTv = ViewBindings.findChildViewById(rootView, id);
      if (tosTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The VideoLayout cast applies to the root,
      // while each child type was cast at its own assignment.
      return new SheetPremiumFourBinding((VideoLayout) rootView, bottomBlur, buttonTitle1Tv,
          buttonTitle2Tv, buyBtn, linearLayout, privacyTv, restoreTv, skipTv, tosTv);
    }
    // id holds the failed lookup, e.g. "app.valvovan.android:id/skipTv" when skipTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, so a layout change that drops a
    // required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
