/*
 * Handles both outcomes of a request made for a User, putting the saved email back on that user in
 * either case and then showing a toast. A failure toast shows the error prefixed with 3, and an
 * unexpected response toast uses the prefix 2.
 */
package app.settings.ui;

import android.content.Context;
import android.widget.Toast;

import reporting.ErrorReporter;
import app.util4.ExceptionUtils;
import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;

public final class FullSaveUserCallback implements sc.m_2, sc.l_2 {
	public final String email;
	public final Context context;
	public final User user;

	public FullSaveUserCallback(User user, String str, Context context) {
		this.user = user;
		this.email = str;
		this.context = context;
	}

	@Override
	public void a(http.RequestFailure error) {
		this.user.setEmail(this.email);
		ExceptionUtils.makeToast(this.context, "3 " + error, 1).show();
	}

	@Override
	public void g(Object object) {
		User user = (User) object;
		ErrorReporter.getInstance().log("urlFullSaveUser onResponse");
		this.user.setEmail(this.email);
		// A response counts as success only when the returned user's email field holds the text
		// success. A null response or null email falls to the else branch, which shows 2 followed
		// by the email or null.
		if (user != null && user.getEmail() != null && user.getEmail().equals("success")) {
			Toast.makeText(this.context, R.string.settings_fullsave_success, 0).show();
		} else {
			ExceptionUtils.makeToast(this.context, "2 " + (user != null ? user.getEmail() : null), 0).show();
		}
	}
}
