/*
 * Binds the sheet_premium_nine layout to typed fields, one per required child view, plus the root.
 * The inflate overloads turn the layout into a view tree and hand its root to bind. bind looks up
 * each child by id in field order and calls the private constructor only after every lookup
 * succeeds. A missing child stops bind with a NullPointerException that names it, so callers get
 * either a complete binding or none. The root is reached only through getRoot.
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

public final class SheetPremiumNineBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, cast to ConstraintLayout there and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tosTv;

  /**
   * Only bind calls this, after every argument has been found, so all public fields are non-null
   * and, being final, stay fixed.
   */
  private SheetPremiumNineBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBtn,
      @NonNull TextView headerTv, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView monthTv, @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull TextView skipTv, @NonNull TextView subTitleTv, @NonNull ImageView topImage,
      @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.headerTv = headerTv;
    this.imageView5 = imageView5;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.monthTv = monthTv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.skipTv = skipTv;
    this.subTitleTv = subTitleTv;
    this.topImage = topImage;
    this.tosTv = tosTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root for bind; when
    // attaching is wanted it is done explicitly below, after the parent has provided layout
    // params.
    View root = inflater.inflate(R.layout.sheet_premium_nine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumNineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.continueBtn;
      // The lookup is generic, so the found view is cast to Button on assignment; a view with this
      // id of another type would throw ClassCastException here instead of being reported missing.
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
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

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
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

      // The root cast happens only here, after all children were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view exception.
      return new SheetPremiumNineBinding((ConstraintLayout) rootView, continueBtn, headerTv,
          imageView5, linearLayout, linearLayout2, linearLayout3, monthTv, privacyTv, restoreTv,
          skipTv, subTitleTv, topImage, tosTv);
    }
    // Reached only through a break, with id holding the first id whose lookup failed;
    // getResourceName turns it into a readable name such as app.valvovan.android:id/skipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
