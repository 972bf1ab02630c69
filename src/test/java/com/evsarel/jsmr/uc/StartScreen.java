/*
 * Diagnostic run with no assertions. It starts the game screen through the shared helper and
 * prints the view tree under the content root with ids and sizes, then the latest dialog if it is
 * still showing, then the latest toast.
 */
package com.evsarel.jsmr.uc;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game screen as Android would and prints what it shows; `mvn test -Dtest=StartScreen`. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
	@Test
	public void start() {
		// Set before startup, so the log lines written during start are printed too.
		ShadowLog.stream = System.out;
		MainApplication activity = MainApplicationTest.start().get();
		System.out.println("screen:");
		print(activity.findViewById(android.R.id.content), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("dialog: " + (dialog != null && dialog.isShowing() ? dialog : "none showing"));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void print(View view, String indent) {
		// Views without an id print no name, because getResourceEntryName needs a real resource
		// id.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			// Recurses into every child, adding two spaces of indent per level, so nesting shows
			// in the output.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
