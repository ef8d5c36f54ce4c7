/*
 * Wraps an already-inflated view whose root is a LinearLayout and resolves its icon and name
 * children into typed fields. bind is the only way to build an instance, and it either returns a
 * binding with every field set or throws a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class CurrentUserBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private CurrentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    // rootLayout is the root view itself, because bind passes its cast root for this argument.
    this.rootLayout = rootLayout;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static CurrentUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.iv_current_user;
      ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new CurrentUserBinding((LinearLayout) rootView, rootView2, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
