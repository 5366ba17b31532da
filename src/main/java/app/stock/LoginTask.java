/*
 * Posts the stored user name and password to the login endpoint. On a response with a non-null
 * user, it replaces the stored user, categories and items and then tells the hosting context to
 * refresh. A progress dialog covers the request, and cancelling the dialog cancels the task. The
 * post-execute step closes the dialog whatever the response was.
 */
package app.stock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.sylaren.ApiConfig;
import com.sylaren.SyncCallback;
import network.HttpClient;

public class LoginTask extends AsyncTask<Void, Void, String> {
    final StockScreen view;
    ProgressDialog progressDialog;

    public LoginTask(StockScreen view) {
        this.view = view;
        progressDialog = new ProgressDialog(view.context);
    }

    protected String requestLogin(Void... params) {
        String response = "";
        try {
            SharedPreferences sharedPreferences=view.context.getSharedPreferences("User",Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            json.put("UserName", sharedPreferences.getString("UserName",""));
            json.put("Password", sharedPreferences.getString("UserPassword",""));

            // Any failure returns an empty string, which then fails JSON parsing, so nothing is
            // saved.
            response = new HttpClient().post(ApiConfig.baseUrl + "login",json.toString());
        } catch (Exception exception) {
        }
        return response;

    }
    protected void handleLoginResult(String jsonString) {
        super.onPostExecute(jsonString);

        saveLoginData(jsonString);

        progressDialog.dismiss();
    }

    private void saveLoginData(String jsonString)
    {
        try{

            JSONObject jsonBase=new JSONObject(jsonString);
            // A null or absent user leaves the stored data unchanged and skips the refresh
            // callback.
            if(!jsonBase.isNull("user")) {

                // After saving, the screen's context is cast to SyncCallback, so the hosting
                // context must implement it.
                DataSaver dataSaver = new DataSaver(view.context);
                // saveUser throws on a bad user object, which skips the category and item updates
                // and the callback; the other two savers swallow their own errors.
                dataSaver.saveUser(jsonBase.getJSONObject("user"));
                dataSaver.saveCategories(jsonBase.getJSONArray("categories"));
                dataSaver.saveItems(jsonBase.getJSONArray("items"));
                ((SyncCallback)view.context).onSyncResult("refresh");

            }

        }catch (Exception e){}

    }

    @Override
    protected String doInBackground(Void... voids) {
        return requestLogin(voids);
    }

    @Override
    protected void onPostExecute(String jsonString) {
        handleLoginResult(jsonString);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        this.progressDialog.setOnCancelListener(new LoginCancelListener(this));

    }

}
