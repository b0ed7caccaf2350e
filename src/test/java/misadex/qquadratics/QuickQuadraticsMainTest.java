/*
 * Drives the launcher screen under Robolectric by filling the three coefficient fields and then
 * triggering the calculation by button, Enter key or editor action. The screen parses the fields
 * into the shared MisaDexGlobal application object and starts Result, which reads A, B and C back
 * from that object to build its steps. Tests check the static labels, the stored values, the
 * started intent, the rounded text Result shows, and the toast-or-nothing outcome for empty or
 * unparseable fields.
 */
package misadex.qquadratics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickQuadraticsMainTest {

	/** Starts the launcher activity the way Android does, from the manifest's launch intent. */
	private QuickQuadraticsMain open(String a, String b, String c) {
		Context context = RuntimeEnvironment.getApplication();
		// This intent resolves only while QuickQuadraticsMain is the manifest's launcher, so the
		// test also guards that declaration.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		QuickQuadraticsMain main = Robolectric.buildActivity(QuickQuadraticsMain.class, launch).setup().get();
		((EditText) main.findViewById(R.id.textA)).setText(a);
		((EditText) main.findViewById(R.id.textB)).setText(b);
		((EditText) main.findViewById(R.id.textC)).setText(c);
		return main;
	}

	/**
	 * Package-visible and static so that ResultTest can reuse it to read any label's text.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void mainScreenShowsItsTexts() {
		QuickQuadraticsMain main = open("", "", "");
		// This holds only when the manifest names MisaDexGlobal as the application class, which
		// the coefficient hand-off depends on.
		assertTrue(main.getApplication() instanceof MisaDexGlobal);
		assertEquals("Quick Quadratics", text(main, R.id.labelTitle));
		assertEquals(Typeface.ITALIC, ((TextView) main.findViewById(R.id.labelTitle)).getTypeface().getStyle());
		assertEquals("Ex. aX2 + bX + c = 0", text(main, R.id.labelExample));
		assertEquals("a =", text(main, R.id.labelAeq));
		assertEquals("X2", text(main, R.id.labelA));
		assertEquals("b =", text(main, R.id.labelBeq));
		assertEquals(" X", text(main, R.id.labelB));
		assertEquals("c =", text(main, R.id.labelCeq));
		assertEquals("Calculate", text(main, R.id.buttonCalculate));
	}

	@Test
	public void calculateStoresCoefficientsAndShowsRoundedResult() {
		QuickQuadraticsMain main = open("1.2345", "3", "1");
		main.findViewById(R.id.buttonCalculate).performClick();

		MisaDexGlobal g = (MisaDexGlobal) main.getApplication();
		// A delta of zero requires the parsed value to be stored exactly as typed, with no
		// rounding before Result uses it.
		assertEquals(1.2345, g.A, 0);
		assertEquals(3, g.B, 0);
		assertEquals(1, g.C, 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Result.class.getName(), started.getComponent().getClassName());

		Result result = Robolectric.buildActivity(Result.class, started).setup().get();
		// endsWith leaves any prefix of the label unchecked and pins only the equation with each
		// coefficient in brackets.
		assertTrue(text(result, R.id.labelEq).endsWith("(1.2345)X2 + (3.0)X + (1.0)"));
		assertTrue(text(result, R.id.labelStepOne).endsWith("X = (-(3.0)±√((3.0)2 - 4(1.2345)(1.0)))/ 2(1.2345)"));
		// Here 3² − 4·1.2345·1 = 4.062 is shown as 4.06, and 2·1.2345 = 2.469 is shown as 2.47,
		// both to two decimals.
		assertTrue(text(result, R.id.labelStepTwo).endsWith("X= (-3.0±√4.06) / 2.47"));
		// (−3 ± √4.062) / 2.469 gives −0.39877 and −2.03136, which are shown rounded to four
		// decimals.
		assertTrue(text(result, R.id.labelStepThree).endsWith("\nX1=-0.3988\nX2=-2.0314"));
	}

	@Test
	public void calculateWithFieldEmptyOrNotANumberShowsToastAndOpensNothing() {
		QuickQuadraticsMain main = open("1", "", "2");
		main.findViewById(R.id.buttonCalculate).performClick();

		assertEquals("Please enter A,B, and C.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// Neither "-" nor "." parses as a number, so these fields should take the same path as an
		// empty one.
		main = open("-", "3", ".");
		main.findViewById(R.id.buttonCalculate).performClick();

		// The count covers the whole test, so 2 means both clicks each showed one toast.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void enterKeyHidesKeyboardAndOpensResult() {
		QuickQuadraticsMain main = open("1", "-3", "2");
		EditText textB = main.findViewById(R.id.textB);
		InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(textB, 0);

		// Enter on field B, not only on the last field, is enough to close the keyboard and start
		// the calculation.
		textB.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

		assertFalse(shadowOf(imm).isSoftInputVisible());
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Result.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void editorActionWithFieldEmptyOpensNothingAndShowsNoToast() {
		QuickQuadraticsMain main = open("1", "-3", "");
		((EditText) main.findViewById(R.id.textC)).onEditorAction(EditorInfo.IME_ACTION_DONE);

		assertNull(shadowOf(main).getNextStartedActivity());
		// Unlike the button, the editor action with an empty field fails silently.
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
