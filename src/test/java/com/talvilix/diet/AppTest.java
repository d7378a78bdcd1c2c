/*
 * Runs the app under Robolectric and checks the main screen, the help dialog, the recipes pager
 * and the back action, mostly through views and the logs that the ad and +1 calls write. The last
 * test drives AppController with AppParser directly. This class acts as the FileParseObserver, and
 * its callbacks pass each outcome through a queue to the waiting test thread.
 */
package com.talvilix.diet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.*;

import com.talvilix.commonlibrary.xml.FileParseObserver;
import com.talvilix.diet.controller.*;
import com.talvilix.diet.library.*;
import com.talvilix.diet.library.model.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.ByteArrayInputStream;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements FileParseObserver {
	/**
	 * Thread-safe, because the parse thread adds to it while the test thread waits on it.
	 */
	private final LinkedBlockingQueue<String> mResults = new LinkedBlockingQueue<String>();

	static MainActivity start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list gets its adapter only after the parse thread finishes. The loop therefore
		// checks up to 100 times, 50 ms apart, running the main looper each time so that work
		// posted to it gets done.
		for (int i = 0; i < 100 && ((ListView) activity.findViewById(R.id.listview)).getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static boolean logged(String line) {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Each entry becomes "tag msg" on its own line, so a multi-line argument checks
			// consecutive entries in that order.
			log += item.tag + " " + item.msg + "\n";
		}
		return log.contains(line);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsTheFirstDietAndKeepsTheModel() throws Exception {
		MainActivity activity = start();
		ListView list = activity.findViewById(R.id.listview);
		String rows = "";
		// Reads the titles at positions 1 to 12 of the list, one row for each day and each of its
		// meals.
		for (int i = 1; i < 13; i++) {
			rows += ((DietPlanAdapterData) list.getItemAtPosition(i)).getTitle() + ",";
		}
		// Tuesday has no second snack
		assertEquals("Monday,Breakfast,Snack,Lunch,Snack,Dinner,Tuesday,Breakfast,Snack,Lunch,Dinner,Wednesday,", rows);
		assertNull(activity.getActionBar());
		assertEquals(Typeface.create(Typeface.SERIF, Typeface.NORMAL), ((TextView) activity.findViewById(R.id.header_title)).getTypeface());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad)).getChildCount());
		assertTrue(activity.findViewById(R.id.action_googleplus_holder).isShown());
		assertTrue(logged("Airpush setUp\nAppBrain init\n"));
		assertTrue(logged("PlusOneButton setAnnotation 0\nAirpush cacheSmartWall\nAirpush show360\n"));
		assertTrue(logged("initialize https://market.android.com/details?id=com.talvilix.diet.gm 9000"));
		assertTrue(logged("MainActivity DietDay: Monday"));

		ApplicationModel model = BaseActivity.getSavedApplicationModel(activity);
		DietModel diet = model.getDiets().get(0);
		RecipeModel recipe = model.getRecipes().get(2);
		// Joins version, diet name, first day's dinner, third recipe's fields and the start of its
		// text, so that one assertion covers the whole saved model.
		assertEquals("1 Balanced week Salmon & vegetables Vegetable omelette 1 omelette 3 Beat",
				model.getVersion() + " " + diet.getName() + " " + diet.getDietDays().get(0).getDinner() + " "
						+ recipe.getName() + " " + recipe.getServing() + " " + recipe.getCategory() + " "
						+ recipe.getText().substring(0, 4));
	}

	@Test
	public void helpRecipesAndBack() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.action_help_holder).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.how_does_work), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.general_info_text), shadowOf(dialog).getMessage());
		assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The help dialog is expected to show only its Ok button.
		assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

		activity.findViewById(R.id.action_recipe_holder).performClick();
		// The recipes screen is built from the intent the click recorded, since Robolectric does
		// not start it itself.
		Activity recipes = Robolectric
				.buildActivity(RecipesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Recipes", text(recipes, R.id.header_title));
		assertFalse(recipes.findViewById(R.id.action_recipe_holder).isShown());
		ViewPager pager = recipes.findViewById(R.id.viewpager);
		assertEquals("1/3", text(recipes, R.id.header_recipe_counter));
		assertTrue(((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText().toString()
				.startsWith("Porridge\n1 bowl\n\nSimmer"));
		pager.setCurrentItem(1);
		assertEquals("2/3", text(recipes, R.id.header_recipe_counter));
		assertEquals(1, ((ViewGroup) recipes.findViewById(R.id.ad)).getChildCount());
		assertTrue(logged("Airpush showSmartWall"));

		activity.onBackPressed();
		assertTrue(logged("AppBrain showInterstitial"));
		assertTrue(activity.isFinishing());
	}

	@Test // nothing saved: an empty model and a blank counter
	public void recipesWithNothingSaved() {
		Activity recipes = Robolectric.buildActivity(RecipesActivity.class).setup().get();
		assertEquals("", text(recipes, R.id.header_recipe_counter));
	}

	@Test
	public void skipsUnknownElementsAndReportsBrokenFiles() throws Exception {
		ApplicationModel model = new ApplicationModel();
		// The diet inside the unknown element x is skipped along with it, and the recipe with no
		// body ends up with null text.
		assertEquals("parsed",
				parse("<app version='2'><x><diet name='d'/></x><recipes><recipe category='1'/></recipes></app>", model));
		assertFalse(model.hasDiets());
		assertNull(model.getRecipes().get(0).getText());
		// An unclosed document makes the parse throw, which reaches handleFileParseError.
		assertEquals("error", parse("<app version='2'><diet>", model));
	}

	private String parse(String xml, ApplicationModel model) throws Exception {
		// A null Context is enough here, because performTransaction does not read it.
		AppController.getInstance().performTransaction(null, this, new ByteArrayInputStream(xml.getBytes()),
				new AppParser(model));
		// Waits at most five seconds; a timeout returns null, which then fails the assertion.
		return mResults.poll(5, TimeUnit.SECONDS);
	}

	public void handleFileParsed(String result) {
		mResults.add("parsed");
	}

	public void handleFileParseError(String message, Exception e) {
		mResults.add("error");
	}
}
