/*
 * Binds the activity_filter layout to typed fields. The inflate methods build the view tree and
 * pass its root to bind. bind looks up four required children by id and either returns a binding
 * or throws, naming the first child that is absent. Only the floating action button and the
 * toolbar become public fields. The two frame children are checked for presence but not stored,
 * and the root is exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hybrid.gps.R;

public final class FilterActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton groupReportFabMenu;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Receives all four children that bind verified, but keeps only the button and the toolbar.
   * userFragmentFrame and userInfoFragmentFrame are dropped once the constructor returns.
   */
  private FilterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton groupReportFabMenu, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout userFragmentFrame, @NonNull FrameLayout userInfoFragmentFrame) {
    this.rootView = rootView;
    this.groupReportFabMenu = groupReportFabMenu;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the inflater still uses parent to build the root's
   * layout params. attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the throw with id still holding the id that failed.
    // The block can't fall through, because its last statement returns.
    missingId: {
      id = R.id.group_report_fab_menu;
      FloatingActionButton groupReportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupReportFabMenu == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.user_fragment_frame;
      FrameLayout userFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFragmentFrame == null) {
        break missingId;
      }

      id = R.id.user_info_fragment_frame;
      FrameLayout userInfoFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFragmentFrame == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast; any other root throws
      // ClassCastException.
      return new FilterActivityBinding((FrameLayout) rootView, groupReportFabMenu, myToolbar,
          userFragmentFrame, userInfoFragmentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
