/*
 * Binds an existing RelativeLayout root holding filter and play images and a pace seek bar. bind
 * finds the three by id in that order and exposes them, or throws a NullPointerException naming
 * the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class RoutePaceBinding {
  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SeekBar routePaceSeekBar;

  private RoutePaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filterImage,
      @NonNull ImageView playImage, @NonNull SeekBar routePaceSeekBar) {
    this.filterImage = filterImage;
    this.playImage = playImage;
    this.routePaceSeekBar = routePaceSeekBar;
  }

  @NonNull
  public static RoutePaceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the message after the block names whichever of the
    // three lookups returned null.
    missingId: {
      id = R.id.iv_filter;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.route_pace_seekBar;
      SeekBar routePaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (routePaceSeekBar == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; it runs only after all three children are
      // found.
      return new RoutePaceBinding((RelativeLayout) rootView, filterImage, playImage,
          routePaceSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
