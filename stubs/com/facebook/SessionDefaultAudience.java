// Stand-in for the Facebook SDK's default audience of a session: the one the app chooses.
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
