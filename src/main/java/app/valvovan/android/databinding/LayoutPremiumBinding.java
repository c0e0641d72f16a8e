/*
 * Binds the layout_premium layout, whose LinearLayout root contains a single required text view,
 * bannerTv. The inflate overloads create the tree and call bind. bind succeeds only when bannerTv
 * is present and otherwise throws NullPointerException naming its ID.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class LayoutPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerTv;

  private LayoutPremiumBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerTv) {
    this.rootView = rootView;
    this.bannerTv = bannerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The later addView call requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one child, the labeled block has one exit path: bannerTv missing leads to the throw
    // below.
    missingId: {
      id = R.id.bannerTv;
      TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPremiumBinding((LinearLayout) rootView, bannerTv);
    }
    // Builds the error text from the resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
