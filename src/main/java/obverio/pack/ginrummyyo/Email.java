/*
 * Collects an address, a subject and a message, and when Send is pressed packs them into an
 * ACTION_SEND intent that the system chooser offers to e-mail apps.
 */
package obverio.pack.ginrummyyo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * E-mail form: Send hands the typed address, subject and message to an e-mail app.
 */
public class Email extends Activity {
	EditText etTo, etSubject, etMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);
		etTo = findViewById(R.id.editTextTo);
		etSubject = findViewById(R.id.editTextSubject);
		etMessage = findViewById(R.id.editTextMessage);

		findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL takes an array of recipients, and the whole typed text becomes its
				// one entry, so a list typed in the field is not split.
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { etTo.getText().toString() });
				email.putExtra(Intent.EXTRA_SUBJECT, etSubject.getText().toString());
				email.putExtra(Intent.EXTRA_TEXT, etMessage.getText().toString());
				// message/rfc822 lets only e-mail apps offer themselves
				email.setType("message/rfc822");
				// The chooser asks every time, even when a default e-mail app is set.
				startActivity(Intent.createChooser(email, "Choose an Email client :"));
			}
		});
	}
}
