/*
 * Routes a dialog click to one of two actions fixed at construction. The DownAdapter constructor
 * sets mode 0, so onClick passes the adapter, dialog, download entity and clicked view to
 * DownAdapter.deleteTask. The Context constructor sets mode 1, so onClick passes the dialog,
 * context, text and view to Utils.copyToClipboard.
 */
package com.app.xxrjk.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.Utils;
import com.arialyy.aria.core.common.AbsEntity;

import java.io.Serializable;

public final class DialogClickListener
        implements View.OnClickListener {
public final int mode;
public final AlertDialog dialog;
/**
 * Either the DownAdapter or the Context, cast back in onClick according to mode.
 */
public final Object target;
public final Serializable data;
@Override
public final void onClick(View view) {
    int i=mode;
    AlertDialog dialog=this.dialog;
    Serializable data=this.data;
    Object target=this.target;
    switch(i){
        case 0:
            DownAdapter.deleteTask( ((DownAdapter)target),dialog,(AbsEntity)data,view);
            break;
        default:
            Utils.copyToClipboard(dialog,(Context)target,(String)data,view);
            break;
    }

}
public DialogClickListener(DownAdapter downAdapter,
                               AlertDialog dialog,
                               AbsEntity item) {
    this.mode= 0;
    target=downAdapter;
    this.dialog=dialog;
    data=item;
    
}
public DialogClickListener(AlertDialog dialog, Context context, String item){
    this.mode= 1;
    
    this.dialog=dialog;
    target=context;
    data=item;
}
}
