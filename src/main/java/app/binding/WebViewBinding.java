/*
 * Inflates R.layout.activity_web_view and binds it. inflate creates the view tree and calls bind.
 * bind checks four ids in order (the progress icon, the progress layout, the tl toolbar and the
 * WebView) and wraps the toolbar view in a ToolbarBinding. The binding exposes the WebView and
 * that ToolbarBinding, and getRoot returns the root as a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class WebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ToolbarBinding built from R.id.tl. The constructor takes it as tl and stores it
   * under the name titleBar.
   */
  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull RelativeLayout rlProgressLayout, @NonNull ToolbarBinding tl,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = tl;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // This is null-checked as a plain View before ToolbarBinding.bind, so a missing R.id.tl
      // reaches the throw below.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the WebView lookup. If it throws for a view missing inside
      // the toolbar, a missing webView is never reported.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WebViewBinding((RelativeLayout) rootView, ivProgressIcon, rlProgressLayout,
          binding_tl, webView);
    }
    // id is the first of the four ids that failed to resolve. For example, with the progress icon
    // present but rl_progress_layout absent, the message names rl_progress_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
