/*
 * Ties the main drawer screen together: the DrawerLayout root, an included app-bar layout, a
 * NavigationView with an included header, and an app-version TextView. inflate reads
 * R.layout.activity_main and passes its root to bind. bind finds each child by id, wraps the two
 * included layouts in their own bindings by passing each found container to
 * ContentFrameBinding.bind or NavHeaderBinding.bind, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  private final DrawerLayout rootView;

  @NonNull
  public final ContentFrameBinding appBar;

  /**
   * The same object as the root view, since bind casts the root to DrawerLayout to fill it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView appVersion;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull ContentFrameBinding appBar,
      @NonNull DrawerLayout drawer, @NonNull NavigationView navView,
      @NonNull NavHeaderBinding navHeader, @NonNull TextView appVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawer = drawer;
    this.navView = navView;
    this.navHeader = navHeader;
    this.appVersion = appVersion;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs for its casts; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound right after its container is found, so anything
      // ContentFrameBinding.bind throws propagates from here before any later id is checked.
      ContentFrameBinding binding_appBar = ContentFrameBinding.bind(appBar);

      // The root itself serves as the drawer, so no lookup is needed; a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.nav_view_left;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_header_container;
      // The header container is searched from the root rather than from navView.
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_app_version;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, binding_appBar, drawer, navView, binding_navHeader, appVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id holds the lookup that returned null, for example tv_app_version when only
    // the version TextView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
