package com.talvilix.diet.controller;

import com.talvilix.commonlibrary.xml.ElementHandler;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.DayModel;
import com.talvilix.diet.library.model.DietModel;
import com.talvilix.diet.library.model.RecipeModel;

import org.xml.sax.SAXException;

/**
 * The XML parser for this applications. Handles the app data dictionary.
 */
public class AppParser extends ElementHandler {
	// The element model the data will be parsed into
	private ApplicationModel mModel;
	// Temporary models to store diet and recipe
	private DietModel mDietModel;
	private RecipeModel mRecipeModel;
	/**
	 * These fields hold the diet, recipe and day currently being parsed. The nested handlers share
	 * them, and each start element replaces the object.
	 */
	private DayModel mDayModel;

	/**
	 * Constructor for the AppParser
	 * 
	 * @param model
	 *            - the corresponded DataModel
	 */
	public AppParser(ApplicationModel model) {
		super("app");
		// get the model
		this.mModel = model;
		// clear existing data
		this.mModel.reset();
		// add the diet and recipe parsers as the sub element handlers
		this.addSubElementHandler(dietParser());
		this.addSubElementHandler(recipeParser());
	}

	/** Called when the app data dictionary start element is encountered. */
	@Override
	public void handleStartElement() throws SAXException {
		mModel.setVersion(getIntegerAttribute("version"));
	}

	/** Builds the diets element parser */
	private ElementHandler dietParser() {
		// defines the behavior of the parser when the <diet> element
		ElementHandler dietParser = new ElementHandler("diet") {
			@Override
			public void handleStartElement() throws SAXException {
				// A fresh instance per <diet>, so diets already added keep their own object.
				mDietModel = new DietModel();
				mDietModel.setName(getStringAttribute("name"));
			}

			@Override
			public void handleEndElement() throws SAXException {
				// The diet is added only at its end tag, after all of its <day> children have been
				// attached.
				mModel.addDiet(mDietModel);
			}
		};
		// handles the <day> sub-element
		dietParser.addSubElementHandler(dayParser());
		return dietParser;
	}

	private ElementHandler dayParser() {
		ElementHandler dayParser = new ElementHandler("day") {
			@Override
			public void handleStartElement() throws SAXException {
				mDayModel = new DayModel();
				// A fresh day per <day>; the meal handlers below write into whichever day is open.
				mDayModel.setName(getStringAttribute("name"));
			}

			@Override
			public void handleEndElement() throws SAXException {
				// This relies on <day> being nested inside <diet>, so that mDietModel holds the
				// diet that is currently open.
				mDietModel.addDietDay(mDayModel);
			}
		};
		// handles the <breakfast> sub-element
		ElementHandler breakfast = new ElementHandler("breakfast") {
			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					// Trimmed so indentation and line breaks from the XML do not reach the
					// displayed text.
					mDayModel.setBreakfast(characters.trim());
				}
			}
		};
		ElementHandler snack1 = new ElementHandler("snack1") {
			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					mDayModel.setSnack1(characters.trim());
				}
			}
		};
		ElementHandler lunch = new ElementHandler("lunch") {
			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					mDayModel.setLunch(characters.trim());
				}
			}
		};
		ElementHandler snack2 = new ElementHandler("snack2") {
			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					mDayModel.setSnack2(characters.trim());
				}
			}
		};
		ElementHandler dinner = new ElementHandler("dinner") {
			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					mDayModel.setDinner(characters.trim());
				}
			}
		};
		// Each meal handler sets one field, so a meal element missing from a day leaves that field
		// unset.
		dayParser.addSubElementHandler(breakfast);
		dayParser.addSubElementHandler(snack1);
		dayParser.addSubElementHandler(lunch);
		dayParser.addSubElementHandler(snack2);
		dayParser.addSubElementHandler(dinner);

		// return the total parser
		return dayParser;
	}

	/** Builds the recipes element parser */
	private ElementHandler recipeParser() {
		// defines the behavior of the parser when the <recipes>
		// element is encountered.
		ElementHandler recipesParser = new ElementHandler("recipes");

		// create a parser for all <recipe> elements
		ElementHandler recipeParser = new ElementHandler("recipe") {
			@Override
			public void handleStartElement() throws SAXException {
				mRecipeModel = new RecipeModel();
				mRecipeModel.setName(getStringAttribute("name"));
				mRecipeModel.setServing(getStringAttribute("serving"));
				// Category is read as an integer attribute, unlike name and serving, which are
				// read as strings.
				mRecipeModel.setCategory(getIntegerAttribute("category"));
			}

			@Override
			public void handleEndElement() throws SAXException {
				mModel.addRecipe(mRecipeModel);
			}

			@Override
			public void handleCharacterData(String characters)
					throws SAXException {
				// only set the received text if not null
				if (characters != null) {
					mRecipeModel.setText(characters.trim());
				}
			}
		};
		// handles the <recipe> sub-elements
		recipesParser.addSubElementHandler(recipeParser);
		return recipesParser;
	}
}
