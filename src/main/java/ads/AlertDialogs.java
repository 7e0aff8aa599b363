/*
 * Shows modal alert dialogs on an Activity, either with OK and Cancel buttons reported to a
 * DialogListener or with one OK button reported to a SimpleCallback. The ById variants look up the
 * title and message in string resources and pass them to the text variants. The text variants
 * build the dialog, show it and return it, or return null when there is nothing to show it on.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogs {
    /**
     * The context must be non-null here, because its resources are read before showDialog checks
     * for null.
     */
    public static Dialog showDialogById(Context context, int titleID, int messageID, DialogListener listener) {
        return showDialog(context,
                context.getResources().getString(titleID),
                context.getResources().getString(messageID),
                listener);
    }

    public static Dialog showDialog(Context context, String title, String message, DialogListener listener) {
        // A null context, or an Activity that is already finishing, yields null and no dialog; any
        // non-null context must be an Activity, because it is cast to one.
        if(context == null) return null;
        if(((Activity) context).isFinishing()) return null;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // The dialog is not cancelable, so the back key and touches outside it leave it open; only
        // the two buttons close it.
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs before the dismiss, so it still receives the open
                        // dialog.
                        if (listener != null) {
                            listener.onPositive(dialog);
                        }

                        try {
                            dialog.dismiss();
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegative(dialog);
                        }

                        // Unlike the dismiss on OK, cancel also fires any cancel listener set on
                        // the dialog before closing it.
                        dialog.cancel();
                    }
                });
        // A failure in create or show is printed and turns into a null return instead of an
        // exception.
        try {
            Dialog dialog = builder.create();
            dialog.show();
            return dialog;
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Receives the button pressed in showDialog; each method gets the dialog before it is closed.
     */
    public interface DialogListener {
        void onPositive(DialogInterface dialog);
        void onNegative(DialogInterface dialog);
    }

    public static Dialog showSimpleDialogById(Context context, int titleID, int messageID, SimpleCallback callback) {
        return showSimpleDialog(context,
                context.getResources().getString(titleID),
                context.getResources().getString(messageID),
                callback);
    }

    public static Dialog showSimpleDialog(Context context, String title, String message, SimpleCallback callback) {
        if(context == null) return null;
        if(((Activity) context).isFinishing()) return null;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(callback != null) {
                            callback.onConfirm();
                        }
                    }});
        // Unlike showDialog, creating and showing are not guarded here, so their exceptions reach
        // the caller.
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public interface SimpleCallback {
        void onConfirm();
    }
}
