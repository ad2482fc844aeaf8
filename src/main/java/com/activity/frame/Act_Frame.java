/*
 * Lets the user build a picture from a preset background drawable or an image from
 * Act_Image_Picker, layer stickers and text on it in a PhotoCropView, and save the composed layout
 * as a PNG. onCreate wires the bottom buttons. The sticker dialog reports a pick through
 * onStickerPicked, and the text dialog's done button turns the typed text into a bitmap; both hand
 * a drawable to drawingView. drawingView is created on the first added item, guarded by
 * needsDrawingView, and the delete button drops it and sets the flag again. Saving captures
 * layoutForSave and hands it to SaveImageTask, which calls back into saveImage, progressDialog,
 * prefsEditor and showInterstitial.
 */
package com.activity.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.paste.image.Class_Edit_Text;
import com.activity.paste.image.ColorAdapter;
import com.activity.paste.image.FontAdapter;
import com.activity.paste.image.StickerGridAdapter;
import com.activity.paste.image.TextBackgroundColorAdapter;
import com.activity.paste.image.TextStyleListener;
import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.library.photosorter.view.PhotoCropView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;
import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * TextStyleListener supplies the on...Picked callbacks; the sticker adapter is handed this
 * activity as its listener.
 */
public class Act_Frame extends Activity implements TextStyleListener {

	/**
	 * The layout container that holds the single drawing view; initDrawingView empties it before
	 * adding a new one, and the delete button empties it again.
	 */
	private RelativeLayout   photoSorterView;
	/**
	 * Built in initDrawingView just after the touch listener that feeds it; the listener reads
	 * this field on each touch, so the assignment is in place before any event arrives.
	 */
	GestureDetector  gestureDetector;
	/**
	 * The same view that captureSaveLayout looks up again by id and renders when saving.
	 */
	RelativeLayout    saveLayout;
	/**
	 * Null until the first sticker or text is added, and set back to null by the delete button;
	 * callers check needsDrawingView before using it.
	 */
	PhotoCropView drawingView;
	/**
	 * Package-visible so the BackgroundOne to Four listener classes can swap its background
	 * drawable; buttons five to ten do the same inline.
	 */
	ImageView backgroundImage;
	/**
	 * Starts at 1 and becomes 2 once a picked image is placed in galleryLayout.
	 */
	int stepIndex = 1;
	int mode = 1;
	TextBackgroundColorAdapter textBackgroundColorAdapter;
	private Dialog stickerDialog;
	/**
	 * The done button checks this for zero and then drops the edit field's padding before
	 * capturing it; the color panels write 0 for the #123123 choice.
	 */
	int textBackgroundColor;
	/**
	 * Holds the PickedImageView built in onActivityResult; earlier children are removed first, so
	 * only the latest picked image shows.
	 */
	RelativeLayout galleryLayout = null;
	private SharedPreferences prefs;
	/**
	 * True while no drawing view exists; onStickerPicked and the done button clear it and call
	 * initDrawingView once, and the delete button sets it again.
	 */
	boolean needsDrawingView  = true;

	
	/******  In Frame Activity  ************************/
	private RelativeLayout textButtonLayout;
	/**
	 * Bottom-bar buttons, each bound to one action in onCreate.
	 */
	private RelativeLayout stickerButtonLayout;
	private RelativeLayout framesButtonLayout,backButtonLayout,deleteButtonLayout,saveButtonLayout;
	

	/*********		Frame Sticker			***********/
	private StickerGridAdapter stickerAdapter;
	private GridView stickerGrid;
	/**
	 * These eleven buttons are looked up and given new click listeners on each
	 * toggleBackgroundPanel call, so they have no listeners until the frames button is first
	 * pressed.
	 */
	private ImageButton galleryButton;
	HorizontalScrollView backgroundScroll;
	private ImageButton backgroundButton1;
	private ImageButton backgroundButton2;
	private ImageButton backgroundButton3;
	private ImageButton backgroundButton4;
	private ImageButton backgroundButton5;
	private ImageButton backgroundButton6;
	private ImageButton backgroundButton7;
	private ImageButton backgroundButton8;
	private ImageButton backgroundButton9;
	private ImageButton backgroundButton10;
	

