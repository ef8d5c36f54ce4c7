/*
 * Binds the activity_history_location layout: a RelativeLayout root holding an osmdroid MapView,
 * progress views and an included toolbar, which is wrapped in its own ToolbarBinding. Both inflate
 * overloads build the view tree and hand its root to bind. bind checks four child IDs in order and
 * throws a NullPointerException naming the first one absent.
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

import org.osmdroid.views.MapView;

public final class HistoryLocationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView openMap;

  @NonNull
  public final ToolbarBinding tl;

  private HistoryLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull MapView openMap, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.openMap = openMap;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // that parent. The view is then attached by hand, so attachToParent true requires a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // iv_progress_icon and rl_progress_layout must both be present under the root for bind to
      // return.
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.open_map;
      MapView openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      // tl is an included layout, so it is found as a plain View and its contents are bound by
      // ToolbarBinding.bind. Anything that call throws propagates straight out of this method
      // instead of reaching the missing-view message.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding tlBinding = ToolbarBinding.bind(tl);

      return new HistoryLocationBinding((RelativeLayout) rootView, ivProgressIcon, openMap,
          rlProgressLayout, tlBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
