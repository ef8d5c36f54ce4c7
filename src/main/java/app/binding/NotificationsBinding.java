/*
 * Binds the notifications layout, whose root is a RelativeLayout, to a sticky-header list view and
 * a nested toolbar binding. Callers either inflate the layout through an inflate overload, which
 * then calls bind, or pass an existing root to bind. bind requires a progress icon and a progress
 * layout as well as the list and toolbar, and throws on the first one missing. The constructor
 * keeps the root, the list and the toolbar binding in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class NotificationsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StickyListHeadersListView notificationList;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The progress views are part of bind's required checks and arrive here in lookup order, between
   * the root and the toolbar.
   */
  private NotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView progressIcon,
      @NonNull StickyListHeadersListView notificationList,
      @NonNull RelativeLayout progressLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.notificationList = notificationList;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below, and
    // with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress icon is checked first, so if it and the list are both missing, the message
      // names iv_progress_icon.
      id = R.id.iv_progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon != null) {
        id = R.id.notification_list;
        // The result must be a StickyListHeadersListView from the stickylistheaders library; any
        // other view type under this id throws ClassCastException at this assignment.
        StickyListHeadersListView notificationList = ViewBindings.findChildViewById(rootView, id);
        if (notificationList != null) {
          id = R.id.rl_progress_layout;
          RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
          if (progressLayout != null) {
            id = R.id.tl;
            // The toolbar is found as a plain View and handed to ToolbarBinding.bind, which builds
            // the nested binding.
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl != null) {
              ToolbarBinding toolbarLayout = ToolbarBinding.bind(tl);
              return new NotificationsBinding((RelativeLayout) rootView, progressIcon,
                  notificationList, progressLayout, toolbarLayout);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
