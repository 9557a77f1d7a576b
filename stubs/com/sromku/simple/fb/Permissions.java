// Stand-in for the Simple Facebook SDK wrapper's permissions: the ones the app asks for.
package com.sromku.simple.fb;

public enum Permissions {
	BASIC_INFO, EMAIL, USER_BIRTHDAY, USER_PHOTOS, PUBLISH_ACTION, PUBLISH_STREAM
}
