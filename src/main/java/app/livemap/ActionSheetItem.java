package app.livemap;

import androidx.annotation.DrawableRes;

/**
 * One item of a vehicle's action sheet: its id (read as id or type), icon (icon or iconRes) and title.
 */
public final class ActionSheetItem {
    private final int id;
    @DrawableRes
    private final int icon;
    private final String title;

    public ActionSheetItem(int id, @DrawableRes int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return id;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @DrawableRes
    public int getIconRes() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
