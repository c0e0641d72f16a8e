/*
 * Binds the views of the sheet_premium_five layout, including seven PremiumRowView rows and three
 * RecyclerViews, to typed final fields. inflate creates the tree from the layout and passes its
 * root to bind. bind resolves every child by id in a fixed sequence. It either returns a complete
 * binding through the private constructor or throws a NullPointerException naming the first absent
 * id. No field here aliases the root, so getRoot is the only way to reach the top
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;
import app.valvovan.android.ui.home.customView.PremiumRowView;

/**
 * Field values are final and set once, so they keep pointing at the views of the tree bind was
 * given for the life of the instance.
 */
public final class SheetPremiumFiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not found by id, since bind takes it directly as the root it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bemoreExclusiveTv;

  @NonNull
  public final TextView choosePlanTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final Button fiveContinueBtn;

  @NonNull
  public final TextView getPremiumTv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView premium2Rv;

  @NonNull
  public final RecyclerView premiumRv;

  @NonNull
  public final PremiumRowView rowFive;

  @NonNull
  public final PremiumRowView rowFour;

  @NonNull
  public final PremiumRowView rowHeader;

  @NonNull
  public final PremiumRowView rowOne;

  @NonNull
  public final PremiumRowView rowSix;

  @NonNull
  public final PremiumRowView rowThree;

  @NonNull
  public final PremiumRowView rowTwo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView whatPremiumSaysTv;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null.
   */
  private SheetPremiumFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bemoreExclusiveTv, @NonNull TextView choosePlanTv,
      @NonNull ImageView closeIv, @NonNull RecyclerView commentRv, @NonNull TextView descTv,
      @NonNull Button fiveContinueBtn, @NonNull TextView getPremiumTv,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView premium2Rv,
      @NonNull RecyclerView premiumRv, @NonNull PremiumRowView rowFive,
      @NonNull PremiumRowView rowFour, @NonNull PremiumRowView rowHeader,
      @NonNull PremiumRowView rowOne, @NonNull PremiumRowView rowSix,
      @NonNull PremiumRowView rowThree, @NonNull PremiumRowView rowTwo, @NonNull TextView titleTv,
      @NonNull TextView whatPremiumSaysTv) {
    this.rootView = rootView;
    this.bemoreExclusiveTv = bemoreExclusiveTv;
    this.choosePlanTv = choosePlanTv;
    this.closeIv = closeIv;
    this.commentRv = commentRv;
    this.descTv = descTv;
    this.fiveContinueBtn = fiveContinueBtn;
    this.getPremiumTv = getPremiumTv;
    this.linearLayout2 = linearLayout2;
    this.premium2Rv = premium2Rv;
    this.premiumRv = premiumRv;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowHeader = rowHeader;
    this.rowOne = rowOne;
    this.rowSix = rowSix;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.titleTv = titleTv;
    this.whatPremiumSaysTv = whatPremiumSaysTv;
  }

  /**
   * Covariant override that returns ConstraintLayout instead of ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's root
    // rather than the parent, and that root is what bind must receive. The parent still supplies
    // LayoutParams of a matching type.
    View root = inflater.inflate(R.layout.sheet_premium_five, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view. If it is not a ViewGroup, findChildViewById finds nothing and the first
   * lookup, bemoreExclusiveTv, is reported missing.
   */
  @NonNull
  public static SheetPremiumFiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names exactly the view that was not found.
      id = R.id.bemoreExclusiveTv;
      TextView bemoreExclusiveTv = ViewBindings.findChildViewById(rootView, id);
      if (bemoreExclusiveTv == null) {
        break missingId;
      }

      id = R.id.choosePlanTv;
      TextView choosePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fiveContinueBtn;
      Button fiveContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveContinueBtn == null) {
        break missingId;
      }

      id = R.id.getPremiumTv;
      TextView getPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.premium2Rv;
      RecyclerView premium2Rv = ViewBindings.findChildViewById(rootView, id);
      if (premium2Rv == null) {
        break missingId;
      }

      id = R.id.premiumRv;
      RecyclerView premiumRv = ViewBindings.findChildViewById(rootView, id);
      if (premiumRv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the PremiumRowView cast happens at this assignment. A
      // view with this id but another class throws ClassCastException here instead of taking the
      // null branch.
      id = R.id.rowFive;
      PremiumRowView rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.rowFour;
      PremiumRowView rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      PremiumRowView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.rowOne;
      PremiumRowView rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowSix;
      PremiumRowView rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.rowThree;
      PremiumRowView rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      PremiumRowView rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the last lookup, so a report naming whatPremiumSaysTv means every other view was
      // already found.
      id = R.id.whatPremiumSaysTv;
      TextView whatPremiumSaysTv = ViewBindings.findChildViewById(rootView, id);
      if (whatPremiumSaysTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. premium2Rv and premiumRv, like
      // the seven rows, share a type, so their argument order must match the constructor or they
      // would be swapped silently.
      return new SheetPremiumFiveBinding((ConstraintLayout) rootView, bemoreExclusiveTv,
          choosePlanTv, closeIv, commentRv, descTv, fiveContinueBtn, getPremiumTv, linearLayout2,
          premium2Rv, premiumRv, rowFive, rowFour, rowHeader, rowOne, rowSix, rowThree, rowTwo,
          titleTv, whatPremiumSaysTv);
    }
    // id still holds the failed lookup, e.g. "app.valvovan.android:id/whatPremiumSaysTv" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so a missing required view
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
