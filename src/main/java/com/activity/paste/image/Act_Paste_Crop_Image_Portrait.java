/*
 * Runs a portrait collage screen in which a PhotoCropView of user pieces sits over a background
 * image, with dialogs and a panel for stickers, text and backgrounds, plus banner, native and
 * interstitial ads. onCreate builds the screen and gives each toolbar button a listener object
 * holding this activity; those listeners reach back into the package-visible fields and methods
 * here, and the adapters report picks through the overridden callbacks. The text callbacks use
 * editText and seekTransparent, which only showTextDialog assigns, so that dialog must have been
 * opened first. Saving renders the save layout to a bitmap and writes it as a PNG.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.activity.save.image.AppConfig;
import com.activity.save.image.SavedImageAdapter;
import com.activity.save.image.SavedImageItem;
import com.library.photosorter.view.PhotoCropView;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class Act_Paste_Crop_Image_Portrait extends Activity implements
		TextStyleListener {

	/**
	 * Built in onCreate and placed in the sorter layout; onStickerPicked adds each chosen sticker
	 * to it.
	 */
	PhotoCropView cropView;
	
	/**
	 * Each of these dialogs is rebuilt from scratch every time its show method runs, so the field
	 * always points to the latest one.
	 */
	Dialog stickerDialog;	
	Dialog textDialog;
	Dialog savedImagesDialog;

	RelativeLayout saveLayout;
	RelativeLayout photoSorterLayout;

	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	// Background Images
	private ImageButton ibCameraGallery, ibBackGround1, ibBackGround2,
			ibBackGround3, ibBackGround4, ibBackGround5, ibBackGround6,
			ibBackGround7, ibBackGround8, ibBackGround9, ibBackGround10;

	/**
	 * Starts with the first portrait background; onActivityResult and the background listeners
	 * that hold this activity replace its image.
	 */
	ImageView backgroundImage;
	HorizontalScrollView hscBackground;

	// Interstitial Ad
	private InterstitialAd interstitialAds;
	private AdView bannerAd;
	 
	private NativeExpressAdView native_ads_save;
	private NativeExpressAdView native_ads_sticker;

	/**
	 * Asset paths must match the asset file names exactly, including the upper-case .TTF endings,
	 * because onFontPicked passes the chosen path straight to Typeface.createFromAsset.
	 */
	String[] fontPaths = { "fonts/text_type_face_1.ttf",
			"fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
			"fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
			"fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf",
			"fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
			"fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
			"fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf",
			"fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf" };
	/**
	 * background_color keeps the last text background applied by onBackgroundColorPicked, or
	 * Color.TRANSPARENT for the value that clears it.
	 */
	int alignStep = 1, background_color;
	Class_Edit_Text editText;

	ProgressDialog progressDialog;
	private SavedImageAdapter savedImageAdapter;

	/**
	 * Raw list of SavedImageItem entries, refilled from disk each time the saved-images dialog
	 * opens.
	 */
	ArrayList savedImageItems;
	TextBackgroundColorAdapter backgroundAdapter;

	// Text Menu Icon
	ImageView keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon,
			doneIcon;
	GridView fontGrid, textColorGrid, textBackgroundGrid;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	LinearLayout textBackgroundLayout;

	/**
	 * Assigned only in showTextDialog; onBackgroundColorPicked resets it after every pick.
	 */
	private SeekBar seekTransparent;
	
	private SimpleDateFormat dateFormat;
	private TextView txtSaved;
	private GridView savedImagesGrid;
	private GridView gridSticker;
	private StickerGridAdapter stickerAdapter;

	
	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view not yet laid out, with a measured height
	 * of zero or less, is first measured at its natural size and laid out at the origin; otherwise
	 * its current size and bounds are used. createBitmap throws when either size is zero, so a
	 * view whose natural size is empty in either direction cannot be captured.
	 */
	public static Bitmap captureView(View v)  {
		int height = v.getMeasuredHeight();
		Bitmap returnedBitmap;

		if (height <= 0) {

			// Measured at its own size, with no limit in either direction.
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(returnedBitmap);
			// Layout is required before draw; without it a fresh view has no bounds and draws
			// nothing into the bitmap.
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

			v.draw(c);
		} else {

			returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			// Re-applies the view's current bounds, so its on-screen position is unchanged.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return returnedBitmap;
	}

	// Hide Keyboard
	public static void hideKeyboard(Context ctx, View editText) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	/**
	 * Hands the bitmap to a SavePortraitTask, passing this activity both as the context and as the
	 * activity argument.
	 */
	void saveCroppedImage(Bitmap croppedImage) {
		new SavePortraitTask(this, Act_Paste_Crop_Image_Portrait.this, croppedImage).execute();
	}
	
	private RelativeLayout cropButtonLayout;
	private RelativeLayout backgroundButtonLayout;
	private RelativeLayout textButtonLayout;
	private RelativeLayout stickerButtonLayout;
	private RelativeLayout deleteButtonLayout;
	private RelativeLayout savedButtonLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws; the fullscreen
		// flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_paste_image_portrait);
		prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(getString(R.string.ads_int));
		
		// The listener is attached before the first load so it receives that load's callbacks.
		interstitialAds.setAdListener(new PortraitInterstitialAdListener(this));		
		loadInterstitial();

		// Any exception while setting up the banner is swallowed, so the rest of onCreate still
		// runs with the banner left in whatever state it reached.
		try {
			final TextView headerText = (TextView) findViewById(R.id.headerTextView);
			if (AppConfig.canShowAds(getApplicationContext())) {
				bannerAd = (AdView) findViewById(R.id.bannerAds);
				// When ads show, the header text gives up its space to the banner.
				headerText.setVisibility(View.GONE);
				bannerAd.setVisibility(View.VISIBLE);
				// Requests are tagged as child-directed, and the emulator is registered as a test
				// device.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();
				bannerAd.loadAd(adRequest);
			} else {
				bannerAd = (AdView) findViewById(R.id.bannerAds);
				headerText.setVisibility(View.VISIBLE);
				bannerAd.setVisibility(View.GONE);
				// Zero layout height, as well as GONE, keeps the hidden banner from taking room.
				bannerAd.getLayoutParams().height = 0;
			}

		} catch (Exception e) {

		}

		saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);
		
		
		photoSorterLayout = (RelativeLayout) findViewById(R.id.relPhotoSorterView);
		

		backgroundImage = (ImageView) findViewById(R.id.imgBackGround);
        backgroundImage.setImageResource(R.drawable.big_bg_portrait_1_1);
         		
		// Created in code with no attributes and swapped in for whatever the layout held in the
		// sorter container.
		cropView = new PhotoCropView(this, null);
		photoSorterLayout.removeAllViews();
		photoSorterLayout.addView(cropView);

		cropButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnCrop);
		backgroundButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnBack);
		textButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnText);
		stickerButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
		
		deleteButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnDelete);
		
		savedButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
		

		hscBackground = (HorizontalScrollView) findViewById(R.id.hscBackground);
		hscBackground.setVisibility(View.GONE);

		// Each listener receives this activity and calls back into its methods, such as
		// showStickerDialog or showTextDialog.
		cropButtonLayout.setOnClickListener(new CropButtonListener(this));
		backgroundButtonLayout.setOnClickListener(new PortraitBackgroundButtonListener(this));
		textButtonLayout.setOnClickListener(new TextButtonListener(this));
		stickerButtonLayout.setOnClickListener(new StickerButtonListener(this));
		deleteButtonLayout.setOnClickListener(new DeleteButtonListener(this));
		savedButtonLayout.setOnClickListener(new SavedButtonListener(this));
	}

	/**
	 * Draws the save layout and all its children into a bitmap of its current size. It must
	 * already be laid out: a width or height of zero makes createBitmap throw.
	 */
	final Bitmap getLayoutBitmap()  {
		RelativeLayout layoutForSave = (RelativeLayout) findViewById(R.id.layoutForSave);
		

		Bitmap bitmap = Bitmap.createBitmap(layoutForSave.getWidth(),
				layoutForSave.getHeight(), Bitmap.Config.ARGB_8888);
		layoutForSave.draw(new Canvas(bitmap));
		

		return bitmap;
	}

	/**
	 * When no ad is ready this call only starts a load, so the ad can appear on a later call
	 * instead.
	 */
	final void showInterstitial() {
		if (interstitialAds != null && interstitialAds.isLoaded()) {			
			interstitialAds.show();
		} else {
			loadInterstitial();
		}

	}

	final void loadInterstitial() {

		// Skips the request while an ad is already loaded, so a shown ad is not replaced by a new
		// one.
		if (!interstitialAds.isLoaded()) {
			
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
					.build();
			interstitialAds.loadAd(adRequest);
		}

	}

	/**
	 * Opens a fullscreen sticker grid over StickerAssets.stickerIds; passing this activity to the
	 * adapter routes a tapped sticker to onStickerPicked.
	 */
	protected void showStickerDialog() {

		stickerDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.class_paste_image_sticker_portrait);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		try {
			if (AppConfig.canShowAds(getApplicationContext())) {
				native_ads_sticker = (NativeExpressAdView) stickerDialog
						.findViewById(R.id.native_ads123);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
						.build();
				native_ads_sticker.loadAd(adRequest);
			} else {
				native_ads_sticker = (NativeExpressAdView) stickerDialog
						.findViewById(R.id.native_ads123);
				// With ads off, the native ad view is collapsed to zero height instead of loaded.
				native_ads_sticker.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}

		gridSticker = (GridView) stickerDialog.findViewById(R.id.gvSticker);
		stickerAdapter = new StickerGridAdapter(this,
				R.layout.class_sticker, StickerAssets.stickerIds, this);
		gridSticker.setAdapter(stickerAdapter);
		stickerDialog.show();
	}
	
	/**
	 * Decodes the sticker resource and adds it centred on the screen size kept in AppConfig; for
	 * 1080 by 1920 it goes in at (540, 960). The dialog is closed only if it is still showing.
	 */
	@Override
	public void onStickerPicked(int drawableId) {
		BitmapDrawable sticker = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), drawableId));
		cropView.addDrawable(getApplicationContext(), sticker,
				AppConfig.screenWidth / 2, AppConfig.screenHeight / 2);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Frees the saved-image adapter and tears down every ad view created so far before the
	 * activity is destroyed; each check covers a view never created because its dialog was not
	 * opened.
	 */
	@Override
	protected void onDestroy() {

		if (savedImageAdapter != null) {
			savedImageAdapter.release();
		}
		
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (native_ads_save != null) {
			native_ads_save.destroy();
		}
		if (native_ads_sticker != null) {
			native_ads_sticker.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
		if (native_ads_save != null) {
			native_ads_save.resume();
		}
		if (native_ads_sticker != null) {
			native_ads_sticker.resume();
		}
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		if (native_ads_save != null) {
			native_ads_save.pause();
		}
		if (native_ads_sticker != null) {
			native_ads_sticker.pause();
		}
		super.onPause();
	}

	@Override
	public void onTextColorPicked(int color) {
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(
					Act_Paste_Crop_Image_Portrait.this, Color.RED, true,
					new TextColorPickListener(
							Act_Paste_Crop_Image_Portrait.this));
			colorDialog.show();
		} else {
			editText.setTextColor(color);
		}

	}

	@Override
	public void onFontPicked(Object fontPath) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				fontPath.toString());
		editText.setTypeface(typeface);
	}

	// The target folder is always "saved"; folderName and quality are not used
	public boolean saveImage(String folderName, int quality, Bitmap bmp) {

		// Builds the path external storage/DCIM/<app_name>/saved/ and creates missing folders.
		String appName = getApplicationContext().getResources().getString(
				R.string.app_name);
		String fullPath = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/" + appName + "/" + "saved" + "/";

		boolean isSave = true;

		try {
			File dir = new File(fullPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// The bitmap is compressed into memory first, then written to the file in one call;
			// PNG is lossless, so the quality value 100 does not change the output.
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			// The media scan is broadcast once the file is written.
			Intent scanFileIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The name comes from AppConfig.imageName, so saving twice under the same name
			// overwrites the earlier file.
			File file = new File(fullPath, AppConfig.imageName + ".png");
			scanFileIntent.setData(Uri.fromFile(file));
			// createNewFile only returns false when the file already exists, so an existing file
			// does not stop the save.
			file.createNewFile();
			// The stream replaces what a file of this name held.
			FileOutputStream fo = new FileOutputStream(file);
			try {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				byte[] byteArray = outStream.toByteArray();
				fo.write(byteArray);
			} finally {
				fo.close();
			}
			// Reached only after the write and close succeed; an IOException skips the scan and
			// makes the method return false.
			sendBroadcast(scanFileIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isSave = false;
		} catch (IOException e) {
			e.printStackTrace();
			isSave = false;
		}

		return isSave;
	}

	@SuppressLint("SimpleDateFormat")
	protected void showSavedImagesDialog() {
		savedImagesDialog = new Dialog(Act_Paste_Crop_Image_Portrait.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		savedImagesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		savedImagesDialog.setContentView(R.layout.act_saved1);

		try {
			if (AppConfig.canShowAds(getApplicationContext())) {
				native_ads_save = (NativeExpressAdView) savedImagesDialog
						.findViewById(R.id.nativeAdsView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
						.build();
				native_ads_save.loadAd(adRequest);
			} else {
				native_ads_save = (NativeExpressAdView) savedImagesDialog
						.findViewById(R.id.nativeAdsView);
				native_ads_save.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}
		savedImageItems = new ArrayList();
		// Labels read as month abbreviation, two-digit day, 12-hour time and an AM/PM marker.
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		txtSaved = (TextView) savedImagesDialog.findViewById(R.id.txtNames123);
		txtSaved.setText("Croped Images");

		File appFolder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/");
		if (appFolder.exists()) {
			File[] files = appFolder.listFiles(new ImageFileFilter(this));
			// listFiles returns null if the folder cannot be read; the list then stays empty.
			if (files == null)
				files = new File[0];
			Arrays.sort(files, new ModifiedDateComparator(this));
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				SavedImageItem item = new SavedImageItem(dateFormat.format(new Date(
						f.lastModified())), f.getAbsolutePath());
				savedImageItems.add(item);
			}
		}

		savedImagesGrid = (GridView) savedImagesDialog
				.findViewById(R.id.gvDisplayCropImage);
		TextView noImagesText = (TextView) savedImagesDialog
				.findViewById(R.id.txtDisplayCropImage);
		if (savedImageItems.size() > 0) {
			noImagesText.setVisibility(View.GONE);

			// Kept in a field so onDestroy can release it; each opening replaces it with a new
			// adapter.
			savedImageAdapter = new SavedImageAdapter(this, R.layout.class_grid_view,
					savedImageItems);
			savedImagesGrid.setAdapter(savedImageAdapter);
			// Taps on saved images are handled by PortraitItemClickListener with this activity.
			savedImagesGrid.setOnItemClickListener(new PortraitItemClickListener(this));
			savedImageAdapter.updateItems(savedImageItems);
		} else {
			savedImagesGrid.setVisibility(View.GONE);
			noImagesText.setVisibility(View.VISIBLE);
		}
		savedImagesDialog.show();

	}

	@Override
	public void onBackgroundColorPicked(int color) {
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(
					Act_Paste_Crop_Image_Portrait.this, Color.RED, true,
					new BackgroundColorPickListener(
							Act_Paste_Crop_Image_Portrait.this));
			colorDialog.show();

		} else if (Color.parseColor("#123123") == color) {
			background_color = Color.TRANSPARENT;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			background_color = color;
			editText.setBackgroundColor(color);
		}

		// Runs in all three cases, including the one that only opens the picker, and needs
		// seekTransparent from showTextDialog.
		seekTransparent.setProgress(255);
	}

	/**
	 * Builds the text editing dialog, storing its views in fields so the icon listeners and text
	 * callbacks act on the dialog opened most recently. It then forces the soft keyboard open
	 * before showing the dialog.
	 */
	protected void showTextDialog() {
		textDialog = new Dialog(Act_Paste_Crop_Image_Portrait.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.class_paste_image_font_portrait);
		
		RelativeLayout textRelative = (RelativeLayout) textDialog.findViewById(R.id.textRelative);		
		// The editing area takes half the screen height, so 1920 gives 960 pixels.
		textRelative.getLayoutParams().height = AppConfig.screenHeight / 2;
		
		keyboardIcon = (ImageView) textDialog.findViewById(R.id.textDialogKeyboard);
		fontIcon = (ImageView) textDialog.findViewById(R.id.textDialogFont);
		colorIcon = (ImageView) textDialog.findViewById(R.id.textDialogColor);
		colorBgIcon = (ImageView) textDialog.findViewById(R.id.textDialogColorBG);
		alignIcon = (ImageView) textDialog.findViewById(R.id.textDialogAlign);
		doneIcon = (ImageView) textDialog.findViewById(R.id.textDialogDone);

		editText = (Class_Edit_Text) textDialog.findViewById(R.id.myEditText);
		fontGrid = (GridView) textDialog.findViewById(R.id.gvText1);
		textColorGrid = (GridView) textDialog.findViewById(R.id.gvText2);
		textBackgroundGrid = (GridView) textDialog.findViewById(R.id.gvText3);
		textBackgroundLayout = (LinearLayout) textDialog.findViewById(R.id.linearText3);
		seekTransparent = (SeekBar) textDialog.findViewById(R.id.seekBarText);
		editText.setGravity(Gravity.CENTER);
		// Each icon gets a listener that holds this activity; doneIcon's ApplyTextClickListener
		// handles the finished text.
		seekTransparent.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
		doneIcon.setOnClickListener(new ApplyTextClickListener(this));
		colorBgIcon.setOnClickListener(new PortraitTextBackgroundGridListener(this));
		alignIcon.setOnClickListener(new TextAlignClickListener(this));
		colorIcon.setOnClickListener(new PortraitTextColorGridListener(this));
		fontIcon.setOnClickListener(new PortraitFontGridListener(this));
		keyboardIcon.setOnClickListener(new ShowKeyboardListener(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();

	}

	/**
	 * Flips the background panel between shown and hidden, then looks up the ten background
	 * buttons and the gallery button again and attaches fresh listeners on every call, whichever
	 * way the panel turned.
	 */
	protected void toggleBackgroundPanel() {
		if (hscBackground.getVisibility() == View.VISIBLE)
			hscBackground.setVisibility(View.GONE);
		else
			hscBackground.setVisibility(View.VISIBLE);

		ibCameraGallery = (ImageButton) findViewById(R.id.ibGallery);
		ibBackGround1 = (ImageButton) findViewById(R.id.ibBackGround1);
		ibBackGround2 = (ImageButton) findViewById(R.id.ibBackGround2);
		ibBackGround3 = (ImageButton) findViewById(R.id.ibBackGround3);
		ibBackGround4 = (ImageButton) findViewById(R.id.ibBackGround4);
		ibBackGround5 = (ImageButton) findViewById(R.id.ibBackGround5);
		ibBackGround6 = (ImageButton) findViewById(R.id.ibBackGround6);
		ibBackGround7 = (ImageButton) findViewById(R.id.ibBackGround7);
		ibBackGround8 = (ImageButton) findViewById(R.id.ibBackGround8);
		ibBackGround9 = (ImageButton) findViewById(R.id.ibBackGround9);
		ibBackGround10 = (ImageButton) findViewById(R.id.ibBackGround10);

		ibCameraGallery.setOnClickListener(new GalleryClickListener(this));
		ibBackGround1.setOnClickListener(new SetPortraitBg1Listener(this));
		ibBackGround2.setOnClickListener(new SetPortraitBg2Listener(this));
		ibBackGround3.setOnClickListener(new SetPortraitBg3Listener(this));
		ibBackGround4.setOnClickListener(new SetPortraitBg4Listener(this));
		ibBackGround5.setOnClickListener(new SetPortraitBg5Listener(this));
		ibBackGround6.setOnClickListener(new SetPortraitBg6Listener(this));
		ibBackGround7.setOnClickListener(new SetPortraitBg7Listener(this));
		ibBackGround8.setOnClickListener(new SetPortraitBg8Listener(this));
		ibBackGround9.setOnClickListener(new SetPortraitBg9Listener(this));
		ibBackGround10.setOnClickListener(new SetPortraitBg10Listener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 108 && data != null) {
			try {
				
				
				hscBackground.setVisibility(View.GONE);
				backgroundImage.setImageBitmap(AppConfig.selectedBitmap);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
