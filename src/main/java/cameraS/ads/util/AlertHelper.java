package cameraS.ads.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import cameraS.ads.listener.AdActionCallback;

/**
 * Builds and shows a modal two-button alert. Each button appears only when its callback is
 * non-null.
 */
public final class AlertHelper {
	/**
	 * show alert dialog
	 */
	public static void showAlert(final Context context, String message,
			String title, String positiveText, String negativeText,
			final AdActionCallback positiveCallback,
			final AdActionCallback negativeCallback) {
		// The Holo Light wrapper gives the alert a fixed theme, whatever theme the caller has.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light));

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		// The alert cannot be cancelled with back or an outside tap. If both callbacks are null,
		// it has no button and cannot be closed.
		alertDialogBuilder.setCancelable(false);
		if (positiveCallback != null) {
			alertDialogBuilder.setPositiveButton(positiveText,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The alert is dismissed before the callback, so it is already gone if
							// the callback finishes the activity.
							dialog.dismiss();
							positiveCallback.onAction();
						}
					});
		}
		if (negativeCallback != null) {
			alertDialogBuilder.setNegativeButton(negativeText,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							negativeCallback.onAction();
						}
					});
		}
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}
}
