package report.ui;

/**
 * Takes the filter chosen in a report's filter dialog and requests the report.
 */
public interface ReportFilterTarget {
    void applyFilter(String name, String dateRange, String reportTypes);
}
