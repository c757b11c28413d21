/*
 * Adapts a list of cardId rows (image, name and radio button) for a ListView in which at most one
 * row is checked. Tapping a row or its button moves the check to that row in the shared list and
 * stores the position in selectedpo and Carditem_Activity.rbpos. It also shows that card's image
 * in Carditem_Activity.iv3 and refreshes both lv1 and lv2, so Carditem_Activity must have set
 * those views before any tap.
 */
package fakeid.generatorid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapt extends BaseAdapter {
	/** The chosen card's position, shared by both lists and read by Carditem_Activity. */
	static int selectedpo;
	Context context;
	ArrayList<cardId> cards;

	/**
	 * Checks only the row at pos; a pos outside 0..size-1 leaves every row unchecked.
	 */
	public CustomAdapt(Context context, ArrayList<cardId> cards, int pos) {
		this.context = context;
		this.cards = cards;
		selectedpo = pos;
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).rbchk = i == pos;
		}
	}

	int rowLayout() {
		return R.layout.card_row;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(rowLayout(), parent, false);
		}
		cardId c = cards.get(position);
		((ImageView) convertView.findViewById(R.id.cardimg)).setImageResource(c.cimg);
		((TextView) convertView.findViewById(R.id.cardname)).setText(c.cname);
		RadioButton rb = (RadioButton) convertView.findViewById(R.id.cardrb);
		rb.setChecked(c.rbchk);

		// The listener captures this row's position. It is rebuilt on every bind so that a
		// recycled row showing another card selects the right one.
		View.OnClickListener choose = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < cards.size(); i++) {
					cards.get(i).rbchk = i == position;
				}
				selectedpo = position;
				Carditem_Activity.rbpos = position;
				Carditem_Activity.iv3.setImageResource(cards.get(position).cimg);
				((BaseAdapter) Carditem_Activity.lv1.getAdapter()).notifyDataSetChanged();
				((BaseAdapter) Carditem_Activity.lv2.getAdapter()).notifyDataSetChanged();
			}
		};
		convertView.setOnClickListener(choose);
		rb.setOnClickListener(choose);
		return convertView;
	}
}
