// Stand-in for the maker's engine library: its about screen, reduced to the app name and the
// Sound Credits button.
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mig.CoolToon_lite.R;
import mig.CoolToon_lite.SoundCradits;

public class AboutUsMenu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engine_about);
		findViewById(R.id.soundcd).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AboutUsMenu.this, SoundCradits.class));
			}
		});
	}
}
