package com.talvilix.commonlibrary.xml;

/** Receives the outcome of a file parse, on whichever thread the parse ran. */
public interface FileParseObserver {
	void handleFileParsed(String result);

	void handleFileParseError(String message, Exception e);
}
