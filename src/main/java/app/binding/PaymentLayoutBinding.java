/*
 * Inflates or binds the payment result layout, rooted in a RelativeLayout, and exposes every child
 * bind resolves: the line_payment view, toolbar, order id, payment icon, status and two payment
 * texts. inflate delegates to bind, which checks seven ids in order and throws for the first one
 * missing, so all public fields are non-null once an instance exists.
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

public final class PaymentLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so line_payment may be any view class in the layout.
   */
  @NonNull
  public final View linePaymentView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentDetailText;

  /**
   * Parameter names follow the layout ids; orderId, paymentStatus and paymentText2 are stored as
   * orderIdText, paymentStatusText and paymentDetailText.
   */
  private PaymentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View linePayment,
      @NonNull Toolbar toolbar, @NonNull TextView orderId, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentStatus, @NonNull TextView paymentText,
      @NonNull TextView paymentText2) {
    this.rootView = rootView;
    this.linePaymentView = linePayment;
    this.toolbar = toolbar;
    this.orderIdText = orderId;
    this.paymentIcon = paymentIcon;
    this.paymentStatusText = paymentStatus;
    this.paymentText = paymentText;
    this.paymentDetailText = paymentText2;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root rather than parent, with
    // parent still used to build layout params; attaching is then done with addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order line_payment, my_toolbar, order_id, payment_icon, payment_status,
    // payment_text, payment_text2; if both payment_text and payment_text2 are absent, only
    // payment_text is reported.
    missingId: {
      id = R.id.line_payment;
      View linePayment = ViewBindings.findChildViewById(rootView, R.id.line_payment);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.payment_icon);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.payment_status);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.payment_text);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_text2;
      TextView paymentText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.payment_text2);
      if (paymentText2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass.
      return new PaymentLayoutBinding((RelativeLayout) rootView, linePayment, toolbar, orderId,
          paymentIcon, paymentStatus, paymentText, paymentText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
