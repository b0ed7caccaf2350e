package misadex.qquadratics;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Result extends Activity {

	MisaDexGlobal _g;
	
	Typeface _handtitle;
	Typeface _hand;
	TextView _title;
	TextView _eq;
	TextView _s1;
	TextView _s2;
	TextView _s3;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        
        // Reads the coefficients the main screen wrote just before starting this activity.
        _g = (MisaDexGlobal) getApplicationContext();

		_handtitle = Typeface.createFromAsset(this.getAssets(), "fonts/handtitle.ttf");
		_hand = Typeface.createFromAsset(this.getAssets(), "fonts/hand.ttf");
       
		_title =  (TextView)findViewById(R.id.labelTitle);
		_title.setTypeface(_handtitle, Typeface.ITALIC);
		
		_eq =  (TextView)findViewById(R.id.labelEq);
		
		_s1 =  (TextView)findViewById(R.id.labelStepOne);
		
		_s2 =  (TextView)findViewById(R.id.labelStepTwo);
		
		_s3 =  (TextView)findViewById(R.id.labelStepThree);
		
		LoadEquation();
		 
    }
    
    private void LoadEquation()
    {
    	_eq.setTypeface(_handtitle);
    	// Doubles print in Java's default form, so 2 shows as 2.0; the parentheses keep negatives
    	// readable, e.g. (-3.0)X.
    	_eq.setText(Html.fromHtml("\u4f60\u8f93\u5165\u4e86:<br>(" + _g.A + ")X<sup>2</sup> + (" + _g.B + ")X + (" + _g.C + ")"));  // "You entered"
    	   	   
    	_s1.setTypeface(_handtitle);
    	_s2.setTypeface(_handtitle);
    	_s3.setTypeface(_handtitle);
    	
    	_s1.setText(Html.fromHtml("\u4e8c\u6b21\u65b9\u7a0b\u5f0f:<br>X = (-(" + _g.B + ")&plusmn;&radic;((" + _g.B + ")<sup>2</sup> - 4(" + _g.A + ")(" + _g.C + ")))/ 2(" + _g.A + ")"));  // "Quadratic formula"

    	_s2.setText(Html.fromHtml(CalculateSolution()));
    	
    	_s3.setText(Html.fromHtml(CalculateAnswer()));
    	
    }
    
    /**
     * Builds the formula with the numbers put in. Example A=1, B=-3, C=2: discriminant 9 - 8 = 1,
     * giving X= (3.0±√1.0) / 2.0.
     */
    private String CalculateSolution()
    {
    	double disc = _g.B*_g.B - 4*_g.A*_g.C;               // find discriminate
    	return " \u89e3\u7b54:<br>X= (" + (-_g.B) + "&plusmn;&radic;" + RoundTwoDecimals(disc)+ ") / " + RoundTwoDecimals(2*_g.A); // solving for X, "Solution"
    }
    
    /**
     * Rounds through text, e.g. 3.14159 gives 3.14. If the formatted text does not parse back as a
     * double, 0 is returned.
     */
    private double RoundTwoDecimals(double number) 
    {
    	double value = 0;
    	
    	try
    	{
	    	DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));  // formater for two decimal places, with a point that parses back
	        value = Double.valueOf(twoDForm.format(number));        // format value to two decimal places
    	}
    	catch(NumberFormatException n)
    	{
    		// do nothing
    	}
    	
    	return value;
    }
    
    /**
     * Same as RoundTwoDecimals with four places; used for the final roots.
     */
    private double RoundFourDecimals(double number) 
    {
    	double value = 0;
    	
    	try
    	{
	    	DecimalFormat fourDForm = new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US));  // formater for four decimal places, with a point that parses back
	        value = Double.valueOf(fourDForm.format(number));        // format value to four decimal places
    	}
    	catch(NumberFormatException n)
    	{
    		// do nothing
    	}
    	
    	return value;
    }
    
    private String CalculateAnswer()
    {
    	double value = 0;
    	String answer = "";
    	// Math.sqrt returns NaN for a negative argument, and the next check uses that to detect no
    	// real roots.
    	double sqrtDisc = Math.sqrt(_g.B*_g.B - 4*_g.A*_g.C);               // square root discrimate
    	
    	if(Double.isNaN(sqrtDisc))        // negative discriminant, no real roots
    	{
    		answer = "<u>\u65b9\u7a0b\u5f0f\u6ca1\u6709\u6839</u>";    // "The equation has no roots"
    	}
    	else
    	{
 	       value = (-_g.B + sqrtDisc) / (2*_g.A);  
 	       
    		if(sqrtDisc > 0 && _g.A != 0)             //  and real solution with two roots; A of 0 divides by zero and falls to the end
    		{ 	        	
 	    	   // Example A=1, B=-3, C=2: square root 1, so X1 = 2.0 and X2 = 1.0.
 	    	   double value2 = (-_g.B - sqrtDisc) / (2*_g.A); 
 	    	   
 	    	 
 	    	   answer = "<u>\u65b9\u7a0b\u5f0f\u67092\u4e2a\u6839:</u><br> X1=" + RoundFourDecimals(value) + "<br>X2=" + RoundFourDecimals(value2);   // "The equation has 2 roots"
    		}
    		else if(sqrtDisc == 0 && _g.A != 0)       //  two equal real root
    		{	   
     	      // Only an exact 0.0 counts as one root, e.g. A=1, B=2, C=1 gives X=-1.0.
     	      answer = "<u>\u65b9\u7a0b\u5f0f\u6709\u4e00\u4e2a\u6839:</u><br> X=" + RoundFourDecimals(value);         // "The equation has one root"
    		}
    		else if(sqrtDisc < 0)        // imaginary
    		{
    			 answer = "<u>\u65b9\u7a0b\u5f0f\u6709\u865a\u6570 roots</u>";  // "The equation has imaginary roots"
    		}
    		else
    		{
    			 answer = "<u>Unable to calculate anwser</u>";
    		}
    	}
    	
    	return answer;
    }
}
