/*
 * Binds the activity_fill_eject_layout tree to a TableView and an appcompat Toolbar, exposing both
 * as final fields next to the RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind checks content_container and then my_toolbar, and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FillEjectBinding {
  private final RelativeLayout rootView;

  public final TableView tableView;

  public final Toolbar toolbar;

  private FillEjectBinding(RelativeLayout rootView, TableView tableView, Toolbar toolbar) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FillEjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FillEjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards by hand, so bind
    // still gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_fill_eject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FillEjectBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_container;
      // The TableView is looked up under content_container; if a different view type holds that
      // id, the cast throws ClassCastException.
      TableView tableView = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after both children were found.
      return new FillEjectBinding((RelativeLayout) rootView, tableView, toolbar);
    }
    // id is whichever of the two lookups returned null, so the message names that view, for
    // example my_toolbar when only the table is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
