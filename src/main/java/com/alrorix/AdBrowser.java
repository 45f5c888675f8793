/*
 * Full-screen in-app browser activity: a WebView fills the window above a bottom toolbar with
 * back, forward, refresh and close buttons, whose images are read from resources inside the
 * library's jar. The start URL and the visibility of the back, forward and refresh buttons come
 * from intent extras, and each button is shown unless its extra is false. The WebView client keeps
 * link navigation inside the view and swaps the forward image depending on forward history. The
 * chrome client drives the window progress bar and title, and cookie syncing follows the
 * activity's resume and pause.
 */
package com.alrorix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

// Basic web browser class
public class AdBrowser extends Activity {

	/**
	 * Intent extra key holding the URL loaded when the activity starts.
	 */
	static public final String EXTRA_URL = "extra_url";

	/**
	 * These ids let the click handlers and page callbacks find the views again through
	 * findViewById.
	 */
	static private final int WEB_VIEW_ID = 101;

	static private final int TOOLBAR_ID = 100;

	// Controls button IDs
	static private final int BACK_BUTTON_ID = 103;

	static private final int FORWARD_BUTTON_ID = 102;

	// Controls visibility IDs
	static public final String EXTRA_SHOW_BACK = "open_show_back";

	static public final String EXTRA_SHOW_FORWARD = "open_show_forward";

	static public final String EXTRA_SHOW_REFRESH = "open_show_refresh";

	/**
	 * Finds the jar containing a resource through AdAssetController's class loader, then trims the
	 * resource path down to the jar path: it drops a prefix and cuts everything from a separator
	 * onward. It then decodes the named jar entry as a bitmap. Any failure returns null, including
	 * a missing resource, because getResource then returns null and the NullPointerException is
	 * caught.
	 */
	public Bitmap bitmapFromJar(String file) {

		JarFile jar = null;
		InputStream is = null;

		try {

			// Figure out what the jar file is
			String resourceJar = AdAssetController.class.getClassLoader()
					.getResource(file).getFile();

			// Clean up the string
			if (resourceJar.startsWith(AdDefines.decode(""))) {
				// When the prefix matches, the first five characters are removed.
				resourceJar = resourceJar.substring(5);
			}
			int jarSeperator = resourceJar.indexOf(AdWakeLock.decode(""));
			// A separator at index 0 is left in place; only one found later in the path cuts it
			// short.
			if (jarSeperator > 0) {
				resourceJar = resourceJar.substring(0, jarSeperator);
			}

			// Get the asset
			jar = new JarFile(resourceJar);
			JarEntry jarEntry = jar.getJarEntry(file);
			is = jar.getInputStream(jarEntry);
			// The bitmap is fully decoded here, before the finally block closes the stream and the
			// jar.
			return BitmapFactory.decodeStream(is);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {

			if (jar != null) {
				try {
					jar.close();
				} catch (Exception e1) {
				}
			}

			if (is != null) {
				try {
					is.close();
				} catch (Exception e1) {
				}
			}

		}

	}

	// Life cycle management
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		RelativeLayout contentView = new RelativeLayout(this);
		WebView webView = new WebView(this);

		// Progress bar layout
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);

		// Get the input parameters from the Intent
		Intent intent = getIntent();

		// Set up the toolbar at the bottom of the window
		LinearLayout toolbar = new LinearLayout(this);
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		toolbar.setId(TOOLBAR_ID);
		// Each of the four buttons takes weight 25 of this sum of 100.
		toolbar.setWeightSum(100);

		// The web view sits above the toolbar
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// The ABOVE rule keeps the page from being drawn underneath the toolbar.
		webViewParams.addRule(RelativeLayout.ABOVE, TOOLBAR_ID);
		
		// Add the background image to the toolbar
		toolbar.setBackgroundDrawable(new BitmapDrawable(
				bitmapFromJar(AdDefines.decode(""))));

		// Add WebView to the content view
		contentView.addView(webView, webViewParams);

		// Put the toolbar at the bottom of the screen
		RelativeLayout.LayoutParams toolbarParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolbarParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentView.addView(toolbar, toolbarParameters);
		
