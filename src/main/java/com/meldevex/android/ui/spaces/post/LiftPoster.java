/*
 * Posts one lift and shows progress while it runs. It holds the lift parameters and a context, and
 * owns a progress dialog. startPosting launches a PostLiftTask, which shows this dialog before its
 * network call and dismisses it afterwards.
 */
package com.meldevex.android.ui.spaces.post;

import android.app.ProgressDialog;
import android.content.Context;

import com.meldevex.android.model.CPLiftParameters;

public class LiftPoster
{
    public static final String TAG;
    CPLiftParameters liftParameters;
    Context context;
    protected ProgressDialog dialog;

    public LiftPoster(final Context applicationContext, final CPLiftParameters parameters)
    {
        liftParameters = null;
        context = null;
        dialog = null;
        liftParameters = parameters;
        context = applicationContext;
        dialog = new ProgressDialog(context);
    }

    protected final void dismissDialog()
    {
        // Cancels only a dialog that is showing. If cancel throws IllegalArgumentException, the
        // reference is dropped, and after that showDialog and dismissDialog do nothing.
        if(dialog != null && dialog.isShowing())
            try
            {
                dialog.cancel();
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                dialog = null;
            }
    }

    protected final void showDialog(String s)
    {
        // Shows only when a dialog exists and is not already up, so a second call while it is
        // showing keeps the first message. Any exception from show is ignored and posting goes on
        // without the dialog.
        if(dialog != null && !dialog.isShowing())
        {
            dialog.setCancelable(true);
            dialog.setProgressStyle(0);
            dialog.setMessage(s);
            try
            {
                dialog.show();
            }
            catch(Exception exception) { }
        }
    }

    /**
     * Each call runs a new task and passes the parameters as a one-element array, the shape
     * validateLift asserts.
     */
    public final void startPosting()
    {
        (new PostLiftTask(this)).execute(new CPLiftParameters[] { liftParameters });
    }

    static 
    {
        TAG = LiftPoster.class.getCanonicalName();
    }
}
