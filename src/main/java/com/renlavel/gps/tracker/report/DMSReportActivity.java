/*
 * Lists DMS report rows of VideoAnalysisDataDTO, opens a zoom dialog when a row's image is tapped,
 * and exports the rows as PDF or Excel. onCreate sets the toolbar, creates the adapter, registers
 * itself as the adapter's image click listener, shows the filter dialog and registers the
 * document-creation launcher. loadReportData stamps the request with the extra title and calls the
 * presenter's fetchSummary. onReportList stores the returned rows and refreshes the adapter.
 * Exports name the file from the date range and call createDocument. handleSaveResult then writes
 * a copy of the stored rows to the URI the user picked.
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

import app.login.AppConstants;
import app.login.ReportExporter;
import app.reports.DmsReportFilterFragment;
import app.reports.ZoomImageDialog;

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

public final class DMSReportActivity extends BaseReportActivity implements VideoAnalysisAdapter.ImageClickListener {
    /**
     * It is public and can be replaced through setAdapter. getAdapter throws if it is read before
     * onCreate assigns it.
     */
    public VideoAnalysisAdapter adapter;
    private DmsReportFilterFragment filterDialog;

    // Writes the report into the document the user picked.
    private static final void handleSaveResult(DMSReportActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int activityResult = result.getResultCode();
        Uri fileUri;
        ReportExporter exporter;
        switch (activityResult) {
            // RESULT_OK (-1) goes on to the export. Cancellation or any other code only shows a
            // toast.
            case -1:
                ReportExtension extension = activity.getExtension();
                if (extension != null) {
                    switch(extension) {
                        case pdf:
                            Intent pdfIntent = result.getData();
                            // Nothing is written unless the result carries an intent with a
                            // non-null URI.
                            if (pdfIntent != null && (fileUri = pdfIntent.getData()) != null) {
                                exporter = activity.getReportHelper();
                                if (exporter != null) {
                                    // Writes a snapshot of the current rows titled "DMS Report",
                                    // using the file name that onPdfRequested kept as filter text.
                                    exporter.exportVideoAnalysisPdf(activity.getFilterText(), "DMS Report", fileUri, CollectionsKt.toList(activity.getReportDataList()), String.valueOf(activity.getDateRange()));
                                }
                            }
                            break;
                        case excel:
                            Intent excelIntent = result.getData();
                            if (excelIntent != null && (fileUri = excelIntent.getData()) != null) {
                                exporter = activity.getReportHelper();
                                if (exporter != null) {
                                    // For Excel the title comes last, after the date range string.
                                    exporter.exportVideoAnalysisExcel(activity.getFilterText(), fileUri, CollectionsKt.toList(activity.getReportDataList()), String.valueOf(activity.getDateRange()), "DMS Report");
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
    public void onImageClick(String url) {
        // Each tap builds a new zoom dialog for the given image URL.
        ZoomImageDialog zoomDialog = ZoomImageDialog.factory.newInstance(url);
        zoomDialog.show(this.getSupportFragmentManager(), "zoom dialog");
    }

    @Override
    public void onRefresh() {
        // Reuses the filter dialog from onCreate, under the same tag, so the user can change the
        // filter.
        DialogFragment dialog = this.filterDialog;
        if (dialog != null) {
            dialog.show(this.getSupportFragmentManager(), "dmsfilterview");
        }
    }

    public final VideoAnalysisAdapter getAdapter() {
        VideoAnalysisAdapter reportAdapter = this.adapter;
        // Throws Kotlin's UninitializedPropertyAccessException when the adapter has not been set
        // yet.
        if (reportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        return reportAdapter;
    }

    public final void setAdapter(VideoAnalysisAdapter value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.adapter = value;
    }

    @Override
    public void onReportList(ApiResponseModel<List<VideoAnalysisDataDTO>> responseModel, ApiError error) {
        this.getLoadingAnimation().hide();
        if (error == null) {
            if (responseModel != null) {
                List<VideoAnalysisDataDTO> listOfReportData = responseModel.getData();
                // Null data keeps the earlier rows, and the adapter is refreshed with whatever
                // list is stored.
                if ((listOfReportData != null)) {
                    this.setReportDataList(listOfReportData);
                }
            }

            this.getAdapter().setItems(this.getReportDataList());
        } else {
            this.handleError(error);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar mToolbar = this.getBinding().toolbarLayout.myToolbar;
        Intrinsics.checkNotNullExpressionValue(mToolbar, "binding.tl.myToolbar");
        this.setupToolbar(mToolbar, "DMS" + this.getReportKey());
        this.setAdapter(new VideoAnalysisAdapter(this));
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        // This must follow setAdapter so the listener goes on the same adapter the RecyclerView
        // shows.
        this.getAdapter().setImageClickListener(this);
        // Shown at once when the screen opens and kept for onRefresh.
        DmsReportFilterFragment filterFragment = DmsReportFilterFragment.factory.newInstance(this.getReportKey());
        this.filterDialog = filterFragment;
        if (filterFragment != null) {
            filterFragment.show(this.getSupportFragmentManager(), "dmsfilterview");
        }

        // Registered during onCreate, as the Activity Result API requires; results go to
        // handleSaveResult.
        this.setCreateDocumentLauncher(this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            DMSReportActivity.handleSaveResult(this, result);
        }));
    }

    @Override
    public void onExcelRequested() {
        // For a date range R and an Excel extension ".xlsx" this gives "R-DMS.xlsx", which is also
        // stored as the filter text.
        String filename = this.getDateRange() + "-DMS" + this.getExcelExtension();
        this.setFilterText(filename);
        this.createDocument(filename, AppConstants.instance.getExcelMimeType());
    }

    @Override
    public void onPdfRequested() {
        // For a date range R the name is "R-DMS.pdf".
        String filename = this.getDateRange() + "-DMS.pdf";
        this.setFilterText(filename);
        this.createDocument(filename, AppConstants.instance.getPdfType());
    }

    @Override
    public void loadReportData(ReportRequestData data) {
        // onReportList hides this again on success or error.
        this.getLoadingAnimation().show();
        if (data != null) {
            // A null request skips the extra title stamp but is still passed on.
            data.setOuid(this.getExtraTitle());
        }

        VideoAnalysisPresenter reportPresenter = this.getPresenter();
        if (reportPresenter != null) {
            // Calls fetchSummary, whereas the Adas screen calls fetchReport.
            reportPresenter.fetchSummary(data);
        }

    }
}
