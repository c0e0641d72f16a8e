/*
 * Gives the history screen typed handles on its views: a back icon, a RecyclerView named
 * historyRv, a LinearLayout noData with the TextView noDataTv, a toolbar title, and two further
 * views. inflate creates the layout and passes its root to bind. bind finds each of the seven ids
 * under that root and throws with the resource name of the first one that is absent. The binding
 * holds only references and sets no content or visibility.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView historyRv;

  /**
   * Found by id like historyRv, so the layout must define both for bind to succeed.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView toolbarTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView historyRv,
      @NonNull LinearLayout noData, @NonNull TextView noDataTv, @NonNull TextView toolbarTv,
      @NonNull View view) {
    // The constructor only stores references; bind has already made sure that none of them is
    // null.
    this.rootView = rootView;
    this.backIv = backIv;
    this.constraintLayout = constraintLayout;
    this.historyRv = historyRv;
    this.noData = noData;
    this.noDataTv = noDataTv;
    this.toolbarTv = toolbarTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root joins the parent through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, and the code after it reports whichever id is
    // in id at that moment.
    missingId: {
      id = R.id.backIv;
      // Returns null when no view below rootView has this id. The assignment also casts the
      // result, so a view of another type with this id fails with ClassCastException.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.noDataTv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.toolbarTv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException for a root of any other type.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, backIv, constraintLayout,
          historyRv, noData, noDataTv, toolbarTv, view);
    }
    // For example, a missing toolbarTv is reported as package:id/toolbarTv, while ids later in the
    // order go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
