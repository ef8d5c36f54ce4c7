/*
 * Binds the dms_report_item layout, whose root must be a LinearLayout, to seven typed fields.
 * inflate creates the view and hands it to bind. bind checks each id in turn and constructs the
 * binding only once every view is found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds dms_report_item: the views its callers use. Every id must be present, or bind throws.
 */
public final class DmsReportItemBinding {
  /**
   * Private and returned by getRoot. Its type matches the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are filled only by the private constructor, with views that bind has already
   * checked for null.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final ImageView eventIcon;

  /**
   * Only bind calls this, so every field is non-null in any instance.
   */
  private DmsReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView locationText,
      @NonNull TextView addressText, @NonNull TextView dateText, @NonNull ImageView imageView,
      @NonNull TextView imageLabel, @NonNull TextView eventText, @NonNull ImageView eventIcon) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.addressText = addressText;
    this.dateText = dateText;
    this.imageView = imageView;
    this.imageLabel = imageLabel;
    this.eventText = eventText;
    this.eventIcon = eventIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmsReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params, and
    // the returned root is the inflated item itself.
    View root = inflater.inflate(R.layout.dms_report_item, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmsReportItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on an early exit it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The result is cast implicitly to ImageView. A view with this id but of another class
      // throws ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.event_text;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a wrong root type shows as
      // ClassCastException rather than a missing id.
      return new DmsReportItemBinding((LinearLayout) rootView, locationText, addressText, dateText,
          imageView, imageLabel, eventText, eventIcon);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
