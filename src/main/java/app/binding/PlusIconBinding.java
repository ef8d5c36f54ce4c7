/*
 * Binds a view whose only required child is the iv_plus image. bind throws a NullPointerException
 * naming that id when it is absent. Otherwise it casts the root to FrameLayout without keeping it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class PlusIconBinding {
  @NonNull
  public final ImageView ivPlus;

  private PlusIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlus) {
    this.ivPlus = ivPlus;
  }

  @NonNull
  public static PlusIconBinding bind(@NonNull View rootView) {
    int id = R.id.iv_plus;
    ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
    if (ivPlus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlusIconBinding((FrameLayout) rootView, ivPlus);
  }
}
