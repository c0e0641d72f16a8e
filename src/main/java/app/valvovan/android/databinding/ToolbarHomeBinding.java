/*
 * Binds the toolbar_home layout: a ConstraintLayout root, exposed again as mainCl, holding a
 * FrameLayout crownFl, a PulsatorLayout and the ImageViews crownIv, historyIv, homeIv and
 * settingIv. inflate builds the layout and calls bind, which resolves each child by id and returns
 * the binding only when all are found. A missing child stops the lookup and throws a
 * NullPointerException carrying that child's resource name.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout crownFl;

  @NonNull
  public final ImageView crownIv;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final ImageView homeIv;

  /**
   * Not a child: bind assigns the root itself, so mainCl and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  /**
   * A PulsatorLayout from the pulsator4droid library, found by id like the ImageViews.
   */
  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final ImageView settingIv;

  private ToolbarHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout crownFl,
      @NonNull ImageView crownIv, @NonNull ImageView historyIv, @NonNull ImageView homeIv,
      @NonNull ConstraintLayout mainCl, @NonNull PulsatorLayout pulsator,
      @NonNull ImageView settingIv) {
    this.rootView = rootView;
    this.crownFl = crownFl;
    this.crownIv = crownIv;
    this.historyIv = historyIv;
    this.homeIv = homeIv;
    this.mainCl = mainCl;
    this.pulsator = pulsator;
    this.settingIv = settingIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built for parent's layout params but attached only through attachToParent, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run crownFl, crownIv, historyIv, homeIv, pulsator, settingIv; the first null breaks
    // out, so later ids are never checked.
    missingId: {
      id = R.id.crownFl;
      FrameLayout crownFl = ViewBindings.findChildViewById(rootView, id);
      if (crownFl == null) {
        break missingId;
      }

      id = R.id.crownIv;
      ImageView crownIv = ViewBindings.findChildViewById(rootView, id);
      if (crownIv == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      // Cast rather than looked up, so it adds no failure case except ClassCastException when the
      // root is not a ConstraintLayout.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      return new ToolbarHomeBinding((ConstraintLayout) rootView, crownFl, crownIv, historyIv,
          homeIv, mainCl, pulsator, settingIv);
    }
    // Example: with crownFl present but crownIv absent, id is R.id.crownIv here and the message
    // names crownIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
