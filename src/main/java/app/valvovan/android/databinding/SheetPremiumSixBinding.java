/*
 * Gives typed access to the fourteen child views of the sheet_premium_six layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The private constructor sets every field once, and nothing reassigns them.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetPremiumSixBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView freeCancelTv;

  @NonNull
  public final TextView guaranteTv;

  @NonNull
  public final TextView packageNameTv;

  @NonNull
  public final TextView perDayTv;

  @NonNull
  public final TextView perWeekTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView saveTv;

  /**
   * Declared as plain View, so bind accepts any view type carrying this id, and callers need a
   * cast to reach subtype methods.
   */
  @NonNull
  public final View stickRL;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final TextView totalTv;

  private SheetPremiumSixBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView benefitRv,
      @NonNull Button continueBtn, @NonNull TextView freeCancelTv, @NonNull TextView guaranteTv,
      @NonNull TextView packageNameTv, @NonNull TextView perDayTv, @NonNull TextView perWeekTv,
      @NonNull TextView privacyTv, @NonNull TextView restoreTv, @NonNull TextView saveTv,
      @NonNull View stickRL, @NonNull TextView titleTv, @NonNull TextView tosTv,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.continueBtn = continueBtn;
    this.freeCancelTv = freeCancelTv;
    this.guaranteTv = guaranteTv;
    this.packageNameTv = packageNameTv;
    this.perDayTv = perDayTv;
    this.perWeekTv = perWeekTv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.saveTv = saveTv;
    this.stickRL = stickRL;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and its own layout_ attributes have
    // no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; true with a null parent reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static SheetPremiumSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, not the
    // parent; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.sheet_premium_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view NullPointerException, a root that is not a LinearLayout fails at the
   * cast with ClassCastException after all lookups pass.
   */
  @NonNull
  public static SheetPremiumSixBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so whenever a break leaves the block it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.benefitRv;
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.freeCancelTv;
      TextView freeCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelTv == null) {
        break missingId;
      }

      id = R.id.guaranteTv;
      TextView guaranteTv = ViewBindings.findChildViewById(rootView, id);
      if (guaranteTv == null) {
        break missingId;
      }

      id = R.id.packageNameTv;
      TextView packageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.perDayTv;
      TextView perDayTv = ViewBindings.findChildViewById(rootView, id);
      if (perDayTv == null) {
        break missingId;
      }

      id = R.id.perWeekTv;
      TextView perWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (perWeekTv == null) {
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

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.stickRL;
      View stickRL = ViewBindings.findChildViewById(rootView, id);
      if (stickRL == null) {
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

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      return new SheetPremiumSixBinding((LinearLayout) rootView, benefitRv, continueBtn,
          freeCancelTv, guaranteTv, packageNameTv, perDayTv, perWeekTv, privacyTv, restoreTv,
          saveTv, stickRL, titleTv, tosTv, totalTv);
    }
    // Example: if benefitRv, continueBtn and freeCancelTv resolve but guaranteTv does not, id
    // equals R.id.guaranteTv at this point, so the message names that resource and the ten later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
