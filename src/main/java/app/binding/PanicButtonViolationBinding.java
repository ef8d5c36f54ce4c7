/*
 * Inflates or binds the panic-button violation layout rooted in a RelativeLayout and exposes its
 * close text view, toolbar and vehicle number text. bind resolves six children in a fixed order
 * and throws for the first absent one. iv_sos, panic_iv and tv_msg must exist for binding to
 * succeed but are not exposed as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class PanicButtonViolationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Found by a direct lookup of my_toolbar rather than through an included binding, so it is held
   * as the appcompat Toolbar itself.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vehicleNumber;

  private PanicButtonViolationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton, @NonNull ImageView ivSos, @NonNull Toolbar toolbar,
      @NonNull ImageView panicIv, @NonNull TextView tvMsg, @NonNull TextView vehicleNumber) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.vehicleNumber = vehicleNumber;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PanicButtonViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanicButtonViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach set to false so that the layout root, not parent, comes
    // back; addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_panic_button_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanicButtonViolationBinding bind(@NonNull View rootView) {
    // id names the child being searched at each step so the code after the block can report it;
    // the block's only normal exit is the return.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_sos;
      ImageView ivSos = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sos);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.panic_iv;
      ImageView panicIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.panic_iv);
      if (panicIv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicle_no);
      if (vehicleNumber == null) {
        break missingId;
      }

      return new PanicButtonViolationBinding((RelativeLayout) rootView, closeButton, ivSos,
          toolbar, panicIv, tvMsg, vehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/vehicle_no when that last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
