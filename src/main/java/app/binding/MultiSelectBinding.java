/*
 * Binds a selection screen whose RelativeLayout root holds four Buttons (cancel-and-dialog, save,
 * see, select-all), a RecyclerView of items, a Toolbar and a progress icon inside its own layout.
 * No inflate method is offered, so the caller inflates the layout and passes its root to bind.
 * bind looks up eight ids in order, stops at the first one missing and throws a
 * NullPointerException naming it; with none missing it casts the root and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class MultiSelectBinding {
  private final RelativeLayout rootView;

  /**
   * Found under id btn_cancel_selected_and_dialog, the first id bind checks.
   */
  @NonNull
  public final Button cancelAndDialogButton;

  @NonNull
  public final Button saveSelectedButton;

  @NonNull
  public final Button seeButton;

  @NonNull
  public final Button selectAllButton;

  /**
   * Found under id multiSelected_fragment_recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An androidx Toolbar found under id vehicle_selection_toolbar, the last id bind checks.
   */
  @NonNull
  public final Toolbar toolbar;

  private MultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelAndDialogButton, @NonNull Button saveSelectedButton,
      @NonNull Button seeButton, @NonNull Button selectAllButton,
      @NonNull ImageView progressBarIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlProgressLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelAndDialogButton = cancelAndDialogButton;
    this.saveSelectedButton = saveSelectedButton;
    this.seeButton = seeButton;
    this.selectAllButton = selectAllButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result leaves id naming the missing view;
    // for example, a layout lacking btn_see passes the first two lookups and the exception names
    // btn_see.
    missingId: {
      id = R.id.btn_cancel_selected_and_dialog;
      Button cancelAndDialogButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelAndDialogButton == null) {
        break missingId;
      }

      id = R.id.btn_save_selected;
      Button saveSelectedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveSelectedButton == null) {
        break missingId;
      }

      id = R.id.btn_see;
      Button seeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (seeButton == null) {
        break missingId;
      }

      id = R.id.btn_to_select_all;
      Button selectAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      // bind still requires the progress icon and its layout even though no field exposes them:
      // removing either id from the layout makes bind throw.
      id = R.id.iv_progress_icon;
      ImageView progressBarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBarIcon == null) {
        break missingId;
      }

      id = R.id.multiSelected_fragment_recycler_view;
      // The cast throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_toolbar;
      // The view must be an androidx.appcompat Toolbar, not android.widget.Toolbar, for this cast
      // to succeed.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-id exception.
      return new MultiSelectBinding((RelativeLayout) rootView, cancelAndDialogButton,
          saveSelectedButton, seeButton, selectAllButton, progressBarIcon, recyclerView,
          rlProgressLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
