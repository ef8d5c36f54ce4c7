package geofence.ui

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner of enum constants. Each row shows the constant itself, so the selected item's text is the
 * constant's name, which the editor turns back with valueOf.
 */
class EnumSpinnerAdapter(context: Context, items: List<Enum<*>>) :
    ArrayAdapter<Enum<*>>(context, android.R.layout.simple_spinner_item, items) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
