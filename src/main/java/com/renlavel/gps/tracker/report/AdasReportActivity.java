/*
 * Lists Adas report rows of VideoAnalysisDataDTO and exports them as PDF or Excel. onCreate sets
 * the toolbar, creates the list adapter, shows a filter dialog and registers an activity-result
 * launcher for creating a document. loadReportData stamps the request with the extra title and
 * calls the presenter's fetchReport. onReportList stores the returned rows on the base class and
 * pushes them to the adapter. An export request builds a file name from the date range, keeps it
 * as the filter text and calls createDocument. The launcher's result goes to handleSaveResult,
 * which writes the stored rows to the chosen URI through the report exporter.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.AppConstants;
import app.login.ReportExporter;
import app.reports.AdasReportFilterFragment;

import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import app.errors.ApiError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import report.ui.BaseReportActivity;
import report.ui.VideoAnalysisPresenter;

import kotlin.collections.CollectionsKt;

public final class AdasReportActivity extends BaseReportActivity {
    /**
     * Kept so that onRefresh can reopen the same filter dialog instead of building a new one.
     */
    private AdasReportFilterFragment filterDialog;
    private VideoAnalysisAdapter adapter;

    // Writes the report into the document the user picked.
    private static final void handleSaveResult(AdasReportActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancelled save, shows a toast and
        // writes nothing.
        int activityResult = result.getResultCode();
        Uri fileUri;
        ReportExporter exporter;
        switch (activityResult) {
            case -1:
                // The stored extension picks PDF or Excel output. If it is null, the result is
                // dropped without a message.
                ReportExtension extension = activity.getExtension();
                if (extension != null) {
                    switch(extension) {
                        case pdf:
                            Intent pdfIntent = result.getData();
                            // Both the returned intent and its URI must be present; otherwise
                            // nothing is written.
                            if (pdfIntent != null && (fileUri = pdfIntent.getData()) != null) {
                                exporter = activity.getReportHelper();
                                if (exporter != null) {
                                    // The filter text holds the file name set in onPdfRequested.
                                    // toList passes the exporter a copy of the current rows.
                                    exporter.exportVideoAnalysisPdf(activity.getFilterText(),
                                            "Adas Report", fileUri,
                                            CollectionsKt.toList(activity.getReportDataList()),
                                            String.valueOf(activity.getDateRange()));
                                }
                            }
                            break;
                        case excel:
                            Intent excelIntent = result.getData();
                            if (excelIntent != null && (fileUri = excelIntent.getData()) != null) {
                                exporter = activity.getReportHelper();
                                if (exporter != null) {
                                    // Same export for Excel, but here the report title is the last
                                    // argument rather than the second.
                                    exporter.exportVideoAnalysisExcel(activity.getFilterText(), fileUri,
                                            CollectionsKt.toList(activity.getReportDataList()),
                                            String.valueOf(activity.getDateRange()),
                                            "Adas Report");
                                }
                            }
                            break;

                    }
                }
                break;
            default:
                Toast.makeText(activity, "Please save file first", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRefresh() {
        // Reopens the dialog created in onCreate. If none was created, the call does nothing.
        DialogFragment dialog = this.filterDialog;
        if (dialog != null) {
            dialog.show(this.getSupportFragmentManager(), "adasfilter");
        }

    }

    @Override
    public void onReportList(ApiResponseModel<List<VideoAnalysisDataDTO>> responseModel, ApiError error) {
        this.getLoadingAnimation().hide();
        if (error == null) {
            // A null response or null data keeps the previous rows, and the adapter is still
            // refreshed with them.
            if (responseModel != null) {
                List<VideoAnalysisDataDTO> listOfReportData = responseModel.getData();
                if (listOfReportData != null) {
                    this.setReportDataList(listOfReportData);
                }
            }

            VideoAnalysisAdapter reportAdapter = adapter;
            if (reportAdapter ==null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                reportAdapter = null;
            }

            reportAdapter.setItems(getReportDataList());
        } else {
            this.handleError(error);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar mToolbar = this.getBinding().toolbarLayout.myToolbar;
        Intrinsics.checkNotNullExpressionValue(mToolbar, "binding.tl.myToolbar");
        this.setupToolbar(mToolbar, "Adas" + this.getReportKey());
        this.adapter = new VideoAnalysisAdapter(this);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = this.getBinding().recyclerView;
        VideoAnalysisAdapter reportAdapter = this.adapter;
        if (reportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            reportAdapter = null;
        }

        recyclerView.setAdapter(reportAdapter);
        // The filter dialog appears as soon as the screen opens, and the same instance is kept for
        // onRefresh.
        AdasReportFilterFragment filterFragment = AdasReportFilterFragment.Companion.newInstance(this.getReportKey());
        this.filterDialog = filterFragment;
        if (filterFragment != null) {
            filterFragment.show(this.getSupportFragmentManager(), "adasfilter");
        }

        // The Activity Result API needs launchers registered while the activity is being created,
        // so this happens in onCreate; each result is routed to handleSaveResult.
        this.setCreateDocumentLauncher(this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            AdasReportActivity.handleSaveResult(this, result);
        }));
    }

    @Override
    public void onExcelRequested() {
        // For a date range R and an Excel extension ".xlsx" the name is "R-Adas.xlsx". The same
        // string becomes the filter text that the export later uses.
        String filename = this.getDateRange() + "-Adas" + this.getExcelExtension();
        this.setFilterText(filename);
        this.createDocument(filename, AppConstants.instance.getExcelMimeType());
    }

    @Override
    public void onPdfRequested() {
        // For a date range R the file is named "R-Adas.pdf".
        String filename = this.getDateRange() + "-Adas.pdf";
        this.setFilterText(filename);
        this.createDocument(filename, AppConstants.instance.getPdfType());
    }

    @Override
    public void loadReportData(ReportRequestData data) {
        // onReportList hides the animation again on both success and error.
        this.getLoadingAnimation().show();
        if (data != null) {
            // A null request is still handed to the presenter; only the extra title stamp is
            // skipped.
            data.setOuid(this.getExtraTitle());
        }

        VideoAnalysisPresenter reportPresenter = this.getPresenter();
        if (reportPresenter != null) {
            reportPresenter.fetchReport(data);
        }

    }
}
