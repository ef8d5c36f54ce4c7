/*
 * Inflates or binds the vault item detail layout, whose root is the only view this binding
 * exposes. bind still requires iv_large, my_toolbar and tv_detail to be present in that order, and
 * throws a NullPointerException naming the first one that is missing. The layout must therefore
 * keep all three IDs, even though callers cannot reach those views through the binding.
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
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class VaultItemDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VaultItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLarge,
      @NonNull Toolbar myToolbar, @NonNull TextView tvDetail) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind casts to
    // RelativeLayout. Attaching happens afterwards and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_vault_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that failed. With iv_large present and my_toolbar absent, the
    // message names my_toolbar.
    missingId: {
      id = R.id.iv_large;
      ImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // The lookup result is cast to the androidx Toolbar, so a different class under this ID
      // throws ClassCastException.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new VaultItemDetailBinding((RelativeLayout) rootView, ivLarge, myToolbar, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
