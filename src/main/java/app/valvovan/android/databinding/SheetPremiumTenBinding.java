/*
 * Wraps the sheet_premium_ten layout, whose root is a ConstraintLayout, in an object with sixteen
 * typed, final child-view fields, including a platform Switch and a VideoLayout. inflate creates
 * the tree and hands its root to bind. bind resolves the ids one after another and throws on the
 * first that is absent; otherwise it passes every result to the private constructor. A binding
 * never changes after construction.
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
import app.valvovan.android.util.VideoLayout;

public final class SheetPremiumTenBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefitLl;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button continueBtn;

  /**
   * A ConstraintLayout separate from the root: lookups start at rootView's children, so this id
   * must be on a descendant, never on the root.
   */
  @NonNull
  public final ConstraintLayout freeCL;

  /**
   * Typed as android.widget.Switch, so callers get the platform switch API directly.
   */
  @NonNull
  public final Switch freeSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final VideoLayout videoLayout;

  /**
   * Only bind calls this, and only once all sixteen lookups returned non-null views.
   */
  private SheetPremiumTenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitLl, @NonNull TextView bottomTv, @NonNull TextView cancelTv,
      @NonNull ImageView closeIv, @NonNull Button continueBtn, @NonNull ConstraintLayout freeCL,
      @NonNull Switch freeSwitch, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView packageRv, @NonNull TextView privacyTv, @NonNull TextView reminderText,
      @NonNull TextView restoreTv, @NonNull TextView subtitleTv, @NonNull TextView titleTv,
      @NonNull TextView tosTv, @NonNull VideoLayout videoLayout) {
    this.rootView = rootView;
    this.benefitLl = benefitLl;
    this.bottomTv = bottomTv;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.continueBtn = continueBtn;
    this.freeCL = freeCL;
    this.freeSwitch = freeSwitch;
    this.linearLayout = linearLayout;
    this.packageRv = packageRv;
    this.privacyTv = privacyTv;
    this.reminderText = reminderText;
    this.restoreTv = restoreTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumTenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is supplied, so nothing is attached and the root receives no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; when parent is non-null it is
    // used only to build that root's layout params.
    View root = inflater.inflate(R.layout.sheet_premium_ten, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumTenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: any break jumps to the error path after it, skipping
    // every later lookup.
    missingId: {
      id = R.id.benefitLl;
      LinearLayout benefitLl = ViewBindings.findChildViewById(rootView, id);
      if (benefitLl == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.freeCL;
      ConstraintLayout freeCL = ViewBindings.findChildViewById(rootView, id);
      if (freeCL == null) {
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

      id = R.id.packageRv;
      RecyclerView packageRv = ViewBindings.findChildViewById(rootView, id);
      if (packageRv == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.reminderText;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.restoreTv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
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

      id = R.id.tosTv;
      TextView tosTv = ViewBindings.findChildViewById(rootView, id);
      if (tosTv == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      // The view's type comes from this declaration; a view with this id that is not a VideoLayout
      // throws ClassCastException here instead of the missing-view error.
      VideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Casting rootView can also fail: a root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new SheetPremiumTenBinding((ConstraintLayout) rootView, benefitLl, bottomTv, cancelTv,
          closeIv, continueBtn, freeCL, freeSwitch, linearLayout, packageRv, privacyTv,
          reminderText, restoreTv, subtitleTv, titleTv, tosTv, videoLayout);
    }
    // Example: with closeIv absent, lookups for benefitLl, bottomTv and cancelTv succeed, id is
    // left at R.id.closeIv, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
