/*
 * Holds typed references into fragment_login, whose root is a LinearLayout. It contains intro
 * title and description texts, an image, a login button built as a LinearLayout with its own
 * label, a passLoginPage text and two footer texts. bind looks up all eight required children in a
 * fixed order and throws at the first missing one, naming its resource. inflate only creates the
 * tree and delegates to bind.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerOneTv;

  @NonNull
  public final TextView footerTwoTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView introDescTv;

  @NonNull
  public final TextView introTitleTv;

  /**
   * The login button field is a LinearLayout container; its label is the separate loginBtnTv view.
   */
  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final TextView loginBtnTv;

  @NonNull
  public final TextView passLoginPage;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView footerOneTv,
      @NonNull TextView footerTwoTv, @NonNull ImageView imageView2, @NonNull TextView introDescTv,
      @NonNull TextView introTitleTv, @NonNull LinearLayout loginBtn, @NonNull TextView loginBtnTv,
      @NonNull TextView passLoginPage) {
    this.rootView = rootView;
    this.footerOneTv = footerOneTv;
    this.footerTwoTv = footerTwoTv;
    this.imageView2 = imageView2;
    this.introDescTv = introDescTv;
    this.introTitleTv = introTitleTv;
    this.loginBtn = loginBtn;
    this.loginBtnTv = loginBtnTv;
    this.passLoginPage = passLoginPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, the root is added
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order. id is reassigned before each one, so a break leaves it on the
      // missing view.
      id = R.id.footerOneTv;
      TextView footerOneTv = ViewBindings.findChildViewById(rootView, id);
      if (footerOneTv == null) {
        break missingId;
      }

      id = R.id.footerTwoTv;
      TextView footerTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTwoTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.introDescTv;
      TextView introDescTv = ViewBindings.findChildViewById(rootView, id);
      if (introDescTv == null) {
        break missingId;
      }

      id = R.id.introTitleTv;
      TextView introTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      // This child is found by id like any other. Its declared type must match the layout's
      // element, or a ClassCastException is thrown at this assignment.
      LinearLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginBtnTv;
      TextView loginBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnTv == null) {
        break missingId;
      }

      id = R.id.passLoginPage;
      TextView passLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (passLoginPage == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the root itself must be a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, footerOneTv, footerTwoTv, imageView2,
          introDescTv, introTitleTv, loginBtn, loginBtnTv, passLoginPage);
    }
    // Looks up the resource name of the id left by the last lookup, so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