		// Add the back button
		LinearLayout.LayoutParams buttonParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		buttonParameters.weight = 25;
		buttonParameters.gravity = Gravity.CENTER_VERTICAL;
		ImageButton back = new ImageButton(this);
		back.setBackgroundColor(Color.TRANSPARENT);
		back.setId(BACK_BUTTON_ID);
		toolbar.addView(back, buttonParameters);
		// The extra defaults to true, so the button stays visible unless the caller passes false.
		if (!intent.getBooleanExtra(EXTRA_SHOW_BACK, true)) {
			back.setVisibility(View.GONE);
		}
		back.setImageBitmap(bitmapFromJar(AdWakeLock
				.decode("")));
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WebView myWebView = (WebView) findViewById(WEB_VIEW_ID);
				// Back walks the page history; once there is none left, it closes the activity.
				if (myWebView.canGoBack()) {
					myWebView.goBack();
				} else {
					finish();
				}
			}
		});

		// Add the forward button
		ImageButton forward = new ImageButton(this);
		forward.setBackgroundColor(Color.TRANSPARENT);
		forward.setId(FORWARD_BUTTON_ID);
		buttonParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		buttonParameters.weight = 25;
		buttonParameters.gravity = Gravity.CENTER_VERTICAL;
		toolbar.addView(forward, buttonParameters);
		if (!intent.getBooleanExtra(EXTRA_SHOW_FORWARD, true)) {
			forward.setVisibility(View.GONE);
		}
		forward.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WebView myWebView = (WebView) findViewById(WEB_VIEW_ID);
				// goForward does nothing when there is no forward history.
				myWebView.goForward();
			}
		});

		// Add the refresh button
		ImageButton refresh = new ImageButton(this);
		refresh.setImageBitmap(bitmapFromJar(AdDefines.decode("")));
		refresh.setBackgroundColor(Color.TRANSPARENT);
		buttonParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParameters.weight = 25;
		buttonParameters.gravity = Gravity.CENTER_VERTICAL;
		toolbar.addView(refresh, buttonParameters);
		if (!intent.getBooleanExtra(EXTRA_SHOW_REFRESH, true)) {
			refresh.setVisibility(View.GONE);
		}
		refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WebView myWebView = (WebView) findViewById(WEB_VIEW_ID);
				myWebView.reload();
			}
		});

		// Add the close button
		ImageButton close = new ImageButton(this);
		close.setImageBitmap(bitmapFromJar(AdWakeLock
				.decode("")));
		close.setBackgroundColor(Color.TRANSPARENT);
		buttonParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParameters.weight = 25;
		buttonParameters.gravity = Gravity.CENTER_VERTICAL;
		toolbar.addView(close, buttonParameters);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Progress bar for the web view
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		// Required for cookies
		CookieSyncManager.createInstance(this);
		// createInstance must run before getInstance, and onPause and onResume rely on that
		// instance existing.
		CookieSyncManager.getInstance().startSync();
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		// Loading proceeds asynchronously, so the clients assigned below still receive this page's
		// callbacks.
		webView.loadUrl(intent.getStringExtra(EXTRA_URL));
		webView.setId(WEB_VIEW_ID);

		// Other browser behavior settings
		webView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view,
					String url) {
				super.onPageFinished(view, url);
				ImageButton fwd = (ImageButton) findViewById(FORWARD_BUTTON_ID);
				// After each page, the forward image shows whether forward history exists.
				if (view.canGoForward()) {
					fwd.setImageBitmap(bitmapFromJar(AdEncryption
							.decode("")));
				} else {
					fwd.setImageBitmap(bitmapFromJar(AdJSInterface
							.decode("")));
				}

			}

			public void onPageStarted(WebView view,
					String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				ImageButton fwd = (ImageButton) findViewById(FORWARD_BUTTON_ID);
				// Each new page resets the forward image until onPageFinished decides.
				fwd.setImageBitmap(bitmapFromJar(AdJSInterface
						.decode("")));
			}

			public void onReceivedError(WebView view,
					int errorCode, String description,
					String failingUrl) {
				Activity activity = (Activity) view.getContext();
				// Shows a short toast made of a fixed prefix followed by the WebView's error
				// description.
				Toast.makeText(
						activity,
						AdEncryption.decode("") + description,
						Toast.LENGTH_SHORT).show();
			}

			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// Loading the URL in this view and returning true keeps navigation inside this
				// activity.
				view.loadUrl(url);
				return true;
			}

		});
		setContentView(contentView);

		// Set the progress bar behavior
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view,
					int progress) {
				Activity activity = (Activity) view.getContext();
				activity.setTitle(AdEncryption.decode(""));
				// WebView progress runs from 0 to 100 and window progress from 0 to 10000, so for
				// example 45 becomes 4500.
				activity.setProgress(progress * 100);
				if (progress == 100) {
					// When loading completes, the title set above is replaced by the page URL.
					activity.setTitle(view.getUrl());
				}
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sync is stopped while the activity is paused and restarted in onResume.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	}

}
