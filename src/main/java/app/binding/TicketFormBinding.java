/*
 * Binds a form view with a RelativeLayout root, exposing its submit control, description field,
 * four spinners and two TextViews as public fields, plus the root through getRoot. It has no
 * inflate method, so the caller inflates the layout and passes the view to bind. All eight
 * children are required; the first one whose lookup returns null is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TicketFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout may use a Button or any other TextView subclass for
   * btn_submit and the cast still succeeds.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Spinner spnrClient;

  @NonNull
  public final Spinner spnrTransporter;

  @NonNull
  public final Spinner spnrVehicle;

  @NonNull
  public final Spinner ticketTypeSpinner;

  @NonNull
  public final TextView tvSpnTransporter;

  @NonNull
  public final TextView tvSpnrClient;

  private TicketFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etDescription, @NonNull Spinner spnrClient,
      @NonNull Spinner spnrTransporter, @NonNull Spinner spnrVehicle,
      @NonNull Spinner ticketTypeSpinner, @NonNull TextView tvSpnTransporter,
      @NonNull TextView tvSpnrClient) {
    // Every constructor argument is kept in a field, so nothing bind checks is discarded.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.spnrClient = spnrClient;
    this.spnrTransporter = spnrTransporter;
    this.spnrVehicle = spnrVehicle;
    this.ticketTypeSpinner = ticketTypeSpinner;
    this.tvSpnTransporter = tvSpnTransporter;
    this.tvSpnrClient = tvSpnrClient;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written here, which decides which ID the exception reports when
      // several are absent: with spnr_vehicle and tv_spnr_client both absent, spnr_vehicle is
      // named.
      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      // The cast requires et_description to be an EditText or a subclass; another view type under
      // that ID throws ClassCastException.
      EditText etDescription = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_description);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.spnr_client;
      Spinner spnrClient = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_client);
      if (spnrClient == null) {
        break missingId;
      }

      id = R.id.spnr_transporter;
      Spinner spnrTransporter = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_transporter);
      if (spnrTransporter == null) {
        break missingId;
      }

      id = R.id.spnr_vehicle;
      Spinner spnrVehicle = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_vehicle);
      if (spnrVehicle == null) {
        break missingId;
      }

      id = R.id.ticket_type_spinner;
      Spinner ticketTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.ticket_type_spinner);
      if (ticketTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_spn_transporter;
      TextView tvSpnTransporter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_spn_transporter);
      if (tvSpnTransporter == null) {
        break missingId;
      }

      id = R.id.tv_spnr_client;
      TextView tvSpnrClient = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_spnr_client);
      if (tvSpnrClient == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed.
      return new TicketFormBinding((RelativeLayout) rootView, btnSubmit, etDescription,
          spnrClient, spnrTransporter, spnrVehicle, ticketTypeSpinner, tvSpnTransporter,
          tvSpnrClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
