/*
 * Shows a menu of three album buttons and one extra-content button. It sets their background
 * images from the default locale, shows a banner ad, and shows an interstitial as soon as the
 * interstitial loads. Each button stores its own key in disco_extra and starts
 * ActivityVideosDiscos with that key as the "disco_extra" extra. The next screen compares the
 * extra against the same four literal strings, so the keys must stay in step across both screens.
 */
package com.alnerex.karaoke_oned;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class ActivityDiscos extends Activity {
	/**
	 * Created and loaded in onCreate, and shown by the listener once loading finishes, so
	 * displayInterstitial must not run before onCreate assigns it.
	 */
	protected InterstitialAd interstitial;
	Button button_disco1, button_disco2, button_disco3, button_cont_extra;
	/**
	 * idioma_extra is overwritten in onCreate with "spanish" or "english"; disco_extra holds the
	 * key of the last button pressed.
	 */
	String disco_extra, idioma_extra = "spanish";

	/**
	 * Called from the interstitial's onAdLoaded callback, so the ad appears the moment it is ready
	 * rather than at a chosen point in the screen.
	 */
	public void creaIntersticial(){
		displayInterstitial(); //mostrar un anuncio de tipo intersticial
	}
	
	public void displayInterstitial() {
		// The isLoaded check keeps show() from being called on an ad that has not finished
		// loading.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	public void cambia_textos(String idioma){
		// Only the exact string "Spanish" selects the _es drawables; any other value, even
		// "spanish" in lower case, gets the _en set. The buttons must already be looked up, so
		// this runs after the findViewById calls in onCreate.
		if(idioma.equals("Spanish")){
			button_disco1.setBackgroundResource(R.drawable.resource_button_disco1_es);
			button_disco2.setBackgroundResource(R.drawable.resource_button_disco2_es);
			button_disco3.setBackgroundResource(R.drawable.resource_button_disco3_es);
			button_cont_extra.setBackgroundResource(R.drawable.resource_button_cont_extra_es);
		}else{
			button_disco1.setBackgroundResource(R.drawable.resource_button_disco1_en);
			button_disco2.setBackgroundResource(R.drawable.resource_button_disco2_en);
			button_disco3.setBackgroundResource(R.drawable.resource_button_disco3_en);
			button_cont_extra.setBackgroundResource(R.drawable.resource_button_cont_extra_en);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature below is requested before setContentView, since Android throws if a
		// window feature is requested after content has been added.
		super.onCreate(savedInstanceState);
		
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Para hacer visibles los anuncios
		// Look up the AdView as a resource and load a request.
		setContentView(R.layout.activity_discos);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// preparar el intersticial
		interstitial = new InterstitialAd(ActivityDiscos.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);

		//se crean e interceptan los eventos para las llamadas a los anuncios a traves de los listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				creaIntersticial();
			}
		});
		
		button_disco1 = (Button) findViewById(R.id.button_disco1);
		button_disco2 = (Button) findViewById(R.id.button_disco2);
		button_disco3 = (Button) findViewById(R.id.button_disco3);
		button_cont_extra = (Button) findViewById(R.id.button_cont_extra);
		
		// Locale.getDefault().toString() gives forms such as "es_ES" or "en_US": the first
		// contains "es" and picks the Spanish images, the second picks the English ones.
		if(Locale.getDefault().toString().contains("es")){
			cambia_textos("Spanish");
			idioma_extra = "spanish";
		}else{
			cambia_textos("English");
			idioma_extra = "english";
		}
		
		button_disco1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// disco_extra is the only data passed on; "disco 1", "disco 2" and "disco 3" make
				// ActivityVideosDiscos list that album's songs.
				disco_extra = "disco 1";
				Intent intent = new Intent(ActivityDiscos.this,
						ActivityVideosDiscos.class);
				intent.putExtra("disco_extra",disco_extra);
				startActivity(intent);
			}
		});
		
		button_disco2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				disco_extra = "disco 2";
				Intent intent = new Intent(ActivityDiscos.this,
						ActivityVideosDiscos.class);
				intent.putExtra("disco_extra",disco_extra);
				startActivity(intent);
				
			}
		});
		
		button_disco3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				disco_extra = "disco 3";
				Intent intent = new Intent(ActivityDiscos.this,
						ActivityVideosDiscos.class);
				intent.putExtra("disco_extra",disco_extra);
				startActivity(intent);
			}
		});
		
		button_cont_extra.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// "cont extra" makes ActivityVideosDiscos show the extra-content list, whose rows
				// open video URLs directly instead of going to SeleccionTipo.
				disco_extra = "cont extra";
				Intent intent = new Intent(ActivityDiscos.this,
						ActivityVideosDiscos.class);
				intent.putExtra("disco_extra",disco_extra);
				startActivity(intent);
			}
		});
	}
}
