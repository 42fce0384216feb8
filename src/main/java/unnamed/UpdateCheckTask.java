/*
 * Runs one of several background jobs chosen by mode, and the activity, view and extra fields mean
 * something different in each. onPreExecute, doInBackground and onCancelled each switch on mode,
 * and UI work is posted back through runOnUi. Mode 0 reloads installed apps, keeps the stored
 * application rows whose package is still installed, deletes the others, sorts them and posts a
 * refresh. Mode 1 pings a host and posts the latency text, and mode 2 posts a popup list update.
 * Other modes send a resources-update request behind a loading dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.AppHelper;
import app.ApplicationActivity;
import app.ResourcesActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class UpdateCheckTask extends BaseTask
  {
    private final void reset()
      {
      }

    private final void release()
      {
      }

    // what activity, view and extra hold depends on mode
    public final int mode;
    public final Object activity;
    public final Object view;
    public final Object extra;
 

    /**
     * Mode is always 0 here: activity receives the new adapter, appActivity serves as context, and
     * syncFlag is passed on to loadInstalledApps.
     */
    public UpdateCheckTask(app.ApplicationActivity activity, app.ApplicationActivity appActivity, Boolean syncFlag)
      {
        this.mode = 0;
        this.activity = activity;
        this.view = appActivity;
        this.extra = syncFlag;
      }

    @Override
    public final void doInBackground()
      {
        switch (this.mode)
          {
            case 1:
          String  text = ((String) this.view);
          long avg = AppHelper.pingHost(text);
          // pingHost returning -1 is shown as three bullets; any other value, such as 42, becomes
          // "42 ms".
          final String out = avg != -1 ? avg + " ms" : "\u2022 \u2022 \u2022";
          this.runOnUi(new TaskRunner(15, this, out));
          break;
          case 2:
          PopupWindow wind = ((PopupWindow) this.activity);
          View content = wind.getContentView();
          ArrayList hosts = new ArrayList<String>();  
          final ListView list = content.findViewById(R.id.listview);
          final TextView title = content.findViewById(R.id.title);
          this.runOnUi(new PopupListUpdater(this, hosts, title, list, content));
          break;
          case 0:
          app.ApplicationActivity self = ((app.ApplicationActivity) this.view);
          app.ApplicationActivity info = ((app.ApplicationActivity) this.activity);
          JSONArray apps = null;
          
          try 
            {
              ArrayList items = new ArrayList<JSONObject>(); 
  
              AppHelper.loadInstalledApps(self, new AppListRepository(self), (Boolean) this.extra);
              // items is still empty at this point; the loop below fills and sorts this same list
              // object.
              info.listAdapter = new AppsAdapter(self, items, info.chkSelectAll, info.txtSelectAllCheckbox);
            info.appsAdapter.getClass();
            apps = AppDatabase.getApplications();
            for (int i = 0;; i++)
                  {
                    JSONObject obj;
                    String name;
                    int id;
                    boolean installed;
                    if (i < apps.length()) 
                      {
                        obj = apps.getJSONObject(i);
                        id = obj.getInt("id");
                        name = obj.getString("package");
                        // A package counts as installed only if getApplicationInfo succeeds; any
                        // exception marks it as missing.
                        try 
                          {
                            self.getPackageManager().getApplicationInfo(name, 0);
                            installed = true;
                          }
                        catch (Exception ex)
                          {
                            installed = false;
                          }
                      }
                    else break;

                    if (installed)
                      items.add(obj);
                    else
                      {
                        info.appsAdapter.getClass();
                        // Rows for packages that are no longer installed are removed from the
                        // applications table by id.
                        InstalledAppsLoader.database.delete("applications", "id = ?", new String[] { String.valueOf(id)});
                      }
                  }
                  {
                    // Sorting runs only after every row has been checked, and then TaskRunnable2
                    // kind 2 is posted to the UI; a JSONException skips both.
                    items.sort(new ComparatorFactory(1)); 
                    this.runOnUi(new TaskRunnable2(2, this));
                  } 
                } 
            catch (org.json.JSONException jsone)
              {
              }
        break;

        default:
          // In this mode view is the ResourcesActivity used for the queue and params, activity is
          // the update type, and extra is the activity that shows results.
          app.ResourcesActivity resActivity = (app.ResourcesActivity) this.view;
          String host = (String) this.activity;
          HttpQueue rq = HttpClient.newQueue(resActivity);
            try
              {
                JSONObject message = new JSONObject(app.ResourcesActivity.getParams(resActivity, false));
                message.put("type", host);  
                // The same handler class fills both listener slots, and each instance is bound to
                // this task.
                VolleyRequest rr = new VolleyRequest(app.ResourcesActivity.getResourcesUpdateHost(), message,
                    new UpdateResponseHandler(this), new UpdateResponseHandler(this));
                  rq.add(rr);
              }
            catch (JSONException jsone)
              {
                // If the request body cannot be built, nothing is sent and the type is reported as
                // HOST_ERROR.
                app.ResourcesActivity.showUpdateResult((app.ResourcesActivity) this.extra, "HOST_ERROR", host);
              }  
        
        break;  
          

        }
      }
      
  @Override
  public void onCancelled()
    {
      switch (mode)
      {
        case 1:
        CancellableTask rem = ((CancellableTask) this.activity);
        // Only mode 1 cancels anything, and only when a CancellableTask was supplied.
        if (rem != null) rem.cancel();
        break;
        case 2:
        break;
      }
    }

    @Override
    public final void onPreExecute()
      {
        switch (this.mode)
          {
            case 1: 
       
            // Posts TaskRunnable2 kind 16, then falls through into the break of case 0.
            this.runOnUi(new TaskRunnable2(16, this));
            case 0:
            break;
            case 2:
            break;
            default:
             // Shows a progress dialog the user cannot dismiss; for example, type "APP_DATA" reads
             // "Checking app data resources update, please wait...".
             ResourcesActivity resActivity = (ResourcesActivity) this.extra;
            resActivity.loadingDialog = new ProgressDialogFragment((ResourcesActivity) this.view);
            resActivity.loadingDialog.setMessage("Checking " + ((String) this.activity).replace("_", " ").toLowerCase() + " resources update, please wait...");
            resActivity.loadingDialog.setDismissible(false);
            resActivity.loadingDialog.show();

          }
      }

    /**
     * Here the mode is chosen by the caller, and host is stored as extra.
     */
    public UpdateCheckTask(BaseActivity host, Object view, Object activity, int mode)
      {
        this.mode = mode;
        this.extra = host;
        this.view = view;
        this.activity = activity;
      }

  }
