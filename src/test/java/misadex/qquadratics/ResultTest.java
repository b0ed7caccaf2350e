/*
 * Sets A, B and C straight on the application object, bypassing the main screen, so that Result's
 * other answer branches and its formatting under a comma-decimal locale can be checked alone.
 */
package misadex.qquadratics;

import static misadex.qquadratics.QuickQuadraticsMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The answer's branches beyond two roots, which the main screen's test covers, and a comma locale. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	private static Result open(double a, double b, double c) {
		MisaDexGlobal g = (MisaDexGlobal) RuntimeEnvironment.getApplication();
		g.A = a;
		g.B = b;
		g.C = c;
		// No intent extras are passed, since Result reads its coefficients only from the
		// application.
		return Robolectric.buildActivity(Result.class).setup().get();
	}

	private static String answer(double a, double b, double c) {
		return text(open(a, b, c), R.id.labelStepThree);
	}

	@Test
	public void discriminantExactlyZeroGivesOneRoot() {
		// With a discriminant of 2² − 4·1·1 = 0, a single root −2/2 = −1.0 is shown.
		assertTrue(answer(1, 2, 1).endsWith("\nX=-1.0"));
	}

	@Test
	public void negativeDiscriminantGivesNoRealRoots() {
		// A discriminant of 0 − 4 = −4 replaces the whole label with this fixed message.
		assertEquals("\u65b9\u7a0b\u5f0f\u6ca1\u6709\u6839", answer(1, 0, 1));
	}

	@Test
	public void zeroAGivesNoRoots() {
		// With a zero, this message appears whatever b is, so there is never a division by 2a = 0.
		assertEquals("Unable to calculate anwser", answer(0, 2, 1));
		assertEquals("Unable to calculate anwser", answer(0, 0, 1));
	}

	@Test
	@Config(qualifiers = "de")
	public void commaDecimalLocaleKeepsRoundedFractions() {
		// In the "de" locale a comma is the decimal separator, yet the expected text keeps dots
		// and the same rounding.
		Result result = open(1.2345, 3, 1);
		assertTrue(text(result, R.id.labelStepTwo).endsWith("X= (-3.0±√4.06) / 2.47"));
		assertTrue(text(result, R.id.labelStepThree).endsWith("\nX1=-0.3988\nX2=-2.0314"));
	}
}
