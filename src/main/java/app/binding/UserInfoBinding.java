/*
 * Binds a LinearLayout-rooted panel holding a select-all CheckBox, its caption TextView and a
 * RecyclerView of user entries. bind checks the three children in order, casts the root, and
 * throws naming the first id not found. Callers reach the views only through the three public
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding {
  public final CheckBox selectAllCheckBox;

  public final TextView selectAllText;

  public final RecyclerView userInfoRecyclerView;

  private UserInfoBinding(LinearLayout rootView, CheckBox selectAllCheckBox,
      TextView selectAllText, RecyclerView userInfoRecyclerView) {
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllText = selectAllText;
    this.userInfoRecyclerView = userInfoRecyclerView;
  }

  public static UserInfoBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_all_selected_view;
      // The select-all CheckBox and its caption are separate views, each found under its own id.
      CheckBox selectAllCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_all_selected_view;
      TextView selectAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.user_info_recyclerView;
      RecyclerView userInfoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // three children were already found.
      return new UserInfoBinding((LinearLayout) rootView, selectAllCheckBox, selectAllText,
          userInfoRecyclerView);
    }
    // With the CheckBox and caption present but user_info_recyclerView absent, id is
    // R.id.user_info_recyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
