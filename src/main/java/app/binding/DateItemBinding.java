/*
 * Binds a card-rooted list item and keeps only its date text view, failing fast with the resource
 * name when tv_date is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DateItemBinding {
  @NonNull
  public final TextView dateText;

  private DateItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvDate) {
    this.dateText = tvDate;
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // The root must be a CardView; any other root type throws ClassCastException here, before the
    // tv_date lookup.
    CardView cardView = (CardView) rootView;

    TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);

    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DateItemBinding((CardView) rootView, cardView, tvDate);
  }

}
