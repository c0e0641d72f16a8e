/*
 * Binds the layout_seven_row layout into a container the caller supplies, exposing ten children:
 * layout groups, text views, a plain View and a FrameLayout. inflate adds the layout's contents to
 * parent and then runs bind on parent, so getRoot returns that container. bind can also wrap a
 * container that already holds these children. It resolves the ten IDs in a fixed order and throws
 * on the first one that is absent, so a returned instance has every field set.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class LayoutSevenRowBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, typed as View because no particular container class is
   * required.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final TextView headerOneTv;

  @NonNull
  public final TextView headerTwoTv;

  @NonNull
  public final LinearLayout imageLl;

  /**
   * Typed only as View, so code using it gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView propertyOneTv;

  @NonNull
  public final TextView propertyTwoTv;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LinearLayout textLl;

  private LayoutSevenRowBinding(@NonNull View rootView, @NonNull LinearLayout headerLl,
      @NonNull TextView headerOneTv, @NonNull TextView headerTwoTv, @NonNull LinearLayout imageLl,
      @NonNull View line, @NonNull TextView name, @NonNull TextView propertyOneTv,
      @NonNull TextView propertyTwoTv, @NonNull FrameLayout secondFrame,
      @NonNull LinearLayout textLl) {
    this.rootView = rootView;
    this.headerLl = headerLl;
    this.headerOneTv = headerOneTv;
    this.headerTwoTv = headerTwoTv;
    this.imageLl = imageLl;
    this.line = line;
    this.name = name;
    this.propertyOneTv = propertyOneTv;
    this.propertyTwoTv = propertyTwoTv;
    this.secondFrame = secondFrame;
    this.textLl = textLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSevenRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a labeled NullPointerException, because inflating into a null root would
    // not attach anything and bind would then receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent is what bind
    // searches next.
    inflater.inflate(R.layout.layout_seven_row, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSevenRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups run from headerLl through textLl in the order below. For example, if
    // secondFrame is missing, the first eight succeed, id is set to secondFrame's ID, and textLl
    // is never searched for.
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

      id = R.id.headerTwoTv;
      TextView headerTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoTv == null) {
        break missingId;
      }

      id = R.id.imageLl;
      LinearLayout imageLl = ViewBindings.findChildViewById(rootView, id);
      if (imageLl == null) {
        break missingId;
      }

      // This lookup asks only for a View, so any widget type carrying this ID satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.textLl;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly, because several share
      // the same type and a swap would still compile.
      return new LayoutSevenRowBinding(rootView, headerLl, headerOneTv, headerTwoTv, imageLl, line,
          name, propertyOneTv, propertyTwoTv, secondFrame, textLl);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
