/*
 * Inflates or binds the activity_fuel_consumed_report layout, checking that btn_add,
 * content_container and tl exist beneath the RelativeLayout root. The tl child is handed to
 * ToolbarBinding.bind, so its views are reached through a nested binding. Callers either inflate,
 * which runs bind on the new root, or call bind on a view they already hold; both give the same
 * result or throw naming the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FuelConsumedReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final ToolbarBinding tl;

  private FuelConsumedReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TableView contentContainer, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelConsumedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelConsumedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters; the view is
    // attached by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fuel_consumed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelConsumedReportBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found;
    // for example, with btn_add present and content_container absent the exception names
    // content_container.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.content_container;
      TableView contentContainer = (TableView) ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      return new FuelConsumedReportBinding((RelativeLayout) rootView, btnAdd, contentContainer,
          binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
