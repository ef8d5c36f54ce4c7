/*
 * Inflates and binds the layout R.layout.activity_lock_history. inflate creates the view tree and
 * hands its root to bind, which checks four children by id, wraps the tl child with
 * ToolbarBinding.bind, and exposes the recycler view and the toolbar binding. A missing child ends
 * in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class EvveTixBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView evveTixRecyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private EvveTixBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView evveTixRecyclerView, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.evveTixRecyclerView = evveTixRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static EvveTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvveTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so parent only serves to build layout parameters; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_lock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvveTixBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was absent.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.lock_history_recycler_view;
      RecyclerView evveTixRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evveTixRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // The title bar is looked up under the id tl and wrapped by ToolbarBinding.bind.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested toolbar bind propagates as is, before the final cast of the
      // root.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new EvveTixBinding((RelativeLayout) rootView, ivProgressIcon,
          evveTixRecyclerView, rlProgressLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
