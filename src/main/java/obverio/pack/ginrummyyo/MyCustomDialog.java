/*
 * Shows a name-entry dialog from the custom_dialog layout and reports the typed text through a
 * ReadyListener callback. The OK button's handler reads the EditText, calls ready with its text,
 * then dismisses the dialog.
 */
package obverio.pack.ginrummyyo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MyCustomDialog extends Dialog {

	private String name;

	private ReadyListener readyListener;
	
	EditText etName;

	public MyCustomDialog(Context context, String name,
			ReadyListener readyListener) {
		super(context);
		this.name = name;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.custom_dialog);
		this.setTitle("Enter your Name ");

		// Setting OK Button
		Button buttonOK = findViewById(R.id.button01);
		buttonOK.setOnClickListener(new OKListener());
		etName = findViewById(R.id.name_box);

	}

	public interface ReadyListener {
		public void ready(String name);
	}

	private class OKListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// String.valueOf turns the editable text into a plain String, and empty input is
			// passed on as an empty string.
			readyListener.ready(String.valueOf(etName.getText()));
			MyCustomDialog.this.dismiss();
		}
	}
}
