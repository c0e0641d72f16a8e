/*
 * Wraps the email-generator sheet so its widgets can be reached through typed fields. inflate
 * builds the view tree from the sheet_email_generator layout and passes its root to bind. bind
 * looks up twenty named child views and stores them, with the root, in final fields of a new
 * instance. Because the constructor is private, instances come only from inflate or bind. bind
 * throws a NullPointerException naming the first required id it cannot find, so a built instance
 * never holds a null widget.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

public final class SheetEmailGeneratorBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so that getRoot can return it; its type is ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audienceRv;

  @NonNull
  public final TextView audienceTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText fromNameEt;

  @NonNull
  public final TextView fromNameTv;

  @NonNull
  public final RecyclerView intentRv;

  @NonNull
  public final TextView intentTv;

  @NonNull
  public final RecyclerView lengthRv;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final EditText mainIdeaEt;

  @NonNull
  public final TextView mainIdeaTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText toNameEt;

  @NonNull
  public final TextView toNameTv;

  @NonNull
  public final RecyclerView toneRv;

  @NonNull
  public final TextView toneTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final Button writeBtn;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor only copies references into the fields.
   */
  private SheetEmailGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audienceRv, @NonNull TextView audienceTv, @NonNull ImageView backIv,
      @NonNull EditText fromNameEt, @NonNull TextView fromNameTv, @NonNull RecyclerView intentRv,
      @NonNull TextView intentTv, @NonNull RecyclerView lengthRv, @NonNull TextView lengthTv,
      @NonNull LinearLayout linearLayout5, @NonNull EditText mainIdeaEt,
      @NonNull TextView mainIdeaTv, @NonNull NestedScrollView scrollview,
      @NonNull TextView titleTv, @NonNull EditText toNameEt, @NonNull TextView toNameTv,
      @NonNull RecyclerView toneRv, @NonNull TextView toneTv, @NonNull ConstraintLayout topCl,
      @NonNull Button writeBtn) {
    this.rootView = rootView;
    this.audienceRv = audienceRv;
    this.audienceTv = audienceTv;
    this.backIv = backIv;
    this.fromNameEt = fromNameEt;
    this.fromNameTv = fromNameTv;
    this.intentRv = intentRv;
    this.intentTv = intentTv;
    this.lengthRv = lengthRv;
    this.lengthTv = lengthTv;
    this.linearLayout5 = linearLayout5;
    this.mainIdeaEt = mainIdeaEt;
    this.mainIdeaTv = mainIdeaTv;
    this.scrollview = scrollview;
    this.titleTv = titleTv;
    this.toNameEt = toNameEt;
    this.toNameTv = toNameTv;
    this.toneRv = toneRv;
    this.toneTv = toneTv;
    this.topCl = topCl;
    this.writeBtn = writeBtn;
  }

  /**
   * Returns the same root object on every call; a fresh view tree comes only from inflating again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached sheet: with no parent the root comes back unattached, and the caller
   * must add it to a container itself.
   */
  @NonNull
  public static SheetEmailGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SheetEmailGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs; a given parent still supplies layout params for that root.
    // Attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.sheet_email_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to parent stays attached.
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of id name, so when several views are absent only the
   * first in that order is reported; for example, missing toneRv and writeBtn gives an error about
   * toneRv.
   */
  @NonNull
  public static SheetEmailGeneratorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.audienceRv;
      // findChildViewById returns null when no view under rootView carries the id; any null result
      // jumps past the constructor call to the error below.
      RecyclerView audienceRv = ViewBindings.findChildViewById(rootView, id);
      if (audienceRv == null) {
        break missingId;
      }

      id = R.id.audienceTv;
      TextView audienceTv = ViewBindings.findChildViewById(rootView, id);
      if (audienceTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fromNameEt;
      EditText fromNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fromNameEt == null) {
        break missingId;
      }

      id = R.id.fromNameTv;
      TextView fromNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fromNameTv == null) {
        break missingId;
      }

      id = R.id.intentRv;
      RecyclerView intentRv = ViewBindings.findChildViewById(rootView, id);
      if (intentRv == null) {
        break missingId;
      }

      id = R.id.intentTv;
      TextView intentTv = ViewBindings.findChildViewById(rootView, id);
      if (intentTv == null) {
        break missingId;
      }

      id = R.id.lengthRv;
      RecyclerView lengthRv = ViewBindings.findChildViewById(rootView, id);
      if (lengthRv == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mainIdeaEt;
      EditText mainIdeaEt = ViewBindings.findChildViewById(rootView, id);
      if (mainIdeaEt == null) {
        break missingId;
      }

      id = R.id.mainIdeaTv;
      TextView mainIdeaTv = ViewBindings.findChildViewById(rootView, id);
      if (mainIdeaTv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toNameEt;
      EditText toNameEt = ViewBindings.findChildViewById(rootView, id);
      if (toNameEt == null) {
        break missingId;
      }

      id = R.id.toNameTv;
      TextView toNameTv = ViewBindings.findChildViewById(rootView, id);
      if (toNameTv == null) {
        break missingId;
      }

      id = R.id.toneRv;
      RecyclerView toneRv = ViewBindings.findChildViewById(rootView, id);
      if (toneRv == null) {
        break missingId;
      }

      id = R.id.toneTv;
      TextView toneTv = ViewBindings.findChildViewById(rootView, id);
      if (toneTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.writeBtn;
      Button writeBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires rootView itself to be a
      // ConstraintLayout, and any other root type throws ClassCastException instead of the
      // missing-view error.
      return new SheetEmailGeneratorBinding((ConstraintLayout) rootView, audienceRv, audienceTv,
          backIv, fromNameEt, fromNameTv, intentRv, intentTv, lengthRv, lengthTv, linearLayout5,
          mainIdeaEt, mainIdeaTv, scrollview, titleTv, toNameEt, toNameTv, toneRv, toneTv, topCl,
          writeBtn);
    }
    // Turns the numeric id into its "package:type/entry" name. For example, an absent write button
    // yields a message ending in "app.valvovan.android:id/writeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, since bind is annotated @NonNull; the message is the
    // fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
