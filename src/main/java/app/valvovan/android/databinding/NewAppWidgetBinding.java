/*
 * Binds the new_app_widget layout, a RelativeLayout root that is also exposed as mainRl, with two
 * text views and an image view as required children. inflate passes the fresh tree to bind, which
 * looks those up by id in order and builds the holder once all are present. The first missing one
 * ends in a NullPointerException naming its resource.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final ImageView startMic;

  @NonNull
  public final TextView titleTv;

  private NewAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText,
      @NonNull RelativeLayout mainRl, @NonNull ImageView startMic, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.mainRl = mainRl;
    this.startMic = startMic;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The layout id appwidget_text maps to the field appwidgetText; the resource name, with its
      // underscore, is what appears in the error.
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // No id is set for mainRl because it is the root cast, which can throw ClassCastException
      // but never the missing-view error.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.startMic;
      ImageView startMic = ViewBindings.findChildViewById(rootView, id);
      if (startMic == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NewAppWidgetBinding((RelativeLayout) rootView, appwidgetText, mainRl, startMic,
          titleTv);
    }
    // For example, if startMic is absent, id is R.id.startMic and the message shows that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
