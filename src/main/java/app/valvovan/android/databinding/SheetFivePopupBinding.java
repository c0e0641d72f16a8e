/*
 * Holds direct references to the fourteen required widgets of the sheet_five_popup layout, whose
 * root is a LinearLayout. inflate builds the tree and passes its root to bind. bind finds each
 * child by id, in alphabetical order of name. It then either returns a fully populated instance or
 * throws a NullPointerException naming the first absent id. Callers read the public final fields
 * and use getRoot to place the sheet.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetFivePopupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its type is LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fiveApproveBtn;

  @NonNull
  public final TextView freeCancelTv;

  @NonNull
  public final TextView goToPremiumTv;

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
   * Declared as a plain View, so bind accepts a view of any type with this id and only checks that
   * it is present.
   */
  @NonNull
  public final View stickRL;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView yourChoice;

  /**
   * Reached only from bind, after every reference has been checked for null.
   */
  private SheetFivePopupBinding(@NonNull LinearLayout rootView, @NonNull Button fiveApproveBtn,
      @NonNull TextView freeCancelTv, @NonNull TextView goToPremiumTv, @NonNull TextView guaranteTv,
      @NonNull TextView packageNameTv, @NonNull TextView perDayTv, @NonNull TextView perWeekTv,
      @NonNull TextView privacyTv, @NonNull TextView restoreTv, @NonNull TextView saveTv,
      @NonNull View stickRL, @NonNull TextView tosTv, @NonNull TextView totalTv,
      @NonNull TextView yourChoice) {
    this.rootView = rootView;
    this.fiveApproveBtn = fiveApproveBtn;
    this.freeCancelTv = freeCancelTv;
    this.goToPremiumTv = goToPremiumTv;
    this.guaranteTv = guaranteTv;
    this.packageNameTv = packageNameTv;
    this.perDayTv = perDayTv;
    this.perWeekTv = perWeekTv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.saveTv = saveTv;
    this.stickRL = stickRL;
    this.tosTv = tosTv;
    this.totalTv = totalTv;
    this.yourChoice = yourChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the sheet's own root for bind; attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_five_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout; a root of another type throws ClassCastException at
   * the cast, but only after all fourteen lookups have passed.
   */
  @NonNull
  public static SheetFivePopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.fiveApproveBtn;
      Button fiveApproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveApproveBtn == null) {
        break missingId;
      }

      id = R.id.freeCancelTv;
      TextView freeCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelTv == null) {
        break missingId;
      }

      id = R.id.goToPremiumTv;
      TextView goToPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (goToPremiumTv == null) {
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

      id = R.id.yourChoice;
      TextView yourChoice = ViewBindings.findChildViewById(rootView, id);
      if (yourChoice == null) {
        break missingId;
      }

      return new SheetFivePopupBinding((LinearLayout) rootView, fiveApproveBtn, freeCancelTv,
          goToPremiumTv, guaranteTv, packageNameTv, perDayTv, perWeekTv, privacyTv, restoreTv,
          saveTv, stickRL, tosTv, totalTv, yourChoice);
    }
    // Converts the numeric id back to its resource name for a readable message. Only the first
    // missing id in lookup order is named; for example, absent perDayTv and tosTv report perDayTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
