/*
 * Binds a list of StockRow values to rows of the stock_row layout, one entry per row, copying four
 * text fields of each into the row's TextViews.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.sylaren.R;
import model.StockRow;

/** Shows each StockRow's item code, item name, closing pieces and closing boxes. */
public class StockAdapter extends ArrayAdapter<StockRow> {
    public StockAdapter(Context context, ArrayList<StockRow> rows) {
        super(context, R.layout.stock_row, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list hands one back, so a row is inflated only when
        // none is given; false lets the row take the parent's layout parameters without being
        // attached to it here.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.stock_row, parent, false);
        StockRow stock = getItem(position);
        ((TextView) row.findViewById(R.id.itemCode)).setText(stock.itemCode);
        ((TextView) row.findViewById(R.id.itemName)).setText(stock.itemName);
        ((TextView) row.findViewById(R.id.closingPcsQty)).setText(stock.closingPcsQty);
        ((TextView) row.findViewById(R.id.closingBoxQty)).setText(stock.closingBoxQty);
        return row;
    }
}
