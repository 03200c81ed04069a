/*
 * Turns a list of song titles into rows of R.layout.rowlayout_complex_videos_disco and writes each
 * title into the titulo_nombre_cancion text view. ActivityVideosDiscos builds it for an album's
 * songs, and its click handler reads the same String back through getItemAtPosition.
 */
package com.alnerex.karaoke_oned;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyScanAdapterVideosDisco extends ArrayAdapter<String> {
	private final Context context;
	private final ArrayList<String> values;

	public MyScanAdapterVideosDisco(Context context, ArrayList<String> values) {
		super(context, R.layout.rowlayout_complex_videos_disco, values);
		this.context = context;
		this.values = values;
	}

	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
	    final Point point = new Point();
	    try {
	        display.getSize(point);
	    } catch (java.lang.NoSuchMethodError ignore) { // Older device
	        point.x = display.getWidth();
	        point.y = display.getHeight();
	    }
	    return point;
	}
	
	/**
	 * A fresh row is inflated on each call. position indexes the list given to the constructor, so
	 * that list must not shrink while this adapter is attached to the ListView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.rowlayout_complex_videos_disco, parent, false);

		TextView textView_nombre_cancion = (TextView) rowView.findViewById(R.id.titulo_nombre_cancion);

		textView_nombre_cancion.setText(values.get(position));
		
		return rowView;
	}

}
