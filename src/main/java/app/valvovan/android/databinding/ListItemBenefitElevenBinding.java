/*
 * Binds list_item_benefit_eleven, a LinearLayout root with a TextView itemTv and an ImageView
 * smileyIV. The inflate overloads inflate the layout and call bind. bind looks both children up by
 * id in that order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

/**
 * Binding for list_item_benefit_eleven.
 */
public final class ListItemBenefitElevenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final ImageView smileyIV;

  private ListItemBenefitElevenBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTv,
      @NonNull ImageView smileyIV) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.smileyIV = smileyIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenefitElevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBenefitElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so parent must then be non-null; with false,
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_benefit_eleven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBenefitElevenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Example: if itemTv is found but smileyIV is not, id is left as R.id.smileyIV when the
      // block breaks, and the message names smileyIV.
      id = R.id.smileyIV;
      ImageView smileyIV = ViewBindings.findChildViewById(rootView, id);
      if (smileyIV == null) {
        break missingId;
      }

      return new ListItemBenefitElevenBinding((LinearLayout) rootView, itemTv, smileyIV);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
