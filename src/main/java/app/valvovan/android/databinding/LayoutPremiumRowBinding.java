/*
 * Binds the layout_premium_row layout directly into an existing container. Unlike the other
 * bindings, inflate has no detached form: it adds the layout's contents to parent and then binds
 * parent itself. As a result, getRoot returns the caller's container rather than a new view. bind
 * looks up seven required children in turn and throws on the first one it cannot find.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class LayoutPremiumRowBinding implements ViewBinding {
  /**
   * Typed as View with no cast, because the root is whatever container was passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final TextView headerOneTv;

  @NonNull
  public final LinearLayout imageLl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView propertyOneTv;

  @NonNull
  public final TextView propertyTwoTv;

  @NonNull
  public final LinearLayout textLl;

  private LayoutPremiumRowBinding(@NonNull View rootView, @NonNull LinearLayout headerLl,
      @NonNull TextView headerOneTv, @NonNull LinearLayout imageLl, @NonNull TextView name,
      @NonNull TextView propertyOneTv, @NonNull TextView propertyTwoTv,
      @NonNull LinearLayout textLl) {
    this.rootView = rootView;
    this.headerLl = headerLl;
    this.headerOneTv = headerOneTv;
    this.imageLl = imageLl;
    this.name = name;
    this.propertyOneTv = propertyOneTv;
    this.propertyTwoTv = propertyTwoTv;
    this.textLl = textLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a
    // NullPointerException labeled "parent" before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null root, so
    // the children become part of parent.
    inflater.inflate(R.layout.layout_premium_row, parent);
    // Binding parent rather than the return value means the lookups search the container that now
    // holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static LayoutPremiumRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is headerLl, headerOneTv, imageLl, name, propertyOneTv, propertyTwoTv,
    // textLl. If, say, propertyOneTv is absent, the first four are found, and the error names
    // propertyOneTv.
    missingId: {
      id = R.id.headerLl;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.headerOneTv;
      TextView headerOneTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOneTv == null) {
        break missingId;
      }

      id = R.id.imageLl;
      LinearLayout imageLl = ViewBindings.findChildViewById(rootView, id);
      if (imageLl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.propertyOneTv;
      TextView propertyOneTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyOneTv == null) {
        break missingId;
      }

      id = R.id.propertyTwoTv;
      TextView propertyTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyTwoTv == null) {
        break missingId;
      }

      id = R.id.textLl;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so the binding's root is the same container object
      // the caller supplied.
      return new LayoutPremiumRowBinding(rootView, headerLl, headerOneTv, imageLl, name,
          propertyOneTv, propertyTwoTv, textLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
