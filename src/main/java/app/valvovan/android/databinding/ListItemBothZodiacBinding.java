/*
 * Binds list_item_both_zodiac, whose ConstraintLayout root is also exposed as mainCl and contains
 * a TextView nameTv and an ImageView zodiacIv. inflate creates the layout and calls bind. bind
 * takes mainCl from the root and looks up nameTv, then zodiacIv. It returns the binding, or throws
 * with the name of the first child it cannot find.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

/**
 * Binding for list_item_both_zodiac. mainCl is the root, while nameTv and zodiacIv are children.
 */
public final class ListItemBothZodiacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through mainCl or through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView zodiacIv;

  private ListItemBothZodiacBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainCl, @NonNull TextView nameTv, @NonNull ImageView zodiacIv) {
    this.rootView = rootView;
    this.mainCl = mainCl;
    this.nameTv = nameTv;
    this.zodiacIv = zodiacIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBothZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBothZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent.addView runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_both_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBothZodiacBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // mainCl needs no lookup, so it can never be the missing id; a root that is not a
      // ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.zodiacIv;
      ImageView zodiacIv = ViewBindings.findChildViewById(rootView, id);
      if (zodiacIv == null) {
        break missingId;
      }

      return new ListItemBothZodiacBinding((ConstraintLayout) rootView, mainCl, nameTv, zodiacIv);
    }
    // id holds the lookup that failed: if nameTv exists but zodiacIv does not, the message names
    // zodiacIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
