/*
 * Binds an already inflated totals bar and exposes its distance and duration texts. bind looks
 * both up, distance first, and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class TotalsBarBinding {
  @NonNull
  public final TextView totalDistanceTextview;

  @NonNull
  public final TextView totalDurationTextview;

  private TotalsBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalDistanceTextview, @NonNull TextView totalDurationTextview) {
    this.totalDistanceTextview = totalDistanceTextview;
    this.totalDurationTextview = totalDurationTextview;
  }

  @NonNull
  public static TotalsBarBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id on the failing lookup. If only total_duration_textview is missing, id
    // equals R.id.total_duration_textview when the block exits.
    missingId: {
      id = R.id.total_distance_textview;
      TextView totalDistanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTextview == null) {
        break missingId;
      }

      id = R.id.total_duration_textview;
      TextView totalDurationTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TotalsBarBinding((LinearLayout) rootView, totalDistanceTextview,
          totalDurationTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
