/*
 * Downloads one audio file over HTTP in the background, saves it in the app's private storage
 * under a fixed name, and reports a numeric result code to the controller on the UI thread.
 * doInBackground reads the URL from its first argument. A 404 maps to the not-found code, any
 * other non-200 status or exception maps to the I/O error code, and a bad URL maps to its own
 * code. onPostExecute passes the code on to audioAdRetrieved.
 */
package com.alrorix;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdAudioTask extends AsyncTask<String, Integer, Integer> {
	/**
	 * These result codes are returned from doInBackground and handed unchanged to the controller.
	 */
	private final int RESULT_SUCCESS = 0;
	private final int RESULT_MALFORMED_URL = 2;
	private final int RESULT_IO_ERROR = 3;
	private final int RESULT_NOT_FOUND = 4;
	private final String AUDIO_FILE_NAME = "audioads.mp3";
	private AdController controller;
	private Context context;

	// Initialization
	public AdAudioTask(AdController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Integer doInBackground(String... urlString) {

		FileOutputStream output = null;
		InputStream in = null;
		HttpURLConnection urlConnection = null;

		try {

			// Only the first argument is read; calling with no arguments throws, which the general
			// catch turns into RESULT_IO_ERROR.
			URL url = new URL(urlString[0]);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod(AdWakeLock.decode(""));
			// Only the connect timeout is set here (5000 ms), not a read timeout.
			urlConnection.setConnectTimeout(5000);
			urlConnection.connect();

			// Any status other than 200 returns before the file is opened, so a previously saved
			// file is left untouched.
			switch (urlConnection.getResponseCode()) {
			case HttpURLConnection.HTTP_OK:
				break;
			case HttpURLConnection.HTTP_NOT_FOUND:
				return RESULT_NOT_FOUND;
			default:
				return RESULT_IO_ERROR;
			}

			in = urlConnection.getInputStream();
			// MODE_PRIVATE replaces any earlier file of the same name.
			output = context.openFileOutput(AUDIO_FILE_NAME,
					Context.MODE_PRIVATE);

			byte buffer[] = new byte[128];
			int count;
			// Copies 128 bytes at a time until read returns -1 at the end of the stream.
			while ((count = in.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}

			// The file is still flushed and closed if closing the download stream fails
			try {
				in.close();
			} catch (IOException e) {
			} finally {
				output.flush();
				output.close();
			}

		} catch (MalformedURLException e) {
			return RESULT_MALFORMED_URL;
		} catch (IOException e) {
			return RESULT_IO_ERROR;
		} catch (Exception e) {
			return RESULT_IO_ERROR;
		} finally {
			// Runs on every return path, including the early returns from the switch, and closes
			// the file if an exception skipped the inner close.
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}

		return RESULT_SUCCESS;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Runs on the UI thread with the code returned from doInBackground.
		controller.audioAdRetrieved(result);
	}

	@Override
	protected void onCancelled() {
		AdLog.d("LBAdController",
				AdRequest.decode(""));
		super.onCancelled();
	}

}
