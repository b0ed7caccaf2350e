package misadex.qquadratics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer's branches beyond two roots, which the main screen's test covers. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	private static String answer(double a, double b, double c) {
		MisaDexGlobal g = (MisaDexGlobal) RuntimeEnvironment.getApplication();
		g.A = a;
		g.B = b;
		g.C = c;
		Result result = Robolectric.buildActivity(Result.class).setup().get();
		return ((TextView) result.findViewById(R.id.labelStepThree)).getText().toString();
	}

	@Test
	public void discriminantExactlyZeroGivesOneRoot() {
		assertTrue(answer(1, 2, 1).endsWith("\nX=-1.0"));
	}

	@Test
	public void negativeDiscriminantGivesNoRealRoots() {
		assertEquals("\u65b9\u7a0b\u5f0f\u6ca1\u6709\u6839", answer(1, 0, 1));
	}
}
