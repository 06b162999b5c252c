/*
 * Forwards the repetition dialog's positive button click to the owner's clickListener with the
 * same dialog and button index. It does nothing when that listener is null.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.DialogInterface;

final class RepetitionDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    
    final RepetitionDialog owner;

    RepetitionDialogClickListener(RepetitionDialog repetitiondialog)
    {
        super();
        owner = repetitiondialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(owner.clickListener != null)
            owner.clickListener.onClick(dialoginterface, i);
    }
}
