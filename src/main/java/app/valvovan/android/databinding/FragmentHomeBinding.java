/*
 * Holds typed handles to the fragment_home layout: two lists, a chat input area with its text
 * field, start button and send icon, question texts, and a confetti view. It also holds two
 * included layouts, the toolbar and the premium panel, each exposed as its own binding. bind
 * checks every required view in a fixed order and stops at the first absent one, throwing with
 * that view's resource name. It never returns a partly filled binding.
 */
package app.valvovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valvovan.android.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ConstraintLayout chatCl;

  @NonNull
  public final EditText chatEt;

  @NonNull
  public final TextView chatStartBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * This is an included layout. The field holds a nested binding rather than a view, so the
   * toolbar's children are reached through homeToolbar's fields.
   */
  @NonNull
  public final ToolbarHomeBinding homeToolbar;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final RecyclerView logicRv;

  /**
   * The included premium panel, also stored as a nested binding.
   */
  @NonNull
  public final LayoutPremiumBinding premiumLayout;

  @NonNull
  public final TextView questionDescTv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final ImageView sendIv;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView categoryRv,
      @NonNull ConstraintLayout chatCl, @NonNull EditText chatEt, @NonNull TextView chatStartBtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ToolbarHomeBinding homeToolbar,
      @NonNull KonfettiView konfettiView, @NonNull RecyclerView logicRv,
      @NonNull LayoutPremiumBinding premiumLayout, @NonNull TextView questionDescTv,
      @NonNull TextView questionTv, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.chatCl = chatCl;
    this.chatEt = chatEt;
    this.chatStartBtn = chatStartBtn;
    this.constraintLayout2 = constraintLayout2;
    this.homeToolbar = homeToolbar;
    this.konfettiView = konfettiView;
    this.logicRv = logicRv;
    this.premiumLayout = premiumLayout;
    this.questionDescTv = questionDescTv;
    this.questionTv = questionTv;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, because the parent only supplies
    // layout params. The addView below attaches the root only on request, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order, and the id variable tracks the current one. For example, a
      // missing chatEt leaves id at R.id.chatEt, and the message names that id.
      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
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

      id = R.id.chatStartBtn;
      TextView chatStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatStartBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      // The include is fetched as a plain View and then wrapped. If the include is missing, the
      // block is left before the nested bind is tried.
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates straight out, bypassing the missing-id message
      // below.
      ToolbarHomeBinding binding_homeToolbar = ToolbarHomeBinding.bind(homeToolbar);

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.logicRv;
      RecyclerView logicRv = ViewBindings.findChildViewById(rootView, id);
      if (logicRv == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      View premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }
      // The premium panel follows the same pattern: it is located as a View, then bound as a
      // LayoutPremiumBinding.
      LayoutPremiumBinding binding_premiumLayout = LayoutPremiumBinding.bind(premiumLayout);

      id = R.id.questionDescTv;
      TextView questionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (questionDescTv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, categoryRv, chatCl, chatEt,
          chatStartBtn, constraintLayout2, binding_homeToolbar, konfettiView, logicRv,
          binding_premiumLayout, questionDescTv, questionTv, sendIv);
    }
    // Converts the failing id to its full resource name, in the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
