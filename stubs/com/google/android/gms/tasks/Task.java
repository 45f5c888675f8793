// Stand-in for Google Play services' Task: only whether it succeeded.
package com.google.android.gms.tasks;

public abstract class Task<T> {

	public abstract boolean isSuccessful();

}
