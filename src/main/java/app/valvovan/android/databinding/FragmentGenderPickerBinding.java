/*
 * Holds typed references to the gender picker screen: a title, a next button, a container named
 * genderAreaLl, and a LinearLayout, ImageView and TextView for each of female and male. inflate
 * builds the layout and hands its root to bind. bind looks up the nine ids under the root in order
 * and throws with the name of the first one it cannot find; otherwise it creates the binding.
 * Nothing here reacts to taps or records a choice; code that uses these fields must do that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class FragmentGenderPickerBinding implements ViewBinding {
  /**
   * Unlike the other screens here, this root is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView femaleIv;

  /**
   * femaleLl and maleLl are found by id like any other child. Whether the icon and label sit
   * inside them depends on the layout, not on this class.
   */
  @NonNull
  public final LinearLayout femaleLl;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final LinearLayout genderAreaLl;

  @NonNull
  public final ImageView maleIv;

  @NonNull
  public final LinearLayout maleLl;

  @NonNull
  public final TextView maleTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes the views in field order. Several parameters share a type, so bind must keep the order
   * exactly; swapping femaleIv and maleIv would still compile.
   */
  private FragmentGenderPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView femaleIv,
      @NonNull LinearLayout femaleLl, @NonNull TextView femaleTv,
      @NonNull LinearLayout genderAreaLl, @NonNull ImageView maleIv, @NonNull LinearLayout maleLl,
      @NonNull TextView maleTv, @NonNull Button nextBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.femaleIv = femaleIv;
    this.femaleLl = femaleLl;
    this.femaleTv = femaleTv;
    this.genderAreaLl = genderAreaLl;
    this.maleIv = maleIv;
    this.maleLl = maleLl;
    this.maleTv = maleTv;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single attach path. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block means all nine lookups found a view. Breaking out leaves id
    // set to the lookup that failed.
    missingId: {
      id = R.id.femaleIv;
      // The search covers only views below rootView, so an id that is absent from this inflated
      // tree counts as missing.
      ImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.femaleLl;
      LinearLayout femaleLl = ViewBindings.findChildViewById(rootView, id);
      if (femaleLl == null) {
        break missingId;
      }

      id = R.id.femaleTv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.genderAreaLl;
      LinearLayout genderAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (genderAreaLl == null) {
        break missingId;
      }

      id = R.id.maleIv;
      ImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.maleLl;
      LinearLayout maleLl = ViewBindings.findChildViewById(rootView, id);
      if (maleLl == null) {
        break missingId;
      }

      id = R.id.maleTv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout. This comes
      // after all nine lookups have passed.
      return new FragmentGenderPickerBinding((LinearLayout) rootView, femaleIv, femaleLl, femaleTv,
          genderAreaLl, maleIv, maleLl, maleTv, nextBtn, titleTv);
    }
    // Only the first missing id reaches this message. Adding it to the layout may expose a later
    // missing id on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
