/*
 * A dialog menu of vehicle reports that turns a tapped row into an Intent for the matching report
 * screen and starts it. onCreate copies the vehicle number, vehicle type, vehicle id, analog flag
 * and mileage from the arguments. onViewCreated applies AuthorityMenuBinder, clears the window
 * background, wires every row to onClick, shows the fuel rows only for analog vehicles and then
 * calls the subclass's setupReport. onClick builds an intent either directly from an activity
 * class or through one of four abstract factory methods, stores it in reportIntent, adds the
 * common extras, launches it and dismisses the dialog.
 */
package app.reports;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.ReportFilterViewBinding;

import app.login.AppConstants;

import authority.visibility.AuthorityMenuBinder;

import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReportFilterFragment extends DialogFragment implements View.OnClickListener {
   /**
    * Set by each matching branch of onClick; the cancel branch sets it to null.
    */
   private Intent reportIntent;
   /**
    * Filled from vehicleTypeKey and sent back under that same key by the status and locate
    * reports.
    */
   private String vehicleId;
   private String vehicleNumber;
   /**
    * Filled from vehicleIdKey and added under that key to every launched intent.
    */
   private String deviceId;
   private boolean analog;
   /**
    * Sent only with the status report.
    */
   private double mileage;
   public ReportFilterViewBinding binding;

   public final ReportFilterViewBinding getBinding() {
      ReportFilterViewBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public abstract Intent createDrivingBehaviourIntent();

   public abstract Intent createKmSummaryIntent();

   public abstract Intent createStatusIntent();

   public abstract Intent createTravelSummaryIntent();

   public final String getVehicleId() {
      return this.vehicleId;
   }

   public final String getVehicleNumber() {
      return this.vehicleNumber;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final boolean isAnalog() {
      return this.analog;
   }

   public final void setBinding(ReportFilterViewBinding value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.binding = value;
   }

   /**
    * Without arguments every field gets its default: null strings, false and 0.0.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      String value;
      boolean flag;
      if (args != null) {
         value = args.getString(AppConstants.vehicleNoKey);
      } else {
         value = null;
      }

      this.vehicleNumber = value;
      args = this.getArguments();
      if (args != null) {
         value = args.getString(AppConstants.vehicleTypeKey);
      } else {
         value = null;
      }

      this.vehicleId = value;
      args = this.getArguments();
      if (args != null) {
         value = args.getString(AppConstants.vehicleIdKey);
      } else {
         value = null;
      }

      this.deviceId = value;
      args = this.getArguments();
      if (args != null) {
         flag = args.getBoolean("analog");
      } else {
         flag = false;
      }

      this.analog = flag;
      args = this.getArguments();
      double number;
      if (args != null) {
         number = args.getDouble("mileage");
      } else {
         number = 0.0D;
      }

      this.mileage = number;
   }

   public abstract void setupReport();

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ReportFilterViewBinding viewBinding = ReportFilterViewBinding.bind(inflater.inflate(com.hybrid.gps.R.layout.report_filter_view, container, false));
      Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
      this.setBinding(viewBinding);
      return this.getBinding().getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      AuthorityMenuBinder.Companion.applyToView(this, view);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A transparent window background means only the inflated layout is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
         }
      }

      this.getBinding().tvStatusReport.setOnClickListener(this);
      this.getBinding().cancelIcon.setOnClickListener(this);
      this.getBinding().tvLocateReport.setOnClickListener(this);
      this.getBinding().tvGeoFenceReport.setOnClickListener(this);
      this.getBinding().tvSpeedVsDistanceReport.setOnClickListener(this);
      this.getBinding().tvKmSummaryReport.setOnClickListener(this);
      this.getBinding().tvDrivingBehaviour.setOnClickListener(this);
      this.getBinding().tvTravelSummaryReport.setOnClickListener(this);
      this.getBinding().tvChartReport.setOnClickListener(this);
      this.getBinding().tvFillEjectReport.setOnClickListener(this);
      this.getBinding().tvTempReport.setOnClickListener(this);
      this.getBinding().tvAdasReport.setOnClickListener(this);
      this.getBinding().tvDmsReport.setOnClickListener(this);
      this.getBinding().tvFuelConsumedReport.setOnClickListener(this);
      // The three fuel rows are shown only for analog
      // vehicles and take no space otherwise.
      int visibility;
      LinearLayout fuelChartLayout;
      if (this.analog) {
         // Both branches pick the same layout; only the visibility differs, and GONE also frees
         // the rows' space.
         fuelChartLayout = this.getBinding().lnlFuelChartReport;
         visibility = View.VISIBLE;
      } else {
         fuelChartLayout = this.getBinding().lnlFuelChartReport;
         visibility = View.GONE;
      }

      fuelChartLayout.setVisibility(visibility);
      this.getBinding().lnlFillEjectReport.setVisibility(visibility);
      this.getBinding().lnlFuelConsumedReport.setVisibility(visibility);
      // Runs last, after listeners and fuel-row visibility are set, so a subclass can change
      // either.
      this.setupReport();
   }

   @Override
   public void onClick(View view) {
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      Intent intent;
      if (viewId != null && viewId == com.hybrid.gps.R.id.tv_status_report) {
         // A factory may return null; then no extras are added and nothing launches, but the
         // dialog still dismisses.
         intent = this.createStatusIntent();
         this.reportIntent = intent;
         if (intent != null) {
            intent.putExtra(AppConstants.vehicleTypeKey, this.vehicleId);
         }

         intent = this.reportIntent;
         if (intent != null) {
            intent.putExtra("mileage", this.mileage);
         }
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_locate_report) {
         // The locate report opens the history screen with the vehicle type and behaviour
         // "locate".
         this.reportIntent = new Intent(this.getActivity(), HistoryLocationActivity.class);
         this.reportIntent.putExtra(AppConstants.vehicleTypeKey, this.vehicleId);
         intent = this.reportIntent;
         if (intent != null) {
            intent.putExtra(AppConstants.behaviourKey, "locate");
         }
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_Speed_vs_Distance_report) {
         // The direct-class branches carry only the vehicle number and device id added after the
         // chain.
         this.reportIntent = new Intent(this.getActivity(), SpeedVsDistanceReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_km_summary_report) {
         this.reportIntent = this.createKmSummaryIntent();
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_travel_summary_report) {
         this.reportIntent = this.createTravelSummaryIntent();
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_geo_fence_report) {
         this.reportIntent = new Intent(this.getActivity(), GeofenceReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_chart_report) {
         this.reportIntent = new Intent(this.getActivity(), FuelChartReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_temp_report) {
         this.reportIntent = new Intent(this.getActivity(), TemperatureReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_fill_eject_report) {
         this.reportIntent = new Intent(this.getActivity(), FillAndEjectReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_driving_behaviour) {
         this.reportIntent = this.createDrivingBehaviourIntent();
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_dms_report) {
         this.reportIntent = new Intent(this.getActivity(), DMSReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_adas_report) {
         this.reportIntent = new Intent(this.getActivity(), AdasReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.tv_fuel_consumed_report) {
         this.reportIntent = new Intent(this.getActivity(), FuelConsumedReportActivity.class);
      } else if (viewId != null && viewId == com.hybrid.gps.R.id.cancel_icon) {
         // Clearing the intent makes the launch block below skip; dismiss is called again at the
         // end.
         this.reportIntent = null;
         this.dismiss();
      }

      // the chosen report intent, if any, is launched here
      intent = this.reportIntent;
      if (intent != null) {
         // Each launched intent gets the vehicle number and the deviceId value, whichever branch
         // built it.
         intent.putExtra(AppConstants.vehicleNoKey, this.vehicleNumber);
      }

      intent = this.reportIntent;
      if (intent != null) {
         intent.putExtra(AppConstants.vehicleIdKey, this.deviceId);
      }

      if (this.reportIntent != null) {
         // requireContext throws IllegalStateException if the fragment is no longer attached.
         this.requireContext().startActivity(this.reportIntent);
      }

      // Closes the dialog after any click that reaches here, whether or not a report was launched.
      this.dismiss();
   }
}
