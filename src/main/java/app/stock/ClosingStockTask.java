/*
 * Fetches closing stock for the screen's current category and item filters from the server and
 * shows the returned rows in the screen's list. A progress dialog opens before the request, and
 * cancelling it cancels the task. The result handler closes the dialog. The request runs in the
 * background step, while parsing and list updates happen in the post-execute step on the main
 * thread. The response travels as a raw string, and an empty string marks a failed request.
 */
package app.stock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.StockAdapter;
import model.StockRow;
import com.sylaren.ApiConfig;
import network.HttpClient;

class ClosingStockTask extends AsyncTask<Void, Void, String> {
    final StockScreen view;
    ProgressDialog progressDialog;

    ClosingStockTask(StockScreen view) {
        this.view = view;
        progressDialog = new ProgressDialog(view.context);
    }

    protected String requestStock(Void... params) {
        String response = "";
        try {
            // The spinner position indexes the categories list that the screen loaded, so the
            // spinner and that list must stay in step.
            int categoryId = view.categories.get(view.categorySpinner.getSelectedItemPosition()).categoryId;
            SharedPreferences sp = view.context.getSharedPreferences("User", Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            json.put("UserName", sp.getString("UserName", ""));
            json.put("Password", sp.getString("UserPassword", ""));
            // A category ID of 0 sends no CategoryID field at all; any other ID is sent as a
            // number.
            if (categoryId != 0) {
                json.put("CategoryID", categoryId);
            }
            json.put("ItemCode", view.itemCodeButton.getText().toString());
            json.put("ItemName", view.itemNameButton.getText().toString());
            // Any failure, while building the body or while posting, returns the empty string,
            // which the result handler treats as a failed fetch.
            response = new HttpClient().post(ApiConfig.baseUrl + "ClosingStock", json.toString());
        } catch (Exception exception) {
        }
        return response;

    }

    protected void handleResult(String jsonString) {
        super.onPostExecute(jsonString);

        // Null, empty and whitespace-only responses all count as failures, and the dialog is
        // closed on both branches.
        if (jsonString == null || jsonString.trim().length() == 0) {
            Toast.makeText(view.context, "Unable To Fetch Record", 2000).show();
        } else {
            parseStock(jsonString);
        }
        progressDialog.dismiss();
    }

    private void parseStock(String jsonString) {
        String ItemCode, ItemName;
        String ClosingPcsQty, ClosingBoxQty;
        ArrayList<StockRow> list = new ArrayList<StockRow>();
        try {

            JSONArray jarray = new JSONArray(jsonString);
            // An empty array still reaches the end of the try block, so an empty adapter replaces
            // the list after this message.
            if (jarray.length() == 0) {
                Toast.makeText(view.context, "Record Not Found", 2000).show();
            }
            for (int i = 0; i < jarray.length(); i++) {
                // Each element must carry all four fields; a single missing field jumps to the
                // catch and leaves the list's previous adapter in place.
                JSONObject jb = jarray.getJSONObject(i);
                ItemCode = jb.getString("ItemCode");
                ItemName = jb.getString("ItemName");
                ClosingPcsQty = jb.getString("ClosingPcsQty");
                ClosingBoxQty = jb.getString("ClosingBoxQty");
                list.add(new StockRow(ItemCode, ItemName, ClosingPcsQty, ClosingBoxQty));
            }
            StockAdapter adapter = new StockAdapter(view.context, list);
            view.itemList.setAdapter(adapter);
        }
        catch (Exception exception)
        {
            Toast.makeText(view.context, "Unable To Fetch Record", 2000).show();

        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestStock(params);
    }

    @Override
    protected void onPostExecute(String jsonString) {
        handleResult(jsonString);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        this.progressDialog.setOnCancelListener(new ClosingStockCancelListener(this));
    }

}
