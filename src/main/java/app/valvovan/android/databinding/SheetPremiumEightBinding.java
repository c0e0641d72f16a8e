/*
 * Gives typed access to the twenty-two required views of the sheet_premium_eight layout, whose
 * root is a ConstraintLayout. inflate turns the layout into a view tree and passes its root to
 * bind. bind fetches each child by id, in alphabetical order of id name, and then calls the
 * private constructor with all of them. If any lookup fails, bind throws a NullPointerException
 * carrying the first missing id's resource name, so an instance exists only when every field is
 * non-null.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SheetPremiumEightBinding implements ViewBinding {
  /**
   * Root passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefit1Tv;

  @NonNull
  public final TextView benefit2Tv;

  @NonNull
  public final TextView benefit3Tv;

  @NonNull
  public final LinearLayout benefitLl;

  @NonNull
  public final TextView btnSubTitle;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final TextView cancelAnyTimeTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout continueCl;

  @NonNull
  public final TextView enableTrialText;

  @NonNull
  public final ConstraintLayout freeCL;

  /**
   * If the view with this id is not a Switch, the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final Switch freeSwitch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView subInfoTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final ImageView videoGradientIv;

  /**
   * bind only checks that a view with this id exists and casts it to VideoLayout; how that view
   * behaves is defined elsewhere in the app.
   */
  @NonNull
  public final VideoLayout videoLayout;

  /**
   * Private: the only caller is bind, which passes already null-checked values in the same order
   * as the fields.
   */
  private SheetPremiumEightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView benefit1Tv,
      @NonNull TextView benefit2Tv, @NonNull TextView benefit3Tv, @NonNull LinearLayout benefitLl,
      @NonNull TextView btnSubTitle, @NonNull TextView btnTitle, @NonNull TextView cancelAnyTimeTv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout continueCl,
      @NonNull TextView enableTrialText, @NonNull ConstraintLayout freeCL,
      @NonNull Switch freeSwitch, @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView packageRv, @NonNull TextView privacyTv, @NonNull TextView restoreTv,
      @NonNull TextView subInfoTv, @NonNull TextView titleTv, @NonNull TextView tosTv,
      @NonNull ImageView videoGradientIv, @NonNull VideoLayout videoLayout) {
    this.rootView = rootView;
    this.benefit1Tv = benefit1Tv;
    this.benefit2Tv = benefit2Tv;
    this.benefit3Tv = benefit3Tv;
    this.benefitLl = benefitLl;
    this.btnSubTitle = btnSubTitle;
    this.btnTitle = btnTitle;
    this.cancelAnyTimeTv = cancelAnyTimeTv;
    this.closeIv = closeIv;
    this.continueCl = continueCl;
    this.enableTrialText = enableTrialText;
    this.freeCL = freeCL;
    this.freeSwitch = freeSwitch;
    this.image = image;
    this.linearLayout = linearLayout;
    this.packageRv = packageRv;
    this.privacyTv = privacyTv;
    this.restoreTv = restoreTv;
    this.subInfoTv = subInfoTv;
    this.titleTv = titleTv;
    this.tosTv = tosTv;
    this.videoGradientIv = videoGradientIv;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumEightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet root instead of the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.sheet_premium_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to parent stays attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-two ids and whose root is a ConstraintLayout.
   * The error names only the first absent id in alphabetical order; for example, missing closeIv
   * and tosTv reports closeIv.
   */
  @NonNull
  public static SheetPremiumEightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup writes id first, so leaving the labeled block leaves the failing id in place for
    // the message.
    missingId: {
      id = R.id.benefit1Tv;
      TextView benefit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (benefit1Tv == null) {
        break missingId;
      }

      id = R.id.benefit2Tv;
      TextView benefit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (benefit2Tv == null) {
        break missingId;
      }

      id = R.id.benefit3Tv;
      TextView benefit3Tv = ViewBindings.findChildViewById(rootView, id);
      if (benefit3Tv == null) {
        break missingId;
      }

      id = R.id.benefitLl;
      LinearLayout benefitLl = ViewBindings.findChildViewById(rootView, id);
      if (benefitLl == null) {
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

      id = R.id.continueCl;
      ConstraintLayout continueCl = ViewBindings.findChildViewById(rootView, id);
      if (continueCl == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.restoreTv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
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

      id = R.id.tosTv;
      TextView tosTv = ViewBindings.findChildViewById(rootView, id);
      if (tosTv == null) {
        break missingId;
      }

      id = R.id.videoGradientIv;
      ImageView videoGradientIv = ViewBindings.findChildViewById(rootView, id);
      if (videoGradientIv == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      // Last lookup; reaching the return below means all twenty-two views were found.
      VideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SheetPremiumEightBinding((ConstraintLayout) rootView, benefit1Tv, benefit2Tv,
          benefit3Tv, benefitLl, btnSubTitle, btnTitle, cancelAnyTimeTv, closeIv, continueCl,
          enableTrialText, freeCL, freeSwitch, image, linearLayout, packageRv, privacyTv, restoreTv,
          subInfoTv, titleTv, tosTv, videoGradientIv, videoLayout);
    }
    // Resolves the id to its "package:type/entry" name. For example, an absent close icon yields a
    // message ending in "app.valvovan.android:id/closeIv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type and message prefix match the other bindings, so a missing view surfaces
    // the same way for each sheet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
