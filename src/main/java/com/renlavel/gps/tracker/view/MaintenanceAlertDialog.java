/*
 * Dialog for creating or editing a maintenance alert, built on MaintenanceAlertFragment.
 * newInstance packs the alert JSON, vehicle number and edit flag into arguments, and onCreate
 * reads them back, parses the JSON with Gson into a MaintenanceAlertData and stores everything
 * through base-class setters. onCreateView inflates the form, and onViewCreated hands its widgets
 * to the base class and wires the type spinner. The spinner's selection writes the type code into
 * the shared alert data and switches between the service layout (odometer, last and expiry dates)
 * and the plain date-range layout. In edit mode the type row is hidden and the fields are filled
 * from the parsed alert.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.MaintenanceFormBinding;
import app.login.DateTimeUtils;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceAlertDialog extends MaintenanceAlertFragment {

    /**
     * Set in onCreateView; read through getBinding, which throws before then.
     */
    public MaintenanceFormBinding binding;
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point that delegates to Companion.newInstance.
     */
    public static MaintenanceAlertDialog newInstance(String maintenanceJson, String vehicleNumber, boolean isEdit) {
        return Companion.newInstance(maintenanceJson, vehicleNumber, isEdit);
    }

    
    @Override
    public void onCreate(Bundle bundle) {
        String param1 = null;
        String param2 = null;
        super.onCreate(bundle);
        // Missing arguments leave both strings null. The boolean below uses requireArguments,
        // which throws when no arguments were set.
        Bundle args = getArguments();
        if (args != null) {
            param1 = args.getString("maintenanceJson");
        }
        Bundle args2 = getArguments();
        if (args2 != null) {
            param2 = args2.getString("vehicleNumber");
        }
        // The vehicle number is stored as the remark and later shown as the dialog title.
        setRemark(param2);
        setFilterApplied(requireArguments().getBoolean("isEdit"));
        // Gson returns null for a null JSON string, so a missing maintenanceJson argument makes
        // the following check throw.
        Object h = new Gson().fromJson(param1, MaintenanceAlertData.class);
        Intrinsics.checkNotNullExpressionValue(h, "gson.fromJson(maintenanc…nceAlertData::class.java)");
        setMaintenanceAlertData((MaintenanceAlertData) h);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view is returned to the fragment rather than added to the
        // container here.
        MaintenanceFormBinding bind = MaintenanceFormBinding.bind(inflater.inflate(com.hybrid.gps.R.layout.maintenance_alert_edit_dialog, container, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        getBinding().title.setText(getRemark());

        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A colour of 0 is fully transparent, so only the layout's own background shows around
            // the form.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each widget is passed to the base class before super.onViewCreated runs, so the base
        // class already holds it then.
        TextView textView = getBinding().filterDateFromDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.filterDateFromDate");
        setFilterDateFromDate(textView);
        TextView textView2 = getBinding().filterDateToDate;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.filterDateToDate");
        setFilterDateToDate(textView2);
        ImageView imageView = getBinding().filterReportCancel;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.filterReportCancel");
        setFilterReportCancel(imageView);
        ImageView imageView2 = getBinding().filterReportOk;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.filterReportOk");
        setFilterReportOk(imageView2);
        TextView textView3 = getBinding().tvLastDate;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLastDate");
        setTvLastDate(textView3);
        EditText editText = getBinding().tvOdometer;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.tvOdometer");
        setTvOdometer(editText);
        EditText editText2 = getBinding().tvNextOdometer;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.tvNextOdometer");
        setTvNextOdometer(editText2);
        TextView textView4 = getBinding().tvExpiryDate;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvExpiryDate");
        setTvExpiryDate(textView4);
        EditText editText3 = getBinding().tvRemark;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.tvRemark");
        setTvRemark(editText3);
        super.onViewCreated(view, bundle);
        // getTypeAdapter comes from the base class. The listener below runs for every selection,
        // including the one set programmatically in edit mode.
        getBinding().typeSpinner.setAdapter(getTypeAdapter());
        getBinding().typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The item text is mapped back to a MaintenanceType. When getByText returns null,
                // the stored code is left unchanged and the non-service layout is shown.
                String element = parent.getItemAtPosition(position).toString();
                MaintenanceAlertDialog dialog = MaintenanceAlertDialog.this;
                dialog.setMaintenanceType(MaintenanceType.Companion.getByText(element));

                MaintenanceType maintenanceType = MaintenanceAlertDialog.this.getMaintenanceType();
                if (maintenanceType != null) {
                    int type_id = maintenanceType.getCode();
                    MaintenanceAlertDialog.this.getMaintenanceAlertData().setCode(type_id);
                }
                if (MaintenanceAlertDialog.this.getMaintenanceType() == MaintenanceType.SERVICE) {
                    // For service alerts the date-range row is hidden and the service and odometer
                    // rows are shown.
                    MaintenanceAlertDialog.this.getBinding().dateLayout.setVisibility(View.INVISIBLE);
                    MaintenanceAlertDialog.this.getBinding().serviceLayout.setVisibility(View.VISIBLE);
                    MaintenanceAlertDialog.this.getBinding().odometerLayout.setVisibility(View.VISIBLE);
                    // A new alert starts from today; an edited one keeps its own dates.
                    if (!MaintenanceAlertDialog.this.getFilterApplied()) {
                        String formatDateTime = DateTimeUtils.instance.getDateFormat().format(MaintenanceAlertDialog.this.getMyCalendar().getTime());
                        MaintenanceAlertDialog.this.getBinding().tvLastDate.setText(formatDateTime);
                        MaintenanceAlertDialog.this.getBinding().tvExpiryDate.setText(formatDateTime);
                    }
                } else {
                    // Every other type uses only the from/to date range.
                    MaintenanceAlertDialog.this.getBinding().serviceLayout.setVisibility(View.GONE);
                    MaintenanceAlertDialog.this.getBinding().odometerLayout.setVisibility(View.GONE);
                    MaintenanceAlertDialog.this.getBinding().dateLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Edit mode: the type is fixed by the stored code, so the spinner row is hidden.
        if (getFilterApplied()) {
            getBinding().typeLayout.setVisibility(View.GONE);

            setMaintenanceType(MaintenanceType.Companion.getByCode(getMaintenanceAlertData().getCode()));
            if (getMaintenanceType() == MaintenanceType.SERVICE) {
                getBinding().dateLayout.setVisibility(View.GONE);
                getBinding().serviceLayout.setVisibility(View.VISIBLE);
                getBinding().odometerLayout.setVisibility(View.VISIBLE);

                // Readings go through String.valueOf, so the numeric values from the model are
                // shown as they are.
                getBinding().tvOdometer.setText(String.valueOf(getMaintenanceAlertData().getLastOdometerReading()));
                getBinding().tvNextOdometer.setText(String.valueOf(getMaintenanceAlertData().getNextOdometerReading()));
                getBinding().tvLastDate.setText(getMaintenanceAlertData().getLastServiceDate());
                getBinding().tvExpiryDate.setText(getMaintenanceAlertData().getDueDate());
            } else {
                getBinding().serviceLayout.setVisibility(View.GONE);
                getBinding().odometerLayout.setVisibility(View.GONE);
                getBinding().dateLayout.setVisibility(View.VISIBLE);

                getBinding().filterDateFromDate.setText(getMaintenanceAlertData().getStartDate());
                getBinding().filterDateToDate.setText(getMaintenanceAlertData().getDueDate());
            }


            getBinding().tvRemark.setText(getMaintenanceAlertData().getRemark());

            // The spinner position is the code minus 1, so code 1 selects position 0; a null type
            // falls back to position 0. Because getFilterApplied() is true here, the listener that
            // this selection triggers leaves the loaded dates in place.
            getBinding().typeSpinner.setSelection(getMaintenanceType() != null ? getMaintenanceType().getCode() - 1 : 0);
        } else {

            // New alerts start on the date-range layout with the type row visible;
            // updateDateText(true) comes from the base class.
            getBinding().serviceLayout.setVisibility(View.GONE);
            getBinding().odometerLayout.setVisibility(View.GONE);
            getBinding().dateLayout.setVisibility(View.VISIBLE);
            getBinding().typeLayout.setVisibility(View.VISIBLE);
            updateDateText(true);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when used before onCreateView; the trailing
     * return is never reached.
     */
    public final MaintenanceFormBinding getBinding() {
        MaintenanceFormBinding maintenanceFormBinding = this.binding;
        if (maintenanceFormBinding != null) {
            return maintenanceFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(MaintenanceFormBinding maintenanceFormBinding) {
        Intrinsics.checkNotNullParameter(maintenanceFormBinding, "<set-?>");
        this.binding = maintenanceFormBinding;
    }

    public static final class Companion {


        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The argument keys written here are the ones onCreate reads, so both must change
         * together.
         */
        public final MaintenanceAlertDialog newInstance(String maintenanceJson, String vehicleNumber, boolean isEdit) {

            MaintenanceAlertDialog fragment = new MaintenanceAlertDialog();
            Bundle bundle = new Bundle();
            bundle.putString("maintenanceJson", maintenanceJson);
            bundle.putString("vehicleNumber", vehicleNumber);
            bundle.putBoolean("isEdit", isEdit);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
