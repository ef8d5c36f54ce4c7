/*
 * Inflates or binds the vault screen layout and exposes its grid RecyclerView and its appcompat
 * Toolbar. Both inflate overloads inflate R.layout.activity_vault_layout and pass its root to
 * bind. bind requires grid_recyclerview and then my_toolbar, and throws a NullPointerException
 * naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class VaultBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridRecyclerview;

  @NonNull
  public final Toolbar myToolbar;

  private VaultBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView gridRecyclerview,
      @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.gridRecyclerview = gridRecyclerview;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind. attachToParent true
    // then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_vault_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if the grid is present but my_toolbar is not, the
    // exception names my_toolbar.
    missingId: {
      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // The assignment casts to the androidx Toolbar, so a view of a different toolbar class under
      // this ID throws ClassCastException.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new VaultBinding((RelativeLayout) rootView, gridRecyclerview, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
