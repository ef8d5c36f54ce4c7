/*
 * Binds a FrameLayout-rooted view that holds a PhotoView under iv_s3, throwing with that id's
 * resource name if the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class PhotoViewerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private PhotoViewerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a FrameLayout throws ClassCastException before the
    // iv_s3 lookup; root and rootView are the same object.
    FrameLayout root = (FrameLayout) rootView;
    PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.iv_s3);
    if (photoView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_s3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PhotoViewerBinding((FrameLayout) rootView, root, photoView);
  }
}
