/*
 * Concrete data binding for the route marker window layout, which declares no variables or
 * expressions. The constructor has mapBindings collect the layout's views into a nine-slot array,
 * slot 0 being the root and slots 1 to 8 coming from the id table in sViewsWithIds. It then passes
 * them in the order RouteMarkerWindowBinding expects. The dirty-flag methods only track whether a
 * rebind is pending; executeBindings has nothing to apply and just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hybrid.gps.R;

public class RouteInfoBinding extends RouteMarkerWindowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in mapBindings' array; for example route_info_distance goes to
    // slot 5, which the constructor passes as routeInfoDistance, so it ends up in the distance
    // field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_2, 1);
    sViewsWithIds.put(R.id.route_info_speed, 2);
    sViewsWithIds.put(R.id.route_info_time, 3);
    sViewsWithIds.put(R.id.line3, 4);
    sViewsWithIds.put(R.id.route_info_distance, 5);
    sViewsWithIds.put(R.id.loction_icon, 6);
    sViewsWithIds.put(R.id.route_info_address, 7);
    sViewsWithIds.put(R.id.route_info_duration, 8);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until
   * executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public RouteInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

    // The 9 is the array size, covering the root in slot 0 and the eight table slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RouteInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 (the root) becomes lineLayout and slot 1 (line_2) becomes popupLayout; the casts must
    // follow the base constructor's parameter order, so reordering either side breaks the field
    // mapping.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // lineLayout is the root from slot 0; its layout tag was only needed for mapBindings to find
    // it, so it is cleared before setRootTag stores this binding on the root.
    this.lineLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Every read and write of mDirtyFlags locks on this, so invalidateAll and executeBindings see
    // a consistent value.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, after the flag is set, so the scheduled
    // executeBindings finds the flag already raised.
    requestRebind();
  }

  /**
   * The layout declares no variables, so none is ever set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * No observable fields are bound, so no change is ever handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
