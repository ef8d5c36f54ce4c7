/*
 * Lists fuel price records in a RecyclerView, one row per FuelPriceDetailData. onCreateViewHolder
 * inflates fuel_price_item_layout and wraps it in a holder that binds its views once, and
 * onBindViewHolder fills that row's price, change and date fields. setPriceDetails replaces the
 * list reference without any notify call, so the rows on screen change only after a refresh is
 * requested elsewhere.
 */
package app.fuel.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FuelPriceItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FuelPriceDetailAdapter extends RecyclerView.Adapter<FuelPriceDetailAdapter.PriceDetailViewHolder> {

    private Context context;

    /**
     * Starts empty, so getItemCount is 0 until setPriceDetails runs; the list passed in is kept as
     * given, not copied.
     */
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


    public FuelPriceDetailAdapter(Context context) {
        this.context = context;
        priceDetails = new ArrayList<>();
    }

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
        // position comes from RecyclerView and lies between 0 and getItemCount minus 1.
        FuelPriceDetailData currData = this.priceDetails.get(position);

        // Two decimals in the default locale: the price string "94.7" becomes 94.70, or 94,70
        // where a comma is the decimal mark.
        String str = "%.2f";

        String dieselPrice = currData.getDieselPrice();
        // A null price formats as the text null; a non-numeric string makes Double.parseDouble
        // throw NumberFormatException.
        holder.getBinding().tvDieselPriceValue.setText(String.format(str, dieselPrice != null ? Double.parseDouble(dieselPrice) : null));
        // The change values are passed to %.2f as returned, without parsing.
        holder.getBinding().tvDieselChangeValue.setText(String.format(str, currData.getDieselChange()));

        String petrolPrice = currData.getPetrolPrice();
        holder.getBinding().tvPetrolPriceValue.setText(String.format(str, petrolPrice != null ? Double.parseDouble(petrolPrice) : null));

        holder.getBinding().tvPetrolChangeValue.setText(String.format(str, currData.getPetrolChange()));

        // The date string is shown without any formatting.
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
