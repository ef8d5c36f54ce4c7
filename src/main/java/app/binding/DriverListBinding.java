/*
 * Wraps the activity_driver_list layout so callers get its add-driver button, its RecyclerView and
 * a nested ToolbarBinding as typed fields. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child in a fixed order and either returns a finished
 * binding or throws, naming the first view it could not find. Fields are set once in the private
 * constructor, so a binding exists only when every lookup succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DriverListBinding {
  private final FrameLayout rootView;

  public final TextView btnAddNewDriver;

  public final RecyclerView driverListRecyclerView;

  public final ToolbarBinding titleLayout;

  private DriverListBinding(FrameLayout rootView, TextView btnAddNewDriver,
      RecyclerView driverListRecyclerView, ToolbarBinding titleLayout) {
    this.rootView = rootView;
    this.btnAddNewDriver = btnAddNewDriver;
    this.driverListRecyclerView = driverListRecyclerView;
    this.titleLayout = titleLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DriverListBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static DriverListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is the literal false and any attaching is done by hand below, so bind receives
    // the layout root and not the parent; attachToParent true therefore needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriverListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_new_driver;
      TextView btnAddNewDriver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDriver == null) {
        break missingId;
      }

      id = R.id.driver_list_recycler_view;
      RecyclerView driverListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The view found under tl is itself a layout root, so it is wrapped in its own
      // ToolbarBinding instead of being stored as a plain View.
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DriverListBinding((FrameLayout) rootView, btnAddNewDriver, driverListRecyclerView,
          binding_titleLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed: if the button is
    // found but driver_list_recycler_view is not, id is R.id.driver_list_recycler_view and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
