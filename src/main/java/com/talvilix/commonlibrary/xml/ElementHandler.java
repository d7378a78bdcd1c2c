package com.talvilix.commonlibrary.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/** Handles one named XML element; a sub-element with no handler is skipped with all inside it. */
public class ElementHandler {
	private final String mName;
	private final Map<String, ElementHandler> mSubElementHandlers = new HashMap<String, ElementHandler>();
	private Attributes mAttributes;
	private String mCharacters;

	public ElementHandler(String name) {
		mName = name;
	}

	public void addSubElementHandler(ElementHandler handler) {
		mSubElementHandlers.put(handler.mName, handler);
	}

	public void handleStartElement() throws SAXException {
	}

	/** Gets the element's whole text, or null when it has none. */
	public void handleCharacterData(String characters) throws SAXException {
	}

	public void handleEndElement() throws SAXException {
	}

	/** Reads the current element's attribute, in handleStartElement. */
	public String getStringAttribute(String name) {
		return mAttributes.getValue(name);
	}

	public int getIntegerAttribute(String name) {
		return Integer.parseInt(getStringAttribute(name));
	}

	/** Parses the stream with this handler for its root element. */
	public void parse(InputStream in) throws Exception {
		final Deque<ElementHandler> open = new ArrayDeque<ElementHandler>();
		open.push(new ElementHandler(null));
		open.peek().addSubElementHandler(this);
		SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes)
					throws SAXException {
				ElementHandler handler = open.peek().mSubElementHandlers.get(qName);
				if (handler == null) {
					// with no sub-element handlers, all inside it is skipped
					handler = new ElementHandler(qName);
				}
				handler.mAttributes = attributes;
				handler.mCharacters = null;
				open.push(handler);
				handler.handleStartElement();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				ElementHandler handler = open.peek();
				handler.mCharacters = (handler.mCharacters == null ? "" : handler.mCharacters)
						+ new String(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) throws SAXException {
				ElementHandler handler = open.pop();
				handler.handleCharacterData(handler.mCharacters);
				handler.handleEndElement();
			}
		});
	}
}
