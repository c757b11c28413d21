/*
 * Shows an alert dialog with a title, a padded message as a non-selectable list header, and the
 * given strings as tappable rows. Tapping a row passes its string to the listener and then
 * dismisses the dialog.
 */
package fakeid.generatorid;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class DialogUtil {
    static void showdialog(Context context, String[] items, String title, String msg, final onItemclickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ListView list = new ListView(builder.getContext());
        TextView message = new TextView(builder.getContext());
        // 8dp in pixels; at density 2.0 the message gets 48px of side padding and 16px above and
        // below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        message.setPadding(3 * pad, pad, 3 * pad, pad);
        message.setText(msg);
        // Not selectable, so a tap on the message is not taken for an item.
        list.addHeaderView(message, null, false);
        list.setAdapter(new ArrayAdapter<String>(builder.getContext(), android.R.layout.simple_list_item_1, items));
        final AlertDialog dialog = builder.setTitle(title).setView(list).show();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header row, so the string is taken from the adapter view
                // rather than from items[position].
                listener.onitemcliked((String) parent.getItemAtPosition(position));
                dialog.dismiss();
            }
        });
    }
}
