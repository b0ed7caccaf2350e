/*
 * Builds the input screen where the user types coefficients A, B and C, styled with two asset
 * fonts. A tap on the Calculate button, or an editor action in any of the three fields, runs
 * ValidateInput; when it passes, Calculate parses the fields into the shared application object
 * and starts Result. Only the button path shows a toast when validation fails. Result reads the
 * coefficients back from that same object, so they must be stored before it starts.
 */
package misadex.qquadratics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class QuickQuadraticsMain extends Activity {
    
	TextView _title;
	TextView _example;
	TextView _labelA;
	TextView _labelAeq;
	TextView _labelB;
	TextView _labelBeq;
	TextView _labelCeq;
	EditText _textA;
	EditText _textB;
	EditText _textC;
	Button _calc;
	
	MisaDexGlobal _g;
	
	Typeface _handtitle;
	Typeface _hand;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		
		// The application object must be a MisaDexGlobal or this cast throws; it carries the
		// coefficients over to the Result screen.
		_g = (MisaDexGlobal) getApplicationContext();
		
		// _handtitle styles the title and the button; _hand styles the example, the three inputs
		// and the labels.
		_handtitle = Typeface.createFromAsset(this.getAssets(), "fonts/handtitle.ttf");
		_hand = Typeface.createFromAsset(this.getAssets(), "fonts/hand.ttf");
		
	
		_title =  (TextView)findViewById(R.id.labelTitle);
		_title.setTypeface(_handtitle, Typeface.ITALIC);
		
		_example = (TextView) findViewById(R.id.labelExample);
		_example.setTypeface(_hand);
		// Html.fromHtml turns the sup tag into a superscript, so the hint reads aX² + bX + c = 0.
		_example.setText(Html.fromHtml("<strong>Ex. aX<sup>2</sup> + bX + c = 0</strong>"));
		
		
		_textA = (EditText) findViewById(R.id.textA);
		_textA.setTypeface(_hand);
		
		_labelA =  (TextView) findViewById(R.id.labelA);
		_labelA.setTypeface(_hand);
		// Only labelA gets its text set here, to a superscript X²; the other labels keep their
		// layout text.
		_labelA.setText(Html.fromHtml(" X<sup>2</sup>"));
		
		_textB = (EditText) findViewById(R.id.textB);
		_textB.setTypeface(_hand);
		
		_labelB =  (TextView) findViewById(R.id.labelB);
		_labelB.setTypeface(_hand);
		
		_textC = (EditText) findViewById(R.id.textC);
		_textC.setTypeface(_hand);
		
		_labelAeq =  (TextView) findViewById(R.id.labelAeq);
		_labelAeq.setTypeface(_hand);
		
		_labelBeq =  (TextView) findViewById(R.id.labelBeq);
		_labelBeq.setTypeface(_hand);
		
		_labelCeq =  (TextView) findViewById(R.id.labelCeq);
		_labelCeq.setTypeface(_hand);
		
		_calc = (Button)findViewById(R.id.buttonCalculate);
		_calc.setTypeface(_handtitle);
		
		// The listeners are attached in onCreate, before any input, so an editor action in any
		// field can trigger the calculation.
		AttachEnterEvent(); // give enter button option on the edittext field
		
		_calc.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				if(ValidateInput())
				{
					Calculate();
				}
				else
				{
					// Shown only on the button path; the editor listeners ignore invalid input
					// silently.
					MessageBox("Please enter A,B, and C.");
				}
			}
			
		});
	}
	
	/**
	 * Callers check first that all three fields hold numbers. The values go onto the shared
	 * object before Result starts, because Result reads them once in its onCreate.
	 */
	private void Calculate()
	{
		// Parsing cannot throw here because ValidateInput already parsed these same strings, e.g.
		// "-1.5" becomes -1.5 and "2e1" becomes 20.0.
		_g.A = Double.parseDouble(_textA.getText().toString());    // get A
		_g.B = Double.parseDouble(_textB.getText().toString());    // get B
		_g.C = Double.parseDouble(_textC.getText().toString());    // get C
		
		Intent i = new Intent(this, Result.class);
		this.startActivity(i);   // open results view
	}
	
	public void MessageBox(String msg)
	{
		Context context = getApplicationContext();
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, msg, duration);
		toast.show();
	}
	
	/**
	 * True only when A, B and C each hold a number; a lone sign or point is not one.
	 */
	public boolean ValidateInput()
	{
		boolean result = false;
		
		// The length checks return false for an empty field without parsing, e.g. A="3", B="",
		// C="1" gives false.
		if(_textA.length() > 0)
		{
			if(_textB.length() > 0)
			{
				if(_textC.length() > 0)
				{
					try
					{
						Double.parseDouble(_textA.getText().toString());
						Double.parseDouble(_textB.getText().toString());
						Double.parseDouble(_textC.getText().toString());
						result =  true;
					}
					catch(NumberFormatException n)
					{
						// not a number, result stays false
					}
				}
			}
		}
		return result;
	}
	
	// attach enter event to all of the edittext boxes
	private void AttachEnterEvent()
	{
		_textA.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{  
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)   {         
				// For soft-keyboard actions the event is null, so the keyboard is hidden only for
				// an Enter key event; the validation below still runs for every action.
				if((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))   
				{  
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_textA.getWindowToken(), 0);
				}  
				
				if(ValidateInput())
				{
					Calculate();
				}
				
				// Returning false leaves the action unconsumed, so the system's default handling
				// for it still runs.
				return false;  
			}    

		});
		
		// Same logic as field A, but the keyboard is hidden using field B's window token.
		_textB.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{  
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)   {         
				if((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))   
				{  
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_textB.getWindowToken(), 0);
				}  
				
				if(ValidateInput())
				{
					Calculate();
				}
				
				return false;  
			}    

		});
		
		// Same logic again for field C, so pressing Enter in any of the three fields can launch
		// Result.
		_textC.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{  
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)   {         
				if((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))   
				{  
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_textC.getWindowToken(), 0);
				}  
				
				if(ValidateInput())
				{
				  Calculate();
				}
				
				return false;  
			}    

		});
	}
}
