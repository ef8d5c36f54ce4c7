/*
 * Base screen for reports: it inflates the report layout, reads a report key and an extra title
 * from the launching intent, and sets up a VideoAnalysisPresenter and a ReportExporter. Subclasses
 * supply data loading plus the Excel, PDF and refresh actions. The options menu records the chosen
 * ReportExtension before calling the matching hook, and a report request records its date range
 * before calling loadReportData. Loaded data is kept in reportDataList for subclasses, and its
 * getter throws until the list is set.
 */
package report.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.List;

import app.binding.DmsReportBinding;
import app.login.AppConstants;
import app.login.ReportExporter;
import app.reports.ReportDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseReportActivity extends BaseActivity implements VideoAnalysisView, ReportDialogFragment.ReportListener {
    private ReportExtension extension;
    private String dateRange;
    private String reportKey;
    private String extraTitle;
    private VideoAnalysisPresenter presenter;
    /**
     * Set by subclasses through setReportDataList; getReportDataList throws while it is still
     * null.
     */
    public List<VideoAnalysisDataDTO> reportDataList;
    public DmsReportBinding binding;
    private ReportExporter reportHelper;
    /**
     * Starts non-null, so getFilterText returns a string before setFilterText is first called.
     */
    private String filterText = "";

    public abstract void onExcelRequested();
    public abstract void onPdfRequested();
    public abstract void onRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DmsReportBinding inflate = DmsReportBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(getBinding().getRoot());
        // The vehicle-number extra becomes the report key and the vehicle-id extra the extra
        // title; either is null if the intent lacks it.
        this.reportKey = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.extraTitle = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        this.presenter = new VideoAnalysisPresenter(this);
        // Built after reportKey is read so the exporter receives the key from the intent.
        this.reportHelper = new ReportExporter(this, this.reportKey);
        getBinding().addButton.setOnClickListener(view -> onRefresh());
    }

    public final DmsReportBinding getBinding() {
        DmsReportBinding dmsReportBinding = this.binding;
        if (dmsReportBinding != null) {
            return dmsReportBinding;
        }
        // Throws when binding is read before onCreate has set it; the return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onReportRequested(ReportRequestData reportRequestData) {
        // The date range is stored before loadReportData runs so the subclass can read it through
        // getDateRange; a null request sets it to null.
        this.dateRange = reportRequestData != null ? reportRequestData.getDateRange() : null;
        loadReportData(reportRequestData);
    }

    public abstract void loadReportData(ReportRequestData reportRequestData);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.travel_summary_menu, menu);
        // The shared menu resource is reused with its search entry removed for these reports.
        menu.removeItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The superclass handler runs first, and true is returned for every item, handled here or
        // not.
        super.onOptionsItemSelected(menuItem);
        switch (menuItem.getItemId()) {
            case R.id.download_excel:
                // The extension is recorded before the hook so the subclass can read it through
                // getExtension.
                this.extension = ReportExtension.excel;
                onExcelRequested();
                break;
            case R.id.download_pdf:
                this.extension = ReportExtension.pdf;
                onPdfRequested();
                break;
            case 16908332:
                finish();
                break;
        }
        return true;
    }

    public final ReportExporter getReportHelper() {
        return this.reportHelper;
    }

    public final List<VideoAnalysisDataDTO> getReportDataList() {
        List<VideoAnalysisDataDTO> list = this.reportDataList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportDataList");
        return null;
    }

    public final ReportExtension getExtension() {
        return this.extension;
    }

    public final String getDateRange() {
        return this.dateRange;
    }

    public final void setReportDataList(List<VideoAnalysisDataDTO> list) {
        this.reportDataList = list;
    }

    public final void setBinding(DmsReportBinding dmsReportBinding) {
        this.binding = dmsReportBinding;
    }

    public final String getFilterText() {
        return this.filterText;
    }

    public final void setFilterText(String str) {
        this.filterText = str;
    }

    public final String getReportKey() {
        return this.reportKey;
    }

    public final VideoAnalysisPresenter getPresenter() {
        return this.presenter;
    }

    public final String getExtraTitle() {
        return this.extraTitle;
    }
}
