/*
 * Shows a bottom image and a top image whose frames are cycled by two side buttons, with a store
 * prompt and a full-screen ad at creation. onCreate opens a store page, starts loading an
 * interstitial that shows itself once loaded, then wires the click listeners. The right and left
 * views step the bottom and top frame indexes through 0 to 3 and wrap around. Tapping the bottom
 * image switches the top image on or off and plays a short sound.
 */
package com.normevio.lasersaberfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	ImageView img_bottom, img_top, img_right, img_left;// buttons
	/**
	 * Indexes into arrayh and arrayb, kept within 0..3 by the click handlers.
	 */
	int bottomIndex = 0, topIndex = 0;
	int rateCount = 0;
	
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; 
	
	
	int[] arrayh = { R.drawable.h2, R.drawable.h3, R.drawable.h4, R.drawable.h1 };
	int[] arrayb = { R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b1 };
	
	boolean topHidden=true;
	/**
	 * Starts at -1 so the first tap raises it to 0, an even count, which shows the top image.
	 */
	int toggleCount=-1;
	MediaPlayer media;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
	// rateCount starts at 0 in every new activity instance, so this branch runs on each onCreate.
	if (rateCount == 0) {
		RateApp("com.example.laserlight");
		rateCount++;
	}
	
	
		// Create the InterstitialAd and set the adUnitId
		interstitialAd = new InterstitialAd(this);
		
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		
		// Create ad request
						 AdRequest adRequest = new AdRequest.Builder()
						 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
						 .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE") // test device
						 .build();

		// Begin loading your interstitial
		interstitialAd.loadAd(adRequest);

		// Set Ad Listener to use the callbacks below
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("", "onAdLoaded");
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d("burdayım", "Interstitial ad was not ready to be shown.");

				}

			}
		});

	
		
		img_bottom = findViewById(R.id.imageView_bottom);
		img_top = findViewById(R.id.imageView_top);

		img_right = findViewById(R.id.imageView_right);
		img_left = findViewById(R.id.imageView_left);
		
		
		img_bottom.setBackgroundResource(arrayh[0]);
		
		 		
		
		img_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomIndex++;
				// Wraps after the last frame: index 3 plus one gives 4, which resets to 0, so the
				// four drawables repeat in order.
				if (bottomIndex>3) {
					bottomIndex=0;	
				}
				img_bottom.setBackgroundResource(arrayh[bottomIndex]);

			}
		});
		
		img_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
topIndex++;
				
				if (topIndex>3) {
					topIndex=0;	
				}
				// While the top image is hidden only the index advances; the bottom-image tap
				// later applies the stored index when it shows the top image again.
				if (!topHidden) {
					img_top.setBackgroundResource(arrayb[topIndex]);	
				}

			}
		});
		
		// Toggles the top image on and off with a sound
img_bottom.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggleCount++;
				
				// Even counts show the top image and odd counts hide it.
				if (toggleCount%2==0) {
					topHidden=false;
					img_top.setBackgroundResource(arrayb[topIndex]);	
					// A new player is created on each tap; playSound releases it once playback
					// ends.
					media = MediaPlayer.create(MainActivity.this,R.raw.s_onn);
					playSound();
				
				}
				
				else {
					topHidden=true;
					media = MediaPlayer.create(MainActivity.this,R.raw.s_off);
					playSound();
					img_top.setBackgroundResource(R.drawable.empty);	
				}
			
							}
		});

		
		
	
	}

	
	public void playSound() {
		media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				// Releasing in the completion callback frees each player after its sound finishes.
				mp.release();
			}
		});

		media.start();
	}
	
	// Opens the store page of the given app
	void RateApp(String appPackageName) {
		// The market scheme is handled by an installed store app; the catch opens the same page
		// over http instead.
		Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// No store app available, open the page in a browser
			startActivity(new Intent
					(Intent.ACTION_VIEW, Uri.parse
							("http://play.google.com/store/apps/details?id="
									+ appPackageName)));
		}
	}//RateApp

	}
