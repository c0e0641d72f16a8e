/*
 * Gives typed access to the fragment_zodiac_both layout, which holds two RecyclerViews, three
 * title text views and a next button. The inflate overloads create the tree and delegate to bind.
 * bind resolves the six children one after another and stops at the first that is missing. Every
 * field of a returned instance is therefore non-null, and the root is the LinearLayout passed to
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

/**
 * Typed handles to the views of fragment_zodiac_both, whose root is a LinearLayout.
 */
public final class FragmentZodiacBothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RecyclerView partnerZodiacRv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView yourZodiacRv;

  private FragmentZodiacBothBinding(@NonNull LinearLayout rootView, @NonNull Button nextBtn,
      @NonNull RecyclerView partnerZodiacRv, @NonNull TextView title1Tv, @NonNull TextView title2Tv,
      @NonNull TextView titleTv, @NonNull RecyclerView yourZodiacRv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.partnerZodiacRv = partnerZodiacRv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.yourZodiacRv = yourZodiacRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZodiacBothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZodiacBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters during inflation. The explicit
    // addView below is the sole way the root gets attached.
    View root = inflater.inflate(R.layout.fragment_zodiac_both, parent, false);
    // This branch dereferences parent, so callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZodiacBothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is nextBtn, partnerZodiacRv, title1Tv, title2Tv, titleTv, yourZodiacRv. For
    // example, if only title2Tv is missing, the first three lookups succeed, id is set to
    // title2Tv's ID, the break fires, and yourZodiacRv is never searched for, so the exception
    // names title2Tv.
    missingId: {
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.partnerZodiacRv;
      RecyclerView partnerZodiacRv = ViewBindings.findChildViewById(rootView, id);
      if (partnerZodiacRv == null) {
        break missingId;
      }

      id = R.id.title1Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yourZodiacRv;
      RecyclerView yourZodiacRv = ViewBindings.findChildViewById(rootView, id);
      if (yourZodiacRv == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order of the two
      // RecyclerViews relative to the titles. Adding a view means extending both the lookups and
      // this call.
      return new FragmentZodiacBothBinding((LinearLayout) rootView, nextBtn, partnerZodiacRv,
          title1Tv, title2Tv, titleTv, yourZodiacRv);
    }
    // Looks up the human-readable resource name of the ID that failed so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
