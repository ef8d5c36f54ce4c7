/*
 * Binds activity_subscription, a RelativeLayout holding an included title bar and a TableView. The
 * title bar is wrapped in its own ToolbarBinding instead of being stored as a plain view. inflate
 * builds the tree detached, attaches it only on request and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.hybrid.gps.R;

/**
 * Binding for the subscription due-date screen: an included title bar and the table of due dates.
 */
public final class SubscriptionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding titleLayout;

  @NonNull
  public final TableView subscriptionList;

  private SubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding titleLayout,
      @NonNull TableView subscriptionList) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.subscriptionList = subscriptionList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      // Kept as a plain View because it is only passed on to ToolbarBinding.bind, which takes the
      // included layout's root.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind leaves this method here, before subscription_list
      // is looked up.
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      id = R.id.subscription_list;
      TableView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      // The root cast requires activity_subscription's root to be a RelativeLayout.
      return new SubscriptionBinding((RelativeLayout) rootView, binding_titleLayout, subscriptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
