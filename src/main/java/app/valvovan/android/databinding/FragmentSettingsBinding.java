/*
 * Holds typed handles to fragment_settings, a FrameLayout root. It contains a back icon, toolbar
 * and section titles, a confetti view, an included premium panel exposed as its own binding, and
 * six SettingView rows: privacy, rate us, remove account, restore, share and terms. bind resolves
 * eleven required entries in a fixed order and throws with the resource name of the first missing
 * one, so a returned binding never has a null field.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;
import app.valvovan.android.ui.home.customView.SettingView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView generalTv;

  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Nested binding for the included premium panel, rather than the include's root view.
   */
  @NonNull
  public final LayoutPremiumBinding premiumLayout;

  /**
   * In this binding, the six setting rows share one type and are told apart only by id.
   */
  @NonNull
  public final SettingView privacySetting;

  @NonNull
  public final SettingView rateUsSetting;

  @NonNull
  public final SettingView removeAccount;

  @NonNull
  public final SettingView restoreSetting;

  @NonNull
  public final SettingView shareSetting;

  @NonNull
  public final SettingView termsSetting;

  @NonNull
  public final TextView toolbarTv;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView generalTv, @NonNull KonfettiView konfettiView,
      @NonNull LayoutPremiumBinding premiumLayout, @NonNull SettingView privacySetting,
      @NonNull SettingView rateUsSetting, @NonNull SettingView removeAccount,
      @NonNull SettingView restoreSetting, @NonNull SettingView shareSetting,
      @NonNull SettingView termsSetting, @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.generalTv = generalTv;
    this.konfettiView = konfettiView;
    this.premiumLayout = premiumLayout;
    this.privacySetting = privacySetting;
    this.rateUsSetting = rateUsSetting;
    this.removeAccount = removeAccount;
    this.restoreSetting = restoreSetting;
    this.shareSetting = shareSetting;
    this.termsSetting = termsSetting;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment is explicit; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id of the first view not
      // found.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.generalTv;
      TextView generalTv = ViewBindings.findChildViewById(rootView, id);
      if (generalTv == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      // The include is first located as a plain View. If it is absent, the block is left before
      // any nested lookup.
      View premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates directly and skips the missing-id message
      // below.
      LayoutPremiumBinding binding_premiumLayout = LayoutPremiumBinding.bind(premiumLayout);

      id = R.id.privacySetting;
      // The six SettingView rows are checked next, privacy first and terms last, each failing
      // independently by its own id.
      SettingView privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.rateUsSetting;
      SettingView rateUsSetting = ViewBindings.findChildViewById(rootView, id);
      if (rateUsSetting == null) {
        break missingId;
      }

      id = R.id.removeAccount;
      SettingView removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.restoreSetting;
      SettingView restoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (restoreSetting == null) {
        break missingId;
      }

      id = R.id.shareSetting;
      SettingView shareSetting = ViewBindings.findChildViewById(rootView, id);
      if (shareSetting == null) {
        break missingId;
      }

      id = R.id.termsSetting;
      SettingView termsSetting = ViewBindings.findChildViewById(rootView, id);
      if (termsSetting == null) {
        break missingId;
      }

      id = R.id.toolbarTv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root must be a FrameLayout, or the cast
      // throws.
      return new FragmentSettingsBinding((FrameLayout) rootView, backIv, generalTv, konfettiView,
          binding_premiumLayout, privacySetting, rateUsSetting, removeAccount, restoreSetting,
          shareSetting, termsSetting, toolbarTv);
    }
    // Turns the remaining id into a name such as package:id/termsSetting for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
