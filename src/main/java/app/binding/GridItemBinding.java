/*
 * Binds a grid item layout that was inflated elsewhere. bind finds the image and the title by id
 * inside the given root and returns them with the root cast to LinearLayout. There is no inflate
 * method, so callers must inflate the item and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class GridItemBinding {
  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemTitle;

  /**
   * This is the root view itself, because bind passes the same cast object for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private GridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemTitle, @NonNull LinearLayout rootLayout) {
    this.gridItemImage = gridItemImage;
    this.gridItemTitle = gridItemTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_title;
      TextView gridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTitle == null) {
        break missingId;
      }

      // If the item's root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new GridItemBinding(rootLayout, gridItemImage, gridItemTitle, rootLayout);
    }
    // id is R.id.grid_item_image or R.id.grid_item_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
