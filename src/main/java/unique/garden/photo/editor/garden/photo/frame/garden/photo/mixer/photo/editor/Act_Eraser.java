/*
 * An Android screen that lets the user erase parts of an image before passing the result on.
 * onCreate inflates the layout, shows either a banner ad or the header text, and calls initViews
 * to look up and wire the controls. It then posts setupEditor so that it runs once the edit
 * container has been measured. setupEditor scales Act_Slash.sourceBitmap into two EraserView
 * layers: the editing view on top and a green-tinted copy beneath it that is visible only while
 * restoring. onClick routes every control: tool buttons go through selectTool and set the editing
 * view's mode number, while undo and redo run on new threads behind progress dialogs. Saving
 * stores the view's final bitmap in the static erasedBitmap, starts Act_Feather and finishes this
 * screen.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
	/**
	 * Result handed to the next screen; openFeather fills it just before starting Act_Feather, and
	 * the intent carries no extras, so the bitmap travels only through this static field.
	 */
	public static Bitmap erasedBitmap;
	public static String appsLabel = "apps";
	private LinearLayout autoPanel;
	private LinearLayout brushPanel;
	private LinearLayout lassoPanel;
	private LinearLayout eraseLayout;


	private RelativeLayout cutInsideButton;
	private RelativeLayout cutOutsideButton;
	private RelativeLayout closeToolsButton;
	private RelativeLayout toolsButtonArea;
	private RelativeLayout editContainer;
	RelativeLayout lassoHint;
	private RelativeLayout colorButtonArea;

	private RelativeLayout saveButtonArea;
	
	private SeekBar brushOffsetBar;
	private SeekBar autoOffsetBar;
	private SeekBar lassoOffsetBar;
	private SeekBar radiusBar;
	private SeekBar thresholdBar;
	
	private ImageButton cutButton;
	ImageButton redoButton;
	private ImageButton restoreButton;
	private ImageButton manualButton;

	private ImageButton autoButton;
	ImageButton undoButton;
	private ImageButton zoomButton;
	private ImageButton colorButton;

	EraserView eraserView;
	private EraserView restoreOverlay;
	
	private TextView headerText;
	private TextView colorLabel;
	

	RelativeLayout toolsPanel;
	RelativeLayout bottomBar;
	RelativeLayout mainLayout;
	
	private ImageView saveButton;

	private ImageButton toolsButton;
	private AdView adView;
	private AlertDialog.Builder exitDialogBuilder;

	private Animation slideInAnimation;
	private Animation fadeInAnimation;
	private Animation slideOutAnimation;

	SharedPreferences myPrefs;
	TextView autoText2;
	TextView autoText;
	TextView manualText2;
	TextView manualText;
	TextView cutText3;
	TextView cutText;
	TextView restoreText3;
	TextView restoreText;
	TextView zoomText3;
	TextView zoomText;

	private TextView saveLabel;
	
	/**
	 * panelTools, barTools, panelToolLabels and barToolLabels are parallel arrays filled in
	 * initViews: index 0 manual, 1 auto, 2 cut, 3 restore, 4 zoom. selectTool relies on
	 * panelTools[i] and barTools[i] being the same tool.
	 */
	private View[] panelTools = new View[5];
	private View[] barTools = new View[5];
	private TextView[] panelToolLabels = new TextView[5];
	private TextView[] barToolLabels = new TextView[5];
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Point screenSize;
	
	/**
	 * Display.getSize may not exist on older platform versions; the NoSuchMethodError is then
	 * caught and the older getWidth and getHeight fill the same Point.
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
	 * setContentView, and before setupEditor, which reads the seek bars and editContainer.
	 */
	private void initViews(){
		lassoHint =(RelativeLayout) findViewById(R.id.relativeEraseBotttom2);
		headerText=(TextView) findViewById(R.id.txtHeaders);
		editContainer =(RelativeLayout) findViewById(R.id.relativeEraseSub);

		
		autoPanel=(LinearLayout) findViewById(R.id.linearEraseBotttom2);
		brushPanel=(LinearLayout) findViewById(R.id.linearEraseBotttom1);
		lassoPanel = (LinearLayout)findViewById(R.id.linearEraseBotttom3);

		cutInsideButton = (RelativeLayout)findViewById(R.id.relativeCut2);
		cutOutsideButton = (RelativeLayout)findViewById(R.id.relativeEraseBotttom3);
		undoButton = (ImageButton)findViewById(R.id.ibEraseUndo);

		redoButton = (ImageButton)findViewById(R.id.ibEraseRedo);

		toolsButton = (ImageButton)findViewById(R.id.ibEraseArrow);
		toolsPanel=(RelativeLayout) findViewById(R.id.rel_up_btns);
				
		bottomBar=(RelativeLayout) findViewById(R.id.relativeEraseButton2);
		closeToolsButton = (RelativeLayout)findViewById(R.id.relativeDown);
		toolsButtonArea = (RelativeLayout)findViewById(R.id.relativeEraseButton3);

		autoButton =(ImageButton) findViewById(R.id.ibAuto);
		manualButton =(ImageButton) findViewById(R.id.ibManual);
		restoreButton =(ImageButton) findViewById(R.id.ibRestore);

		cutButton =(ImageButton) findViewById(R.id.ibCut);
		zoomButton=(ImageButton) findViewById(R.id.ibZoom);

		colorButtonArea= (RelativeLayout)findViewById(R.id.relativeColor);
		colorButton = (ImageButton)findViewById(R.id.ibColor);
		colorLabel =(TextView) findViewById(R.id.txtColor);

		saveButtonArea= (RelativeLayout)findViewById(R.id.relativeEraseSave);
		saveButton =(ImageView) findViewById(R.id.ibEraseSave);
		saveLabel =(TextView) findViewById(R.id.txtEraseSave);
		
		toolsButtonArea.setOnClickListener(this);
		toolsButton.setOnClickListener(this);
		closeToolsButton.setOnClickListener(this);
		colorButtonArea.setOnClickListener(this);

		
		colorButton.setOnClickListener(this);
		colorLabel.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);


		// Both start disabled because nothing has been edited yet; the editing view's undo/redo
		// listener is only registered at the end of setupEditor.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);
		
		saveButtonArea.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		saveLabel.setOnClickListener(this);
		
		manualButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		cutButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);

		zoomButton.setOnClickListener(this);
		cutInsideButton.setOnClickListener(this);
		cutOutsideButton.setOnClickListener(this);

		panelTools[0] = findViewById(R.id.relativeManual2);
		panelTools[1] = findViewById(R.id.realtiveAuto);
		panelTools[2] = findViewById(R.id.relativeCut3);
		panelTools[3] = findViewById(R.id.relativeRestore3);
		panelTools[4] = findViewById(R.id.relativeZoom3);

		barTools[0] = findViewById(R.id.relativeManual);
		barTools[1] = findViewById(R.id.relativeAuto);
		barTools[2] = findViewById(R.id.relativeCut);
		barTools[3] = findViewById(R.id.relativeRestore);
		barTools[4] = findViewById(R.id.relativeZoom);

		panelToolLabels[0] = (TextView)findViewById(R.id.txtManual2);
		panelToolLabels[1] = (TextView)findViewById(R.id.txtAuto2);
		panelToolLabels[2] = (TextView)findViewById(R.id.txtCut3);
		panelToolLabels[3] = (TextView)findViewById(R.id.txtRestore3);
		panelToolLabels[4] = (TextView)findViewById(R.id.txtZoom3);

		barToolLabels[0] = (TextView)findViewById(R.id.txtManual);
		barToolLabels[1] = (TextView)findViewById(R.id.txtAuto);
		barToolLabels[2] = (TextView)findViewById(R.id.txtCut);
		barToolLabels[3] = (TextView)findViewById(R.id.txtRestore);
		barToolLabels[4] = (TextView)findViewById(R.id.txtZoom);



		brushOffsetBar = (SeekBar)findViewById(R.id.seekBarOffset_1);
		autoOffsetBar = (SeekBar)findViewById(R.id.seekbarOffset_2);
		lassoOffsetBar = (SeekBar)findViewById(R.id.seekBarOffset_3);
		// One listener instance serves all three offset bars; selectTool later sets whichever bar
		// belongs to the shown panel to the view's offset plus 300.
		OffsetChangeListener offsetListener = new OffsetChangeListener(Act_Eraser.this);
		brushOffsetBar.setOnSeekBarChangeListener(offsetListener);
		autoOffsetBar.setOnSeekBarChangeListener(offsetListener);
		lassoOffsetBar.setOnSeekBarChangeListener(offsetListener);

		radiusBar = (SeekBar)findViewById(R.id.seekBarRadius_1);
		radiusBar.setOnSeekBarChangeListener(new RadiusChangeListener(Act_Eraser.this));

		thresholdBar = (SeekBar)findViewById(R.id.seekbarThresold);
		thresholdBar.setOnSeekBarChangeListener(new ThresholdChangeListener(Act_Eraser.this));
	}

	/**
	 * Runs from the post() in onCreate, so editContainer has been laid out and its width and
	 * height are non-zero; calling it earlier would size the bitmap to 0x0.
	 */
	@SuppressLint("NewApi") void setupEditor(Uri selectedImage)
	{
		eraserView = new EraserView(this);
		restoreOverlay = new EraserView(this);
		
		try
		{
			// The source bitmap is fitted to the container's measured size; any exception from
			// this block lands in the catch below and leaves eraserView null.
			Bitmap image = BitmapUtils.resizeBitmap(Act_Slash.sourceBitmap,editContainer.getWidth(), editContainer.getHeight());
			eraserView.setImageBitmap(image);
			// Tinted copy underneath, shown only while restoring
			restoreOverlay.setImageBitmap(createOverlay(image));
			// Touch stays off until a tool is picked in onClick; mode 0 is the same number the
			// zoom tool sets.
			eraserView.setTouchEnabled(false);

			eraserView.setMODE(0);
			eraserView.invalidate();
			// setProgress notifies the listeners attached in initViews (with fromUser false)
			// whenever the value changes, so these starting values, 500 for the offset, 18 for the
			// radius and 20 for the threshold, pass through those listeners too.
			brushOffsetBar.setProgress(50 * 10);
			radiusBar.setProgress(18);
			thresholdBar.setProgress(20);
		}
		
		catch (Exception e)
		{
			// With no image there is no editor view, so every tool asks for an image, see onClick.
			e.printStackTrace();
			eraserView = null;
			return;
		}
		mainLayout = (RelativeLayout)findViewById(R.id.relativeEraseMain);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		params.addRule(RelativeLayout.END_OF);
		// Clearing the container and resetting its scale to 1 removes any earlier views and zoom.
		// The order of addView sets the drawing order: restoreOverlay goes in first, so eraserView
		// is drawn above it.
		editContainer.removeAllViews();
		editContainer.setScaleX(1.0f);
		editContainer.setScaleY(1.0f);
		editContainer.addView(restoreOverlay);
		editContainer.addView(eraserView);

		mainLayout.setLayoutParams(params);
		
		restoreOverlay.setMODE(5);
		restoreOverlay.setTouchEnabled(false);
		eraserView.invalidate();
		// The overlay stays hidden until the restore tool is chosen; selectTool switches it on and
		// off.
		restoreOverlay.setVisibility(View.GONE);
		
		// The listeners are registered only after both views are in the container, so callbacks
		// never arrive for a view that is not yet shown.
		eraserView.setUndoRedoListener(new UndoRedoCallback(Act_Eraser.this));
		eraserView.setActionListener(new ActionCallback(Act_Eraser.this));

	}

	/**
	 * Each branch checks the panel's current visibility, so repeated show or hide calls do
	 * nothing. Hiding only starts the slide-out animation and leaves visibility unchanged in this
	 * method; the panel's final state is left to HideAnimationListener.
	 */
	private void toggleOptionsPanel(boolean show) {
		if (show) {
			if (toolsPanel.getVisibility() != View.VISIBLE) {
				toolsPanel.setVisibility(View.VISIBLE);
				toolsPanel.startAnimation(slideInAnimation);
				slideInAnimation.setAnimationListener(new ShowAnimationListener(Act_Eraser.this));
			}
		} else if (toolsPanel.getVisibility() == View.VISIBLE) {
			toolsPanel.startAnimation(slideOutAnimation);
			slideOutAnimation.setAnimationListener(new HideAnimationListener(Act_Eraser.this));
		}
	}

	 private void openColorPicker() {
		// Opaque red is the starting colour.
		new yuku.ambilwarna.AmbilWarnaDialog(Act_Eraser.this, Color.RED, true, new ColorPickListener(Act_Eraser.this)).show();

	 }
	
	private void openFeather() {
		// The final bitmap must be read before finish(); onClick has already returned when
		// eraserView is null, so this call is never reached without a view.
		erasedBitmap = eraserView.getFinalBitmap();
		startActivity(new Intent(Act_Eraser.this, Act_Feather.class));
		finish();
	}

	/**
	 * Copies src into a new bitmap of the same size and config, then drawPaint covers the whole
	 * canvas with green at alpha 80 of 255, about 31 percent. For example, a white pixel becomes
	 * about (175, 255, 175), since 255 × (1 − 80/255) = 175 for red and blue.
	 */
	public Bitmap createOverlay(Bitmap src)
	{
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		Canvas canvas = new Canvas(dest);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(80);
		canvas.drawBitmap(src, 0, 0, null);
		canvas.drawPaint(paint);
		return dest;
	}

	/**
	 * toolId is a view id from panelTools, not an array position. The matching tool is
	 * highlighted (or cleared when isSelected is false) and all others are cleared.
	 */
	@SuppressLint("NewApi") public void selectTool(int toolId,boolean isSelected)
	{
		for (int i = 0; i < panelTools.length; i++)
	       	{
	       		if(panelTools[i].getId() != toolId)
	       		{
	       			panelTools[i].setBackgroundColor(Color.TRANSPARENT);
	       			barTools[i].setBackgroundColor(Color.TRANSPARENT);

	       			}

	       		else
	       		{
	       			if(isSelected)
	       			{
	       				panelTools[i].setBackgroundColor(getResources().getColor(R.color.select_color));
	       				barTools[i].setBackgroundColor(getResources().getColor(R.color.select_color));

	       			}else{
	       				panelTools[i].setBackgroundColor(Color.TRANSPARENT);
		       			barTools[i].setBackgroundColor(Color.TRANSPARENT);

	       			}

	       			}
	       		}
	 
// The blocks below are separate ifs, but the five ids are distinct, so at most one runs. Each bar
// is set to the view's current offset plus 300, so an offset of 0 shows progress 300. Restore
// reuses the brush panel that manual uses.
if(toolId == R.id.relativeManual2)
{
	brushOffsetBar.setProgress(eraserView.getOffset() + 300);
	brushPanel.setVisibility(View.VISIBLE);
	autoPanel.setVisibility(View.GONE);
	lassoPanel.setVisibility(View.GONE);
	
	headerText.setText(getResources().getString(R.string.btn_erase));
}if(toolId == R.id.realtiveAuto)
{
	autoOffsetBar.setProgress(eraserView.getOffset() + 300);
	brushPanel.setVisibility(View.GONE);
	autoPanel.setVisibility(View.VISIBLE);
	lassoPanel.setVisibility(View.GONE);
	headerText.setText(getResources().getString(R.string.btn_auto));
}
if(toolId == R.id.relativeCut3)
{
	lassoOffsetBar.setProgress(eraserView.getOffset() + 300);
	brushPanel.setVisibility(View.GONE);
	autoPanel.setVisibility(View.GONE);
	lassoPanel.setVisibility(View.VISIBLE);
	headerText.setText(getResources().getString(R.string.btn_lasso));
}
if(toolId == R.id.relativeRestore3)
{
	brushOffsetBar.setProgress(eraserView.getOffset() + 300);
	brushPanel.setVisibility(View.VISIBLE);
	autoPanel.setVisibility(View.GONE);
	lassoPanel.setVisibility(View.GONE);
	headerText.setText(getResources().getString(R.string.btn_restore));
}
if(toolId == R.id.relativeZoom3)
{
	brushPanel.setVisibility(View.GONE);
	autoPanel.setVisibility(View.GONE);
	lassoPanel.setVisibility(View.GONE);
	
	headerText.setText(getResources().getString(R.string.btn_zoom));
}

// The tinted copy beneath the editing view is visible only for the restore tool.
if(toolId == R.id.relativeRestore3)
{
	restoreOverlay.setVisibility(View.VISIBLE);
}
else
{
	restoreOverlay.setVisibility(View.GONE);
}

if(toolId != R.id.relativeZoom3)
{
	eraserView.updateScale(editContainer.getScaleX());
}	

	}

	 /**
	  * Runs its work through runOnUiThread, so it may be called from any thread. Unlike
	  * selectTool, pos is an array position: every other entry in panelTools is cleared, ivTestBg
	  * gets the highlight instead of panelTools[pos], and barTools is not touched.
	  */
	 public void updateImage(final ImageView ivTestBg,final int pos,final boolean isSelected)
	 {
		 runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				for (int i = 0; i < panelTools.length; i++)
		       	{
		       		if(i != pos)
		       		{
		       			panelTools[i].setBackgroundColor(Color.TRANSPARENT);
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
		// A new builder is made on each press. Because the dialog is cancelable, the back key
		// dismisses it without running either button listener.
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
		// eraserView is null both before the posted setupEditor has run and after setupEditor
		// failed.
		if (eraserView == null && v.getId() != R.id.ibBack) {
			// Nothing can be edited before an image is loaded
			Toast.makeText(Act_Eraser.this, "Please import image!!!", Toast.LENGTH_SHORT).show();
			return;
		}

		switch (v.getId())
		{
			// The cut-outside and cut-inside controls differ only in the flag passed to
			// setCutInside; both show lassoHint and stop any running animation on the two buttons.
			case R.id.relativeEraseBotttom3:

				lassoHint.setVisibility(View.VISIBLE);
				eraserView.setCutInside(false);
				this.cutInsideButton.clearAnimation();
				this.cutOutsideButton.clearAnimation();
			break;

		case R.id.relativeCut2:

			lassoHint.setVisibility(View.VISIBLE);
			eraserView.setCutInside(true);
			this.cutInsideButton.clearAnimation();
			this.cutOutsideButton.clearAnimation();

			break;
				
			// This case falls through into ibEraseArrow, so both controls open the options panel.
			case R.id.relativeEraseButton3:
				
			case R.id.ibEraseArrow:
			   toggleOptionsPanel(true);
			break;
			
			case R.id.ibEraseUndo:
				// The last argument makes the progress dialog indeterminate; being non-cancelable,
				// it blocks input while UndoTask runs on its own thread, and the dialog is passed
				// to the task.
				final ProgressDialog undoDialog = ProgressDialog.show(Act_Eraser.this, "", getString(R.string.btn_undoing) + "...", true);
				undoDialog.setCancelable(false);
				new Thread(new UndoTask(Act_Eraser.this,undoDialog)).start();
				
			break;
			
			case R.id.ibEraseRedo:
				// Same pattern as undo: RedoTask owns closing redoDialog.
				final ProgressDialog redoDialog = ProgressDialog.show(Act_Eraser.this, "", getString(R.string.btn_redoing) + "...", true);
				redoDialog.setCancelable(false);
				new Thread(new RedoTask(Act_Eraser.this,redoDialog)).start();
				
			break;
				
			case R.id.relativeDown:		
			
			   toggleOptionsPanel(false);
			   			   
			break;
			
			// The four drawing tools follow the same steps: selectTool highlights the tool and
			// shows its settings, touch is enabled on the view, any zoom listener is removed from
			// the container, a mode number is set (1 manual, 2 auto, 3 cut, 4 restore), the view
			// redraws and the panel is hidden.
			case R.id.ibManual:
				
				selectTool(R.id.relativeManual2,true);
				eraserView.setTouchEnabled(true);
				editContainer.setOnTouchListener(null);
				eraserView.setMODE(1);
				eraserView.invalidate();
			    toggleOptionsPanel(false);
			    
			break;
						
			case R.id.ibAuto:
				
				selectTool(R.id.realtiveAuto,true);
				eraserView.setTouchEnabled(true);
				editContainer.setOnTouchListener(null);
				eraserView.setMODE(2);
				eraserView.invalidate();
				toggleOptionsPanel(false);
			    
			break;
				
			case R.id.ibCut:
				
								selectTool(R.id.relativeCut3,true);
								eraserView.setTouchEnabled(true);
								editContainer.setOnTouchListener(null);
								eraserView.setMODE(3);
								eraserView.invalidate();
								toggleOptionsPanel(false);
					   
			break;
			
			case R.id.ibRestore:
				
				selectTool(R.id.relativeRestore3,true);
				eraserView.setTouchEnabled(true);
				editContainer.setOnTouchListener(null);
				eraserView.setMODE(4);
				eraserView.invalidate();
				toggleOptionsPanel(false);
			    
			break;
			
			case R.id.ibZoom:
				
                         	// Zoom does the reverse: touch on the editing view is off and the
                         	// container gets ZoomTouchListener, while the mode goes back to 0 as
                         	// at startup.
                         	eraserView.setTouchEnabled(false);
                         	editContainer.setOnTouchListener(new ZoomTouchListener());
			             	selectTool(R.id.relativeZoom3,true);
			             	eraserView.setMODE(0);
			             	eraserView.invalidate();
				            toggleOptionsPanel(false);
			    
			break;
			
			case R.id.relativeColor:
			{
				
				// The colour area, its icon and its label all open the same picker.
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
				
						   // The save area, its icon and its label all lead to openFeather.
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

	       // The window feature must be requested before setContentView; requesting it after
	       // content has been added makes the platform throw.
	       requestWindowFeature(Window.FEATURE_NO_TITLE);
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
	       setContentView(R.layout.act_erasor);

		// With ads allowed, the banner replaces the header text; otherwise the ad view is hidden
		// and its height collapsed to 0. Any exception is ignored and startup continues.
		try {
			final TextView banner_text = (TextView) findViewById(R.id.txtHeaders);
			if (AppConfig.canShowAds(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.bannerAds);
				banner_text.setVisibility(TextView.GONE);
				adView.setVisibility(RelativeLayout.VISIBLE);
				// The request marks the emulator as a test device and tags it for child-directed
				// treatment.
				adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build());
			} else {
				adView = (AdView) findViewById(R.id.bannerAds);
				banner_text.setVisibility(TextView.VISIBLE);
				adView.setVisibility(RelativeLayout.GONE);
				adView.getLayoutParams().height = 0;
			}
		}catch(Exception e){}

	       screenSize = Act_Eraser.getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

		sharedPreferences = this
				.getSharedPreferences("myshare", Context.MODE_PRIVATE);

		editor = sharedPreferences.edit();

		slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim4);
		slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim3);
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim2);
		
		// initViews assigns editContainer, which the post at the end of this method needs, and it
		// also registers the listeners that setupEditor's setProgress calls go through.
		initViews();

		eraseLayout = (LinearLayout) findViewById(R.id.linearErase);

		manualText2 = (TextView) findViewById(R.id.txtManual2);
		autoText2 = (TextView) findViewById(R.id.txtAuto2);
		cutText3 = (TextView) findViewById(R.id.txtCut3);
		restoreText3 = (TextView) findViewById(R.id.txtRestore3);
		zoomText3 = (TextView) findViewById(R.id.txtZoom3);

		manualText = (TextView) findViewById(R.id.txtManual);
		autoText = (TextView) findViewById(R.id.txtAuto);
		cutText = (TextView) findViewById(R.id.txtCut);

		restoreText = (TextView) findViewById(R.id.txtRestore);
		zoomText = (TextView) findViewById(R.id.txtZoom);

		 myPrefs  = this
				.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		// Editor setup is delayed until editContainer has been measured, see setupEditor.
		editContainer.post(new InitRunnable(Act_Eraser.this));
		
	}
	
	@Override
	public void onDestroy()
	{
	    // adView stays null if the ad setup threw before assigning it. The ad follows the
	    // activity's lifecycle: destroy and pause before the super call, and resume after it.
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
	    super.onResume();
	    if (adView != null)
	      adView.resume();
	  }

}
