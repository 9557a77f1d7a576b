// Stand-in for the Simple Facebook SDK wrapper: Facebook is a sign-in service that can't be had here.
// It keeps a signed-in flag, writes each post it is given to the log and answers its listeners.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sromku.simple.fb.entities.Feed;

public class SimpleFacebook {
	private static final String TAG = "SimpleFacebook";
	private static SimpleFacebook instance;
	private static SimpleFacebookConfiguration configuration;
	private boolean loggedIn = false;
	private int posts = 0;

	public static SimpleFacebook getInstance(Activity activity) {
		if (instance == null) {
			instance = new SimpleFacebook();
		}
		return instance;
	}

	public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
		configuration = simpleFacebookConfiguration;
	}

	public boolean isLogin() {
		return loggedIn;
	}

	public void login(OnLoginListener listener) {
		listener.onThinking();
		loggedIn = true;
		listener.onLogin();
	}

	public void logout(OnLogoutListener listener) {
		listener.onThinking();
		loggedIn = false;
		listener.onLogout();
	}

	public void publish(Feed feed, OnPublishListener listener) {
		if (!loggedIn) {
			listener.onFail("You are not logged in");
			return;
		}
		listener.onThinking();
		String postId = "post" + (++posts);
		Log.i(TAG, "Published " + postId + ": " + feed);
		listener.onComplete(postId);
	}

	//No sign-in dialog is started here, so there is no result to finish
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public interface OnActionListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();
	}

	public interface OnLoginListener extends OnActionListener {
		void onLogin();

		void onNotAcceptingPermissions();
	}

	public interface OnLogoutListener extends OnActionListener {
		void onLogout();
	}

	public interface OnPublishListener extends OnActionListener {
		void onComplete(String postId);
	}
}
