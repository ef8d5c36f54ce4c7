package report.ui;

/**
 * One status a report can be filtered by: its icon, the value sent to the server and its label.
 */
public final class StatusFilterItem {
    private final int iconResId;
    private final String value;
    private final String label;

    public StatusFilterItem(int iconResId, String value, String label) {
        this.iconResId = iconResId;
        this.value = value;
        this.label = label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
