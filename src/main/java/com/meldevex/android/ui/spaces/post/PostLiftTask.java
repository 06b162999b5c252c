/*
 * Posts one lift to the server in the background and routes the user by the result. onPreExecute
 * shows the owner's progress dialog. doInBackground sends the parameters and turns the response
 * into a list of error messages. onPostExecute dismisses the dialog and then either opens the
 * success or home screen or shows the messages in a toast. An empty list is the only success
 * signal, so a failure path that adds no message is handled as success.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api2.AddLiftRequest;
import com.meldevex.android.api2.EditLiftRequest;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftParametersCodec;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PostLiftTask extends AsyncTask
{

    /**
     * Supplies the dialog, the context and, through startPosting, the same parameters object that
     * reaches doInBackground.
     */
    final LiftPoster owner;

    PostLiftTask(LiftPoster liftposter)
    {
        super();
        owner = liftposter;
    }

    private ArrayList<String> validateLift(CPLiftParameters... acplliftparameters)
    {
        ArrayList<String> arraylist = new ArrayList<>();
        assert acplliftparameters != null;
        assert 1 == acplliftparameters.length;
        // Only the first element is encoded and sent; startPosting passes exactly one.
        String s = LiftParametersCodec.buildQueryString(acplliftparameters[0]);
        String login = CPSettings.getPreference("user_login");
        String s1 = CPSettings.getPreference("user_password");
        // The name decides the endpoint. A non-empty name edits that existing lift, and an empty
        // or null one adds a new lift. The name is read from the owner, which holds the same
        // object as the argument when the task is started through startPosting.
        String s2 = owner.liftParameters.getName();
        ApiResponse response = HttpHelper.postRequest(!TextUtils.isEmpty(s2)
                ? new EditLiftRequest(s2).getUrl() : new AddLiftRequest().getUrl(), s, login, s1);
        // Only a 200 response body is parsed. A null response or any other status yields one
        // generic failure message.
        if(response != null && 200 == response.getStatusCode())
        {
            String body = response.getBody();
            if(!TextUtils.isEmpty(body))
            {
                try
                {
                    // Collect the messages of all rejected fields
                    JSONArray jsonarray = new JSONObject(body).optJSONArray("fields");
                    // Each object in fields may hold several keys, and every key's string value
                    // becomes one message. For example {"fields":[{"price":"Too low"}]} gives
                    // ["Too low"]. A 200 without a fields array gives an empty list, which counts
                    // as success.
                    if(jsonarray != null)
                    {
                        for(int i = 0; i < jsonarray.length(); i++)
                        {
                            JSONObject field = jsonarray.optJSONObject(i);
                            if(field != null)
                            {
                                Iterator keys = field.keys();
                                while(keys.hasNext())
                                {
                                    String message = field.optString(keys.next().toString());
                                    if(message != null)
                                        arraylist.add(message);
                                }
                            }
                        }
                    }
                }
                catch(JSONException exception)
                {
                    // A body that is not valid JSON is only logged. Messages gathered before the
                    // error stay, so a body that fails at the start leaves the list empty and is
                    // handled as success.
                    exception.printStackTrace();
                }
            }
        } else
        if(response != null && 401 == response.getStatusCode())
        {
            // A 401 resets the credentials and returns the generic failure message.
            UserSession.resetInvalidCredentials();
            arraylist.add(owner.context.getString(ResourceIds2.postLiftFailed));
        } else
        {
            arraylist.add(owner.context.getString(ResourceIds2.postLiftFailed));
        }
        return arraylist;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        // The cast works because startPosting hands execute a CPLiftParameters array, and that
        // same array arrives here.
        return validateLift((CPLiftParameters[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ArrayList errors = (ArrayList)obj;
        // The dialog is closed before any screen starts or any toast appears.
        owner.dismissDialog();
        if(errors.isEmpty())
        {
            // The success screen is only for lifts that are not open, are not searches and have a
            // defined payment. A search, or a lift whose payment is still undefined, goes straight
            // to the home screen instead.
            if(!owner.liftParameters.isOpen() && owner.liftParameters.getLiftType() != LiftType2.enLiftType_Search && owner.liftParameters.getPayment() != LiftPayment.enLiftPayment_Undefined)
            {
                Intent intent = new Intent(owner.context, PostSuccessActivity.class);
                int i;
                if(owner.liftParameters.isRepeating())
                    i = 1;
                else
                    i = 0;
                // Active (repeating) lifts send 1, and all others send 0.
                intent.putExtra("EXTRA_IS_REPETITION", i);
                owner.context.startActivity(intent);
            } else
            {
                Intent intent = new Intent(owner.context, HomeActivity.class);
                // This branch uses the same flag and tab extras as PostSuccessClickListener, so
                // both paths land on the lifts tab.
                intent.setFlags(0x4000000);
                intent.putExtra("select_tab", "select_tab_lifts");
                // The repeating flag picks both the lifts sub-tab and the bus event, so the two
                // always agree.
                if(owner.liftParameters.isRepeating())
                {
                    intent.putExtra("select_lift_tab", "select_lift_tab_repetitive");
                    EventBus.getInstance().post(new BusEvent(EventType.LIFT_CHANGED_REPETITIVE));
                } else
                {
                    intent.putExtra("select_lift_tab", "select_lift_tab_single");
                    EventBus.getInstance().post(new BusEvent(EventType.LIFT_CHANGED_SINGLE));
                }
                Toast.makeText(owner.context, owner.context.getString(ResourceIds2.liftSaved), 1).show();
                owner.context.startActivity(intent);
            }
        } else
        {
            StringBuilder stringbuilder = new StringBuilder();
            // Each message is followed by a newline, so ["A", "B"] shows as A, a line break, B and
            // a trailing line break.
            for(String s : (ArrayList<String>)errors)
            {
                stringbuilder.append(s);
                stringbuilder.append("\n");
            }
            Toast.makeText(owner.context, stringbuilder.toString(), 1).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
        // Runs on the UI thread before doInBackground, so the dialog is up while the request is
        // made.
        owner.showDialog(owner.context.getString(ResourceIds2.postingLift));
    }
}
