/*
 * Binds one ticket row layout, giving typed access to the row's text views for the ticket id,
 * type, status, raiser, email, phone and added and updated times, plus a context icon. bind checks
 * fifteen children in a fixed order, throws naming the first missing one, and builds the binding
 * only when all are found. The root is a public field rather than a getRoot method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TicketItemBinding {
  /**
   * Holds the same object bind received, already cast to RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final ImageView contextIcon;

  /** The same view under the name TicketListAdapter reads. */
  public final ImageView ivContext;

  public final TextView addedText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView raisedByText;

  public final TextView statusText;

  public final TextView ticketIdText;

  public final TextView ticketTypeText;

  public final TextView updatedText;

  private TicketItemBinding(RelativeLayout rootView, LinearLayout createdUpdatedLayout,
      RelativeLayout rootLayout, ImageView contextIcon, TextView emailLabel, TextView ticketIdLabel,
      LinearLayout ticketStatusLayout, LinearLayout userNameLayout, TextView addedText,
      TextView emailText, TextView phoneText, TextView raisedByText, TextView statusText,
      TextView ticketIdText, TextView ticketTypeText, TextView updatedText,
      LinearLayout userNoLayout) {
    // bind passes the same cast view as both rootView and rootLayout, so storing rootLayout yields
    // the row root.
    this.rootView = rootLayout;
    this.contextIcon = contextIcon;
    // No second view is looked up; both names refer to the one ImageView found under iv_context,
    // so a change made through either shows through the other.
    this.ivContext = contextIcon;
    this.addedText = addedText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.raisedByText = raisedByText;
    this.statusText = statusText;
    this.ticketIdText = ticketIdText;
    this.ticketTypeText = ticketTypeText;
    this.updatedText = updatedText;
  }

  public static TicketItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.created_updated_layout;
      LinearLayout createdUpdatedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createdUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.iv_context;
      ImageView contextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contextIcon == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // The view under line_view is cast to TextView, so that id must belong to a TextView in this
      // layout or bind fails with ClassCastException.
      id = R.id.line_view;
      TextView ticketIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketIdLabel == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout ticketStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusLayout == null) {
        break missingId;
      }

      id = R.id.ticket_id_layout;
      LinearLayout userNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView addedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addedText == null) {
        break missingId;
      }

      id = R.id.tv_email_id;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_raised_by;
      TextView raisedByText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raisedByText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView ticketIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketIdText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView ticketTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeText == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView updatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      id = R.id.user_no_layout;
      LinearLayout userNoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNoLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rootLayout, so both constructor parameters
      // hold the same view.
      return new TicketItemBinding((RelativeLayout) rootView, createdUpdatedLayout,
          (RelativeLayout) rootView, contextIcon, emailLabel, ticketIdLabel, ticketStatusLayout,
          userNameLayout, addedText, emailText, phoneText, raisedByText, statusText, ticketIdText,
          ticketTypeText, updatedText, userNoLayout);
    }
    // If every view through tv_updated exists but user_no_layout does not, id is
    // R.id.user_no_layout at the break and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
