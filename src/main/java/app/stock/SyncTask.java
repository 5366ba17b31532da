/*
 * Repeats the login request in the background. When the response has a non-null user, it replaces
 * the stored user, categories and items. Unlike the login task, it shows no progress dialog and
 * sends no refresh callback, so the screen is not told when the data changes.
 */
package app.stock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.sylaren.ApiConfig;
import network.HttpClient;

public class SyncTask extends AsyncTask<Void, Void, String> {
    final StockScreen view;

    public SyncTask(StockScreen view) {
        this.view = view;
    }

    protected String requestSync(Void... params) {
        String response = "";
        try {
            SharedPreferences sharedPreferences=view.context.getSharedPreferences("User",Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            json.put("UserName", sharedPreferences.getString("UserName",""));
            json.put("Password", sharedPreferences.getString("UserPassword",""));

            // Uses the same login endpoint and request body as the login task; the response
            // carries the data to store.
            response = new HttpClient().post(ApiConfig.baseUrl + "login",json.toString());
        } catch (Exception exception) {
        }
        return response;

    }
    protected void handleSyncResult(String jsonString) {
        super.onPostExecute(jsonString);

        saveSyncData(jsonString);
    }

    private void saveSyncData(String jsonString)
    {
        try{
            // An empty or non-object response throws here and the exception is swallowed, leaving
            // the stored data unchanged.
            JSONObject jsonObject=new JSONObject(jsonString);
            if(!jsonObject.isNull("user")) {

                DataSaver dataSaver = new DataSaver(view.context);
                dataSaver.saveUser(jsonObject.getJSONObject("user"));
                dataSaver.saveCategories(jsonObject.getJSONArray("categories"));
                dataSaver.saveItems(jsonObject.getJSONArray("items"));
            }

        }catch (Exception e){}

    }

    @Override
    protected String doInBackground(Void... voids) {
        return requestSync(voids);
    }

    @Override
    protected void onPostExecute(String jsonString) {
        handleSyncResult(jsonString);
    }
}
