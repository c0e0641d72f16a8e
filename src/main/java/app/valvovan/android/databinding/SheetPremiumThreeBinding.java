/*
 * Exposes the thirteen child views of the sheet_premium_three layout, rooted at a
 * ConstraintLayout, as typed fields. Construction goes through bind, either directly or via the
 * inflate overloads, which inflate the layout first. bind checks each id in order and throws for
 * the first one it cannot resolve, so an instance only exists when every view was found.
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

public final class SheetPremiumThreeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final TextView btnSubTitle;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout footerLl;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  /**
   * Typed as ConstraintLayout, so callers get ViewGroup and ConstraintLayout methods, not Button
   * ones.
   */
  @NonNull
  public final ConstraintLayout startFreeBtn;

  @NonNull
  public final TextView subInfoTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tosTv;

  /**
   * Private; bind is the sole caller and passes only views it has already null-checked.
   */
  private SheetPremiumThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitRv, @NonNull TextView btnSubTitle, @NonNull TextView btnTitle,
      @NonNull ImageView closeIv, @NonNull LinearLayout footerLl, @NonNull RecyclerView packageRv,
      @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull ConstraintLayout startFreeBtn, @NonNull TextView subInfoTv,
      @NonNull TextView titleTv, @NonNull ImageView topImage, @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.btnSubTitle = btnSubTitle;
    this.btnTitle = btnTitle;
    this.closeIv = closeIv;
    this.footerLl = footerLl;
    this.packageRv = packageRv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.startFreeBtn = startFreeBtn;
    this.subInfoTv = subInfoTv;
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
  public static SheetPremiumThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false so the result is the layout root; attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.sheet_premium_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for an absent child id and with ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static SheetPremiumThreeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path can report which one was missing.
    int id;
    missingId: {
      id = R.id.benefitRv;
      // Returns null when rootView has no descendant with this id, including when rootView is not
      // a ViewGroup at all.
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.btnSubTitle;
      TextView btnSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubTitle == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.footerLl;
      LinearLayout footerLl = ViewBindings.findChildViewById(rootView, id);
      if (footerLl == null) {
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

      id = R.id.restoreTv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.startFreeBtn;
      ConstraintLayout startFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFreeBtn == null) {
        break missingId;
      }

      id = R.id.subInfoTv;
      TextView subInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (subInfoTv == null) {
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

      return new SheetPremiumThreeBinding((ConstraintLayout) rootView, benefitRv, btnSubTitle,
          btnTitle, closeIv, footerLl, packageRv, privacyTv, restoreTv, startFreeBtn, subInfoTv,
          titleTv, topImage, tosTv);
    }
    // Example: if all ids through subInfoTv resolve but titleTv is missing, id equals R.id.titleTv
    // here and topImage and tosTv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