	/*******   Text Dialog   ****************/
	Dialog textDialog;
	/**
	 * The text dialog's views below are replaced on each showTextDialog call, and the panel
	 * methods act on whichever dialog was built last.
	 */
	Class_Edit_Text editText;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	/**
	 * textGrid1 and textGrid2 are shared by the font and color panels, which swap their adapters
	 * and click listeners on each call.
	 */
	GridView textGrid1,textGrid2,textGrid3;
	LinearLayout text3Layout;
	private SeekBar textSeekBar;
	ImageView keyboardButton,fontButton,colorButton,colorBgButton,alignButton,doneButton;
	/**
	 * Asset paths for the typefaces; asset lookup is case-sensitive, so the .TTF entries must
	 * match the file names exactly.
	 */
	String[] fontFiles = {"fonts/text_type_face_1.ttf", "fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
			"fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf", "fonts/text_type_face_6.ttf",
			"fonts/text_type_face_7.ttf", "fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
			"fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf", "fonts/text_type_face_12.ttf",
			"fonts/text_type_face_13.ttf", "fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf"};
	

	/*********************   Ads   ************************/
	private AdView bannerAd;
	/**
	 * Created in onCreate before the first loadInterstitial call, which reads it without a null
	 * check.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Banner inside the most recent sticker dialog; it is destroyed when the next dialog is built,
	 * and it is paused, resumed and destroyed along with this activity.
	 */
	private AdView dialogBannerAd;
	private AlertDialog.Builder exitDialogBuilder;
	

	/*********************************************
	 * ****************progress Bar*************
	 **************************************************/
	ProgressDialog progressDialog;
	/**
	 * Opened once in onCreate from the private "myshare" preferences; SaveImageTask writes the
	 * saved-image keys through it and commits them.
	 */
	SharedPreferences.Editor prefsEditor;

