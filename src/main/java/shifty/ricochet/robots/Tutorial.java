/*
 * Steps a user through five tutorial layouts, shown one at a time in the same activity. onCreate
 * shows page 1, and each button click goes through onClick. There the page counter is moved and
 * held between 1 and 5, the matching layout is loaded, the listeners are attached again, and the
 * previous and next buttons are turned on or off for the new page. The exit button starts the Main
 * activity.
 */
package shifty.ricochet.robots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class Tutorial extends Activity implements View.OnClickListener
{
	private static final String TAG = "Tutorial";
	/**
	 * One-based number of the layout now shown, kept within 1 to 5 by onClick.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial1);

		View button = this.findViewById(R.id.tutorial_next_button);
		button.setOnClickListener(this);
		View previousButton = this.findViewById(R.id.tutorial_previous_button);
		previousButton.setOnClickListener(this);
		button = this.findViewById(R.id.tutorial_exit_button);
		button.setOnClickListener(this);
		// Page 1 has nothing before it, so previous starts out disabled.
		previousButton.setEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		this.getMenuInflater().inflate(R.menu.activity_tutorial, menu);
		return true;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tutorial_previous_button:
			{
				--this.page;
				break;
			}
			case R.id.tutorial_next_button:
			{
				++this.page;
				break;
			}	
			case R.id.tutorial_exit_button:
			{
				Intent i = new Intent(this, Main.class);
				this.startActivity(i);
				break;
			}
		}
		// A step past either end is undone here: previous on page 1 gives 0, which becomes 1, and
		// next on page 5 gives 6, which becomes 5. An exit click leaves the page unchanged, so the
		// current layout is loaded again.
		if (page <= 1)
		{
			page = 1;
		}
		else if (page >= 5)
		{
			page = 5;
		}
		Log.d(TAG, "page " + page);
		switch (page)
		{
			case 1:
			{
				this.setContentView(R.layout.tutorial1);
				break;
			}
			case 2:
			{
				this.setContentView(R.layout.tutorial2);
				break;
			}
			case 3:
			{
				this.setContentView(R.layout.tutorial3);
				break;
			}
			case 4:
			{
				this.setContentView(R.layout.tutorial4);
				break;
			}
			case 5:
			{
				this.setContentView(R.layout.tutorial5);
				break;
			}
		}
		// The new layout has fresh buttons, so the listeners are attached again
		View nextButton = this.findViewById(R.id.tutorial_next_button);
		nextButton.setOnClickListener(this);
		View previousButton = this.findViewById(R.id.tutorial_previous_button);
		previousButton.setOnClickListener(this);
		View exitButton = this.findViewById(R.id.tutorial_exit_button);
		exitButton.setOnClickListener(this);
		// Only the button that would leave the 1 to 5 range is disabled; pages 2 to 4 enable both.
		switch (page)
		{
			case 1:
			{
				previousButton.setEnabled(false);
				nextButton.setEnabled(true);
				break;
			}
			case 5:
			{
				nextButton.setEnabled(false);
				previousButton.setEnabled(true);
				break;
			}
			default:
			{
				nextButton.setEnabled(true);
				previousButton.setEnabled(true);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result;
		switch (item.getItemId())
		{
		case android.R.id.home:
			// Home or Up button: navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
