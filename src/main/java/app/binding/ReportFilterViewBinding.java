/*
 * Binds a report filter layout that was inflated elsewhere and whose root is a LinearLayout. bind
 * looks up 33 views by id in a fixed order, from cancel_icon to tv_travel_summary_report, and
 * stops at the first one it cannot find. The constructor runs only when every id resolved. It
 * keeps the root, the cancel icon, three LinearLayouts and thirteen TextViews in public final
 * fields. There is no inflate method, so the caller inflates the layout and passes its root to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ReportFilterViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.cancel_icon, the first id bind checks. If it is missing, that name is
   * reported no matter what else is absent.
   */
  @NonNull
  public final ImageView cancelIcon;

  /**
   * Found under R.id.lnl_fill_eject_report. This is a separate view from tvFillEjectReport, which
   * is looked up later under its own id, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout lnlFillEjectReport;

  /**
   * Found under R.id.lnl_fuel_chart_report, while the TextView field tvChartReport comes from
   * R.id.tv_chart_report. The two names do not share a suffix, so keep that pairing in mind when
   * renaming ids.
   */
  @NonNull
  public final LinearLayout lnlFuelChartReport;

  /**
   * Found under R.id.lnl_fuel_consumed_report. Its TextView counterpart is tvFuelConsumedReport,
   * and bind requires both.
   */
  @NonNull
  public final LinearLayout lnlFuelConsumedReport;

  /**
   * Found under R.id.tv_adas_report. The separate LinearLayout R.id.lnl_adas is also required, so
   * a layout that drops either one makes bind throw.
   */
  @NonNull
  public final TextView tvAdasReport;

  @NonNull
  public final TextView tvChartReport;

  @NonNull
  public final TextView tvDmsReport;

  @NonNull
  public final TextView tvDrivingBehaviour;

  /**
   * Found under R.id.tv_fill_eject_report, which is checked after all the lnl_ ids. A layout
   * missing both this view and lnl_fill_eject_report therefore reports the lnl_ id.
   */
  @NonNull
  public final TextView tvFillEjectReport;

  @NonNull
  public final TextView tvFuelConsumedReport;

  @NonNull
  public final TextView tvGeoFenceReport;

  @NonNull
  public final TextView tvKmSummaryReport;

  @NonNull
  public final TextView tvLocateReport;

  /**
   * Found under R.id.tv_Speed_vs_Distance_report, whose spelling mixes capitals with underscores.
   */
  @NonNull
  public final TextView tvSpeedVsDistanceReport;

  @NonNull
  public final TextView tvStatusReport;

  @NonNull
  public final TextView tvTempReport;

  /**
   * Found under R.id.tv_travel_summary_report, the last id bind checks, so it is named in the
   * message only when every earlier view is present.
   */
  @NonNull
  public final TextView tvTravelSummaryReport;

  /**
   * Every view is passed positionally, and many parameters share the LinearLayout or TextView
   * type. Swapping two same-typed arguments here or in bind's call still compiles but points a
   * field at the wrong view.
   */
  private ReportFilterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull RelativeLayout filterTitleLayout, @NonNull LinearLayout lnlAdas,
      @NonNull LinearLayout lnlCoinAttachmentReport,
      @NonNull LinearLayout lnlCoinDistributionReport, @NonNull LinearLayout lnlDms,
      @NonNull LinearLayout lnlDrivingBehaviour, @NonNull LinearLayout lnlExpiringCoinReport,
      @NonNull LinearLayout lnlFillEjectReport, @NonNull LinearLayout lnlForKmSummary,
      @NonNull LinearLayout lnlForSpeedDitstance, @NonNull LinearLayout lnlForTravelSummary,
      @NonNull LinearLayout lnlFuelChartReport, @NonNull LinearLayout lnlFuelConsumedReport,
      @NonNull LinearLayout lnlGeoFence, @NonNull LinearLayout lnlTemperatureReport,
      @NonNull TextView reportFilterTitle, @NonNull TextView tvAdasReport,
      @NonNull TextView tvChartReport, @NonNull TextView tvCoinAttachmentReport,
      @NonNull TextView tvCoinDistributionReport, @NonNull TextView tvDmsReport,
      @NonNull TextView tvDrivingBehaviour, @NonNull TextView tvExpiringCoinReport,
      @NonNull TextView tvFillEjectReport, @NonNull TextView tvFuelConsumedReport,
      @NonNull TextView tvGeoFenceReport, @NonNull TextView tvKmSummaryReport,
      @NonNull TextView tvLocateReport, @NonNull TextView tvSpeedVsDistanceReport,
      @NonNull TextView tvStatusReport, @NonNull TextView tvTempReport,
      @NonNull TextView tvTravelSummaryReport) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.lnlFillEjectReport = lnlFillEjectReport;
    this.lnlFuelChartReport = lnlFuelChartReport;
    this.lnlFuelConsumedReport = lnlFuelConsumedReport;
    this.tvAdasReport = tvAdasReport;
    this.tvChartReport = tvChartReport;
    this.tvDmsReport = tvDmsReport;
    this.tvDrivingBehaviour = tvDrivingBehaviour;
    this.tvFillEjectReport = tvFillEjectReport;
    this.tvFuelConsumedReport = tvFuelConsumedReport;
    this.tvGeoFenceReport = tvGeoFenceReport;
    this.tvKmSummaryReport = tvKmSummaryReport;
    this.tvLocateReport = tvLocateReport;
    this.tvSpeedVsDistanceReport = tvSpeedVsDistanceReport;
    this.tvStatusReport = tvStatusReport;
    this.tvTempReport = tvTempReport;
    this.tvTravelSummaryReport = tvTravelSummaryReport;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ReportFilterViewBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // earliest one. For example, with both cancel_icon and tv_temp_report absent, the message
      // names cancel_icon.
      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      // Views found only to satisfy the check must still exist in the layout. Any of the 33 ids
      // missing here stops bind before the constructor runs.
      id = R.id.filter_title_layout;
      RelativeLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.lnl_adas;
      LinearLayout lnlAdas = ViewBindings.findChildViewById(rootView, id);
      if (lnlAdas == null) {
        break missingId;
      }

      id = R.id.lnl_coin_attachment_report;
      LinearLayout lnlCoinAttachmentReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlCoinAttachmentReport == null) {
        break missingId;
      }

      id = R.id.lnl_coin_distribution_report;
      LinearLayout lnlCoinDistributionReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlCoinDistributionReport == null) {
        break missingId;
      }

      id = R.id.lnl_dms;
      LinearLayout lnlDms = ViewBindings.findChildViewById(rootView, id);
      if (lnlDms == null) {
        break missingId;
      }

      id = R.id.lnl_driving_behaviour;
      LinearLayout lnlDrivingBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (lnlDrivingBehaviour == null) {
        break missingId;
      }

      id = R.id.lnl_expiring_coin_report;
      LinearLayout lnlExpiringCoinReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlExpiringCoinReport == null) {
        break missingId;
      }

      id = R.id.lnl_fill_eject_report;
      LinearLayout lnlFillEjectReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlFillEjectReport == null) {
        break missingId;
      }

      id = R.id.lnl_for_km_summary;
      LinearLayout lnlForKmSummary = ViewBindings.findChildViewById(rootView, id);
      if (lnlForKmSummary == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it. Resource ids must match
      // exactly, so the layout has to declare lnlForSpeedDitstance with this spelling.
      id = R.id.lnlForSpeedDitstance;
      LinearLayout lnlForSpeedDitstance = ViewBindings.findChildViewById(rootView, id);
      if (lnlForSpeedDitstance == null) {
        break missingId;
      }

      id = R.id.lnl_for_travel_summary;
      LinearLayout lnlForTravelSummary = ViewBindings.findChildViewById(rootView, id);
      if (lnlForTravelSummary == null) {
        break missingId;
      }

      // findChildViewById returns the found view cast to the variable's type. A view with this id
      // that is not a LinearLayout throws ClassCastException here instead of taking the missing-id
      // path.
      id = R.id.lnl_fuel_chart_report;
      LinearLayout lnlFuelChartReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlFuelChartReport == null) {
        break missingId;
      }

      id = R.id.lnl_fuel_consumed_report;
      LinearLayout lnlFuelConsumedReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlFuelConsumedReport == null) {
        break missingId;
      }

      id = R.id.lnl_geo_fence;
      LinearLayout lnlGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (lnlGeoFence == null) {
        break missingId;
      }

      id = R.id.lnl_temperature_report;
      LinearLayout lnlTemperatureReport = ViewBindings.findChildViewById(rootView, id);
      if (lnlTemperatureReport == null) {
        break missingId;
      }

      // This is the first of the TextView lookups. The rest are the tv_ ids, checked in the order
      // of the fields below.
      id = R.id.report_filter_title;
      TextView reportFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_adas_report;
      TextView tvAdasReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasReport == null) {
        break missingId;
      }

      id = R.id.tv_chart_report;
      TextView tvChartReport = ViewBindings.findChildViewById(rootView, id);
      if (tvChartReport == null) {
        break missingId;
      }

      id = R.id.tv_coin_attachment_report;
      TextView tvCoinAttachmentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAttachmentReport == null) {
        break missingId;
      }

      id = R.id.tv_coin_distribution_report;
      TextView tvCoinDistributionReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDistributionReport == null) {
        break missingId;
      }

      id = R.id.tv_dms_report;
      TextView tvDmsReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDmsReport == null) {
        break missingId;
      }

      id = R.id.tv_driving_behaviour;
      TextView tvDrivingBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingBehaviour == null) {
        break missingId;
      }

      id = R.id.tv_expiring_coin_report;
      TextView tvExpiringCoinReport = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringCoinReport == null) {
        break missingId;
      }

      id = R.id.tv_fill_eject_report;
      TextView tvFillEjectReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFillEjectReport == null) {
        break missingId;
      }

      id = R.id.tv_fuel_consumed_report;
      TextView tvFuelConsumedReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumedReport == null) {
        break missingId;
      }

      id = R.id.tv_geo_fence_report;
      TextView tvGeoFenceReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFenceReport == null) {
        break missingId;
      }

      id = R.id.tv_km_summary_report;
      TextView tvKmSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvKmSummaryReport == null) {
        break missingId;
      }

      id = R.id.tv_locate_report;
      TextView tvLocateReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateReport == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so tv_Speed_vs_Distance_report must keep its capitals in
      // the layout for this lookup to find the view.
      id = R.id.tv_Speed_vs_Distance_report;
      TextView tvSpeedVsDistanceReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedVsDistanceReport == null) {
        break missingId;
      }

      id = R.id.tv_status_report;
      TextView tvStatusReport = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReport == null) {
        break missingId;
      }

      id = R.id.tv_temp_report;
      TextView tvTempReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTempReport == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means all 33 ids resolved inside rootView.
      id = R.id.tv_travel_summary_report;
      TextView tvTravelSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelSummaryReport == null) {
        break missingId;
      }

      // This argument order must match the constructor's parameter list one for one. The cast also
      // requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ReportFilterViewBinding((LinearLayout) rootView, cancelIcon, filterTitleLayout,
          lnlAdas, lnlCoinAttachmentReport, lnlCoinDistributionReport, lnlDms,
          lnlDrivingBehaviour, lnlExpiringCoinReport, lnlFillEjectReport, lnlForKmSummary,
          lnlForSpeedDitstance, lnlForTravelSummary, lnlFuelChartReport, lnlFuelConsumedReport,
          lnlGeoFence, lnlTemperatureReport, reportFilterTitle, tvAdasReport, tvChartReport,
          tvCoinAttachmentReport, tvCoinDistributionReport, tvDmsReport, tvDrivingBehaviour,
          tvExpiringCoinReport, tvFillEjectReport, tvFuelConsumedReport, tvGeoFenceReport,
          tvKmSummaryReport, tvLocateReport, tvSpeedVsDistanceReport, tvStatusReport, tvTempReport,
          tvTravelSummaryReport);
    }
    // id holds the value set just before the break, which is the first missing view's id.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
