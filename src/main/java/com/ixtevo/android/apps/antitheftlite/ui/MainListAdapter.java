/*
 * Renders each main-menu row from two parallel lists supplied by the caller: a label and an icon
 * resource id at the same position. getView reuses recycled rows through a holder stored in the
 * view tag, so each row's views are looked up only once.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;

import java.util.ArrayList;

//#
//# All features menu List view adapter
//#

public class MainListAdapter extends ArrayAdapter<String> {
	private ArrayList<String> values = new ArrayList<String>();
	private ArrayList<Integer> icons = new ArrayList<Integer>();
	private int resource;
	private LayoutInflater layoutInflater;

	public MainListAdapter(Context context, int resource,
			int textViewResourceId, ArrayList<String> aTextList,
			ArrayList<Integer> aIconList) {
		super(context, resource, textViewResourceId, aTextList);
		// These keep references to the caller's lists, not copies, and the icon list must be at
		// least as long as the label list or getView fails.
		this.values = aTextList;
		this.icons = aIconList;
		this.resource = resource;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private class Holder {
		TextView titile;
		ImageView icon;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		Holder holder;
		// A new row is inflated from the layout given to the constructor, and its two views are
		// cached in a Holder on the tag. A recycled row just reads that holder back.
		if (view == null) {
			holder = new Holder();
			view = layoutInflater.inflate(resource, null);

			holder.titile = (TextView) view
					.findViewById(R.id.id_tv_MainListText);
			holder.icon = (ImageView) view
					.findViewById(R.id.id_iv_MainListImage);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		holder.titile.setText(values.get(position));

		// The icon is set as the ImageView background, not as its image source.
		holder.icon.setBackgroundResource(icons.get(position));

		return view;
	}
}
