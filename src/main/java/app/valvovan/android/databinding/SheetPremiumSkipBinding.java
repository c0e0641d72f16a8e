/*
 * Binds the ten child views of the sheet_premium_skip layout, rooted at a ConstraintLayout, to
 * public final fields. The inflate overloads create the tree and delegate to bind. bind looks each
 * id up in turn and either builds the binding from all ten results or stops at the first missing
 * one and throws with its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetPremiumSkipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * One of two RecyclerViews in this binding, alongside benefitRv; each is matched by its own id,
   * not by type.
   */
  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private SheetPremiumSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitRv, @NonNull Button continueBtn, @NonNull TextView footerTv,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView priceRv,
      @NonNull TextView privacyTv, @NonNull TextView restoreTv, @NonNull TextView skipTv,
      @NonNull TextView titleTv, @NonNull TextView tosTv) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.continueBtn = continueBtn;
    this.footerTv = footerTv;
    this.linearLayout = linearLayout;
    this.priceRv = priceRv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.skipTv = skipTv;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.sheet_premium_skip, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumSkipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks to the code after this block; falling through to the return
    // means all ten views exist.
    missingId: {
      id = R.id.benefitRv;
      // Looks only beneath rootView; a root view that is not a ViewGroup has no children, so the
      // first lookup already returns null.
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.footerTv;
      TextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.priceRv;
      RecyclerView priceRv = ViewBindings.findChildViewById(rootView, id);
      if (priceRv == null) {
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

      return new SheetPremiumSkipBinding((ConstraintLayout) rootView, benefitRv, continueBtn,
          footerTv, linearLayout, priceRv, privacyTv, restoreTv, skipTv, titleTv, tosTv);
    }
    // id still holds the last value assigned, which is the lookup that failed; for instance a
    // missing skipTv leaves id at R.id.skipTv, and titleTv and tosTv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
