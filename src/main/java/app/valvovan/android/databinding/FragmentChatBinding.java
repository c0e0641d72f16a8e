/*
 * Gives the chat screen typed fields for its views, so callers do not look each view up by id
 * again. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind on a root it already has. bind looks up 29 ids under that root in a fixed order and
 * stops at the first one it cannot find. In that case it throws with that id's resource name;
 * otherwise it builds the binding. The root view itself is both getRoot's result and mainCl, so it
 * must be a ConstraintLayout.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ConstraintLayout chatCl;

  @NonNull
  public final EditText chatEt;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final RecyclerView chatStartRv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fakeBottom;

  @NonNull
  public final FrameLayout fakeTop;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView keyboardOpenIv;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Not looked up by id: bind stores the root view itself here, so mainCl and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final Button newQuestionBtn;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final PulsatorLayout sendPulsator;

  @NonNull
  public final FrameLayout speakFl;

  @NonNull
  public final ImageView speakIv;

  @NonNull
  public final ImageView speakSendIv;

  @NonNull
  public final ConstraintLayout speechCl;

  @NonNull
  public final TextView speechToolbar;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final FrameLayout ssShareFl;

  @NonNull
  public final ImageView ssShareIv;

  /**
   * A ConstraintLayout Group has no children of its own; it lets one visibility change apply to
   * all the views it references in the layout.
   */
  @NonNull
  public final Group toolGroup;

  /**
   * Typed only as View, so callers get just the base View API for it unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView volumeIv;

  /**
   * Only stores references and does no checks of its own; it relies on bind having found each view
   * first. Arguments must come in this order, and several share a type, so swapping two ImageViews
   * would still compile.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout bottomCl, @NonNull ConstraintLayout chatCl,
      @NonNull EditText chatEt, @NonNull RecyclerView chatRv, @NonNull RecyclerView chatStartRv,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fakeBottom,
      @NonNull FrameLayout fakeTop, @NonNull ImageView imageView4, @NonNull ImageView imageView8,
      @NonNull ImageView keyboardOpenIv, @NonNull TextView keyboardTv,
      @NonNull KonfettiView konfettiView, @NonNull ConstraintLayout mainCl,
      @NonNull Button newQuestionBtn, @NonNull PulsatorLayout pulsator, @NonNull ImageView sendIv,
      @NonNull PulsatorLayout sendPulsator, @NonNull FrameLayout speakFl,
      @NonNull ImageView speakIv, @NonNull ImageView speakSendIv, @NonNull ConstraintLayout speechCl,
      @NonNull TextView speechToolbar, @NonNull TextView speedTv, @NonNull FrameLayout ssShareFl,
      @NonNull ImageView ssShareIv, @NonNull Group toolGroup, @NonNull View view,
      @NonNull ImageView volumeIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomCl = bottomCl;
    this.chatCl = chatCl;
    this.chatEt = chatEt;
    this.chatRv = chatRv;
    this.chatStartRv = chatStartRv;
    this.constraintLayout = constraintLayout;
    this.fakeBottom = fakeBottom;
    this.fakeTop = fakeTop;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
    this.keyboardOpenIv = keyboardOpenIv;
    this.keyboardTv = keyboardTv;
    this.konfettiView = konfettiView;
    this.mainCl = mainCl;
    this.newQuestionBtn = newQuestionBtn;
    this.pulsator = pulsator;
    this.sendIv = sendIv;
    this.sendPulsator = sendPulsator;
    this.speakFl = speakFl;
    this.speakIv = speakIv;
    this.speakSendIv = speakSendIv;
    this.speechCl = speechCl;
    this.speechToolbar = speechToolbar;
    this.speedTv = speedTv;
    this.ssShareFl = ssShareFl;
    this.ssShareIv = ssShareIv;
    this.toolGroup = toolGroup;
    this.view = view;
    this.volumeIv = volumeIv;
  }

  /**
   * Implements ViewBinding, so code that holds any binding can reach the top of this view tree
   * through it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and not by the inflater.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from the
    // parent without attaching. The addView below is then the only place where the view joins the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root from inflation gets the same lookups as any other root, so a layout that lacks one of
    // the ids fails here too.
    return bind(root);
  }

  /**
   * Searches the root's descendants for each required id. A missing id ends the search and raises
   * NullPointerException, so callers never get a binding that is only partly filled.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error lines.
    // id still holds the lookup that failed.
    missingId: {
      // id is set just before each lookup, so after any break it names the view that was not
      // found. Lookups follow field order, and only the first missing id is reported.
      id = R.id.backIv;
      // findChildViewById returns null when no descendant of rootView carries the id. The return
      // type is inferred from the variable, so a view of another class with this id fails with
      // ClassCastException instead.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.chatCl;
      ConstraintLayout chatCl = ViewBindings.findChildViewById(rootView, id);
      if (chatCl == null) {
        break missingId;
      }

      id = R.id.chatEt;
      EditText chatEt = ViewBindings.findChildViewById(rootView, id);
      if (chatEt == null) {
        break missingId;
      }

      id = R.id.chatRv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.chatStartRv;
      RecyclerView chatStartRv = ViewBindings.findChildViewById(rootView, id);
      if (chatStartRv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fakeBottom;
      FrameLayout fakeBottom = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottom == null) {
        break missingId;
      }

      id = R.id.fakeTop;
      FrameLayout fakeTop = ViewBindings.findChildViewById(rootView, id);
      if (fakeTop == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.keyboardOpenIv;
      ImageView keyboardOpenIv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardOpenIv == null) {
        break missingId;
      }

      id = R.id.keyboardTv;
      TextView keyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException for a root that is not a
      // ConstraintLayout, and it does so before the remaining ids are checked.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.newQuestionBtn;
      Button newQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (newQuestionBtn == null) {
        break missingId;
      }

      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.sendPulsator;
      PulsatorLayout sendPulsator = ViewBindings.findChildViewById(rootView, id);
      if (sendPulsator == null) {
        break missingId;
      }

      id = R.id.speakFl;
      FrameLayout speakFl = ViewBindings.findChildViewById(rootView, id);
      if (speakFl == null) {
        break missingId;
      }

      id = R.id.speakIv;
      ImageView speakIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIv == null) {
        break missingId;
      }

      id = R.id.speakSendIv;
      ImageView speakSendIv = ViewBindings.findChildViewById(rootView, id);
      if (speakSendIv == null) {
        break missingId;
      }

      id = R.id.speechCl;
      ConstraintLayout speechCl = ViewBindings.findChildViewById(rootView, id);
      if (speechCl == null) {
        break missingId;
      }

      id = R.id.speechToolbar;
      TextView speechToolbar = ViewBindings.findChildViewById(rootView, id);
      if (speechToolbar == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.ssShareFl;
      FrameLayout ssShareFl = ViewBindings.findChildViewById(rootView, id);
      if (ssShareFl == null) {
        break missingId;
      }

      id = R.id.ssShareIv;
      ImageView ssShareIv = ViewBindings.findChildViewById(rootView, id);
      if (ssShareIv == null) {
        break missingId;
      }

      id = R.id.toolGroup;
      Group toolGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolGroup == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.volumeIv;
      ImageView volumeIv = ViewBindings.findChildViewById(rootView, id);
      if (volumeIv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentChatBinding((ConstraintLayout) rootView, backIv, bottomCl, chatCl, chatEt,
          chatRv, chatStartRv, constraintLayout, fakeBottom, fakeTop, imageView4, imageView8,
          keyboardOpenIv, keyboardTv, konfettiView, mainCl, newQuestionBtn, pulsator, sendIv,
          sendPulsator, speakFl, speakIv, speakSendIv, speechCl, speechToolbar, speedTv, ssShareFl,
          ssShareIv, toolGroup, view, volumeIv);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/sendIv, so the message shows which view is absent. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so code that handles a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
