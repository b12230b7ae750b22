/*
 * Shows a splash screen that slides an image in, then reveals and fades in a login box, and after
 * three seconds opens MainActivity and finishes itself.
 */
package com.talritro.vbnetiqs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Splash extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        
   // The box starts hidden so that it appears only when the image's translate animation ends.
   final LinearLayout LoginBox= findViewById(R.id.LoginBox);
	LoginBox.setVisibility(View.GONE);
	Animation translate=AnimationUtils.loadAnimation(this, R.anim.translate);
	translate.setAnimationListener(new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			LoginBox.setVisibility(View.VISIBLE);
			Animation fade=AnimationUtils.loadAnimation(Splash.this, R.anim.fade);
			LoginBox.startAnimation(fade);
			
		}
	});
	ImageView imageView1=findViewById(R.id.imageView1);
	imageView1.startAnimation(translate);
	
	// The 3000 ms delay runs separately from the animations, and finish() takes the splash off the
	// back stack so Back does not return to it.
	new Handler().postDelayed(new Runnable() {
		public void run() { 
			Intent i = new Intent(getApplicationContext() , MainActivity.class);
			startActivity(i);
			finish();
		}
	}, 3000);
        
   
    }
}
