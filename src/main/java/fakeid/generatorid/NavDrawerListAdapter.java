/*
 * Adapts a list of Navitems to drawer rows, each showing the item's icon resource and title; rows
 * are inflated once and then reused through convertView.
 */
package fakeid.generatorid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
	Context context;
	ArrayList<Navitems> items;

	public NavDrawerListAdapter(Context context, ArrayList<Navitems> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params without adding it, since the ListView adds it itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(items.get(position).icon);
		((TextView) convertView.findViewById(R.id.title)).setText(items.get(position).title);
		return convertView;
	}
}
