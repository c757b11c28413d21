/*
 * Feedback page whose send button hands the typed text to an email app through a chooser.
 */
package fakeid.generatorid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class Freagment_feedbeck extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_feedbeck, container, false);
		final EditText text = (EditText) root.findViewById(R.id.feedbackText);
		Button send = (Button) root.findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle
				// email, and fills in no recipient.
				Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				it.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
				// The text is read at tap time, so an empty box sends an empty body.
				startActivity(Intent.createChooser(it, "Send feedback"));
			}
		});
		return root;
	}
}
