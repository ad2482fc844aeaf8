package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Act_Eraser extends Activity  implements View.OnClickListener
{		
	public static Bitmap erasedBitmap;
	public static String appsLabel = "apps";
	private LinearLayout backgroundButton4;
	private LinearLayout backgroundButton3;
	private LinearLayout backgroundButton2;
	private LinearLayout eraseLayout;


	private RelativeLayout galleryButton;
	private RelativeLayout savedImagesDialog;
	private RelativeLayout savedImagesGrid;
	private RelativeLayout savedImagesTitle;
	private RelativeLayout backgroundButton6;
	RelativeLayout backgroundButton10;
	private RelativeLayout fontGrid;

	private RelativeLayout stickerAdapter;
	
	private SeekBar backgroundButton7;
	private SeekBar backgroundButton8;
	private SeekBar backgroundButton9;
	private SeekBar dateFormat;
	private SeekBar interstitialAd;
	
	private ImageButton backgroundButton1;
	ImageButton redoButton;
	private ImageButton stickerGrid;
	private ImageButton colorGrid;

	private ImageButton textEditor;
	ImageButton undoButton;
	private ImageButton zoomButton;
	private ImageButton fontAdapter;

	EraserView backgroundColor;
	private EraserView backgroundColorAdapter;
	
	private TextView backgroundScroll;
	private TextView textColorAdapter;
	

	RelativeLayout stickerDialog;
	RelativeLayout savedImageItems;
	RelativeLayout mainLayout;
	
	private ImageView imageSaver;

	private ImageButton fontSizeSeekBar;
	private AdView adView;
	private AlertDialog.Builder exitDialogBuilder;

	private Animation doneIcon;
	private Animation sharedPrefs;
	private Animation alignIcon;

	SharedPreferences myPrefs;
	TextView autoText2;
	TextView cropButtonLayout;
	TextView manualText2;
	TextView manualText;
	TextView cutText3;
	TextView cutText;
	TextView restoreText3;
	TextView textDialog;
	TextView zoomText3;
	TextView keyboardIcon;

	private TextView prefsEditor;
	
	private View[] textStyleGrid = new View[5];
	private View[] textStyleContainer = new View[5];
	private TextView[] stickerBannerAd = new TextView[5];
	private TextView[] savedBannerAd = new TextView[5];
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Point screenSize;
	
	/**
	 * Point.getSize is missing on very old platform levels, where the call throws
	 * NoSuchMethodError; the deprecated getWidth/getHeight pair fills the point instead.
	 */
	@SuppressLint("NewApi") private static Point getScreenSize(Display display)
	{
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}
	
	/**
	 * Looks up every control and wires it to this activity's onClick. Must run after
	 * setContentView, and before setupEditor, which reads the seek bars and backgroundButton6.
	 */
	private void initViews(){
		backgroundButton10 =(RelativeLayout) findViewById(R.id.relativeEraseBotttom2);
		backgroundScroll=(TextView) findViewById(R.id.txtHeaders);
		backgroundButton6 =(RelativeLayout) findViewById(R.id.relativeEraseSub);

		
		backgroundButton4=(LinearLayout) findViewById(R.id.linearEraseBotttom2);
		backgroundButton3=(LinearLayout) findViewById(R.id.linearEraseBotttom1);
		backgroundButton2 = (LinearLayout)findViewById(R.id.linearEraseBotttom3);

		galleryButton = (RelativeLayout)findViewById(R.id.relativeCut2);
		savedImagesDialog = (RelativeLayout)findViewById(R.id.relativeEraseBotttom3);
		undoButton = (ImageButton)findViewById(R.id.ibEraseUndo);

		redoButton = (ImageButton)findViewById(R.id.ibEraseRedo);

		fontSizeSeekBar = (ImageButton)findViewById(R.id.ibEraseArrow);
		stickerDialog=(RelativeLayout) findViewById(R.id.rel_up_btns);
				
		savedImageItems=(RelativeLayout) findViewById(R.id.relativeEraseButton2);
		savedImagesGrid = (RelativeLayout)findViewById(R.id.relativeDown);
		savedImagesTitle = (RelativeLayout)findViewById(R.id.relativeEraseButton3);

		textEditor =(ImageButton) findViewById(R.id.ibAuto);
		colorGrid =(ImageButton) findViewById(R.id.ibManual);
		stickerGrid =(ImageButton) findViewById(R.id.ibRestore);

		backgroundButton1 =(ImageButton) findViewById(R.id.ibCut);
		zoomButton=(ImageButton) findViewById(R.id.ibZoom);

		fontGrid= (RelativeLayout)findViewById(R.id.relativeColor);
		fontAdapter = (ImageButton)findViewById(R.id.ibColor);
		textColorAdapter =(TextView) findViewById(R.id.txtColor);

		stickerAdapter= (RelativeLayout)findViewById(R.id.relativeEraseSave);
		imageSaver =(ImageView) findViewById(R.id.ibEraseSave);
		prefsEditor =(TextView) findViewById(R.id.txtEraseSave);
		
		savedImagesTitle.setOnClickListener(this);
		fontSizeSeekBar.setOnClickListener(this);
		savedImagesGrid.setOnClickListener(this);
		fontGrid.setOnClickListener(this);

		
		fontAdapter.setOnClickListener(this);
		textColorAdapter.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);


		// Undo and redo start disabled; the undo/redo callback attached in setupEditor is what can
		// switch them on later.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);
		
		stickerAdapter.setOnClickListener(this);
		imageSaver.setOnClickListener(this);
		prefsEditor.setOnClickListener(this);
		
		colorGrid.setOnClickListener(this);
		textEditor.setOnClickListener(this);
		backgroundButton1.setOnClickListener(this);
		stickerGrid.setOnClickListener(this);

		zoomButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		savedImagesDialog.setOnClickListener(this);

		// The four parallel arrays share one index order: 0 manual, 1 auto, 2 cut, 3 restore, 4
		// zoom. selectTool matches entries by view id, so new tools must keep all four arrays
		// aligned and of equal length.
		textStyleGrid[0] = findViewById(R.id.relativeManual2);
		textStyleGrid[1] = findViewById(R.id.realtiveAuto);
		textStyleGrid[2] = findViewById(R.id.relativeCut3);
		textStyleGrid[3] = findViewById(R.id.relativeRestore3);
		textStyleGrid[4] = findViewById(R.id.relativeZoom3);

		textStyleContainer[0] = findViewById(R.id.relativeManual);
		textStyleContainer[1] = findViewById(R.id.relativeAuto);
		textStyleContainer[2] = findViewById(R.id.relativeCut);
		textStyleContainer[3] = findViewById(R.id.relativeRestore);
		textStyleContainer[4] = findViewById(R.id.relativeZoom);

		stickerBannerAd[0] = (TextView)findViewById(R.id.txtManual2);
		stickerBannerAd[1] = (TextView)findViewById(R.id.txtAuto2);
		stickerBannerAd[2] = (TextView)findViewById(R.id.txtCut3);
		stickerBannerAd[3] = (TextView)findViewById(R.id.txtRestore3);
		stickerBannerAd[4] = (TextView)findViewById(R.id.txtZoom3);

		savedBannerAd[0] = (TextView)findViewById(R.id.txtManual);
		savedBannerAd[1] = (TextView)findViewById(R.id.txtAuto);
		savedBannerAd[2] = (TextView)findViewById(R.id.txtCut);
		savedBannerAd[3] = (TextView)findViewById(R.id.txtRestore);
		savedBannerAd[4] = (TextView)findViewById(R.id.txtZoom);



		backgroundButton7 = (SeekBar)findViewById(R.id.seekBarOffset_1);
		backgroundButton8 = (SeekBar)findViewById(R.id.seekbarOffset_2);
		backgroundButton9 = (SeekBar)findViewById(R.id.seekBarOffset_3);
		// One listener instance serves all three offset bars, since only one of their panels is
		// visible at a time.
		OffsetChangeListener offsetListener = new OffsetChangeListener(Act_Eraser.this);
		backgroundButton7.setOnSeekBarChangeListener(offsetListener);
		backgroundButton8.setOnSeekBarChangeListener(offsetListener);
		backgroundButton9.setOnSeekBarChangeListener(offsetListener);

		dateFormat = (SeekBar)findViewById(R.id.seekBarRadius_1);
		dateFormat.setOnSeekBarChangeListener(new RadiusChangeListener(Act_Eraser.this));

		interstitialAd = (SeekBar)findViewById(R.id.seekbarThresold);
		interstitialAd.setOnSeekBarChangeListener(new ThresholdChangeListener(Act_Eraser.this));
	}

	/**
	 * Runs from the post() in onCreate, so backgroundButton6 has been laid out and its width and
	 * height are non-zero; calling it earlier would size the bitmap to 0x0.
	 */
	@SuppressLint("NewApi") void setupEditor(Uri selectedImage)
	{
		backgroundColor = new EraserView(this);
		backgroundColorAdapter = new EraserView(this);
		
		try
		{
			// The source image is scaled to fit the editing container, so both views draw at
			// container size.
			Bitmap image = BitmapUtils.resizeBitmap(Act_Slash.sourceBitmap,backgroundButton6.getWidth(), backgroundButton6.getHeight());
			backgroundColor.setImageBitmap(image);
			// Tinted copy underneath, shown only while restoring
			backgroundColorAdapter.setImageBitmap(createOverlay(image));
			// Touch stays off until a tool is picked; mode 0 matches the no-tool and zoom state.
			backgroundColor.setTouchEnabled(false);

			backgroundColor.setMODE(0);
			backgroundColor.invalidate();
			// 50 * 10 = 500. selectTool later writes offset + 300, so 500 stands for an offset of
			// 200.
			backgroundButton7.setProgress(50 * 10);
			dateFormat.setProgress(18);
			interstitialAd.setProgress(20);
		}
		
		catch (Exception e)
		{
			// With no image there is no editor view, so every tool asks for an image, see onClick.
			e.printStackTrace();
			backgroundColor = null;
			return;
		}
		mainLayout = (RelativeLayout)findViewById(R.id.relativeEraseMain);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		params.addRule(RelativeLayout.END_OF);
		backgroundButton6.removeAllViews();
		backgroundButton6.setScaleX(1.0f);
		backgroundButton6.setScaleY(1.0f);
		// Add order sets drawing order: the tinted copy goes in first so it sits under the
		// editable view and shows only through erased areas.
		backgroundButton6.addView(backgroundColorAdapter);
		backgroundButton6.addView(backgroundColor);

		mainLayout.setLayoutParams(params);
		
		backgroundColorAdapter.setMODE(5);
		backgroundColorAdapter.setTouchEnabled(false);
		backgroundColor.invalidate();
		// The overlay stays hidden except while the restore tool is active, see selectTool.
		backgroundColorAdapter.setVisibility(View.GONE);
		
		backgroundColor.setUndoRedoListener(new UndoRedoCallback(Act_Eraser.this));
		backgroundColor.setActionListener(new ActionCallback(Act_Eraser.this));

	}

	/**
	 * true slides the options panel in, false slides it out; each branch acts only when the panel
	 * is not already in the target state, so repeated taps don't restart the animation.
	 */
	private void toggleOptionsPanel(boolean showClose) {
		if (showClose) {
			// 0 is the value of View.VISIBLE.
			if (stickerDialog.getVisibility() != 0) {
				stickerDialog.setVisibility(0);
				stickerDialog.startAnimation(doneIcon);
				doneIcon.setAnimationListener(new ShowAnimationListener(Act_Eraser.this));
			}
		} else if (stickerDialog.getVisibility() == View.VISIBLE) {
			stickerDialog.startAnimation(alignIcon);
			alignIcon.setAnimationListener(new HideAnimationListener(Act_Eraser.this));
		}
	}

	 private void openColorPicker() {
		// -65536 is 0xFFFF0000, opaque red, used as the starting colour.
		new yuku.ambilwarna.AmbilWarnaDialog(Act_Eraser.this, -65536, true, new ColorPickListener(Act_Eraser.this)).show();

	 }
	
	/**
	 * The result is handed to the next screen through the static field rather than the intent, and
	 * this screen is finished, so back does not return to it.
	 */
	private void openFeather() {
		erasedBitmap = backgroundColor.getFinalBitmap();
		Intent intent = new Intent(Act_Eraser.this, Act_Feather.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Returns a new bitmap of the same size and config as src, with green at alpha 80 of 255
	 * (about 31%) painted over a copy of it. src is not changed.
	 */
	public Bitmap createOverlay(Bitmap src)
	{
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		Canvas mCanvas = new Canvas(dest);
		Paint mPaint = new Paint();
		mPaint.setColor(Color.GREEN);
		mPaint.setAlpha(80);
		mCanvas.drawBitmap(src, 0, 0, null);
		mCanvas.drawPaint(mPaint);
		return dest;
	}

	/**
	 * index is a view id from textStyleGrid, not an array position. The matching tool is
	 * highlighted (or cleared when isSelected is false) and all others are cleared.
	 */
	@SuppressLint("NewApi") public void selectTool(int index,boolean isSelected)
	{
		for (int i = 0; i < textStyleGrid.length; i++)
	       	{
	       		if(textStyleGrid[i].getId() != index)
	       		{
	       			textStyleGrid[i].setBackgroundColor(Color.TRANSPARENT);
	       			textStyleContainer[i].setBackgroundColor(Color.TRANSPARENT);

	       			}

	       		else
	       		{
	       			if(isSelected)
	       			{
	       				textStyleGrid[i].setBackgroundColor(getResources().getColor(R.color.select_color));
	       				textStyleContainer[i].setBackgroundColor(getResources().getColor(R.color.select_color));

	       			}else{
	       				textStyleGrid[i].setBackgroundColor(Color.TRANSPARENT);
		       			textStyleContainer[i].setBackgroundColor(Color.TRANSPARENT);

	       			}

	       			}
	       		}
	 
if(index == R.id.relativeManual2)
{
	// The bar shows offset plus 300, so an offset of -300 sits at 0 and an offset of 0 at 300.
	backgroundButton7.setProgress(backgroundColor.getOffset() + 300);
	backgroundButton3.setVisibility(View.VISIBLE);
	backgroundButton4.setVisibility(View.GONE);
	backgroundButton2.setVisibility(View.GONE);
	
	backgroundScroll.setText(getResources().getString(R.string.btn_erase));
}if(index == R.id.realtiveAuto)
{
	backgroundButton8.setProgress(backgroundColor.getOffset() + 300);
	backgroundButton3.setVisibility(View.GONE);
	backgroundButton4.setVisibility(View.VISIBLE);
	backgroundButton2.setVisibility(View.GONE);
	backgroundScroll.setText(getResources().getString(R.string.btn_auto));
}
if(index == R.id.relativeCut3)
{
	backgroundButton9.setProgress(backgroundColor.getOffset() + 300);
	backgroundButton3.setVisibility(View.GONE);
	backgroundButton4.setVisibility(View.GONE);
	backgroundButton2.setVisibility(View.VISIBLE);
	backgroundScroll.setText(getResources().getString(R.string.btn_lasso));
}
if(index == R.id.relativeRestore3)
{
	backgroundButton7.setProgress(backgroundColor.getOffset() + 300);
	backgroundButton3.setVisibility(View.VISIBLE);
	backgroundButton4.setVisibility(View.GONE);
	backgroundButton2.setVisibility(View.GONE);
	backgroundScroll.setText(getResources().getString(R.string.btn_restore));
}
if(index == R.id.relativeZoom3)
{
	backgroundButton3.setVisibility(View.GONE);
	backgroundButton4.setVisibility(View.GONE);
	backgroundButton2.setVisibility(View.GONE);
	
	backgroundScroll.setText(getResources().getString(R.string.btn_zoom));
}

// The green overlay is visible only in restore mode, so the user can see which erased areas can be
// brought back.
if(index == R.id.relativeRestore3)
{
	backgroundColorAdapter.setVisibility(View.VISIBLE);
}
else
{
	backgroundColorAdapter.setVisibility(View.GONE);
}

// Zoom changes the container's scale itself; other tools pass the current scale on so their
// strokes follow the zoom level.
if(index != R.id.relativeZoom3)
{
	backgroundColor.updateScale(backgroundButton6.getScaleX());
}	

	}

	 public void updateImage(final ImageView ivTestBg,final int pos,final boolean isSelected)
	 {
		 runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				for (int i = 0; i < textStyleGrid.length; i++)
		       	{
		       		if(i != pos)
		       		{
		       			textStyleGrid[i].setBackgroundColor(Color.TRANSPARENT);
		       			}else{

		       				if(isSelected)
		       					ivTestBg.setBackgroundColor(getResources().getColor(R.color.select_color));
		       				else
		       					ivTestBg.setBackgroundColor(Color.TRANSPARENT);
		       			}
		       		}
				
			}
		});
		

	}

	@Override
	public void onBackPressed() {
		exitDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder.setMessage("Are you sure want to go home?");
		exitDialogBuilder.setCancelable(true);
		exitDialogBuilder.setPositiveButton("Yes", new ExitConfirmListener(Act_Eraser.this));
		exitDialogBuilder.setNegativeButton("No", new ExitCancelListener(Act_Eraser.this));
		exitDialogBuilder.create().show();
	}

	@Override
	@SuppressLint("ShowToast")
	public void onClick(View v) {
		// Nothing can be edited before setupEditor has made the editor view; every id except
		// ibBack stops here.
		if (backgroundColor == null && v.getId() != R.id.ibBack) {
			// Nothing can be edited before an image is loaded
			Toast.makeText(Act_Eraser.this, "Please import image!!!", Toast.LENGTH_SHORT).show();
			return;
		}

		switch (v.getId())
		{
			case R.id.relativeEraseBotttom3:

				backgroundButton10.setVisibility(View.VISIBLE);
				backgroundColor.setCutInside(false);
				this.galleryButton.clearAnimation();
				this.savedImagesDialog.clearAnimation();
			break;

		case R.id.relativeCut2:

			backgroundButton10.setVisibility(View.VISIBLE);
			backgroundColor.setCutInside(true);
			this.galleryButton.clearAnimation();
			this.savedImagesDialog.clearAnimation();

			break;
				
			// Falls through on purpose: tapping the button area and the arrow both open the panel.
			case R.id.relativeEraseButton3:
				
			case R.id.ibEraseArrow:
			   toggleOptionsPanel(true);
			break;
			
			case R.id.ibEraseUndo:
				// Undo runs off the UI thread; the dialog cannot be cancelled so no other edit can
				// start until UndoTask closes it.
				final ProgressDialog p1 = ProgressDialog.show(Act_Eraser.this, "", getString(R.string.btn_undoing) + "...", true);
				p1.setCancelable(false);
				final Thread th = new Thread(new UndoTask(Act_Eraser.this,p1));
				th.start();
				
			break;
			
			case R.id.ibEraseRedo:
				// Same pattern as undo: RedoTask owns closing p2.
				final ProgressDialog p2 = ProgressDialog.show(Act_Eraser.this, "", getString(R.string.btn_redoing) + "...", true);
				p2.setCancelable(false);
				final Thread th1 = new Thread(new RedoTask(Act_Eraser.this,p2));
				th1.start();
				
			break;
				
			case R.id.relativeDown:		
			
			   toggleOptionsPanel(false);
			   			   
			break;
			
			case R.id.ibManual:
				
				selectTool(R.id.relativeManual2,true);
				// Each drawing tool turns touch back on and removes the container's zoom listener,
				// so touches go to the editor and not the pan/zoom handler.
				backgroundColor.setTouchEnabled(true);
				backgroundButton6.setOnTouchListener(null);
				backgroundColor.setMODE(1);
				backgroundColor.invalidate();
			    toggleOptionsPanel(false);
			    
			break;
						
			case R.id.ibAuto:
				
				selectTool(R.id.realtiveAuto,true);
				backgroundColor.setTouchEnabled(true);
				backgroundButton6.setOnTouchListener(null);
				backgroundColor.setMODE(2);
				backgroundColor.invalidate();
				toggleOptionsPanel(false);
			    
			break;
				
			case R.id.ibCut:
				
								selectTool(R.id.relativeCut3,true);
								backgroundColor.setTouchEnabled(true);
								backgroundButton6.setOnTouchListener(null);
								backgroundColor.setMODE(3);
								backgroundColor.invalidate();
								toggleOptionsPanel(false);
					   
			break;
			
			case R.id.ibRestore:
				
				selectTool(R.id.relativeRestore3,true);
				backgroundColor.setTouchEnabled(true);
				backgroundButton6.setOnTouchListener(null);
				backgroundColor.setMODE(4);
				backgroundColor.invalidate();
				toggleOptionsPanel(false);
			    
			break;
			
			case R.id.ibZoom:
				
                         	// Zoom turns editor touch off so gestures reach the container's
                         	// ZoomTouchListener instead of drawing.
                         	backgroundColor.setTouchEnabled(false);
                         	ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
                         	backgroundButton6.setOnTouchListener(zoomTouchListener);
			             	selectTool(R.id.relativeZoom3,true);
			             	backgroundColor.setMODE(0);
			             	backgroundColor.invalidate();
				            toggleOptionsPanel(false);
			    
			break;
			
			case R.id.relativeColor:
			{
				
				openColorPicker();
				break;
			}
			
			case R.id.ibColor:
			{
				
				openColorPicker();
				break;
			}
			
			case R.id.txtColor:
			{
				 		
				 openColorPicker();
				break;
			}
					
						   
			case R.id.relativeEraseSave:
				
						   openFeather();
						   break;
				
			case R.id.ibEraseSave:
							
							openFeather();
						   break;
			case R.id.txtEraseSave:
			{
                	openFeather();
			       	break;
			}
			   
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	       super.onCreate(savedInstanceState);

	       requestWindowFeature(Window.FEATURE_NO_TITLE);
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
	       setContentView(R.layout.act_erasor);

		// Any failure while setting up the banner is ignored, and the screen still opens.
		try {
			final TextView banner_text = (TextView) findViewById(R.id.txtHeaders);
			if (AppConfig.canShowAds(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.bannerAds);
				banner_text.setVisibility(TextView.GONE);
				adView.setVisibility(RelativeLayout.VISIBLE);
				AdRequest build1 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
				adView.loadAd(build1);
			} else {
				adView = (AdView) findViewById(R.id.bannerAds);
				banner_text.setVisibility(TextView.VISIBLE);
				adView.setVisibility(RelativeLayout.GONE);
				// With ads off the banner's height is set to 0 so it takes no layout space, not
				// just hidden.
				adView.getLayoutParams().height = 0;
			}
		}catch(Exception e){}

	       screenSize = Act_Eraser.getScreenSize(((WindowManager) getSystemService("window")).getDefaultDisplay());

		sharedPreferences = this
				.getSharedPreferences("myshare", 0);

		editor = sharedPreferences.edit();

		doneIcon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim4);
		alignIcon = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim3);
		sharedPrefs = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim2);
		
		initViews();

		eraseLayout = (LinearLayout) findViewById(R.id.linearErase);

		manualText2 = (TextView) findViewById(R.id.txtManual2);
		autoText2 = (TextView) findViewById(R.id.txtAuto2);
		cutText3 = (TextView) findViewById(R.id.txtCut3);
		restoreText3 = (TextView) findViewById(R.id.txtRestore3);
		zoomText3 = (TextView) findViewById(R.id.txtZoom3);

		manualText = (TextView) findViewById(R.id.txtManual);
		cropButtonLayout = (TextView) findViewById(R.id.txtAuto);
		cutText = (TextView) findViewById(R.id.txtCut);

		textDialog = (TextView) findViewById(R.id.txtRestore);
		keyboardIcon = (TextView) findViewById(R.id.txtZoom);

		 myPrefs  = this
				.getSharedPreferences("MyPrefs", 0);

		// Editor setup is delayed until backgroundButton6 has been measured, see setupEditor.
		backgroundButton6.post(new InitRunnable(Act_Eraser.this));
		
	}
	
	@Override
	public void onDestroy()
	{
	    // The ad view is released before the activity is torn down.
	    if (adView != null)
	      adView.destroy();
	    super.onDestroy();

	  }
	  
	  @Override
	  public void onPause()
	  {
	    if (adView != null)
	      adView.pause();
	    super.onPause();
	  }
	  
	  @Override
	  public void onResume()
	  {
	    // super runs first on resume but last on pause and destroy, so the ad resumes after the
	    // activity and stops before it.
	    super.onResume();
	    if (adView != null)
	      adView.resume();
	  }

}
