/*
 * Runs a full-screen photo blending screen. The user sets a background from ten preset buttons,
 * the camera or the gallery, stacks more pictures on it as layers with a blurred-edge mask, and
 * writes a bitmap to a PNG under the app's DCIM folder. Click and seek-bar listeners are built
 * with this activity and reach its views through static fields. Activity results return through
 * onActivityResult by request code, and the background loaders size the picture layout to the
 * bitmap that scaleToScreen returns. A tutorial stage kept as "tut" in the default preferences
 * decides which toolbar buttons start enabled.
 */
package com.activity.blender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import com.activity.paste.image.ImageFileFilter;
import com.activity.paste.image.ModifiedDateComparator;
import com.activity.save.image.AppConfig;
import com.activity.save.image.SavedImageAdapter;
import com.activity.save.image.SavedImageItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

public class Act_Blender extends Activity
{
	/**
	 * resultState becomes 1 once any handled activity result arrives. blurRadius starts at half
	 * the size bar's first maximum of 300, and addBlendedLayer replaces it using the added
	 * picture's size.
	 */
	int resultState = 0, selectedPosition = -1, blurRadius = 150;
	private Bitmap backgroundBitmap;
	private RelativeLayout bottomBarLayout;
	RelativeLayout pictureLayout, layersLayout;
	private LinearLayout toolbarLayout;
	/**
	 * Each onCreate overwrites these static view references, so they point at the views of the
	 * most recently created instance and are reachable through the class.
	 */
	static RelativeLayout chooseImageLayout, seekBarLayout, workAreaLayout, panelsLayout;
	private Button cameraButton, albumButton, colorButton, presetButton1, presetButton2, presetButton3,
			presetButton4, presetButton5, presetButton6, presetButton7, presetButton8, presetButton9,
			presetButton10;
	ProgressDialog progressDialog;
	static Bitmap savedBitmap;
	/**
	 * Kept in a field so addBlendedLayer can detach the size listener while it resets the bar's
	 * range, then attach the same instance again.
	 */
	private SeekBar.OnSeekBarChangeListener sizeSeekListener;
	ImageView backgroundImage;
	Uri imageUri;
	private SharedPreferences sharedPrefs;
	SharedPreferences.Editor prefsEditor;
	Bitmap sourceBitmap;
	static ImageView nullImage = null;
	private TextView headerText;
	private Typeface headerTypeface;
	private Animation toolbarAnimation;
	static TextView adjustLabel, touchLabel, doneLabel, deleteLabel, resetLabel, mixingLabel,
			backgroundLabel, addImageLabel, addImage2Label;
	static Button cropButton, opacityButton, backgroundButton, resetButton, deleteButton, saveButton;
	/**
	 * The default preferences hold the tutorial stage under "tut". A missing key reads as 9, which
	 * matches neither stage check, so the buttons keep the state the layout gives them.
	 */
	static SharedPreferences preferences;
	Dialog cropDialog;
	ArrayList cropImages;
	private GridView cropGrid;
	private SimpleDateFormat dateFormat;
	private SavedImageAdapter cropGridAdapter;
	private TextView titleText;
	private NativeExpressAdView nativeAdView;
	static SeekBar opacitySeekBar, sizeSeekBar;
	static Bitmap blendedBitmap;

