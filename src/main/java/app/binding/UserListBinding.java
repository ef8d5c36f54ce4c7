/*
 * Binds an already-inflated view with a LinearLayout root and exposes its add-user ImageView and
 * its users RecyclerView. bind requires both children, checks btn_add_user first, and throws with
 * the resource name of whichever ID is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class UserListBinding {
  @NonNull
  public final ImageView addUserButton;

  @NonNull
  public final RecyclerView usersList;

  private UserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addUserButton,
      @NonNull RecyclerView usersList) {
    this.addUserButton = addUserButton;
    this.usersList = usersList;
  }

  @NonNull
  public static UserListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_user;
      ImageView addUserButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.users_recycler_view;
      RecyclerView usersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups but is not kept, so this binding has
      // no getRoot and callers must hold their own reference to the view.
      return new UserListBinding((LinearLayout) rootView, addUserButton, usersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
