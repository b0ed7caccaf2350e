/*
 * Application-wide holder for coefficients A, B and C shared between screens.
 */
package misadex.qquadratics;

import android.app.Application;

public class MisaDexGlobal extends Application 
{
	
	public double A = 0.0;
	public double B = 0.0;
	public double C = 0.0;
	
	
}
