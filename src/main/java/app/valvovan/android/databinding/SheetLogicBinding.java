/*
 * Binds the sheet_logic layout: inflate creates the LinearLayout root, and bind looks up its pager
 * and stickRL children. bind returns an instance holding both, or throws a NullPointerException
 * naming the missing id; since pager is checked first, a sheet lacking both reports pager.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.valvovan.android.R;

public final class SheetLogicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View stickRL;

  private SheetLogicBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull View stickRL) {
    this.rootView = rootView;
    this.pager = pager;
    this.stickRL = stickRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the sheet root, not the parent, so bind receives the
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLogicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.stickRL;
      View stickRL = ViewBindings.findChildViewById(rootView, id);
      if (stickRL == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SheetLogicBinding((LinearLayout) rootView, pager, stickRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