	/**
	 * Renders a view into a new ARGB_8888 bitmap at the view's own size, laying it out first so
	 * that draw has bounds to work with.
	 */
	public static Bitmap captureView(View view) {
		if (view.getMeasuredHeight() <= 0) {
			// Unmeasured views, such as the text field captured before it appears on screen, are
			// given their own wrap-size measurement here, with no limit in either direction.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Bitmap.createBitmap throws when the width or height is zero, so a view that measures
			// to nothing in either direction fails here.
			Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			view.layout(0, 0, view.getMeasuredWidth(),
					view.getMeasuredHeight());
			view.draw(canvas);
			return bmp;

		} else {

			// A view that is already laid out keeps its current bounds; laying it out again at its
			// own left, top, right and bottom makes sure it has them before drawing.
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(),
					view.getRight(), view.getBottom());
			view.draw(canvas);
			return bitmap;
		}
	}

	/**
	 * The keyboard is hidden through the window token of the given view, so the view must belong
	 * to the window whose keyboard should close.
	 */
	public static void hideKeyboard(Context context, View editText) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	
	/**
	 * Passes this activity twice: once as the frame whose saveImage and dialog fields the task
	 * uses, and once as its Context.
	 */
	private void saveBitmap(Bitmap bmp) {
        new SaveImageTask(this, this, bmp).execute();
    }

	/**
	 * Draws the layout at its current on-screen size, so this must run after layout; a layout with
	 * zero width or height makes createBitmap throw.
	 */
	final Bitmap captureSaveLayout() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layoutForSave);
		Bitmap bmp = Bitmap
				.createBitmap(layout.getWidth(), layout.getHeight(),
						Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		layout.draw(canvas);
		return bmp;
	}

	final void showInterstitial() {
		// Show the ad if it's ready, otherwise reload it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {

			loadInterstitial();
		}
	}

	/**
	 * Requests an ad only when none is loaded; onAdClosed and showInterstitial both route through
	 * here, and the request is tagged for child-directed treatment.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	


	
	
	/**
	 * @Method for Initialisation of Drawing View For Image Sticker
	 */
	@SuppressLint("ClickableViewAccessibility")
	final void initDrawingView() {

		// Each call replaces whatever photoSorterView holds with a fresh PhotoCropView, so items
		// added to an earlier view are gone.
		drawingView = new PhotoCropView(this, null);
		
		photoSorterView.removeAllViews();
		photoSorterView.addView(drawingView);
		drawingView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the PhotoCropView's own touch handling still receive each
				// event after the detector has seen it.
				gestureDetector.onTouchEvent(event);
				return false;
			}

		});

		gestureDetector = new GestureDetector(new SimpleOnGestureListener() {

		});
	}


	/******   Show Sticker Dialog   *********/
	protected void showStickerDialog() {
		// Each call builds a new full-screen sticker dialog, and this field always holds the most
		// recent one. The last dialog's banner is destroyed first.
		if (dialogBannerAd != null) {
			dialogBannerAd.destroy();
		}
		stickerDialog=new Dialog(Act_Frame.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.class_paste_image_sticker_landscape);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		// Any exception from finding or loading the banner is swallowed, and the sticker grid
		// below is still set up.
		try{
			if (AppConfig.canShowAds(getApplicationContext())){
			dialogBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
			dialogBannerAd.setVisibility(View.VISIBLE);
			// Marks the emulator as a test device and tags the request as child-directed.
			AdRequest dialogAdRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
			dialogBannerAd.loadAd(dialogAdRequest);
			}
			else{
				dialogBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
				dialogBannerAd.setVisibility(View.GONE);
				dialogBannerAd.getLayoutParams().height = 0;
			}
			}catch(Exception e){

			}
			stickerGrid = (GridView)stickerDialog.findViewById(R.id.gvSticker);
			// The grid reports the picked sticker back through onStickerPicked, because this activity
			// is passed in as the listener.
			stickerAdapter = new StickerGridAdapter(Act_Frame.this, R.layout.class_sticker, StickerAssets.stickerIds, Act_Frame.this);
			stickerGrid.setAdapter(stickerAdapter);
		
		stickerDialog.show();		
	}


	/*******   Show Keyboard While Editing Is Started   ******************/
	protected void showKeyboard() {
		// Keyboard panel: only the edit field shows. The soft keyboard is raised through a toggle,
		// so calling this while the keyboard is already up may close it instead.
		editText.setVisibility(View.VISIBLE);
		text3Layout.setVisibility(View.GONE);
		textGrid1.setVisibility(View.GONE);
		textGrid2.setVisibility(View.GONE);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	/*****  Show Gravity of Text In Text Editor   **********************/
	protected void showAlignment() {
		// Alignment panel: hides the edit field and both grids and shows text3Layout.
		editText.setVisibility(View.GONE);
		text3Layout.setVisibility(View.VISIBLE);
		textGrid1.setVisibility(View.GONE);
		textGrid2.setVisibility(View.GONE);
		// Because gravityCheck is set to CENTER, the switch takes the CENTER case, so opening this
		// panel centers the text.
		int gravityCheck=Gravity.CENTER;
		if(text3Layout.getVisibility() == View.VISIBLE){
			switch (gravityCheck) {
			case Gravity.CENTER:
				editText.setGravity( Gravity.CENTER);
				break;
			case Gravity.LEFT:
				editText.setGravity( Gravity.LEFT |Gravity.CENTER_VERTICAL);
				break;
			case Gravity.RIGHT:
				editText.setGravity( Gravity.RIGHT |Gravity.CENTER_VERTICAL);
				break;
			default:
				editText.setGravity( Gravity.LEFT |Gravity.CENTER_VERTICAL);
				break;
			
			}
		}
	}

	/****************************************************************
	 *****************  Show Background Color  **********************
	 * Shows Background color Options and Respective Clicks   ********
	 **************************************************************** 
	 */
	protected void showBackgroundColor() {
		// Background color panel: textGrid1 gets a new ColorAdapter, and its click listener
		// replaces the one set by any earlier panel.
		editText.setVisibility(View.GONE);
		text3Layout.setVisibility(View.GONE);
		textGrid1.setVisibility(View.VISIBLE);
		textGrid2.setVisibility(View.GONE);
		
		textGrid1.setAdapter(colorAdapter = new ColorAdapter(Act_Frame.this));
		
		textGrid1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View v, int position, long id) {

				// The adapter item at the tapped position is the color as an int.
				int pickedColor = (int) colorAdapter
						.getItem(position);

				// The #f2f1f0 entry opens the AmbilWarna color picker, whose OK result goes
				// through onBackgroundColorPicked; any other color goes there directly.
				if (Color.parseColor("#f2f1f0") == pickedColor) {

					new AmbilWarnaDialog(Act_Frame.this, 0xfff44336, true,
							new OnAmbilWarnaListener() {
								public void onCancel(AmbilWarnaDialog dialog) {
									
								}
								
								public void onOk(AmbilWarnaDialog dialog, int color) {
									
									onBackgroundColorPicked(color);

								}
							}).show();
					textBackgroundColor = 1;
				} else {
					onBackgroundColorPicked(pickedColor);
				}
				// This runs after onBackgroundColorPicked and replaces what it stored: 0 for
				// #123123 and 1 for anything else, so a red pick ends as 1, not as the red value.
				// The done button only tests for 0.
				if (pickedColor != Color.parseColor("#123123")) {
					textBackgroundColor = 1;
				} else {
					textBackgroundColor = 0;
				}
			}
		});
	}

	
	
	/*****************************************************
	 ********************  Show Fonts  *******************
	 * Shows the Set of Fonts And Respective Click Actions
	 ****************************************************** 
	 */
	protected void showFonts() {
		// Font panel: textGrid1 shows a FontAdapter whose items, as strings, are asset paths that
		// are turned into typefaces on click.
		editText.setVisibility(View.GONE);
		text3Layout.setVisibility(View.GONE);
		textGrid1.setVisibility(View.VISIBLE);
		textGrid2.setVisibility(View.GONE);
		textGrid1.setAdapter(fontAdapter = new FontAdapter(this));
		textGrid1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
					
				// The typeface is created from the asset on each click; nothing is cached between
				// picks.
				Typeface typeface = Typeface.createFromAsset(
						getAssets(), fontAdapter.getItem(position).toString());
				editText.setTypeface(typeface);

			}
		});
	}

	
	
	/******************************************************************************************************
	 ************************************* Show Fonts Style ************************************************
	 * ************************************ Shows Different Color Options *************************************
	 * ************************************ and Respective Click Action ****************************************
	 ****************************************************************************************************** 	
	 */
	protected void colorPick() {
		// Text color panel: both grids are shown, each with its own ColorAdapter and a click
		// listener that sends the color to onTextColorPicked.
		editText.setVisibility(View.GONE);
		text3Layout.setVisibility(View.GONE);
		textGrid1.setVisibility(View.VISIBLE);
		textGrid2.setVisibility(View.VISIBLE);
		
		textGrid1.setAdapter(colorAdapter = new ColorAdapter(Act_Frame.this));
		textGrid1.setOnItemClickListener(new GridView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				
				// colorAdapter is read when a cell is clicked, and it is reassigned below to
				// textGrid2's adapter, so taps in both grids look up their positions in that
				// adapter.
				int pickedColor = (int) colorAdapter
						.getItem(position);

				if (Color.parseColor("#f2f1f0") == pickedColor) {

					new AmbilWarnaDialog(Act_Frame.this, 0xfff44336, true,
							new OnAmbilWarnaListener() {
								public void onCancel(AmbilWarnaDialog dialog) {
									
								}
								
								public void onOk(AmbilWarnaDialog dialog, int color) {
									
									onTextColorPicked(color);
								}
							}).show();
				} else {

					onTextColorPicked(pickedColor);

				}

			}
		});
		textGrid2.setAdapter(colorAdapter = new ColorAdapter(Act_Frame.this));
		textGrid2.setOnItemClickListener(new GridView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				
				int pickedColor = (int) colorAdapter.getItem(position);
				if (Color.parseColor("#f2f1f0") == pickedColor) {
					
				new AmbilWarnaDialog(Act_Frame.this, 0xfff44336, true, new OnAmbilWarnaListener() {
						public void onCancel(AmbilWarnaDialog dialog) {
							
						}
						
						public void onOk(AmbilWarnaDialog dialog, int color) {
							
							onTextColorPicked(color);
						}
							}).show();
				} else {
					onTextColorPicked(pickedColor);

				}
			}
		});
	}


	/**************************************************************************
	 * ********************  Method to Set Text Color   *******************************************
	 * @param pickedColor
	 ************************************************************************** 
	 */
	@Override
	public void onTextColorPicked(int pickedColor) {
		
		// A second picker trigger: #123123 opens a picker that sets the text color directly, while
		// the grids already catch #f2f1f0 before calling here.
		if (Color.parseColor("#123123") == pickedColor) {
			
			new AmbilWarnaDialog(Act_Frame.this, 0xffff0000, true, new OnAmbilWarnaListener() {
					public void onCancel(AmbilWarnaDialog dialog) {
						
					}
					
					public void onOk(AmbilWarnaDialog dialog, int color) {
						editText.setTextColor(color);
					}
				}).show();

		} else {
			editText.setTextColor(pickedColor);
		}

	}

	
	/**************************************************************************
	 * Method To Set Text Typeface
	 * @param font
	 ************************************************************************** 
	 */
	@Override
	public void onFontPicked(Object font) {
		
		// The font object's string form is used as an asset path.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				font.toString());
		editText.setTypeface(typeface);
	}

	
	/**************************************************************************
	 * @method To Save Image In Storage
	 * @param imgname
	 * @param quality
	 * @param bm
	 * @return
	 **************************************************************************/
	public boolean saveImage(final String imgname, int quality, Bitmap bitmap) {
		// Writes the bitmap as a PNG to DCIM/<app name>/saved/ on external storage. The file name
		// comes from AppConfig.imageName, which SaveImageTask sets just before calling; for app
		// name A and image name A_5, the file is DCIM/A/saved/A_5.png.
		String dir = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "saved" + "/";
		boolean success = true;
		try {
			File subDir = new File(dir);
			if (!subDir.exists()) {
				subDir.mkdirs();
			}
			// The PNG is compressed fully into memory and then written in one call; the finally
			// block closes the file even when the write fails.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// The media scan broadcast is sent once the file is written.
			final Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File file = new File(dir, AppConfig.imageName + ".png");
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			// createNewFile returns false when the file already exists, and the output stream then
			// overwrites it.
			file.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						byteArrayOutputStream);
				fileOutputStream.write(byteArrayOutputStream.toByteArray());
			} finally {
				fileOutputStream.close();
			}
			sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
			// Either exception makes the method return false, and SaveImageTask turns that into
			// the failure toast.
			success = false;

		} catch (IOException e) {
			
			e.printStackTrace();
			success = false;
		}
		return success;

	}



	/********************************************************************************************
	 * ******************OnActivityResult**************************************
	 * ********When Photo picked from Gallery , 
	 * it calls the function OnActivityResult***************************
	 *********************************************************************************************
	 */
	protected void openImagePicker() {
		// The result comes back to onActivityResult under request code 108; the extras are read by
		// Act_Image_Picker.
		Intent pickIntent = new Intent(Act_Frame.this, Act_Image_Picker.class);
		pickIntent.setType("image/*");
		pickIntent.putExtra("cropDialog", true);
		pickIntent.putExtra("portLand", 3);
		startActivityForResult(pickIntent, 108);
	}


	/**
	 * Method To Set Text Background Color  Adapter
	 * @param pickedColor
	 */
	@Override
	public void onBackgroundColorPicked(int pickedColor) {
		// There are three cases. #f2f1f0 opens a picker that sets the field's background directly,
		// #123123 clears the background to transparent and stores 0, and any other color is
		// applied and stored.
		if (Color.parseColor("#f2f1f0") == pickedColor) {
			new AmbilWarnaDialog(Act_Frame.this, 0xffff0000, true,
					new OnAmbilWarnaListener() {
						public void onCancel(AmbilWarnaDialog dialog) {
							
						}
						
						public void onOk(AmbilWarnaDialog dialog, int color) {
							
							editText.setBackgroundColor(color);
						}
					}).show();
		} else if (Color.parseColor("#123123") == pickedColor) {
			textBackgroundColor = 0;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = pickedColor;
			editText.setBackgroundColor(pickedColor);
		}
		// If this changes the seek bar's progress, its listener passes 255 to setBgAlpha.
		textSeekBar.setProgress(255);
		}

	
	/**
	 * Frames button action: shows or hides the background strip, then binds its buttons.
	 */
	protected void toggleBackgroundPanel(){
		if (backgroundScroll.getVisibility() == View.VISIBLE) {
			backgroundScroll.setVisibility(View.GONE);
		} else {
			backgroundScroll.setVisibility(View.VISIBLE);
		}

		// The buttons are looked up and bound on every call, replacing their earlier listeners.
		// Buttons one to four use the separate listener classes and five to ten use inline ones;
		// all of them set a drawable on backgroundImage.
		galleryButton = (ImageButton) findViewById(R.id.ibGallery);
		backgroundButton1 = (ImageButton) findViewById(R.id.ibBackGround1);
		backgroundButton2 = (ImageButton) findViewById(R.id.ibBackGround2);
		backgroundButton3 = (ImageButton) findViewById(R.id.ibBackGround3);
		backgroundButton4 = (ImageButton) findViewById(R.id.ibBackGround4);
		backgroundButton5 = (ImageButton) findViewById(R.id.ibBackGround5);
		backgroundButton6 = (ImageButton) findViewById(R.id.ibBackGround6);
		backgroundButton7 = (ImageButton) findViewById(R.id.ibBackGround7);
		backgroundButton8 = (ImageButton) findViewById(R.id.ibBackGround8);
		backgroundButton9 = (ImageButton) findViewById(R.id.ibBackGround9);
		backgroundButton10 = (ImageButton) findViewById(R.id.ibBackGround10);
		
		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openImagePicker();
			}
		});
		backgroundButton1.setOnClickListener(new BackgroundOneListener(this));
		backgroundButton2.setOnClickListener(new BackgroundTwoListener(this));
		backgroundButton3.setOnClickListener(new BackgroundThreeListener(this));
		backgroundButton4.setOnClickListener(new BackgroundFourListener(this));
		backgroundButton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_5);
			}
		});
		backgroundButton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_6);
			}
		});
		backgroundButton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_7);
			}
		});
		backgroundButton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_8);
			}

		});
		backgroundButton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_9);
			}
		});
		backgroundButton10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_10);
			}
		});
	}

	/**
	 * Replaces the default back action with a Yes/No dialog, and only Yes finishes the activity;
	 * the back button layout also routes here.
	 */
	@Override
	public void onBackPressed() {

		exitDialogBuilder = new AlertDialog.Builder(Act_Frame.this);

		exitDialogBuilder.setMessage("Are you sure want to go back?");
		exitDialogBuilder.setCancelable(true);
		exitDialogBuilder.setPositiveButton("Yes",new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						
					}
				});
		exitDialogBuilder.setNegativeButton("No",new Dialog.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();

				}
			});
		exitDialogBuilder.create().show();
		
	}

	/**
	 * Adds the sticker picked in the sticker dialog to the drawing view.
	 */
	@Override
	public void onStickerPicked(int stickerResource) {

		// The drawing view is created for the first sticker only; later stickers join the same
		// view.
		if (needsDrawingView){
			needsDrawingView = false;
			initDrawingView();
		}
		// The sticker is decoded from resources at full resolution and placed at the screen center
		// taken from AppConfig.
		BitmapDrawable sticker = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), stickerResource));
		drawingView.addDrawable(getApplicationContext(), sticker, AppConfig.screenWidth / 2,
				AppConfig.screenHeight / 2);
		// The sticker dialog closes after each pick, so one sticker is added each time it is
		// opened.
		if(stickerDialog.isShowing())
			stickerDialog.dismiss();
		
	
	}

	

	/*****************************************************************************
	 * Shows Text Dialog on Click of Text Button
	 */
	protected void showTextDialog() {
		// Each call builds a new full-screen dialog with a transparent window background and
		// rebinds every text-dialog field of this class to the new dialog's views.
		textDialog = new Dialog(Act_Frame.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.class_paste_image_font_landscape);
		RelativeLayout layout =  (RelativeLayout) textDialog.findViewById(R.id.textRelative);
		// The text area takes half of AppConfig.screenHeight.
		layout.getLayoutParams().height = (AppConfig.screenHeight/ 2);
		keyboardButton = (ImageView) textDialog.findViewById(R.id.textDialogKeyboard);
		fontButton = (ImageView) textDialog.findViewById(R.id.textDialogFont);
		colorButton = (ImageView) textDialog.findViewById(R.id.textDialogColor);
		colorBgButton = (ImageView)textDialog.findViewById(R.id.textDialogColorBG);
		alignButton = (ImageView)textDialog.findViewById(R.id.textDialogAlign);
		doneButton = (ImageView) textDialog.findViewById(R.id.textDialogDone);
		editText = (Class_Edit_Text) textDialog.findViewById(R.id.myEditText);
		textGrid1 = (GridView) textDialog.findViewById(R.id.gvText1);
		textGrid2 = (GridView) textDialog.findViewById(R.id.gvText2);
		textGrid3 = (GridView) textDialog.findViewById(R.id.gvText3);
		text3Layout= (LinearLayout) textDialog.findViewById(R.id.linearText3);
		textSeekBar = (SeekBar) textDialog.findViewById(R.id.seekBarText);
		
		editText.setGravity(Gravity.CENTER);
		// Every callback passes the current progress to setBgAlpha, so dragging updates the
		// background alpha live.
		textSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				editText.setBgAlpha(seekBar.getProgress());
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				editText.setBgAlpha(seekBar.getProgress());		
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				editText.setBgAlpha(progress);	
			}
		});		
		
		doneButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// Hides the cursor so that it is not drawn into the captured bitmap.
					editText.setCursorVisible(false);
					// With a transparent background, the padding is removed so the captured bitmap
					// fits the text more tightly.
					if(textBackgroundColor == 0){
						editText.setPadding(0, 0, 0, 0);
					}
					// The captured text becomes one image added at the screen center, like a
					// sticker; the field is cleared before the dialog closes.
					Bitmap bitmap = captureView(editText);
					
					BitmapDrawable textImage = new BitmapDrawable(getResources(), bitmap); 
					if (needsDrawingView){
						needsDrawingView = false;
						initDrawingView();
					}
					drawingView.addDrawable(getApplicationContext(), textImage, AppConfig.screenWidth/2, AppConfig.screenHeight/2);
					editText.setText("");
					textDialog.dismiss();
				}
			});
		
		colorBgButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					showBackgroundColor();
				}
			});
		
		alignButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					showAlignment();					
				}
			});
		
		colorButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					
					colorPick();
				}
			});
		
		fontButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					
					showFonts();					
				}
			});
		
		keyboardButton.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					showKeyboard();					
				}
			});
		
		// Raises the keyboard before the dialog shows, using the same toggle as showKeyboard.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();
	}

	/**************************************************************************
	 * ***********************  On Activity Result  ********************************
	 * @param requestCode
	 * @param resultCode
	 * @param imageReturnedIntent 
	 * Sets Image Picked From Camera or Gallery To The Background
	 **************************************************************************
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Only request 108 from openImagePicker is handled; the result code is not checked, and
		// the returned intent only has to be non-null.
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		switch (requestCode) {
		case 108:
			if (imageReturnedIntent != null) {
				try {

					backgroundScroll.setVisibility(View.GONE);
						// The image path is read from AppConfig.pickedImagePath, not from the
						// returned intent.
						PickedImageView pickedPhotoView = new PickedImageView(this, AppConfig.pickedImagePath);
						galleryLayout.removeAllViews();
						galleryLayout.addView(pickedPhotoView);
						stepIndex = 2;
									
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		default:
			break;
		}
	}
	
	/*********************** On Create ********************************
	 * <p>Calls When Activity Starts</p>
	 * <p>Sets Various Functions Ads, OnClick Listener of Buttons<p>
	 **************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature and the fullscreen flag are set before setContentView, which
		// requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_frame);
		prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		interstitialAd = new InterstitialAd(this);

		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getString(R.string.ads_int));

		// Reloading when an ad is closed keeps the next interstitial ready for the next save.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});

		loadInterstitial();
		
		saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);
		photoSorterView = (RelativeLayout) findViewById(R.id.relPhotoSorterView);
		backgroundImage = (ImageView) findViewById(R.id.imgBackGround);
		galleryLayout = (RelativeLayout) findViewById(R.id.galleryImage);
		
		framesButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnCrop);
		backButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnBack);
		textButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnText);
		stickerButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnSticker);
		deleteButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnDelete);
		saveButtonLayout = (RelativeLayout)findViewById(R.id.relativeBtnSaved);
		backgroundScroll = (HorizontalScrollView)findViewById(R.id.hscBackground);
		
		// The background strip starts hidden. The frames button toggles it.
		backgroundScroll.setVisibility(View.GONE);
		
		framesButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggleBackgroundPanel();
			}
		});
		
		backButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
		
		textButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTextDialog();
			}
		});
		
		stickerButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showStickerDialog();
			}
		});
		
		deleteButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removing the drawing view drops all stickers and text. Setting the flag back
				// makes the next sticker or text create a new view.
				photoSorterView.removeAllViews();
				drawingView = null;
				needsDrawingView = true;
			}
		});
		
		
		saveButtonLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Saving captures what is on screen now; SaveImageTask shows progress, writes the
				// file and then opens the share screen.
				saveBitmap(captureSaveLayout());
				
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Banners are destroyed before super.onDestroy, and in onPause they are paused before
		// super.onPause.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (dialogBannerAd != null) {
			dialogBannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		if (dialogBannerAd != null) {
			dialogBannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Banners resume only after super.onResume, the reverse of the order used in onPause.
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
		if (dialogBannerAd != null) {
			dialogBannerAd.resume();
		}
	}

}
