package app.fuel.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FuelPriceItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * One row per price entry, with prices and changes shown to two decimals.
 */
public final class FuelPriceDetailAdapter extends RecyclerView.Adapter<FuelPriceDetailAdapter.PriceDetailViewHolder> {

    private Context context;

    private List<FuelPriceDetailData> priceDetails;


    /**
     * Price Detail View Holder
     */

    public final class PriceDetailViewHolder extends RecyclerView.ViewHolder {

        private FuelPriceItemBinding binding;

        public PriceDetailViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            FuelPriceItemBinding bind = FuelPriceItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");

            this.binding = bind;
        }

        public final FuelPriceItemBinding getBinding() {
            return this.binding;
        }
    }


    /**
     * Starts empty, so getItemCount is 0 until setPriceDetails is called.
     */
    public FuelPriceDetailAdapter(Context context) {
        this.context = context;
        priceDetails = new ArrayList<>();
    }

    /**
     * Keeps the given list itself and does not notify the RecyclerView; the caller must trigger a
     * refresh.
     */
    public final void setPriceDetails(List<FuelPriceDetailData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.priceDetails = list;
    }

    @Override
    public int getItemCount() {
        return priceDetails.size();
    }

    @Override
    public void onBindViewHolder(PriceDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FuelPriceDetailData currData = this.priceDetails.get(position);

        TextView textView = holder.getBinding().tvDieselPriceValue;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Uses the default locale, so the decimal separator follows the device; for example 94.5
        // shows as "94.50" in an English locale.
        String str = "%.2f";


        Object[] objArr = new Object[1];
        String dieselPrice = currData.getDieselPrice();
        // Prices arrive as strings. A null price shows "null", and a non-numeric string throws
        // NumberFormatException.
        objArr[0] = dieselPrice != null ? Double.parseDouble(dieselPrice) : null;
        String format = String.format(str, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");

        textView.setText(format);
        TextView textView2 = holder.getBinding().tvDieselChangeValue;
        Object[] objArr2 = new Object[1];
        // Changes are already numeric; for example -1.234 shows as "-1.23".
        objArr2[0] = Double.valueOf(currData.getDieselChange());
        String format2 = String.format(str, Arrays.copyOf(objArr2, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView2.setText(format2);

        TextView textView3 = holder.getBinding().tvPetrolPriceValue;
        Object[] objArr3 = new Object[1];
        String petrolPrice = currData.getPetrolPrice();
        objArr3[0] = petrolPrice != null ? Double.parseDouble(petrolPrice) : null;
        String format3 = String.format(str, Arrays.copyOf(objArr3, 1));
        Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
        textView3.setText(format3);

        TextView textView4 = holder.getBinding().tvPetrolChangeValue;
        Object[] objArr4 = new Object[1];
        objArr4[0] = Double.valueOf(currData.getPetrolChange());
        String format4 = String.format(str, Arrays.copyOf(objArr4, 1));
        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
        textView4.setText(format4);

        // The date is shown exactly as received.
        holder.getBinding().tvDate.setText(currData.getPriceDate());

    }

    @Override
    public PriceDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        // Inflates the cell layout from xml when needed
        View view = LayoutInflater.from(this.context).inflate(R.layout.fuel_price_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PriceDetailViewHolder(view);
    }
}
