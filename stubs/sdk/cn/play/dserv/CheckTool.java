/*
 * Stand-in for the play dserv SDK's CheckTool (the operator's exit page and more-games page), which
 * can't be had here. exit asks the player in a plain Android dialog whether to leave the game; more
 * shows a message that no more games are available. Only the members that the game calls are here.
 */
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class CheckTool {

	private CheckTool() {
	}

	/** Asks whether to leave the game: yes calls callBack.exit(), no calls callBack.cancel(). */
	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callBack.exit();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callBack.cancel();
					}
				})
				.show();
	}

	/** Stands in for the more-games page: there is none here. */
	public static void more(Activity activity) {
		Toast.makeText(activity, "No more games are available here.", Toast.LENGTH_SHORT).show();
	}
}
