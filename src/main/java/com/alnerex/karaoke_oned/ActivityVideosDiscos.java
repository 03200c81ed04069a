/*
 * Lists either the songs of one album or a set of extra videos, chosen by the "disco_extra" key
 * sent from ActivityDiscos. onCreate reads the key, sets the header image and the disco flag, then
 * fills the ListView. For an album it shows plain titles from ConsultaManager.getVideosDisco;
 * otherwise it shows VideoDiscoClase items from getMomentosEspeciales. The same flag later decides
 * what a row click does: album songs go to SeleccionTipo with the key and title, and extra items
 * open their stored URL. Banner and interstitial ads load as in the album menu.
 */
package com.alnerex.karaoke_oned;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnerex.karaoke_oned.clases.VideoDiscoClase;
import com.alnerex.karaoke_oned.manager.ConsultaManager;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityVideosDiscos extends Activity {
	protected InterstitialAd interstitial;
	ListView listview;
	ArrayList<String> arrayListVideosDisco = new ArrayList<String>();
	ArrayList<VideoDiscoClase> arrayListVideosDiscoClase  = new ArrayList<VideoDiscoClase>();
	/**
	 * True for the three album keys and false for "cont extra"; any other key leaves it false and
	 * takes the extra-content path. It is read both when filling the list and in the click
	 * listener, so the adapter type and the cast in onItemClick stay matched.
	 */
	Boolean disco = false;
	String disco_extra, nombre_disco;
	ImageView imageView;

	public void creaIntersticial() {
		displayInterstitial(); // mostrar un anuncio de tipo intersticial
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	/**
	 * The key is upper-cased with Locale.ROOT, so "disco 1" becomes "DISCO 1" whatever the device
	 * locale. A Turkish locale, for instance, would otherwise change the i. Each call replaces
	 * both the list and the adapter.
	 */
	public void rellenaDiscos() {
		ConsultaManager consulta_manager = new ConsultaManager(this);
		arrayListVideosDisco = consulta_manager.getVideosDisco(disco_extra.toUpperCase(Locale.ROOT));
  		MyScanAdapterVideosDisco adapter = new MyScanAdapterVideosDisco(
				this, arrayListVideosDisco);
		listview.setAdapter(adapter);
	}
	
	/**
	 * Items are VideoDiscoClase objects. MyScanAdapterVideosDiscoClase shows only their
	 * nombre_cancion, and onItemClick reads url_video from the same objects.
	 */
	public void rellenaMomentosEspeciales() {
		ConsultaManager consulta_manager = new ConsultaManager(this);
		arrayListVideosDiscoClase = consulta_manager.getMomentosEspeciales();
		MyScanAdapterVideosDiscoClase adapter = new MyScanAdapterVideosDiscoClase(
				this, arrayListVideosDiscoClase);
		listview.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.videos_cancion_discos);
		// Para hacer visibles los anuncios
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The intent must carry extras with a "disco_extra" string, because the equals checks
		// below call methods on it.
		disco_extra = getIntent().getExtras().getString("disco_extra");
		// preparar el intersticial
		interstitial = new InterstitialAd(ActivityVideosDiscos.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);

		// se crean e interceptan los eventos para las llamadas a los anuncios a
		// traves de los listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				creaIntersticial();
			}
		});

		listview = (ListView) findViewById(R.id.listado);
		imageView = (ImageView) findViewById(R.id.imagen_disco);

		// These are separate ifs rather than else-if; the keys are distinct, so at most one
		// matches. An unmatched key leaves disco false and the image unchanged.
		if(disco_extra.equals("disco 1")){
			disco=true;
			imageView.setImageResource(R.drawable.imagen_disco_1);
		}
		if(disco_extra.equals("disco 2")){
			disco=true;
			imageView.setImageResource(R.drawable.imagen_disco_2);
		}
		if(disco_extra.equals("disco 3")){
			disco=true;
			imageView.setImageResource(R.drawable.imagen_disco_3);
		}
		if(disco_extra.equals("cont extra")){
			disco=false;
			imageView.setImageResource(R.drawable.imagen_contenido_extra);
		}
		listview.setClickable(true);
		
		
		if(disco){
			ConsultaManager consulta_manager = new ConsultaManager(this);
			// nombre_disco is fetched only on the album path, using the same upper-cased key as
			// the song list query.
			nombre_disco = consulta_manager.getNombreDisco(disco_extra.toUpperCase(Locale.ROOT));	
			rellenaDiscos();

		}else{
			rellenaMomentosEspeciales();
		}
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// With disco true the adapter holds Strings, so getItemAtPosition returns the song
				// title. SeleccionTipo receives the original lower-case key as "nombre_disco" and
				// upper-cases it itself.
				if(disco){
					final String titulo_cancion = (String) parent
							.getItemAtPosition(position);
					System.out.println("clicado en cancion: " + titulo_cancion);
					
					
					Intent intent = new Intent(ActivityVideosDiscos.this, SeleccionTipo.class);
					intent.putExtra("nombre_disco", disco_extra);
					intent.putExtra("nombre_cancion", titulo_cancion);
					startActivity(intent);
				}else{
					// With disco false the adapter holds VideoDiscoClase objects. The URL goes to
					// whatever app handles ACTION_VIEW for it, bypassing SeleccionTipo.
					VideoDiscoClase item = (VideoDiscoClase)parent.getItemAtPosition(position);
					final String titulo_cancion = item.nombre_cancion;
					final String url_video = item.url_video;
					System.out.println("clicado en cancion especial: "+ titulo_cancion);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_video)));
				}
			}
		});
	}
}