	/**
	 * These flags mirror the visibility of chooseImageLayout and seekBarLayout; the result loaders
	 * set both to true whenever they hide those panels.
	 */
	static Boolean chooseImageHidden = true, seekBarHidden = true;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView adds content, or the window
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.act_blender);

		sharedPrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();

		// Code for interstitial ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_int));
		interstitialAd.setAdListener(new AdEventListener(this));
		// loadAd requests only when nothing is loaded yet, so a later showAd finds an ad ready.
		loadAd();

		// Find all views
		headerText = (TextView) findViewById(R.id.textHeader);
		backgroundImage = (ImageView) findViewById(R.id.imgBlender1);
		cropButton = (Button) findViewById(R.id.btnBlenderCrop);
		backgroundButton = (Button) findViewById(R.id.btnBlenderBackground);
		opacityButton = (Button) findViewById(R.id.btnBlenderOpacity);
		saveButton = (Button) findViewById(R.id.btnSaveblender);
		deleteButton = (Button) findViewById(R.id.btnDeleteblender);
		resetButton = (Button) findViewById(R.id.btnResetblender);
		colorButton = (Button) findViewById(R.id.btnColor);
		cameraButton = (Button) findViewById(R.id.btnCamera);
		albumButton = (Button) findViewById(R.id.btnAlbum);
		bottomBarLayout = (RelativeLayout) findViewById(R.id.relativeBender);
		toolbarLayout = (LinearLayout) findViewById(R.id.linearBlender);
		toolbarLayout.setVisibility(View.INVISIBLE);

		opacitySeekBar = (SeekBar) findViewById(R.id.seekBarBlender1);
		// Opacity runs over the full alpha range 0 to 255 and starts at 125, the alpha that
		// addBlendedLayer gives each new blurred layer.
		opacitySeekBar.setMax(255);
		opacitySeekBar.setProgress(125);

		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarBlender2);
		// The 0 to 300 range holds only until addBlendedLayer replaces it with a third of the
		// added picture's smaller side.
		sizeSeekBar.setMax(300);
		sizeSeekBar.setProgress(blurRadius);

		pictureLayout = (RelativeLayout) findViewById(R.id.relativeBlender1);
		layersLayout = (RelativeLayout) findViewById(R.id.relativeBlender2);

		chooseImageLayout = (RelativeLayout) findViewById(R.id.relativeBlenderChooseImage);
		seekBarLayout = (RelativeLayout) findViewById(R.id.relativeSeekbarBlender);

		presetButton1 = (Button) findViewById(R.id.btnBlenderBG1);
		presetButton2 = (Button) findViewById(R.id.btnBlenderBG2);
		presetButton3 = (Button) findViewById(R.id.btnBlenderBG3);
		presetButton4 = (Button) findViewById(R.id.btnBlenderBG4);
		presetButton5 = (Button) findViewById(R.id.btnBlenderBG5);
		presetButton6 = (Button) findViewById(R.id.btnBlenderBG6);
		presetButton7 = (Button) findViewById(R.id.btnBlenderBG7);
		presetButton8 = (Button) findViewById(R.id.btnBlenderBG8);
		presetButton9 = (Button) findViewById(R.id.btnBlenderBG9);
		presetButton10 = (Button) findViewById(R.id.btnBlenderBG10);
		workAreaLayout = (RelativeLayout) findViewById(R.id.relativeBlender3);
		panelsLayout = (RelativeLayout) findViewById(R.id.relativeBlender4);

		backgroundLabel = (TextView) findViewById(R.id.txtBlenderBackGround);
		addImageLabel = (TextView) findViewById(R.id.txtBlenderAddImage);
		addImage2Label = (TextView) findViewById(R.id.txtBlenderAddImage2);
		mixingLabel = (TextView) findViewById(R.id.txtBlenderMixing);
		resetLabel = (TextView) findViewById(R.id.txtBlenderReset);
		deleteLabel = (TextView) findViewById(R.id.txtBlenderDelete);
		doneLabel = (TextView) findViewById(R.id.txtBlenderDone);
		touchLabel = (TextView) findViewById(R.id.txtBlenderTouch);
		adjustLabel = (TextView) findViewById(R.id.txtBlenderAdjust);

		// Set Fonts
		headerTypeface = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
		headerText.setTypeface(headerTypeface);

		toolbarAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.drawable.btn_selector);

		// The toolbar is made visible again only to start the entrance animation loaded above.
		toolbarLayout.setVisibility(View.VISIBLE);
		toolbarLayout.startAnimation(toolbarAnimation);

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Stage 0 shows the background hint and leaves only the background button enabled. Stage 1
		// shows the add-image hint and leaves only the crop button enabled. onGalleryResult moves
		// stage 0 to 1.
		if (preferences.getInt("tut", 9) == 0)
		{
			backgroundLabel.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(true);
			cropButton.setEnabled(false);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
		}
		else if (preferences.getInt("tut", 9) == 1)
		{
			addImageLabel.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
		}

		// onClick's

		cropButton.setOnClickListener(new CropButtonListener(this));
		backgroundButton.setOnClickListener(new BackgroundButtonListener(this));
		opacityButton.setOnClickListener(new OpacityButtonListener(this));
		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		sizeSeekBar.setOnSeekBarChangeListener(sizeSeekListener = new SizeSeekListener(this));
		colorButton.setOnClickListener(new ColorButtonListener(this));
		cameraButton.setOnClickListener(new CameraButtonListener(this));
		albumButton.setOnClickListener(new SelectImageListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		deleteButton.setOnClickListener(new DeleteButtonListener(this));
		saveButton.setOnClickListener(new SaveButtonListener(this));
		presetButton1.setOnClickListener(new PortraitBg1Listener(this));
		presetButton2.setOnClickListener(new PortraitBg2Listener(this));
		presetButton3.setOnClickListener(new PortraitBg3Listener(this));
		presetButton4.setOnClickListener(new PortraitBg4Listener(this));
		presetButton5.setOnClickListener(new PortraitBg5Listener(this));
		presetButton6.setOnClickListener(new PortraitBg6Listener(this));
		presetButton7.setOnClickListener(new PortraitBg7Listener(this));
		presetButton8.setOnClickListener(new PortraitBg8Listener(this));
		presetButton9.setOnClickListener(new PortraitBg9Listener(this));
		presetButton10.setOnClickListener(new PortraitBg10Listener(this));
		// The first preset is shown unscaled and the picture layout keeps its size from the
		// layout, unlike loadBackground, which scales the image and resizes the layout.
		backgroundImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.big_bg_portrait_1_1));

	}

	private String getPathFromUri(Uri uri)
	{
		String path;
		// When the query returns no cursor, the Uri's own path is used, which for a file Uri is
		// the file's path.
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor == null)
		{
			path = uri.getPath();
		}
		else
		{
			int dataIndex = cursor.getColumnIndex("_data");
			// A cursor with no row or no _data column gives no file path; the Uri's own path is
			// tried then, as with no cursor.
			path = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : uri.getPath();
			cursor.close();
		}
		return path;
	}

	/**
	 * The decoded resource is scaled to the screen, and the picture layout is resized to
	 * that exact bitmap size, so the layout and the image stay the same size.
	 */
	void loadBackground(int drawableID)
	{
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), drawableID);
		backgroundBitmap = scaleToScreen(backgroundBitmap);
		backgroundImage.setImageBitmap(backgroundBitmap);
		pictureLayout.setLayoutParams(new RelativeLayout.LayoutParams(backgroundBitmap.getWidth(), backgroundBitmap
				.getHeight()));
		pictureLayout.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only successful results are handled; canceled or failed ones change nothing. Each case
		// sets resultState to 1 before its handler runs, and a handler's exception is printed and
		// swallowed.
		if (resultCode == Activity.RESULT_OK)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				switch (requestCode)
				{
				case 1:
					try
					{
						resultState = 1;
						onCameraResult(resultCode, data);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					break;
				// onCropResult has an empty body, so code 2 only sets resultState.
				case 2:
					try
					{
						resultState = 1;
						onCropResult(resultCode, data);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					break;
				case 3:
					try
					{
						resultState = 1;
						onGalleryResult(resultCode, data);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					break;
				// onCropResultFromStorage reads the Uri kept from the last gallery result, not
				// this intent's data.
				case 4:
					try
					{
						resultState = 1;
						onCropResultFromStorage(resultCode, data);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void onCameraResult(int resultCode, Intent data) throws IOException
	{
		// The camera wrote its photo to the file CameraButtonListener named; it is loaded as a
		// picked image is.
		onGalleryResult(resultCode, new Intent().setData(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), AppConfig.tempImageName))));
	}

	private void onCropResult(int resultCode, Intent data)
	{
	}

	/**
	 * The picked image is first resized into the temp file at screen width, then decoded from that
	 * file. A resize failure is printed and leaves the current preview as it was.
	 */
	private void onGalleryResult(final int resultCode, final Intent data) throws IOException
	{
		imageUri = data.getData();
		String sourcePath = getPathFromUri(imageUri);
		// Each pick overwrites the same temp file, and resize is given the screen width in pixels.
		String targetPath = Environment.getExternalStorageDirectory() + "/" + AppConfig.tempImagePath;
		try
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			ImageResizer.resize(sourcePath, targetPath, displayMetrics.widthPixels);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Returning here also skips the tutorial step, so stage 0 stays at 0.
			return;
		}
		// The resized temp file is decoded, not the source, and the bitmap is then scaled to the
		// screen before it is shown.
		backgroundBitmap = BitmapFactory.decodeFile(targetPath);
		backgroundBitmap = scaleToScreen(backgroundBitmap);
		backgroundImage.setImageBitmap(backgroundBitmap);
		pictureLayout.setBackgroundColor(Color.TRANSPARENT);
		pictureLayout.setLayoutParams(new RelativeLayout.LayoutParams(backgroundBitmap.getWidth(), backgroundBitmap
				.getHeight()));
		seekBarLayout.setVisibility(View.GONE);
		seekBarHidden = true;
		chooseImageLayout.setVisibility(View.GONE);
		chooseImageHidden = true;
		// Stage 0 moves to stage 1: the background button is disabled, the crop button is enabled
		// and the add-image hint appears. commit writes the new stage before it returns.
		if (preferences.getInt("tut", 9) == 0)
		{
			chooseImageLayout.setVisibility(View.GONE);
			chooseImageHidden = true;
			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("tut", 1);
			editor.commit();
		}
	}

	/**
	 * Repeats the gallery load but starts from imageUri, so it depends on an earlier gallery
	 * result having set that field; the intent passed in is not read.
	 */
	private void onCropResultFromStorage(final int resultCode, final Intent data) throws Exception
	{
		String sourcePath = getPathFromUri(imageUri);
		String targetPath = Environment.getExternalStorageDirectory() + "/" + AppConfig.tempImagePath;
		try
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			ImageResizer.resize(sourcePath, targetPath, displayMetrics.widthPixels);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		backgroundBitmap = BitmapFactory.decodeFile(targetPath);
		backgroundBitmap = scaleToScreen(backgroundBitmap);
		backgroundImage.setImageBitmap(backgroundBitmap);
		pictureLayout.setBackgroundColor(Color.TRANSPARENT);
		pictureLayout.setLayoutParams(new RelativeLayout.LayoutParams(backgroundBitmap.getWidth(), backgroundBitmap
				.getHeight()));
		seekBarLayout.setVisibility(View.GONE);
		seekBarHidden = true;
		chooseImageLayout.setVisibility(View.GONE);
		chooseImageHidden = true;
		if (preferences.getInt("tut", 9) == 0)
		{
			chooseImageLayout.setVisibility(View.GONE);
			chooseImageHidden = true;
			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("tut", 1);
			editor.commit();
		}
	}

	/**
	 * The bitmap is handed to SaveImageTask so the write runs off the UI thread.
	 */
	final void saveInBackground(Bitmap bitmap)
	{
		new SaveImageTask(this, this, bitmap).execute(new Void[0]);
	}

	@SuppressWarnings("deprecation")
	void deleteMediaFile(final File file)
	{
		try
		{
			// Deletes the rows of the external images table whose _data column equals this file's
			// path. A failure is printed and otherwise ignored.
			getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
					new String[] { file.getPath() });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The file is always named AppConfig.imageName + ".png" under DCIM/<app name>/saved/, so each
	 * save replaces the previous file of that name. A file that can't be made or written makes the
	 * result false.
	 */
	public boolean saveBitmap(String fileName, int folderNo, Bitmap finalBitmap)
	{
		// isSaved starts true, and only a caught I/O failure clears it.
		boolean isSaved = true;
		String folderName = "saved";
		// The folder resolves to <external storage>/DCIM/<app_name>/saved/.
		String finalFolderPath = new StringBuilder(Environment.getExternalStorageDirectory()
				.toString()).append("/DCIM/")
				.append(getApplicationContext().getResources().getString(R.string.app_name)).append("/")
				.append(folderName).append("/").toString();
		try
		{
			File finalFolderFile = new File(finalFolderPath);
			if (!finalFolderFile.exists())
			{
				// The mkdirs result is not checked. A folder that can't be made surfaces as an
				// exception from createNewFile or the stream, which the catches turn into false.
				finalFolderFile.mkdirs();
			}
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// The media scan broadcast is sent once the file is written.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(finalFolderPath, AppConfig.imageName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			f.createNewFile();
			// The stream replaces what a file of the same name held.
			FileOutputStream fileOutputStream = new FileOutputStream(f);
			try
			{
				// PNG is lossless, so the quality value 100 has no effect. The whole encoded image
				// is held in memory and then written in a single call.
				finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				fileOutputStream.write(byteArrayOutputStream.toByteArray());
			}
			finally
			{
				// Closing in finally releases the file even when the write throws.
				fileOutputStream.close();
			}
			// The broadcast is reached only after the write succeeds, so the scanner is pointed at
			// a complete file.
			sendBroadcast(mediaScanIntent);
		}
		catch (FileNotFoundException exception)
		{
			exception.printStackTrace();
			isSaved = false;
		}
		catch (IOException exception)
		{
			exception.printStackTrace();
			isSaved = false;
		}
		return isSaved;
	}

	@SuppressLint("NewApi")
	public void addBlendedLayer(Bitmap bitmap)
	{

		// Scaling comes first, so the layer, its mask and the new seek range all use the
		// screen-fitted size.
		bitmap = scaleToScreen(bitmap);
		RelativeLayout blendLayout = new RelativeLayout(getApplicationContext());
		// Get the Blend Image
		ImageView imgView = new ImageView(getApplicationContext());
		imgView.setImageBitmap(bitmap);
		imgView.setVisibility(View.INVISIBLE);
		blendLayout.addView(imgView);

		ImageView blurred = new ImageView(getApplicationContext());
		// The listener is detached so the setMax and setProgress calls below do not reach the size
		// listener.
		sizeSeekBar.setOnSeekBarChangeListener(null);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The range is a third of the smaller side and the radius is half of that. For example, a
		// 1080x1620 picture takes the width branch, giving a range of 0 to 360 and a radius of
		// 180. A square picture uses the same numbers as its width.
		if (height < width)
		{
			sizeSeekBar.setMax(height / 3);
			sizeSeekBar.setProgress(height / 3 / 2);
			blurRadius = height / 3 / 2;
		}
		else if (width < height)
		{
			sizeSeekBar.setMax(width / 3);
			sizeSeekBar.setProgress(width / 3 / 2);
			blurRadius = width / 3 / 2;
		}
		else
		{
			sizeSeekBar.setMax(width / 3);
			sizeSeekBar.setProgress(width / 3 / 2);
			blurRadius = width / 3 / 2;
		}
		blurred.setImageBitmap(createBlurredMask(bitmap, blurRadius));
		// The radius used for the mask is kept on the view as its content description.
		blurred.setContentDescription("" + blurRadius);
		// On ImageView the int alpha is set through setAlpha up to JELLY_BEAN and through
		// setImageAlpha after that. 125 of 255 matches the opacity bar's starting value.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
		{
			blurred.setAlpha(125);
		}
		else
		{
			blurred.setImageAlpha(125);
		}
		blendLayout.addView(blurred);
		sizeSeekBar.setOnSeekBarChangeListener(sizeSeekListener);
		// The touch listener is set on the layer container, not on either image view.
		blendLayout.setOnTouchListener(new BlendTouchListener());
		// Layers added later are drawn above earlier ones in layersLayout.
		layersLayout.addView(blendLayout);
	}

	/**
	 * Every branch keeps the aspect ratio. A picture wider than the screen takes the screen width;
	 * otherwise one taller than the free height takes that height. A picture within both bounds is
	 * scaled up, to full width unless its height is more than 1.5 times its width, in which case
	 * it fills the free height.
	 */
	public Bitmap scaleToScreen(Bitmap bitmap)
	{
		// GET SCREEN DIMENSION
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// MAX DIMENSION
		float max_width = displayMetrics.widthPixels;
		// bottomBarLayout.getHeight() is 0 before layout has run, so a call made that early uses the
		// full screen height.
		float max_height = displayMetrics.heightPixels - bottomBarLayout.getHeight();
		// GET BITMAP DIMENSION
		float bm_width = bitmap.getWidth();
		float bm_height = bitmap.getHeight();
		// FINAL DIMENSION VARIABLES
		float new_width, new_height;
		// CALCULATE DIMENSION RATIO
		float bm_dim_ratio = bm_height / bm_width;
		float bm_dim_ratio_inverse = bm_width / bm_height;
		// On a 1080x1920 screen with a 200 px bar, the bounds are 1080 by 1720. A 2000x1000
		// picture becomes 1080x540. A 600x900 picture (ratio exactly 1.5) reaches the last branch
		// and becomes 1080x1620. A 500x1000 picture (ratio 2) becomes 860x1720.
		if (bm_width > max_width)
		{
			new_width = max_width;
			new_height = bm_dim_ratio * max_width;
		}
		else if (bm_height > max_height)
		{
			new_height = max_height;
			new_width = bm_dim_ratio_inverse * max_height;
		}
		else if (bm_dim_ratio_inverse > 0.75f)
		{
			new_width = max_width;
			new_height = bm_dim_ratio * max_width;
		}
		else if (bm_dim_ratio > 1.5f)
		{
			new_height = max_height;
			new_width = bm_dim_ratio_inverse * max_height;
		}
		else
		{
			new_width = max_width;
			new_height = bm_dim_ratio * max_width;
		}
		// The int casts drop fractions, and filter false scales without bilinear filtering.
		return Bitmap.createScaledBitmap(bitmap, (int) new_width, (int) new_height, false);
	}

	final void loadAd()
	{

		if (!interstitialAd.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	final void showAd()
	{
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else
		{
			loadAd();
		}
	}

	// Keeps the bitmap only inside a blurred-edge rectangle inset by the radius
	public Bitmap createBlurredMask(Bitmap bitmap, int blurRadius)
	{
		Bitmap.Config config = bitmap.getConfig();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The new bitmap starts fully transparent, so pixels outside the blurred rectangle stay
		// transparent.
		Bitmap output = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The normal blur feathers the rectangle's edge over a band whose width is set by the
		// radius, so opacity fades across the inset margin.
		paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
		Path path = new Path();
		// For example, a 1080x1620 bitmap with radius 180 gives a rectangle from (180,180) to
		// (900,1440).
		path.moveTo(blurRadius, blurRadius);
		path.lineTo(canvas.getWidth() - blurRadius, blurRadius);
		path.lineTo(canvas.getWidth() - blurRadius, canvas.getHeight() - blurRadius);
		path.lineTo(blurRadius, canvas.getHeight() - blurRadius);
		path.lineTo(blurRadius, blurRadius);
		path.close();
		// Paint path
		canvas.drawPath(path, paint);
		// SRC_IN keeps each source pixel scaled by the alpha already drawn there, so the image
		// shows only where the blurred rectangle was painted.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Paint image
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	@SuppressLint("SimpleDateFormat")
	protected void showCroppedImages()
	{
		// A new dialog is built on each call and replaces cropDialog; the list, grid and adapter
		// are rebuilt with it.
		cropDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.act_saved1);
		try
		{

			// Ads load only when AppConfig allows them; otherwise the ad view is collapsed to zero
			// height. Any exception here is swallowed, so the list still shows.
			if (AppConfig.canShowAds(getApplicationContext()))
			{
				nativeAdView = (NativeExpressAdView) cropDialog.findViewById(R.id.nativeAdsView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				nativeAdView.loadAd(adRequest);

			}
			else
			{
				nativeAdView = (NativeExpressAdView) cropDialog.findViewById(R.id.nativeAdsView);
				nativeAdView.getLayoutParams().height = 0;

			}
		}
		catch (Exception e)
		{

		}
		cropImages = new ArrayList<SavedImageItem>();
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		titleText = (TextView) cropDialog.findViewById(R.id.txtNames123);
		titleText.setText("Croped Images");
		// listFiles returns only direct entries, so PNGs that saveBitmap writes into the saved
		// subfolder are not among them.
		File folder = new File(new StringBuilder(Environment.getExternalStorageDirectory()
				.toString()).append("/DCIM/")
				.append(getApplicationContext().getResources().getString(R.string.app_name)).append("/")
				.toString());
		// Only the app's DCIM folder is listed, filtered by ImageFileFilter and ordered by
		// ModifiedDateComparator. Each entry pairs the file's formatted modified time with its absolute
		// path.
		if (folder.exists())
		{
			File[] listOfFiles = folder.listFiles(new ImageFileFilter(this));
			// listFiles gives null for a folder that can't be read; the list then stays empty.
			if (listOfFiles == null)
				listOfFiles = new File[0];
			Arrays.sort(listOfFiles, new ModifiedDateComparator(this));
			for (int i = 0; i < listOfFiles.length; i++)
			{
				cropImages.add(new SavedImageItem(dateFormat.format(new Date(listOfFiles[i]
						.lastModified())), listOfFiles[i].getAbsolutePath()));
			}
		}
		cropGrid = (GridView) cropDialog.findViewById(R.id.gvDisplayCropImage);
		TextView emptyText = (TextView) cropDialog.findViewById(R.id.txtDisplayCropImage);
		// With no entries, the grid is hidden and the empty-state text is shown; no adapter or
		// click listener is set.
		if (cropImages.size() > 0)
		{
			emptyText.setVisibility(View.GONE);
			cropGridAdapter = new SavedImageAdapter(this, R.layout.class_grid_view, cropImages);
			cropGrid.setAdapter(cropGridAdapter);
			// The click listener is built with this activity, as the toolbar listeners are.
			cropGrid.setOnItemClickListener(new CropItemClickListener(this));
			cropGridAdapter.updateItems(cropImages);
		}
		else
		{
			cropGrid.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
		cropDialog.show();
	}

}
