/*
 * Binds the activity_travel_summary layout. inflate builds the tree and hands its root to bind.
 * bind requires ten children by id, wraps the tl include in a ToolbarBinding, and keeps six
 * results plus the RelativeLayout root. The calendar image, the two labels and the date row are
 * verified but not stored. Any missing child ends binding with a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class TravelSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView groupKmsummaryRecyclerView;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTo;

  /**
   * Wraps the included toolbar layout; the toolbar itself is reached as tl.myToolbar.
   */
  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Receives ivCal, lblFrom, lblTo and llDate only because bind verified them; they are not
   * assigned to fields.
   */
  private TravelSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView groupKmsummaryRecyclerView, @NonNull ImageView ivCal,
      @NonNull TextView lblFrom, @NonNull TextView lblTo, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llTo, @NonNull ToolbarBinding tl,
      @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.groupKmsummaryRecyclerView = groupKmsummaryRecyclerView;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.tl = tl;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root only borrows layout params from parent. With
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static TravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_travel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw with id holding the failing
    // id. For example, a missing ll_date yields a message ending in id/ll_date.
    missingId: {
      id = R.id.group_kmsummary_recycler_view;
      RecyclerView groupKmsummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupKmsummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = ViewBindings.findChildViewById(rootView, id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.lbl_from;
      TextView lblFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lbl_to;
      TextView lblTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Runs between the tl and tv_from checks. A tl without my_toolbar makes ToolbarBinding.bind
      // throw, naming my_toolbar, before tv_from or tv_to are checked.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached after all ten lookups and the nested bind succeed. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new TravelSummaryBinding((RelativeLayout) rootView, groupKmsummaryRecyclerView, ivCal,
          lblFrom, lblTo, llDate, llFrom, llTo, binding_tl, tvFrom, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
