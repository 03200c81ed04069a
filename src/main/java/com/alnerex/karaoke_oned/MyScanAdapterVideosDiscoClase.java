/*
 * Adapts a list of VideoDiscoClase items to the same row layout used for album songs, showing only
 * each item's nombre_cancion. ActivityVideosDiscos uses it for the extra-content list. There
 * getItemAtPosition returns the whole item, so the click handler can also reach its url_video.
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

import com.alnerex.karaoke_oned.clases.VideoDiscoClase;

import java.util.ArrayList;

public class MyScanAdapterVideosDiscoClase extends ArrayAdapter<VideoDiscoClase> {
	private final Context context;
	private final ArrayList<VideoDiscoClase> values;

	public MyScanAdapterVideosDiscoClase(Context context, ArrayList<VideoDiscoClase> values) {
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
	 * A fresh row is inflated on each call. values.get(position) must return a non-null item,
	 * because its nombre_cancion field is read directly.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.rowlayout_complex_videos_disco, parent, false);

		TextView textView_nombre_cancion = (TextView) rowView.findViewById(R.id.titulo_nombre_cancion);

		textView_nombre_cancion.setText(values.get(position).nombre_cancion);
		
		return rowView;
	}

}
