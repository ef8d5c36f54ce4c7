/*
 * Binds the activity_subscription_expired_report screen: a RecyclerView for report rows, Spinners
 * under spnr_transporters and spr_clients, and a nested ToolbarBinding, all under a RelativeLayout
 * root. The inflate overloads create the tree and defer to bind. bind fetches the four children in
 * a fixed order and throws naming the first one absent. The nested toolbar binding is created only
 * after its root view has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionExpiredReportBinding {
  private final RelativeLayout rootView;

  public final RecyclerView reportRecyclerView;

  public final Spinner transportersSpinner;

  public final Spinner clientsSpinner;

  public final ToolbarBinding titleLayout;

  private SubscriptionExpiredReportBinding(RelativeLayout rootView,
      RecyclerView reportRecyclerView, Spinner transportersSpinner, Spinner clientsSpinner,
      ToolbarBinding titleLayout) {
    this.rootView = rootView;
    this.reportRecyclerView = reportRecyclerView;
    this.transportersSpinner = transportersSpinner;
    this.clientsSpinner = clientsSpinner;
    this.titleLayout = titleLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no container layout params and leaves it unattached.
   */
  public static SubscriptionExpiredReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriptionExpiredReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is the literal false, so the result is the layout root even when a parent is
    // given; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_subscription_expired_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionExpiredReportBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView_report;
      RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.spnr_transporters;
      Spinner transportersSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (transportersSpinner == null) {
        break missingId;
      }

      // The two spinner ids use different prefixes, spnr_ and spr_, so each must be matched
      // exactly as written when the layout is edited.
      id = R.id.spr_clients;
      Spinner clientsSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (clientsSpinner == null) {
        break missingId;
      }

      id = R.id.tl;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only after the tl lookup returned a view, so a null view never
      // reaches it.
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      return new SubscriptionExpiredReportBinding((RelativeLayout) rootView, reportRecyclerView,
          transportersSpinner, clientsSpinner, binding_titleLayout);
    }
    // If the recycler view and the transporter spinner are found but spr_clients is not, id is
    // R.id.spr_clients and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
