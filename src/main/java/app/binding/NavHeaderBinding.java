/*
 * Wraps an inflated nav_header tree with typed references to two images and a name label. inflate
 * creates the tree and optionally attaches it, then hands it to bind, which either returns a
 * binding or throws for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds nav_header: the views its callers use. Every id must be present, or bind throws.
 */
public final class NavHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView userName;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerIcon,
      @NonNull ImageView profileImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so that root, not
    // parent, is what bind searches.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header_icon, profile_image, user_name; if two are absent, only the earlier one
    // is reported.
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type throws
      // ClassCastException only once all children are found.
      return new NavHeaderBinding((LinearLayout) rootView, headerIcon, profileImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
