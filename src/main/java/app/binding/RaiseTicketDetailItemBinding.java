/*
 * Binds a list row whose root is a RelativeLayout, checking six children and keeping four of them
 * along with the root. The root is exposed twice, as relativeLayout and as root, which refer to
 * the same object because bind casts the one view it was given. The two LinearLayout children
 * status_layout and ticket_id_layout must be present for binding to succeed but are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class RaiseTicketDetailItemBinding {
  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final RelativeLayout relativeLayout;

  /** The row's root view, which CompactTicketListAdapter reads. */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketType;

  private RaiseTicketDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView ivContext,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout ticketIdLayout,
      @NonNull TextView tvStatus, @NonNull TextView tvTicketId, @NonNull TextView tvTicketType) {
    this.ivContext = ivContext;
    // root is taken from rootView and relativeLayout from the separate parameter, yet bind passes
    // the same view for both, so either field can be used.
    this.root = rootView;
    this.relativeLayout = relativeLayout;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTicketType = tvTicketType;
  }

  @NonNull
  public static RaiseTicketDetailItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before a missing child is reported.
    RelativeLayout relativeLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_context;
      ImageView ivContext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_context);
      if (ivContext == null) {
        break missingId;
      }

      // If status_layout is absent after iv_context was found, id now holds status_layout and the
      // exception names it.
      id = R.id.status_layout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ticket_id_layout;
      LinearLayout ticketIdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticket_id_layout);
      if (ticketIdLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ticket_id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ticket_type);
      if (tvTicketType == null) {
        break missingId;
      }

      return new RaiseTicketDetailItemBinding((RelativeLayout) rootView, relativeLayout, ivContext,
          statusLayout, ticketIdLayout, tvStatus, tvTicketId, tvTicketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
