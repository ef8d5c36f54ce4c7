/*
 * Binds the enquiry_view_layout layout to four typed views under a LinearLayout root. The inflate
 * overloads create the view and pass it to bind. bind checks each id in order and constructs the
 * binding only when all four are present. Otherwise it throws with the name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds enquiry_view_layout: the views its callers use. Every id must be present, or bind throws.
 */
public final class EnquiryBinding {
  /**
   * Private and returned by getRoot. Its type matches the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  /**
   * Private, so only bind can build an instance, and every field is non-null.
   */
  private EnquiryBinding(@NonNull LinearLayout rootView, @NonNull Spinner typeSpinner,
      @NonNull EditText commentInput, @NonNull ImageView cancelButton,
      @NonNull ImageView okButton) {
    this.rootView = rootView;
    this.typeSpinner = typeSpinner;
    this.commentInput = commentInput;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the inflated view stays
    // the root passed to bind.
    View root = inflater.inflate(R.layout.enquiry_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error can name the missing view.
    int id;
    missingId: {
      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      // Uses the same cancel_button id as the report filter binding. Each lookup searches only
      // under this rootView.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ImageView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-LinearLayout root throws
      // ClassCastException here.
      return new EnquiryBinding((LinearLayout) rootView, typeSpinner, commentInput, cancelButton,
          okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup returned null. The message carries the full resource name of that
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
