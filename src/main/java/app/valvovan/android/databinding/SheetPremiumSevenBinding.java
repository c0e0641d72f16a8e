/*
 * Binds the sheet_premium_seven layout to typed public fields, including seven rows of the app's
 * own SevenRowView type. inflate builds the tree from the layout and passes its root to bind. bind
 * checks each child by id in field order and builds the binding through the private constructor
 * only when every one is present. A missing child ends bind with a NullPointerException that names
 * it, so no partly filled binding exists. Fields are final and set once, so a binding always
 * points at the views found when bind ran, and a later change to the tree is not reflected in it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;
import app.valvovan.android.ui.home.customView.SevenRowView;

public final class SheetPremiumSevenBinding implements ViewBinding {
  /**
   * Root passed to bind; its ConstraintLayout type is enforced by the cast in bind's return
   * statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView freeCancelTv;

  @NonNull
  public final TextView guaranteTv;

  @NonNull
  public final LinearLayout linearLayout4;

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

  /**
   * The seven row fields come from the same kind of lookup as the plain widgets; findChildViewById
   * is generic, so the declared type SevenRowView is checked only by the cast on assignment.
   */
  @NonNull
  public final SevenRowView rowFive;

  @NonNull
  public final SevenRowView rowFour;

  @NonNull
  public final SevenRowView rowHeader;

  @NonNull
  public final SevenRowView rowLast;

  @NonNull
  public final SevenRowView rowOne;

  @NonNull
  public final SevenRowView rowThree;

  @NonNull
  public final SevenRowView rowTwo;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Private: bind is the sole caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private SheetPremiumSevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull ImageView closeIv, @NonNull Button continueBtn,
      @NonNull TextView freeCancelTv, @NonNull TextView guaranteTv,
      @NonNull LinearLayout linearLayout4, @NonNull TextView packageNameTv,
      @NonNull TextView perDayTv, @NonNull TextView perWeekTv, @NonNull TextView privacyTv,
      @NonNull TextView restoreTv, @NonNull SevenRowView rowFive, @NonNull SevenRowView rowFour,
      @NonNull SevenRowView rowHeader, @NonNull SevenRowView rowLast, @NonNull SevenRowView rowOne,
      @NonNull SevenRowView rowThree, @NonNull SevenRowView rowTwo, @NonNull TextView saveTv,
      @NonNull TextView titleTv, @NonNull TextView tosTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.closeIv = closeIv;
    this.continueBtn = continueBtn;
    this.freeCancelTv = freeCancelTv;
    this.guaranteTv = guaranteTv;
    this.linearLayout4 = linearLayout4;
    this.packageNameTv = packageNameTv;
    this.perDayTv = perDayTv;
    this.perWeekTv = perWeekTv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowHeader = rowHeader;
    this.rowLast = rowLast;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because true would make the inflater return the
    // parent, which bind would then search instead of the sheet's own root.
    View root = inflater.inflate(R.layout.sheet_premium_seven, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumSevenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomLl;
      // findChildViewById looks through the root's descendants only and returns null if none has
      // this id; the root itself is not a candidate.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.rowFive;
      // If this id belongs to a view that is not a SevenRowView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      SevenRowView rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.rowFour;
      SevenRowView rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      SevenRowView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.rowLast;
      SevenRowView rowLast = ViewBindings.findChildViewById(rootView, id);
      if (rowLast == null) {
        break missingId;
      }

      id = R.id.rowOne;
      SevenRowView rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowThree;
      SevenRowView rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      SevenRowView rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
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

      // All 22 children were found; casting the root here throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new SheetPremiumSevenBinding((ConstraintLayout) rootView, bottomLl, closeIv, continueBtn,
          freeCancelTv, guaranteTv, linearLayout4, packageNameTv, perDayTv, perWeekTv, privacyTv,
          restoreTv, rowFive, rowFour, rowHeader, rowLast, rowOne, rowThree, rowTwo, saveTv,
          titleTv, tosTv, totalTv);
    }
    // id is left at the first failed lookup, because each check breaks out at once; with rowOne
    // and totalTv both absent, the message names only rowOne, as app.valvovan.android:id/rowOne.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // get a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
