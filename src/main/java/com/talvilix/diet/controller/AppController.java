package com.talvilix.diet.controller;

import android.content.Context;

import com.talvilix.commonlibrary.xml.ElementHandler;
import com.talvilix.commonlibrary.xml.FileParseObserver;

import java.io.InputStream;

/** Runs the app's parse transactions off the UI thread. */
public class AppController {
	private static final AppController INSTANCE = new AppController();

	public static AppController getInstance() {
		return INSTANCE;
	}

	/** Parses on a new thread, which then tells the observer. */
	public void performTransaction(Context context, final FileParseObserver observer, final InputStream in,
			final ElementHandler handler) {
		new Thread() {
			@Override
			public void run() {
				try (InputStream stream = in) {
					handler.parse(stream);
				} catch (Exception e) {
					observer.handleFileParseError(e.getMessage(), e);
					return;
				}
				observer.handleFileParsed("parsed");
			}
		}.start();
	}
}
