/*
 * Binds the views of the sheet_premium_eleven layout to typed final fields so callers reach them
 * without their own lookups. Both inflate methods build the view tree from the layout and pass its
 * root to bind. bind finds each required child by id in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming it. Only when every lookup succeeds does bind
 * call the private constructor, so a returned instance holds no null field. getRoot hands back the
 * top ConstraintLayout, which the caller shows or attaches.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetPremiumElevenBinding implements ViewBinding {
  /**
   * The same object as mainCl, because bind passes the one cast root for both; it is reached
   * through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefitLl;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelAnyTimeTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView enableTrialText;

  @NonNull
  public final ConstraintLayout freeCL;

  @NonNull
  public final Switch freeSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Points at the root layout itself, not at a child found by id.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is stored
   * as given.
   */
  private SheetPremiumElevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitLl, @NonNull RecyclerView benefitRv,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelAnyTimeTv, @NonNull ImageView closeIv,
      @NonNull Button continueBtn, @NonNull TextView enableTrialText,
      @NonNull ConstraintLayout freeCL, @NonNull Switch freeSwitch,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainCl,
      @NonNull RecyclerView packageRv, @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull NestedScrollView scrollview, @NonNull TextView titleTv, @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.benefitLl = benefitLl;
    this.benefitRv = benefitRv;
    this.bottomLl = bottomLl;
    this.cancelAnyTimeTv = cancelAnyTimeTv;
    this.closeIv = closeIv;
    this.continueBtn = continueBtn;
    this.enableTrialText = enableTrialText;
    this.freeCL = freeCL;
    this.freeSwitch = freeSwitch;
    this.linearLayout = linearLayout;
    this.mainCl = mainCl;
    this.packageRv = packageRv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.scrollview = scrollview;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater make LayoutParams of the parent's
    // type while still returning the layout's own root, which is what bind needs. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.sheet_premium_eleven, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumElevenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported.
      id = R.id.benefitLl;
      LinearLayout benefitLl = ViewBindings.findChildViewById(rootView, id);
      if (benefitLl == null) {
        break missingId;
      }

      id = R.id.benefitRv;
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancelAnyTimeTv;
      TextView cancelAnyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnyTimeTv == null) {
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

      id = R.id.enableTrialText;
      TextView enableTrialText = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialText == null) {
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

      // mainCl is the root itself, taken by cast instead of a child search. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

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

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      // Reached only after every lookup returned a view. The arguments must follow the
      // constructor's parameter order, and swapped views of the same type, such as privacyTv and
      // tosTv, would still compile.
      return new SheetPremiumElevenBinding((ConstraintLayout) rootView, benefitLl, benefitRv,
          bottomLl, cancelAnyTimeTv, closeIv, continueBtn, enableTrialText, freeCL, freeSwitch,
          linearLayout, mainCl, packageRv, privacyTv, restoreTv, scrollview, titleTv, tosTv);
    }
    // id still holds the lookup that failed. getResourceName gives "package:type/name", e.g.
    // "app.valvovan.android:id/tosTv" when tosTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails at bind time, with the id named in the
    // message, rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
