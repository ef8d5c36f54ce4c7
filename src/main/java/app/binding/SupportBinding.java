/*
 * Binds the activity_support screen under a RelativeLayout root. It holds four LinearLayout tab
 * buttons, a raise-ticket TextView, four labels, four tv_ texts, a RecyclerView of ticket details
 * and a nested ToolbarBinding. inflate creates the tree and calls bind. bind performs sixteen
 * lookups in a fixed order and stops at the first missing view, reporting its resource name. A
 * binding is built only after every lookup succeeds, so every view field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class SupportBinding {
  private final RelativeLayout rootView;

  /**
   * The four tab buttons are LinearLayouts rather than Buttons, so a click listener covers the
   * whole container.
   */
  public final LinearLayout allButton;

  public final LinearLayout completeButton;

  public final LinearLayout enquireButton;

  /**
   * Unlike the four tab buttons, raiseTicketButton is a TextView, found under btn_raise_ticket.
   */
  public final TextView raiseTicketButton;

  public final LinearLayout responseButton;

  /**
   * The four lbl_ labels are found under lbl_all, lbl_answered, lbl_closed and lbl_pending; their
   * names differ from the btn_ and tv_ names of the tabs, so match them by id and not by word.
   */
  public final TextView allLabel;

  public final TextView answeredLabel;

  public final TextView closedLabel;

  public final TextView pendingLabel;

  public final RecyclerView ticketDetailRecyclerView;

  /**
   * The nested binding for the view under tl, built once in bind and shared for the binding's
   * lifetime.
   */
  public final ToolbarBinding titleLayout;

  /**
   * These four texts are separate views from the LinearLayout buttons above, each found by its own
   * tv_ id.
   */
  public final TextView allText;

  public final TextView completeText;

  public final TextView enquireText;

  public final TextView responseText;

  private SupportBinding(RelativeLayout rootView, LinearLayout allButton,
      LinearLayout completeButton, LinearLayout enquireButton, TextView raiseTicketButton,
      LinearLayout responseButton, TextView allLabel, TextView answeredLabel, TextView closedLabel,
      TextView pendingLabel, LinearLayout tabsContainer, RecyclerView ticketDetailRecyclerView,
      ToolbarBinding titleLayout, TextView allText, TextView completeText, TextView enquireText,
      TextView responseText) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.completeButton = completeButton;
    this.enquireButton = enquireButton;
    this.raiseTicketButton = raiseTicketButton;
    this.responseButton = responseButton;
    this.allLabel = allLabel;
    this.answeredLabel = answeredLabel;
    this.closedLabel = closedLabel;
    this.pendingLabel = pendingLabel;
    this.ticketDetailRecyclerView = ticketDetailRecyclerView;
    this.titleLayout = titleLayout;
    this.allText = allText;
    this.completeText = completeText;
    this.enquireText = enquireText;
    this.responseText = responseText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no container layout params and leaves it unattached.
   */
  public static SupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is the literal false, so bind sees the activity_support root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_all;
      LinearLayout allButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      LinearLayout completeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.btn_enquire;
      LinearLayout enquireButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enquireButton == null) {
        break missingId;
      }

      id = R.id.btn_raise_ticket;
      TextView raiseTicketButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raiseTicketButton == null) {
        break missingId;
      }

      id = R.id.btn_response;
      LinearLayout responseButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (responseButton == null) {
        break missingId;
      }

      id = R.id.lbl_all;
      TextView allLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allLabel == null) {
        break missingId;
      }

      id = R.id.lbl_answered;
      TextView answeredLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answeredLabel == null) {
        break missingId;
      }

      id = R.id.lbl_closed;
      TextView closedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closedLabel == null) {
        break missingId;
      }

      id = R.id.lbl_pending;
      TextView pendingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pendingLabel == null) {
        break missingId;
      }

      // lnl_tabs is required like every other id here; a layout without it makes bind throw.
      id = R.id.lnl_tabs;
      LinearLayout tabsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetail_recyler_veiw;
      RecyclerView ticketDetailRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found, before the remaining lookups run.
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      // The tv_ lookups come after the toolbar, so a missing tv_ view is reported only after every
      // earlier view has been found and the ToolbarBinding has already been built.
      id = R.id.tv_all;
      TextView allText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_enquire;
      TextView enquireText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enquireText == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView responseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all sixteen views were found, so a
      // wrong root type surfaces as ClassCastException rather than a missing-view message.
      return new SupportBinding((RelativeLayout) rootView, allButton, completeButton, enquireButton,
          raiseTicketButton, responseButton, allLabel, answeredLabel, closedLabel, pendingLabel,
          tabsContainer, ticketDetailRecyclerView, binding_titleLayout, allText, completeText,
          enquireText, responseText);
    }
    // If everything through tv_complete exists but tv_enquire does not, the break leaves id at
    // R.id.tv_enquire and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
