/*
 * Lets the user pick one of fifteen buttons that wrap text received from the launching intent, and
 * returns the result to the caller. onCreate reads the theme and text extras, then wires each
 * button to sendResult with its own pair of head and tail string resources. sendResult joins head,
 * text and tail into one string, sets it as an OK result and closes the activity, so only the
 * first click counts.
 */
package org.brarotix.da.kakomun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

public class KakomunDaActivity extends FragmentActivity {

    static final String TAG = "KakomunDA Main";
    /**
     * Intent extra keys shared with the caller: TEXT carries the incoming string, RETURN the built
     * result, THEME an int choosing the theme.
     */
    static final String DA_EX_TEXT = "org.brarotix.da.extra.TEXT";
    static final String DA_EX_RETURN = "org.brarotix.da.extra.RETURN";
    static final String DA_EX_THEME = "org.brarotix.da.extra.THEME";
    Button kaku, dai, maru, kou, yama, niyama, kagi, nikagi, sumi;
    Button niin, hoshi, futou, inyou, tomoe, nami;
    /**
     * Text to wrap, taken from the launching intent; it is never null after onCreate, since a
     * missing extra becomes an empty string.
     */
    String sbj;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// A missing extra gives 0; any value of 1 or more picks the dark theme, and 0 or a
    	// negative value the light one.
    	int theme = getIntent().getIntExtra(DA_EX_THEME, 0);
    	//テーマの設定(Dark or Light)
    	if(theme>=1)
            setTheme(R.style.AppTheme_Dark);
        else
            setTheme(R.style.AppTheme);
    	
        // setTheme has to run before super.onCreate and setContentView, so the views are inflated
        // with the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kakomunda);
        
        // button1 to button15 must exist in activity_kakomunda; a missing id gives null, and
        // setOnClickListener below would then throw a NullPointerException.
        kaku =   findViewById(R.id.button1);
        dai =    findViewById(R.id.button2);
        maru =   findViewById(R.id.button3);
        kou =    findViewById(R.id.button4);
        yama =   findViewById(R.id.button5);
        niyama = findViewById(R.id.button6);
        kagi =   findViewById(R.id.button7);
        nikagi = findViewById(R.id.button8);
        sumi =   findViewById(R.id.button9);
        niin =   findViewById(R.id.button10);
        hoshi =  findViewById(R.id.button11);
        futou =  findViewById(R.id.button12);
        inyou =  findViewById(R.id.button13);
        tomoe =  findViewById(R.id.button14);
        nami =   findViewById(R.id.button15);
        
        // Falling back to "" keeps the concatenation in sendResult from inserting the word "null".
        if(getIntent().getStringExtra(DA_EX_TEXT)!=null) sbj = getIntent().getStringExtra(DA_EX_TEXT);
        else sbj = "";
        // All fifteen listeners differ only in the head and tail resources they pass; each uses
        // the text held in sbj.
        kaku.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendResult(R.string.kaku_h, sbj, R.string.kaku_t);
			}
		});
        dai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.dai_h, sbj, R.string.dai_t);
			}
		});
        maru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.maru_h, sbj, R.string.maru_t);
			}
		});
        kou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.kou_h, sbj, R.string.kou_t);
			}
		});
        yama.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.yama_h, sbj, R.string.yama_t);
			}
		});
        niyama.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.niyama_h, sbj, R.string.niyama_t);
			}
		});
        kagi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.kagi_h, sbj, R.string.kagi_t);
			}
		});
        nikagi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.nikagi_h, sbj, R.string.nikagi_t);
			}
		});
        sumi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.sumi_h, sbj, R.string.sumi_t);
			}
		});
        niin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.niin_h, sbj, R.string.niin_t);
			}
		});
        hoshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.hoshi_h, sbj, R.string.hoshi_t);
			}
		});
        futou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.futou_h, sbj, R.string.futou_t);
			}
		});
        inyou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.inyou_h, sbj, R.string.inyou_t);
			}
		});
        tomoe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.tomoe_h, sbj, R.string.tomoe_t);
			}
		});
        nami.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult(R.string.nami_h, sbj, R.string.nami_t);
			}
		});
    }
    /**
     * If head resolves to "[", sbj is "abc" and tail is "]", the returned extra is "[abc]".
     * setResult must come before finish so the result reaches the caller when the activity closes.
     */
    void sendResult(int head, String sbj, int tail){
        Intent ret = new Intent();
        ret.putExtra(DA_EX_RETURN, getString(head) + sbj + getString(tail));
        setResult(RESULT_OK, ret);
        finish();
    }



}
